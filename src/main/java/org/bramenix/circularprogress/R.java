package org.bramenix.circularprogress;

public final class R {
    public static final class array {
        public static final int circular_default_color_sequence = 2131558401;
    }

    public static final class attr {
        public static final int angleAnimationDurationMillis = 2130772249;
        public static final int borderWidths = 2130772246;
        public static final int colorSequence = 2130772247;
        public static final int minSweepAngle = 2130772250;
        public static final int sweepAnimationDurationMillis = 2130772248;
    }

    public static final class color {
        public static final int circular_blue = 2131492891;
        public static final int circular_green = 2131492892;
        public static final int circular_red = 2131492893;
        public static final int circular_yellow = 2131492895;
    }

    public static final class dimen {
        public static final int circular_default_border_width = 2131230816;
    }

    public static final class integer {
        public static final int circular_default_angleAnimationDurationMillis = 2131427335;
        public static final int circular_default_miniSweepAngle = 2131427336;
        public static final int circular_default_sweepAnimationDuration = 2131427337;
    }

    public static final class styleable {
        public static final int CircularProgressView_angleAnimationDurationMillis = 3;
        public static final int CircularProgressView_borderWidths = 0;
        public static final int CircularProgressView_colorSequence = 1;
        public static final int CircularProgressView_minSweepAngle = 4;
        public static final int CircularProgressView_sweepAnimationDurationMillis = 2;
        public static final int[] CircularProgressView = new int[]{R.attr.borderWidths, R.attr.colorSequence, R.attr.sweepAnimationDurationMillis, R.attr.angleAnimationDurationMillis, R.attr.minSweepAngle};
    }
}

package torvonor.iosdialog;

public final class R {
    public static final class style {
        public static final int ActionSheetDialogAnimation = 2131296421;
        public static final int ActionSheetDialogStyle = 2131296422;
        public static final int AlertDialogStyle = 2131296425;
        public static final int AppBaseTheme = 2131296268;
        public static final int AppTheme = 2131296431;
    }

    public static final class string {
        public static final int app_name = 2131165264;
    }

    public static final class layout {
        public static final int activity_main = 2130968697;
        public static final int view_actionsheet = 2130969082;
        public static final int view_alertdialog = 2130969083;
    }

    public static final class id {
        public static final int btn_neg = 2131625639;
        public static final int btn_pos = 2131625641;
        public static final int img_line = 2131625640;
        public static final int lLayout_bg = 2131625637;
        public static final int lLayout_content = 2131625635;
        public static final int sLayout_content = 2131625634;
        public static final int txt_cancel = 2131625636;
        public static final int txt_msg = 2131625638;
        public static final int txt_title = 2131625633;
    }

    public static final class drawable {
        public static final int actionsheet_bottom_normal = 2130837589;
        public static final int actionsheet_bottom_pressed = 2130837590;
        public static final int actionsheet_bottom_selector = 2130837591;
        public static final int actionsheet_middle_normal = 2130837592;
        public static final int actionsheet_middle_pressed = 2130837593;
        public static final int actionsheet_middle_selector = 2130837594;
        public static final int actionsheet_single_normal = 2130837595;
        public static final int actionsheet_single_pressed = 2130837596;
        public static final int actionsheet_single_selector = 2130837597;
        public static final int actionsheet_top_normal = 2130837598;
        public static final int actionsheet_top_pressed = 2130837599;
        public static final int actionsheet_top_selector = 2130837600;
        public static final int alert_bg = 2130837601;
        public static final int alert_btn_left_pressed = 2130837602;
        public static final int alert_btn_right_pressed = 2130837603;
        public static final int alert_btn_single_pressed = 2130837604;
        public static final int alertdialog_left_selector = 2130837605;
        public static final int alertdialog_right_selector = 2130837606;
        public static final int alertdialog_single_selector = 2130837607;
        public static final int app_icon = 2130837608;
        public static final int trans_bg = 2130838089;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131230752;
        public static final int activity_vertical_margin = 2131230810;
    }

    public static final class color {
        public static final int actionsheet_blue = 2131492871;
        public static final int actionsheet_gray = 2131492872;
        public static final int actionsheet_red = 2131492873;
        public static final int alertdialog_line = 2131492874;
        public static final int black = 2131492880;
        public static final int trans = 2131493045;
    }

    public static final class anim {
        public static final int actionsheet_dialog_in = 2131034122;
        public static final int actionsheet_dialog_out = 2131034123;
    }
}

/*
 * Static helpers that read the context's display metrics for dp-to-px conversion, screen width and
 * status bar height.
 */
package com.hzy.baoxin.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸和 dp / px 换算
 */
public class DisplayUtil {

    private DisplayUtil() {
    }

    /** dp 转 px */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel: 3dp at density 1.5 gives 4.5 +
        // 0.5 = 5.0, cast to 5.
        return (int) (dpValue * scale + 0.5f);
    }

    /** 屏幕宽度（px） */
    public static int getDisplayWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    /** 状态栏高度（px） */
    public static int getStatusHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        // Falls back to 25dp when the system dimen is not found, which gives an identifier of 0.
        return dip2px(context, 25);
    }
}

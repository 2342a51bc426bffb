/*
 * Adds a hidden View of status bar height to the top of the window's decor view, then lets callers
 * show it and set its background. Whether it can ever be shown is fixed in the constructor from
 * the window's translucent-status flag, so that flag has to be set before construction.
 * setStatusBarTintEnabled toggles visibility, and setStatusBarTintResource sets the drawable.
 */
package com.hzy.treasure.base;

import android.app.Activity;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * 透明状态栏下给状态栏着色：在窗口顶部放一块状态栏高度的 View 作为状态栏背景
 * 要在页面把状态栏设为透明（FLAG_TRANSLUCENT_STATUS）之后创建
 */
public class SystemBarTintManager {

    /**
     * Snapshot of FLAG_TRANSLUCENT_STATUS taken at construction; later changes to the flag are not
     * seen.
     */
    private final boolean mStatusBarAvailable;
    private final View mStatusBarTintView;

    public SystemBarTintManager(Activity activity) {
        Window win = activity.getWindow();
        ViewGroup decorViewGroup = (ViewGroup) win.getDecorView();
        WindowManager.LayoutParams winParams = win.getAttributes();
        mStatusBarAvailable = (winParams.flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0;

        mStatusBarTintView = new View(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, getStatusBarHeight(activity.getResources()));
        params.gravity = Gravity.TOP;
        mStatusBarTintView.setLayoutParams(params);
        // Stays hidden until setStatusBarTintEnabled(true) is called while the flag was set.
        mStatusBarTintView.setVisibility(View.GONE);
        decorViewGroup.addView(mStatusBarTintView);
    }

    /**
     * 是否显示状态栏背景（只有状态栏透明时才显示）
     */
    public void setStatusBarTintEnabled(boolean enabled) {
        mStatusBarTintView.setVisibility(mStatusBarAvailable && enabled ? View.VISIBLE : View.GONE);
    }

    /**
     * 状态栏背景使用的资源（颜色或图片）
     */
    public void setStatusBarTintResource(int res) {
        mStatusBarTintView.setBackgroundResource(res);
    }

    private static int getStatusBarHeight(Resources res) {
        int resourceId = res.getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the system dimension is missing, so the height falls back
        // to 0.
        return resourceId > 0 ? res.getDimensionPixelSize(resourceId) : 0;
    }
}

/*
 * Read-only holder of the customer-service page styling: theme, title bar background and height,
 * back image, title and right-button text color, size and background, plus optional callbacks for
 * a custom loading dialog and a custom dialog. Fields without an initializer read as 0, and the
 * two callbacks as null, until assigned; title color and size, bar background and right-button
 * text size start from ActivityUIConfigParamData values instead.
 */
package com.cyvelix.config;

import com.cyvelix.config.api.HttpRequestLoadingDialogCallBack;
import com.cyvelix.config.api.UserDefinedDialogCallBack;

/**
 * 客服页面的界面设置: 标题栏、返回按钮、右侧按钮的样式, 主题, 以及自定义的加载框和对话框
 */
public class KF5ActivityUiConfig {

    private int themeId;
    /**
     * Starts from the shared default rather than 0, unlike topBarHeight and backImgSource just
     * below.
     */
    private int topBarBackground = ActivityUIConfigParamData.TITLEBAR_BG;
    private int topBarHeight;
    private int backImgSource;
    private int tvTitleTextColor = ActivityUIConfigParamData.TITLE_TEXT_COLOR;
    private int tvTitleTextSize = ActivityUIConfigParamData.TITLE_TEXT_SIZE;
    /**
     * No initializer, so this reads 0 while no color has been assigned.
     */
    private int tvRightViewTextColorId;
    private int tvRightViewTextSize = ActivityUIConfigParamData.RIGHT_VIEW_TEXT_SIZE;
    private int tvRightViewBackgroundSoure;
    private HttpRequestLoadingDialogCallBack httpRequestLoadingDialogCallBack;
    private UserDefinedDialogCallBack userDefinedDialogCallBack;

    public int getThemeId() {
        return themeId;
    }

    public int getTopBarBackground() {
        return topBarBackground;
    }

    public int getTopBarHeight() {
        return topBarHeight;
    }

    public int getBackImgSource() {
        return backImgSource;
    }

    public int getTvTitleTextColor() {
        return tvTitleTextColor;
    }

    public int getTvTitleTextSize() {
        return tvTitleTextSize;
    }

    public int getTvRightViewTextColorId() {
        return tvRightViewTextColorId;
    }

    public int getTvRightViewTextSize() {
        return tvRightViewTextSize;
    }

    public int getTvRightViewBackgroundSoure() {
        return tvRightViewBackgroundSoure;
    }

    public HttpRequestLoadingDialogCallBack getHttpRequestLoadingDialogCallBack() {
        return httpRequestLoadingDialogCallBack;
    }

    public UserDefinedDialogCallBack getUserDefinedDialogCallBack() {
        return userDefinedDialogCallBack;
    }
}

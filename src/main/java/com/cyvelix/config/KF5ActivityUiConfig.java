package com.cyvelix.config;

import com.cyvelix.config.api.HttpRequestLoadingDialogCallBack;
import com.cyvelix.config.api.UserDefinedDialogCallBack;

/**
 * 客服页面的界面设置: 标题栏、返回按钮、右侧按钮的样式, 主题, 以及自定义的加载框和对话框
 */
public class KF5ActivityUiConfig {

    private int themeId;
    private int topBarBackground = ActivityUIConfigParamData.TITLEBAR_BG;
    private int topBarHeight;
    private int backImgSource;
    private int tvTitleTextColor = ActivityUIConfigParamData.TITLE_TEXT_COLOR;
    private int tvTitleTextSize = ActivityUIConfigParamData.TITLE_TEXT_SIZE;
    private int tvRightViewTextColorId;
    private int tvRightViewTextSize = ActivityUIConfigParamData.RIGHT_VIEW_TEXT_SIZE;
    private int tvRightViewBackgroundSoure;
    private HttpRequestLoadingDialogCallBack httpRequestLoadingDialogCallBack;
    private UserDefinedDialogCallBack userDefinedDialogCallBack;

    public int getThemeId() {
        return themeId;
    }

    public void setThemeId(int themeId) {
        this.themeId = themeId;
    }

    public int getTopBarBackground() {
        return topBarBackground;
    }

    public void setTopBarBackground(int topBarBackground) {
        this.topBarBackground = topBarBackground;
    }

    public int getTopBarHeight() {
        return topBarHeight;
    }

    public void setTopBarHeight(int topBarHeight) {
        this.topBarHeight = topBarHeight;
    }

    public int getBackImgSource() {
        return backImgSource;
    }

    public void setBackImgSource(int backImgSource) {
        this.backImgSource = backImgSource;
    }

    public int getTvTitleTextColor() {
        return tvTitleTextColor;
    }

    public void setTvTitleTextColor(int tvTitleTextColor) {
        this.tvTitleTextColor = tvTitleTextColor;
    }

    public int getTvTitleTextSize() {
        return tvTitleTextSize;
    }

    public void setTvTitleTextSize(int tvTitleTextSize) {
        this.tvTitleTextSize = tvTitleTextSize;
    }

    public int getTvRightViewTextColorId() {
        return tvRightViewTextColorId;
    }

    public void setTvRightViewTextColorId(int tvRightViewTextColorId) {
        this.tvRightViewTextColorId = tvRightViewTextColorId;
    }

    public int getTvRightViewTextSize() {
        return tvRightViewTextSize;
    }

    public void setTvRightViewTextSize(int tvRightViewTextSize) {
        this.tvRightViewTextSize = tvRightViewTextSize;
    }

    public int getTvRightViewBackgroundSoure() {
        return tvRightViewBackgroundSoure;
    }

    public void setTvRightViewBackgroundSoure(int tvRightViewBackgroundSoure) {
        this.tvRightViewBackgroundSoure = tvRightViewBackgroundSoure;
    }

    public HttpRequestLoadingDialogCallBack getHttpRequestLoadingDialogCallBack() {
        return httpRequestLoadingDialogCallBack;
    }

    public void setHttpRequestLoadingDialogCallBack(HttpRequestLoadingDialogCallBack httpRequestLoadingDialogCallBack) {
        this.httpRequestLoadingDialogCallBack = httpRequestLoadingDialogCallBack;
    }

    public UserDefinedDialogCallBack getUserDefinedDialogCallBack() {
        return userDefinedDialogCallBack;
    }

    public void setUserDefinedDialogCallBack(UserDefinedDialogCallBack userDefinedDialogCallBack) {
        this.userDefinedDialogCallBack = userDefinedDialogCallBack;
    }
}

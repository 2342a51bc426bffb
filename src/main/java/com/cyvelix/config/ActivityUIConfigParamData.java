package com.cyvelix.config;

/**
 * 页面界面设置的默认值: {@link KF5ActivityUiConfig} 中某项等于默认值时, 页面保持布局本身的样式
 */
public class ActivityUIConfigParamData {

    /** 标题栏背景色: 未设置 */
    public static final int TITLEBAR_BG = 0;
    /** 标题文字颜色: 未设置 */
    public static final int TITLE_TEXT_COLOR = -1;
    /** 标题文字大小 (sp) */
    public static final int TITLE_TEXT_SIZE = 22;
    /** 标题栏右侧按钮文字大小 (sp) */
    public static final int RIGHT_VIEW_TEXT_SIZE = 20;
}

package com.cyvelix.config.api;

/**
 * 自定义对话框的按钮点击回调
 */
public interface DialogBtnClickCallBack {

    /** 点击了确定 (右侧) 按钮 */
    void onPositiveBtnClick();

    /** 点击了取消 (左侧) 按钮 */
    void onNegativeBtnClick();
}

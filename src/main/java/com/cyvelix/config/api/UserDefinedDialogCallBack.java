package com.cyvelix.config.api;

import android.app.Activity;

/**
 * 自定义提示对话框: 设置后页面不再显示自带的对话框
 */
public interface UserDefinedDialogCallBack {

    /**
     * 显示对话框
     *
     * @param leftBtnText  左侧 (取消) 按钮文字
     * @param rightBtnText 右侧 (确定) 按钮文字
     * @param callBack     按钮点击后回调给页面
     */
    void onShowUserDefinedDialog(Activity activity, String title, String message, String leftBtnText,
                                 String rightBtnText, DialogBtnClickCallBack callBack);
}

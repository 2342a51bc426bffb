package com.cyvelix.config.api;

import android.app.Activity;

/**
 * 自定义网络请求时的加载框: 设置后页面不再显示自带的加载框
 */
public interface HttpRequestLoadingDialogCallBack {

    /** 请求开始, 显示加载框 */
    void onHttpRequestStart(Activity activity, String content);

    /** 请求结束, 关闭加载框 */
    void onHttpRequestFinish(Activity activity);
}

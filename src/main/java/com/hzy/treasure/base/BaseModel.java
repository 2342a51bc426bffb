/*
 * Holds the Activity passed to the constructor for subclasses to use.
 */
package com.hzy.treasure.base;

import android.app.Activity;

/**
 * Model 基类：保存发起请求的页面，请求以它为 tag，页面关闭时一并取消
 */
public class BaseModel {

    protected Activity mActivity;

    public BaseModel(Activity activity) {
        mActivity = activity;
    }
}

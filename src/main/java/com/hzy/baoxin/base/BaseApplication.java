/*
 * Stores the application object in a static field during onCreate and initializes Fresco and
 * OkHttpUtils there, once per process, before any activity starts.
 */
package com.hzy.baoxin.base;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.lzy.okhttputils.OkHttpUtils;

/**
 * 应用入口：初始化图片加载（Fresco）和网络请求（OkHttpUtils）
 */
public class BaseApplication extends Application {

    private static BaseApplication sInstance;

    /**
     * Returns null if called before Application.onCreate has run.
     */
    public static BaseApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        Fresco.initialize(this);
        OkHttpUtils.init(this);
    }
}

package com.hzy.treasure.base;

/**
 * Presenter 基类：页面销毁时调用 onDestory() 断开与 View、Model 的引用
 */
public abstract class BasePresneter {

    public abstract void onDestory();
}

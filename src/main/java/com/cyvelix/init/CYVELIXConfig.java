/*
 * Enum singleton whose releaseResource clears the stored page UI settings and the stored page
 * parameters in one call.
 */
package com.cyvelix.init;

import com.cyvelix.config.CYVELIXActivityParamsManager;
import com.cyvelix.config.CYVELIXActivityUIManager;

/**
 * 客服模块的设置
 */
public enum CYVELIXConfig {

    INSTANCE;

    /** 客服页面关闭时释放为它保存的界面设置和参数 */
    public void releaseResource() {
        CYVELIXActivityUIManager.resetActivityUIConfig();
        CYVELIXActivityParamsManager.resetActivityParamsConfig();
    }
}

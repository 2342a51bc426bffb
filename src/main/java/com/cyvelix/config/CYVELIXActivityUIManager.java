/*
 * Keeps a single static UI configuration for the customer-service page; the code here only reads
 * it or clears it back to null.
 */
package com.cyvelix.config;

/**
 * 保存客服页面的界面设置, 页面创建时读取 (未设置时为 null, 页面用布局本身的样式)
 */
public class CYVELIXActivityUIManager {

    private static KF5ActivityUiConfig kf5ActivityUiConfig;

    public static KF5ActivityUiConfig getKf5ActivityUiConfig() {
        return kf5ActivityUiConfig;
    }

    /**
     * 清除界面设置
     */
    public static void resetActivityUIConfig() {
        kf5ActivityUiConfig = null;
    }
}

/*
 * Holds named parameters for the customer-service page in one static map shared across the
 * process; the only operation here empties it.
 */
package com.cyvelix.config;

import java.util.HashMap;
import java.util.Map;

/**
 * 保存打开客服页面时带入的参数 (按名称存取)
 */
public class CYVELIXActivityParamsManager {

    private static final Map<String, Object> activityParams = new HashMap<>();

    /**
     * 清除全部参数
     */
    public static void resetActivityParamsConfig() {
        activityParams.clear();
    }
}

/*
 * Null-tolerant JSON lookups: a null parent, or a field that is missing or of another type, gives
 * null instead of an exception, through optJSONObject and optJSONArray.
 */
package com.cyvelix.model.service;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 从聊天服务器的 JSON 中安全地取值: 没有该字段或类型不符时返回 null
 */
public class EntityBuilder {

    public static JSONObject safeObject(JSONObject object, String name) {
        return object == null ? null : object.optJSONObject(name);
    }

    public static JSONArray safeArray(JSONObject object, String name) {
        return object == null ? null : object.optJSONArray(name);
    }
}

/*
 * Stores and reads simple values in one private SharedPreferences file, always through the
 * application context. put chooses the typed setter from the value's runtime class, and get
 * chooses the typed getter from the default's class. A key must therefore be read with a default
 * of the type it was written with. Writes use apply, so they return at once and are saved in the
 * background.
 */
package com.hzy.baoxin.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 存取工具，登录的 token、用户名、搜索历史等都存在这里
 */
public class SPUtil {

    /** 保存在手机里面的文件名 */
    public static final String FILE_NAME = "share_data";

    private SPUtil() {
    }

    private static SharedPreferences getSp(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 保存数据，按值的类型存为 String / Integer / Boolean / Float / Long
     */
    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = getSp(context).edit();
        // Putting null removes the key instead of storing a value.
        if (object == null) {
            editor.remove(key);
        } else if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // Other types, such as Double, are stored as their toString text.
            editor.putString(key, object.toString());
        }
        editor.apply();
    }

    /**
     * 读取数据，按默认值的类型取值
     */
    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = getSp(context);
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // A null or unsupported default reads the key as a String, with null as the fallback.
        return sp.getString(key, null);
    }

    /** 移除某个 key 对应的值 */
    public static void remove(Context context, String key) {
        getSp(context).edit().remove(key).apply();
    }

    /** 清除所有数据 */
    public static void clear(Context context) {
        getSp(context).edit().clear().apply();
    }
}

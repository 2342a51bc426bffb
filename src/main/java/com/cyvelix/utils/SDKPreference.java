/*
 * Keeps one queued message and its tag in the private kf5_chat preferences file; each insert
 * overwrites the previous pair, and getQueueTag gives an empty string when nothing was stored.
 */
package com.cyvelix.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 聊天模块的本地设置: 排队期间发出的消息 (分配到客服后按 tag 存入消息记录)
 */
public class SDKPreference {

    private static final String FILE_NAME = "kf5_chat";

    private SDKPreference() {
    }

    public static void insertQueueMessage(Context context, String message, String tag) {
        sp(context).edit().putString("queue_message", message).putString("queue_tag", tag).apply();
    }

    public static String getQueueTag(Context context) {
        return sp(context).getString("queue_tag", "");
    }

    private static SharedPreferences sp(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }
}

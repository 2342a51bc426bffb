/*
 * Small chat helpers: reading the reply text from a robot answer and classifying attachments by
 * extension.
 */
package com.cyvelix.utils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;

/**
 * 聊天消息的辅助方法
 */
public class Utils {

    private Utils() {
    }

    /** 机器人的应答 {"message":"..."} 中的回复文字 */
    public static String dealAIMessage(String json) throws JSONException {
        // getString throws JSONException when message is absent, and this method passes it on to
        // the caller.
        return new JSONObject(json).getString("message");
    }

    /** 附件是否是图片 (按扩展名) */
    public static boolean isImage(String type) {
        // Case-insensitive, so JPG or Png count as images; null never does.
        return type != null && Arrays.asList("jpg", "jpeg", "png", "gif", "bmp").contains(type.toLowerCase());
    }

    /** 附件是否是 amr 语音 */
    public static boolean isAMR(String type) {
        return "amr".equalsIgnoreCase(type);
    }
}

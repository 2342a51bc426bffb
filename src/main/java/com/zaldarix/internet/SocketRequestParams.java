package com.zaldarix.internet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 聊天服务器各请求的 JSON: {"path": 请求名, "value": {参数}}
 */
public class SocketRequestParams {

    private SocketRequestParams() {
    }

    /** 商家配置 (欢迎语等) */
    public static String getSettingParams() {
        return request("chat.setting").toString();
    }

    /** 发送文本消息 */
    public static String getSendMessagesParams(String message, String tag) {
        return request("chat.message", "message", message, "tag", tag).toString();
    }

    /** 排队期间发送文本消息, 分配到客服后一并转给客服 */
    public static String getSendMsgParamsWhenInQueue(String message, String tag) {
        return request("chat.queue.message", "message", message, "tag", tag).toString();
    }

    /** 发送已上传的图片 */
    public static String getSendImageUploadParams(String token, String tag) {
        return request("chat.upload", "token", token, "tag", tag, "type", "image").toString();
    }

    /** 发送已上传的语音 */
    public static String getSendVoiceUploadParams(String token, String tag) {
        return request("chat.upload", "token", token, "tag", tag, "type", "voice").toString();
    }

    /** 向机器人提问 */
    public static String getAIMessageParams(String message) {
        return request("chat.robot", "message", message).toString();
    }

    /** 评价本次服务 */
    public static String getRatingParams(int score) {
        return request("chat.rating", "rating", score).toString();
    }

    /** 取消排队 */
    public static String getCancelQueueParams() {
        return request("chat.queue.cancel").toString();
    }

    /**
     * 请求分配客服
     *
     * @param agentIds 只在这些客服中分配, 为 null 时不限
     * @param force    已有客服接待时也重新分配
     */
    public static JSONObject getAgentsAssignParams(JSONArray agentIds, boolean force) {
        return request("chat.agent.assign", "agent_ids", agentIds, "force", force);
    }

    /**
     * 同步历史消息
     *
     * @param offset 消息编号
     * @param period after: 编号大于 offset 的消息; before: 编号小于 offset 的消息
     * @param count  最多条数
     */
    public static JSONObject getHistoryMessagesParams(int offset, String period, int count) {
        return request("chat.history", "offset", offset, "period", period, "count", count);
    }

    /** 访客离开 */
    public static String getOffLineMessageParams() {
        return request("chat.offline").toString();
    }

    /** 参数按 名称, 值, 名称, 值... 给出; 值为 null 的参数不发送 */
    private static JSONObject request(String path, Object... params) {
        try {
            JSONObject value = new JSONObject();
            for (int i = 0; i < params.length; i += 2) {
                value.put((String) params[i], params[i + 1]);
            }
            return new JSONObject().put("path", path).put("value", value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}

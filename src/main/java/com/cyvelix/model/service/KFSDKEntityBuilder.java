/*
 * Turns chat server JSON into IMMessage and Agent models. buildMessage maps one message object;
 * buildMessages and buildHistoryMessages take the messages or history array and map each entry
 * through buildMessage; buildAgents passes each agents entry as text to ModelManager's Gson
 * reader. A missing or null array gives an empty list, not null.
 */
package com.cyvelix.model.service;

import com.zaldarix.model.Agent;
import com.zaldarix.model.IMMessage;
import com.zaldarix.model.Upload;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 把聊天服务器发来的消息、客服列表读成模型
 * 消息: {"id":1,"type":"chat.msg","message":"...","created":秒,"from":"agent"|"visitor","tag":"...","upload":{"type":"jpg"}}
 */
public class KFSDKEntityBuilder extends EntityBuilder {

    /** 一条消息; 来自服务器, 即已送达 */
    public static IMMessage buildMessage(JSONObject object) {
        IMMessage message = new IMMessage();
        message.setId(object.optInt("id"));
        // A missing type falls back to chat.msg; other missing fields become 0 or an empty string
        // through the opt methods.
        message.setType(object.optString("type", "chat.msg"));
        message.setMessage(object.optString("message"));
        message.setCreated(object.optLong("created"));
        // Any from value other than agent, including a missing one, marks the message as not from
        // the agent.
        message.setCom("agent".equals(object.optString("from")));
        // isNull is checked because optString would turn a JSON null into the text "null"; a
        // missing or null tag stays null.
        message.setValue(object.isNull("tag") ? null : object.optString("tag"));
        JSONObject uploadObject = safeObject(object, "upload");
        if (uploadObject != null) {
            Upload upload = new Upload();
            upload.setType(uploadObject.optString("type"));
            message.setUpload(upload);
        }
        return message;
    }

    /** 推送中的 messages 数组 */
    public static List<IMMessage> buildMessages(JSONObject body) {
        return buildMessageList(safeArray(body, "messages"));
    }

    /** 历史消息应答中的 history 数组 */
    public static List<IMMessage> buildHistoryMessages(JSONObject object) {
        return buildMessageList(safeArray(object, "history"));
    }

    /** 推送中的 agents 数组 */
    public static List<Agent> buildAgents(JSONObject body) {
        List<Agent> list = new ArrayList<>();
        JSONArray array = safeArray(body, "agents");
        for (int i = 0; array != null && i < array.length(); i++) {
            // Each entry is expected to be an object and is turned back into JSON text for Gson to
            // read.
            list.add(ModelManager.getInstance().buildAgent(array.optJSONObject(i).toString()));
        }
        return list;
    }

    private static List<IMMessage> buildMessageList(JSONArray array) {
        List<IMMessage> list = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            list.add(buildMessage(array.optJSONObject(i)));
        }
        return list;
    }
}

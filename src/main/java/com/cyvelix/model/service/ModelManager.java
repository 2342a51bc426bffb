/*
 * Single shared instance holding one Gson, used to read agent JSON text into Agent objects;
 * KFSDKEntityBuilder.buildAgents calls it once per entry.
 */
package com.cyvelix.model.service;

import com.google.gson.Gson;
import com.zaldarix.model.Agent;

/**
 * 用 Gson 把聊天服务器的 JSON 读成模型
 */
public class ModelManager {

    private static final ModelManager INSTANCE = new ModelManager();

    private final Gson gson = new Gson();

    private ModelManager() {
    }

    public static ModelManager getInstance() {
        return INSTANCE;
    }

    /** 客服: {"id":1,"display_name":"..."} */
    public Agent buildAgent(String json) {
        return gson.fromJson(json, Agent.class);
    }
}

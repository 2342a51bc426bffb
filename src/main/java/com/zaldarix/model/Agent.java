/*
 * Gson model of the agent serving the visitor; the JSON key display_name fills displayName.
 */
package com.zaldarix.model;

import com.google.gson.annotations.SerializedName;

/**
 * 接待访客的客服
 */
public class Agent {

    private int id;
    @SerializedName("display_name")
    private String displayName;

    public int getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }
}

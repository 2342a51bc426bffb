package com.zaldarix.model;

/**
 * 消息在聊天页面上的显示类型
 */
public enum MessageType {
    /** 文本消息 */
    TEXT,
    /** 机器人的回复 */
    AI_MESSAGE
}

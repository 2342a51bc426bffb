/*
 * A mutable bean for one chat message, set and read field by field. A new instance starts as a
 * visitor text message: type chat.msg, messageType TEXT and isCom false.
 */
package com.zaldarix.model;

/**
 * 一条聊天消息
 */
public class IMMessage {

    /** 服务器上的消息编号, 未送达时为 0 */
    private int id;
    /** 消息种类: chat.msg 文本, chat.upload 附件, chat.system 系统消息 */
    private String type = "chat.msg";
    private String message;
    /** 发送时间 (秒) */
    private long created;
    /** true: 客服发来的; false: 访客发出的 */
    private boolean isCom;
    /** 发送状态: 1 发送中, 0 已送达, -1 失败 */
    private int status;
    /** 消息的唯一编号 (tag), 用来对应服务器的确认 */
    private String value;
    /**
     * Attachment for chat.upload messages. It stays null until setUpload is called.
     */
    private Upload upload;
    /**
     * Kept apart from type: setType does not change it, so callers must keep the two in step.
     */
    private MessageType messageType = MessageType.TEXT;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public long getCreated() {
        return created;
    }

    public void setCreated(long created) {
        this.created = created;
    }

    public boolean isCom() {
        return isCom;
    }

    public void setCom(boolean com) {
        isCom = com;
    }

    public int getStatus() {
        return status;
    }

    /**
     * status starts at 0, which the field's own legend reads as delivered. A message still being
     * sent must be set to 1 explicitly.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public Upload getUpload() {
        return upload;
    }

    public void setUpload(Upload upload) {
        this.upload = upload;
    }

    public void setMessageType(MessageType messageType) {
        this.messageType = messageType;
    }
}

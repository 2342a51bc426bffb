/*
 * Event posted from the chat service to screens. It carries an int status code and a payload whose
 * runtime type depends on that code, so a receiver checks getStatus() before casting getObject().
 */
package com.zaldarix.model;

/**
 * 聊天服务通过 EventBus 发给页面的事件: 状态码及附带的数据
 * (1 商家配置, 300 收到消息, 500 发送超时, 1400 消息已送达, 2600 同步的历史消息, 3100 排队位置, 3300 分配到客服...)
 */
public class SocketConnectMessage {

    private int status;
    private Object object;

    public SocketConnectMessage() {
    }

    public SocketConnectMessage(int status, Object object) {
        this.status = status;
        this.object = object;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}

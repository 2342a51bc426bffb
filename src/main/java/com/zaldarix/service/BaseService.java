package com.zaldarix.service;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;

/**
 * 聊天服务的基类: 管理聊天消息的通知
 */
public abstract class BaseService extends Service {

    /** 清除该会话 (jid) 的消息通知 */
    protected void clearNotification(String jid) {
        ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancel(jid, 0);
    }
}

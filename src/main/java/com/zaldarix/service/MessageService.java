/*
 * Runs a bound Android service that holds one Socket.IO connection to the chat server and sends
 * outgoing chat, image, voice, rating, queue and history requests over the "message" event. It
 * turns server replies and socket lifecycle events into SocketConnectMessage objects, each with a
 * numeric status, and posts them on the default EventBus for the UI. onBind builds the socket from
 * the "url" extra, registers all listeners and a connectivity receiver; onDestroy sends an offline
 * notice, unhooks the listeners, cancels timers and resets the local message store. Outgoing user
 * messages are stored through IMSQLManager under a tag, and that tag also keys a one-minute Timer
 * that marks the message failed unless the ack handled in sendMessage cancels it first. The
 * socket, eventBus, welComeMsg, timerMap, listFailureTag and the reconnect and network flags are
 * shared by socket callbacks, timer threads and the broadcast receiver.
 */
package com.zaldarix.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Binder;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.zaldarix.internet.SocketRequestParams;
import com.zaldarix.model.Agent;
import com.zaldarix.model.IMMessage;
import com.zaldarix.model.MessageType;
import com.zaldarix.model.SocketConnectMessage;
import com.zaldarix.model.Upload;
import com.cyvelix.db.IMSQLManager;
import com.cyvelix.model.service.EntityBuilder;
import com.cyvelix.model.service.KFSDKEntityBuilder;
import com.cyvelix.model.service.ModelManager;
import com.cyvelix.utils.SDKPreference;
import com.cyvelix.utils.Utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.greenrobot.eventbus.EventBus;
import io.socket.client.Ack;
import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

/**
 * <p>
 * 聊天推送服务
 * </p>
 */
public class MessageService extends BaseService {

    private static final String TAG = "KF5";
    /**
     * Returned by every onBind call; MyBinder.getService hands the binding component this same
     * service instance, so all public methods below act on one shared socket and one timer map.
     */
    private IBinder mBinder = new MyBinder();
    /**
     * Socket连接地址
     */
    private String url;
    /**
     * Socket连接对象
     */
    private Socket socket;
    /**
     * Assigned in onBind to EventBus.getDefault(); some callbacks call EventBus.getDefault()
     * directly instead, which returns the same process-wide instance, so both reach the same
     * subscribers.
     */
    private EventBus eventBus;
    /**
     * 商家配置中的欢迎语
     */
    private String welComeMsg;

    /**
     * Maps a message tag to the one Timer counting down its send timeout; because addTimerTask
     * skips tags already present, there is at most one pending timer per tag. Entries leave
     * through removeTimerTask, on ack or when the timer fires, or all at once through
     * removeAllTask in onDestroy.
     */
    private TreeMap<String, Timer> timerMap = new TreeMap<String, Timer>();

    /**
     * Tags whose timeout fired before the server ack arrived; add does not check for duplicates,
     * and a later successful ack in sendMessage removes one occurrence of its tag.
     */
    private List<String> listFailureTag = new ArrayList<String>();

    /**
     * Set by reconnectListener; the next connect event then posts status 11 instead of fetching
     * settings again, and any incoming "message" event clears it.
     */
    private boolean isReconnect = false;

    /**
     * Binder handed to bound clients; it holds no state and only exposes the enclosing service.
     */
    public class MyBinder extends Binder {
        public MessageService getService() {
            return MessageService.this;// 向Activity提供访问服务接口
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.i(TAG, "service onbind");
        try {
            url = intent.getStringExtra("url");
            IO.Options options = new IO.Options();
            options.forceNew = true;
            options.query = url;
            options.reconnectionDelay = 5000;
            socket = IO.socket("https://im-server.example", options);
            socket.on("reconnecting", reconnectingListener);//重连中...)
            socket.on("reconnect_failed", reconnectFailedListener);//重连失败)
            socket.on("reconnect_error", reconnectErrorListener);// 重连错误)
            socket.on("connect", connectListener);// 连接）
            socket.on("connect_error", connectErrorListener);// 连接错误)
            socket.on("error", errorListener);// 错误)
            socket.on("disconnect", disconnectListener);// 断开连接）
            socket.on("message", messageListener);
            socket.on("connect_timeout", timeoutListener);//连接超时)
            socket.on("reconnect", reconnectListener);//重连)
            socket.on("reconnect_attempt", reconnectAttemptListener);//重连次数)
            socket.connect();
            eventBus = EventBus.getDefault();

            IMSQLManager.getLastMessageId(getApplicationContext());

            // Registered after the socket is built so the receiver's connect and disconnect calls
            // act on this connection.
            registerNetWorkReceiver();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mBinder;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "service destroy");
        sendMessage(SocketRequestParams.getOffLineMessageParams());
        offConnect();
        removeAllTask();
        IMSQLManager.reset(getApplicationContext());
        unregisterNetWorkReceiver();
    }

    /**
     * <p>
     * 发送文本信息
     * </p>
     *
     * @param im 消息对象
     */
    public void sendTextMessage(final IMMessage im) {
        // The row is inserted before the timer starts and the emit happens, because both the ack
        // path (updateMessageByTag) and the timeout path (updateMessageSendStatu) find the row by
        // im.getValue(), the tag that links row, timer and ack.
        if (im == null) {
            Log.e(TAG, "IMMessage can not be null");
            return;
        }
        IMSQLManager.insertMessage(getApplicationContext(), im);
        addTimerTask(im.getValue());
        sendMessage(SocketRequestParams.getSendMessagesParams(im.getMessage(), im.getValue()));
    }

    public void resendTextMessage(final IMMessage im) {
        // No row is inserted; the row written by the first sendTextMessage is reused. If that
        // tag's timer is still pending, addTimerTask leaves it in place, so the 60-second
        // countdown is not restarted.
        if (im == null) {
            Log.e(TAG, "IMMessage can not be null");
            return;
        }
        sendMessage(SocketRequestParams.getSendMessagesParams(im.getMessage(), im.getValue()));
        addTimerTask(im.getValue());
    }

    public void saveImageMessageToDB(IMMessage im) {
        // Only stores the row; the emit and the timeout start later in sendImageMessage, which
        // also saves the upload token on this row by tag.
        IMSQLManager.insertMessage(getApplicationContext(), im);
    }

    public void saveVoiceMessageToDB(IMMessage im) {
        // Only stores the row; sendVoiceMessage later emits the upload and attaches the token by
        // tag.
        IMSQLManager.insertMessage(getApplicationContext(), im);
    }

    public void resendVoiceMessage(IMMessage im, String token, String oldTag) {
        // im must not be null, since im.getValue() is read in the guard. The row under oldTag is
        // deleted and a fresh row is inserted under im.getValue(), so the list keeps one entry for
        // the retried voice message, and the timeout runs under the new tag.
        if (TextUtils.isEmpty(token) || TextUtils.isEmpty(im.getValue())) {
            Log.e(TAG, "token or tag can not be null");
            return;
        }
        IMSQLManager.deleteMessageByTag(getApplicationContext(), oldTag);
        sendMessage(SocketRequestParams.getSendVoiceUploadParams(token, im.getValue()));
        IMSQLManager.insertMessage(getApplicationContext(), im);
        addTimerTask(im.getValue());
    }

    public void sendAIMessage(final String message, final IMMessage imMessage) {
        // Unlike sendMessage, no row is stored and no timeout is started; the ack alone decides
        // the result. args[0] is the error slot: on error an empty string is posted with status
        // 2700. On success args[1] is passed through Utils.dealAIMessage to build an incoming
        // AI_MESSAGE whose created time is in seconds, for example 12345678 ms becomes 12345. Both
        // branches set the outgoing imMessage status to 0.
        socket.emit("message", SocketRequestParams.getAIMessageParams(message), new Ack() {
            @Override
            public void call(Object... args) {
                if (args[0] != null) {
                    imMessage.setStatus(0);
                    SocketConnectMessage event = new SocketConnectMessage();
                    event.setStatus(2700);
                    event.setObject("");
                    eventBus.post(event);
                } else {
                    try {
                        imMessage.setStatus(0);
                        String jsonInfo = args[1].toString();
                        IMMessage aiMessage = new IMMessage();
                        aiMessage.setMessageType(MessageType.AI_MESSAGE);
                        aiMessage.setCreated(System.currentTimeMillis() / 1000);
                        aiMessage.setCom(true);
                        String aiMessageValue = Utils.dealAIMessage(jsonInfo);
                        aiMessage.setMessage(aiMessageValue);
                        SocketConnectMessage event = new SocketConnectMessage();
                        event.setStatus(2700);
                        event.setObject(aiMessage);
                        eventBus.post(event);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * <p>
     * 获取商家配置信息
     * </p>
     */
    public void getSDKSetting() {
        // Called by connectListener on a connect that is not flagged as a reconnect. An error
        // posts status 5 with the error text. On success welcome_msg, if present, is kept in
        // welComeMsg for getWelComeMsg, and the whole settings object is posted with status 1. If
        // both ack slots are null, nothing is posted.
        socket.emit("message", SocketRequestParams.getSettingParams(), new Ack() {
            @Override
            public void call(Object... args) {
                if (args[0] != null) {
                    eventBus.post(new SocketConnectMessage(5, args[0].toString()));
                } else {
                    if (args[1] != null) {
                        try {
                            JSONObject object = new JSONObject(args[1].toString());
                            if (object.has("welcome_msg")) {
                                welComeMsg = object.getString("welcome_msg");
                            }
                            SocketConnectMessage msg = new SocketConnectMessage();
                            msg.setStatus(1);
                            msg.setObject(object);

                            eventBus.post(msg);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    public void getWelComeMsg(MessageType messageType) {
        // Posts nothing when no welcome text was loaded by getSDKSetting or when messageType is
        // null. Only TEXT (status 300) and AI_MESSAGE (status 2700) are posted; any other type
        // builds the message and drops it. The welcome message is never written to the store.
        try {
            if (!TextUtils.isEmpty(welComeMsg)) {
                if (null != messageType) {
                    IMMessage im = new IMMessage();
                    im.setCom(true);
                    im.setMessageType(messageType);
                    im.setMessage(welComeMsg);
                    im.setCreated(System.currentTimeMillis() / 1000);
                    switch (messageType) {
                        case TEXT:
                            SocketConnectMessage event = new SocketConnectMessage();
                            event.setStatus(300);
                            event.setObject(im);
                            eventBus.post(event);
                            break;
                        case AI_MESSAGE:
                            SocketConnectMessage event_AI = new SocketConnectMessage();
                            event_AI.setStatus(2700);
                            event_AI.setObject(im);
                            eventBus.post(event_AI);
                            break;
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * <p>
     * 发送图片
     * </p>
     *
     * @param token 上传图片的token
     * @param tag   消息的唯一编号
     */
    public void sendImageMessage(String token, final String tag) {
        // Both token and tag are required. The order is emit, then save the token on the row
        // stored earlier by saveImageMessageToDB, then start the 60-second timeout for the tag.
        if (TextUtils.isEmpty(token) || TextUtils.isEmpty(tag)) {
            Log.e(TAG, "token or tag can not be null");
            return;
        }
        sendMessage(SocketRequestParams.getSendImageUploadParams(token, tag));
        updateUploadTokenByTag(token, tag);
        addTimerTask(tag);
    }

    /**
     * 发送语音信息
     *
     * @param token 上传语音的token
     * @param tag   消息的唯一编号
     */
    public void sendVoiceMessage(String token, final String tag) {
        // Same order as sendImageMessage: emit the voice upload, record the token on the row found
        // by tag, then start the timeout.
        if (TextUtils.isEmpty(token) || TextUtils.isEmpty(tag)) {
            Log.e(TAG, "token or tag can not be null");
            return;
        }
        sendMessage(SocketRequestParams.getSendVoiceUploadParams(token, tag));
        updateUploadTokenByTag(token, tag);
        addTimerTask(tag);
    }


    /**
     * 重发图片
     *
     * @param token 需要上传的token
     * @param otag  原来消息的tag
     * @param ntag  当前需要重发的tag
     */
    public void resendImageMessage(String token, String otag, String ntag) {
        // Only token and otag are checked; the upload is emitted and timed under ntag, and the row
        // under otag is deleted afterwards. This method inserts no row for ntag itself.
        if (TextUtils.isEmpty(token) || TextUtils.isEmpty(otag)) {
            Log.e(TAG, "token or tag can not be null");
            return;
        }
        sendMessage(SocketRequestParams.getSendImageUploadParams(token, ntag));
        addTimerTask(ntag);
        IMSQLManager.deleteMessageByTag(getApplicationContext(), otag);
    }

    /**
     * <p>
     * 评价
     * </p>
     *
     * @param score 评分
     */
    public void sendRatingRequest(int score) {
        String rating = SocketRequestParams.getRatingParams(score);
        // Only a successful ack (null error slot) posts status 2500; an error ack posts nothing
        // and leaves the UI waiting.
        socket.emit("message", rating, new Ack() {
            @Override
            public void call(Object... args) {
                if (args[0] == null) {
                    //如果成功则通知UI成功信息
                    SocketConnectMessage socketConnectMessage = new SocketConnectMessage();
                    socketConnectMessage.setStatus(2500);
                    EventBus.getDefault().post(socketConnectMessage);
                }
            }
        });
    }

    /**
     * 根据Tag删除指定的信息
     */
    public void deleteMessageByTag(String tag) {
        // Deletes from the local store only; no request is sent to the server.
        IMSQLManager.deleteMessageByTag(getApplicationContext(), tag);
    }

    public void resendTextMessage(final IMMessage im, String tag) {
        // The earlier row is removed by matching its content and the given tag, the message is
        // emitted and timed under im.getValue(), and a new row is then inserted under that tag, so
        // the ack and timeout paths find it.
        if (im == null) {
            Log.e(TAG, "IMMessage can not be null");
            return;
        }
        IMSQLManager.deleteMessageByMarkAndContent(getApplicationContext(), im.getMessage(), tag);
        sendMessage(SocketRequestParams.getSendMessagesParams(im.getMessage(), im.getValue()));
        addTimerTask(im.getValue());
        IMSQLManager.insertMessage(getApplicationContext(), im);
    }

    public List<IMMessage> getLastPagesMessage(long offset) {
        // The offset is passed straight to IMSQLManager, which decides the page size and ordering.
        return IMSQLManager.getPageMessages(getApplicationContext(), offset);
    }

    public void updateSendStatusByTag(String tag, int status) {
        // Updates the stored send status only; it neither cancels nor starts a timer.
        IMSQLManager.updateMessageSendStatu(getApplicationContext(), tag, status);
    }

    public void updateUploadTokenByTag(String token, String tag) {
        // Note the argument order: this method takes token first, while
        // IMSQLManager.updateUploadTokenByTag takes tag before token.
        IMSQLManager.updateUploadTokenByTag(getApplicationContext(), tag, token);
    }

    public void updateServiceNotification(String message) {

    }

    public void clearNotifications(String jid) {
        // Delegates to the inherited clearNotification with the same id.
        clearNotification(jid);
    }

    private Emitter.Listener connectListener = new Emitter.Listener() {
        // Fires on the first connect and on every later one. After a reconnect event it posts
        // status 11 with a fixed text and clears the flag; otherwise it requests the merchant
        // settings, which also happens after a manual connect() from the network receiver when no
        // reconnect event came first.
        @Override
        public void call(Object... arg0) {
            Log.i(TAG, "1");
            if (isReconnect) {
                SocketConnectMessage message = new SocketConnectMessage();
                message.setStatus(11);
                message.setObject("重连成功");
                eventBus.post(message);
                isReconnect = false;
            } else {
                getSDKSetting();
            }
        }
    };

    private Emitter.Listener reconnectFailedListener = new Emitter.Listener() {
        // Like the other lifecycle listeners, it posts its logged number as the status (9 here)
        // with the first event argument, and posts nothing when the event carries no arguments.
        @Override
        public void call(Object... arg0) {
            Log.i(TAG, "9");
            if (arg0 != null && arg0.length > 0) {
                SocketConnectMessage message = new SocketConnectMessage();
                message.setObject(arg0[0]);
                message.setStatus(9);
                eventBus.post(message);
            }
        }
    };

    private Emitter.Listener reconnectErrorListener = new Emitter.Listener() {
        // Posts status 8 with the error argument when one is given.
        @Override
        public void call(Object... arg0) {
            Log.i(TAG, "8");
            if (arg0 != null && arg0.length > 0) {
                SocketConnectMessage message = new SocketConnectMessage();
                message.setObject(arg0[0]);
                message.setStatus(8);
                eventBus.post(message);
            }
        }
    };

    private Emitter.Listener reconnectAttemptListener = new Emitter.Listener() {
        // Posts status 7; the first argument is the value the client library passes with the
        // reconnect_attempt event.
        @Override
        public void call(Object... arg0) {
            Log.i(TAG, "7");
            if (arg0 != null && arg0.length > 0) {
                SocketConnectMessage message = new SocketConnectMessage();
                message.setObject(arg0[0]);
                message.setStatus(7);
                eventBus.post(message);
            }
        }
    };

    private Emitter.Listener reconnectListener = new Emitter.Listener() {
        // Posts status 6 with its argument, if any, and sets isReconnect even when no argument
        // comes, so the following connect event reports status 11 instead of reloading settings.
        @Override
        public void call(Object... arg0) {
            Log.i(TAG, "6+" + socket.connected());
            if (arg0 != null && arg0.length > 0) {
                SocketConnectMessage message = new SocketConnectMessage();
                message.setObject(arg0[0]);
                message.setStatus(6);
                eventBus.post(message);
            }
            //标记为重连状态，下次连接成功时通知重连成功
            isReconnect = true;
        }
    };

    private Emitter.Listener disconnectListener = new Emitter.Listener() {

        @Override
        public void call(Object... arg0) {
            Log.i(TAG, "4");
            if (arg0 != null && arg0.length > 0) {
                SocketConnectMessage message = new SocketConnectMessage();
                message.setObject(arg0[0]);
                message.setStatus(4);
                eventBus.post(message);
            }
        }
    };

    private Emitter.Listener timeoutListener = new Emitter.Listener() {

        @Override
        public void call(Object... arg0) {
            Log.i(TAG, "3");
            if (arg0 != null && arg0.length > 0) {
                SocketConnectMessage message = new SocketConnectMessage();
                message.setObject(arg0[0]);
                message.setStatus(3);
                eventBus.post(message);
            }
        }
    };

    private Emitter.Listener connectErrorListener = new Emitter.Listener() {

        @Override
        public void call(Object... arg0) {
            Log.i(TAG, "2");
            if (arg0.length > 0) {
                SocketConnectMessage message = new SocketConnectMessage();
                message.setObject(arg0[0]);
                message.setStatus(2);
                eventBus.post(message);
            }
        }
    };

    private Emitter.Listener errorListener = new Emitter.Listener() {
        // The error text is only logged; the UI always gets status 5 with a fixed "not connected"
        // text, whatever the argument was.
        @Override
        public void call(Object... arg0) {
            Log.i(TAG, "5" + arg0[0].toString());
            eventBus.post(new SocketConnectMessage(5, "未连接"));
        }
    };

    private Emitter.Listener messageListener = new Emitter.Listener() {

        @Override
        public void call(Object... arg0) {
            // Any incoming message clears the reconnect flag, so a connect event that follows will
            // fetch settings instead of posting status 11.
            if (isReconnect) {
                isReconnect = false;
            }
            // The payload is parsed as JSON and everything below reads its "value" object; when
            // that object is absent the message is ignored.
            if (arg0[0] != null) {
                try {
                    String message = arg0[0].toString();
                    JSONObject jsonObject = new JSONObject(message);
                    JSONObject body = EntityBuilder.safeObject(jsonObject, "value");
                    if (body != null) {
                        // queue_update is checked on its own, so its status 3500 event can be
                        // posted together with one of the branches below.
                        if (body.has("queue_update")) {
                            JSONObject queueUpdate = body.getJSONObject("queue_update");
                            SocketConnectMessage event = new SocketConnectMessage();
                            event.setObject(queueUpdate);
                            event.setStatus(3500);
                            eventBus.post(event);
                        }
                        // Of the keys agents, messages, agent and rating, only the first present
                        // in that order is handled; a body holding both "agents" and "messages"
                        // posts only the status 200 agent list.
                        if (body.has("agents")) {
                            List<Agent> list = KFSDKEntityBuilder.buildAgents(body);
                            SocketConnectMessage event = new SocketConnectMessage();
                            event.setStatus(200);
                            event.setObject(list);
                            eventBus.post(event);
                        } else if (body.has("messages")) {
                            // Messages plus an agent means the queue ended with an assigned agent.
                            // Status 3300 is posted only when the agent id is positive, and the
                            // welcome text shown is the one loaded by getSDKSetting; agentData's
                            // own welcome_msg key only triggers it.
                            if (body.has("agent")) {
                                JSONObject agentData = body.getJSONObject("agent");
                                Agent agent = ModelManager.getInstance().buildAgent(agentData.toString());
                                if (null != agent) {
                                    if (agent.getId() > 0) {
                                        SocketConnectMessage event = new SocketConnectMessage();
                                        event.setStatus(3300);
                                        event.setObject(agent);
                                        eventBus.post(event);

                                        // 有欢迎语时展示商家配置的欢迎语
                                        if (agentData.has("welcome_msg")) {
                                            getWelComeMsg(MessageType.TEXT);
                                        }
                                    }

                                    // 保存排队期间发送的消息
                                    List<IMMessage> list = KFSDKEntityBuilder.buildMessages(body);
                                    int size = list.size();

                                    if (size >= 1) {
                                        for (int i = 0; i < size; i++) {
                                            IMMessage imMessage = list.get(i);
                                            String tag = SDKPreference.getQueueTag(getApplicationContext());
                                            if (TextUtils.equals(tag, imMessage.getValue())) {
                                                IMSQLManager.insertMessage(getApplicationContext(), imMessage);
                                                SDKPreference.insertQueueMessage(getApplicationContext(), "", "");
                                            }
                                        }
                                    }
                                }
                            } else {
                                // Without an agent, each message is dispatched on its type:
                                // chat.msg is stored and posted as 300; chat.upload is stored and
                                // posted as 400 for images and 300 for AMR voice or any other
                                // file; chat.system posts the whole raw payload, not the message,
                                // as 1700 and is then stored. Any other type is skipped.
                                List<IMMessage> list = KFSDKEntityBuilder.buildMessages(body);
                                int size = list.size();
                                if (size >= 1) {
                                    for (int i = 0; i < size; i++) {
                                        IMMessage im = list.get(i);
                                        if (TextUtils.equals("chat.msg", im.getType())) {
                                            IMSQLManager.insertMessage(getApplicationContext(), im);
                                            SocketConnectMessage event = new SocketConnectMessage();
                                            event.setStatus(300);
                                            event.setObject(im);
                                            eventBus.post(event);
                                        } else if (TextUtils.equals("chat.upload", im.getType())) {
                                            Upload upload = im.getUpload();
                                            String fileType = upload.getType();
                                            if (Utils.isImage(fileType)) {
                                                SocketConnectMessage event = new SocketConnectMessage();
                                                IMSQLManager.insertMessage(getApplicationContext(), im);
                                                event.setStatus(400);
                                                event.setObject(im);
                                                eventBus.post(event);
                                            } else if (Utils.isAMR(fileType)) {
                                                IMSQLManager.insertMessage(getApplicationContext(), im);
                                                SocketConnectMessage event = new SocketConnectMessage();
                                                event.setStatus(300);
                                                event.setObject(im);
                                                eventBus.post(event);
                                            } else {
                                                IMSQLManager.insertMessage(getApplicationContext(), im);
                                                SocketConnectMessage event = new SocketConnectMessage();
                                                event.setStatus(300);
                                                event.setObject(im);
                                                eventBus.post(event);
                                            }
                                        } else if (TextUtils.equals("chat.system", im.getType())) {
                                            SocketConnectMessage event = new SocketConnectMessage();
                                            event.setStatus(1700);
                                            event.setObject(jsonObject);
                                            EventBus.getDefault().post(event);
                                            IMSQLManager.insertMessage(getApplicationContext(), im);
                                        }
                                    }
                                }
                            }
                        } else if (body.has("agent")) {
                            // An agent alone with a positive id posts 3300 and, when agentData
                            // carries a non-empty welcome_msg, a TEXT message built from that
                            // value with status 300; this message has no created time and is not
                            // stored. A non-positive id posts 2200, and a null agent posts
                            // nothing.
                            JSONObject agentData = body.getJSONObject("agent");
                            Agent agent = ModelManager.getInstance().buildAgent(agentData.toString());
                            if (null != agent) {
                                if (agent.getId() > 0) {
                                    SocketConnectMessage event = new SocketConnectMessage();
                                    event.setStatus(3300);
                                    event.setObject(agent);
                                    eventBus.post(event);

                                    // 有欢迎语时作为文本消息展示
                                    if (agentData.has("welcome_msg")) {
                                        String welComeMsg = agentData.getString("welcome_msg");
                                        if (!TextUtils.isEmpty(welComeMsg)) {
                                            IMMessage im = new IMMessage();
                                            im.setCom(true);
                                            im.setMessageType(MessageType.TEXT);
                                            im.setMessage(welComeMsg);
                                            SocketConnectMessage event1 = new SocketConnectMessage();
                                            event1.setStatus(300);
                                            event1.setObject(im);
                                            eventBus.post(event1);
                                        }
                                    }
                                } else {
                                    SocketConnectMessage event = new SocketConnectMessage();
                                    event.setStatus(2200);
                                    eventBus.post(event);
                                }
                            }
                        } else if (body.has("rating")) {
                            // path is read from the top-level payload, not from the body; only
                            // "sdk.push" posts status 2400. getString throws when path is missing,
                            // and the catch below drops the message.
                            String path = jsonObject.getString("path");
                            if (!TextUtils.isEmpty(path)) {
                                if (TextUtils.equals("sdk.push", path)) {
                                    // 已评价
                                    SocketConnectMessage event = new SocketConnectMessage();
                                    event.setStatus(2400);
                                    eventBus.post(event);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any parse or lookup error is printed and the whole payload is dropped,
                    // including events not yet posted from it.
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * <p>
     * 断开连接并不接收服务器发送过来的消息
     * </p>
     */
    public void offConnect() {
        // The same listener instances registered in onBind are removed before disconnecting, so no
        // later socket event reaches the service even though the socket object is kept.
        socket.off("connect", connectListener);
        socket.off("connect_error", connectErrorListener);
        socket.off("connect_timeout", timeoutListener);
        socket.off("disconnect", disconnectListener);
        socket.off("error", errorListener);
        socket.off("message", messageListener);
        socket.off("reconnect", reconnectListener);
        socket.off("reconnect_attempt", reconnectAttemptListener);
        socket.off("reconnect_error", reconnectErrorListener);
        socket.off("reconnect_failed", reconnectFailedListener);
        socket.off("reconnecting", reconnectingListener);
        socket.disconnect();
    }

    /**
     * <p>
     * 取消排队
     * </p>
     */
    public void cancelQueueWaiting() {
        // An error ack posts status 3200 with the server's "message" or a fixed fallback text when
        // that key is missing; a success ack with a non-null result posts 3600 with an empty
        // string.
        sendRequest(SocketRequestParams.getCancelQueueParams(), new Ack() {
            @Override
            public void call(Object... args) {
                if (args[0] != null) {
                    try {
                        String error = args[0].toString();
                        JSONObject object = new JSONObject(error);
                        SocketConnectMessage event = new SocketConnectMessage();
                        if (object.has("message")) {
                            event.setObject(object.getString("message"));
                        } else {
                            event.setObject("取消排队失败");
                        }
                        event.setStatus(3200);
                        EventBus.getDefault().post(event);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    if (args[1] != null) {
                        SocketConnectMessage event = new SocketConnectMessage();
                        event.setStatus(3600);
                        event.setObject("");
                        eventBus.post(event);
                    }
                }
            }
        });
    }

    /**
     * 获取排队任务队列
     */

    public void sendGetAgentsRequest() {

        // The queue index comes back in the ack: an error with a "message" key posts 2900 with
        // that text, an error without it posts nothing, and success posts 3100 with "index" or -1
        // when it is absent, for example {"index":3} gives 3 and {} gives -1.
        JSONObject object = SocketRequestParams.getAgentsAssignParams(null, false);

        Ack ack = new Ack() {

            @Override
            public void call(Object... arg) {
                if (arg != null && arg.length > 0) {
                    try {
                        if (arg[0] != null) {
                            String error = arg[0].toString();
                            JSONObject object = new JSONObject(error);
                            if (object.has("message")) {
                                String message = object.getString("message");
                                SocketConnectMessage event = new SocketConnectMessage();
                                event.setStatus(2900);
                                event.setObject(message);
                                EventBus.getDefault().post(event);
                            }
                        } else {
                            String response = arg[1].toString();
                            int queueNum = -1;
                            JSONObject newObj = new JSONObject(response);
                            if (newObj.has("index")) {
                                queueNum = newObj.getInt("index");
                            }
                            SocketConnectMessage event = new SocketConnectMessage();
                            event.setStatus(3100);
                            event.setObject(queueNum);
                            EventBus.getDefault().post(event);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                }
            }

        };
        sendRequest(object, ack);
    }

    /**
     * <p>
     * 同步历史消息
     * </p>
     */
    public void sendSynchronizationMessagesRequest(int offset, String period, int count) {
        // The parameters are sent as a string. On success the whole list is posted once as 2600
        // when it is not empty, then each message is stored unless a row with its id already
        // exists. Uploads whose type is "amr" are never stored here, and an upload without an
        // Upload object ends the loop, leaving the rest unstored although they were already
        // posted. Errors are swallowed.
        String historyMessagesParams = SocketRequestParams.getHistoryMessagesParams(offset, period, count).toString();
        sendRequest(historyMessagesParams, new Ack() {
            @Override
            public void call(Object... args) {
                if (args != null) {
                    int length = args.length;
                    try {
                        if (length > 0) {
                            if (args[0] == null) {
                                JSONObject object = new JSONObject(args[1].toString());
                                List<IMMessage> synMessagesList = KFSDKEntityBuilder.buildHistoryMessages(object);
                                if (synMessagesList != null) {
                                    int size = synMessagesList.size();
                                    if (size > 0) {
                                        SocketConnectMessage event = new SocketConnectMessage();
                                        event.setStatus(2600);
                                        event.setObject(synMessagesList);
                                        EventBus.getDefault().post(event);
                                    }
                                    for (int j = 0; j < size; j++) {
                                        IMMessage imMessage = synMessagesList.get(j);
                                        if (imMessage != null) {
                                            if (TextUtils.equals("chat.upload", imMessage.getType())) {
                                                Upload upload = imMessage.getUpload();
                                                if (upload != null) {
                                                    String uploadType = upload.getType();
                                                    if (!TextUtils.equals("amr", uploadType)) {
                                                        boolean isContain = IMSQLManager.isContainThisMessage(getApplicationContext(), imMessage.getId());
                                                        if (!isContain) {
                                                            IMSQLManager.insertMessage(getApplicationContext(), imMessage);
                                                        }
                                                    }
                                                } else {
                                                    return;
                                                }
                                            } else {
                                                boolean isContain = IMSQLManager.isContainThisMessage(getApplicationContext(), imMessage.getId());
                                                if (!isContain) {
                                                    IMSQLManager.insertMessage(getApplicationContext(), imMessage);
                                                }
                                            }

                                        }

                                    }
                                }
                            }

                        }
                    } catch (Exception e) {

                    }
                }
            }
        });
    }

    public void sendMessageWhenInQueue(final IMMessage im) {
        // The text and tag are saved to SDKPreference before the emit so that messageListener can
        // match and store this message once an agent is assigned. The ack sets im status to -1 on
        // error or 0 on success and posts 3400 with 1 in both cases; no row and no timeout are
        // created here.
        final String messageParams = SocketRequestParams.getSendMsgParamsWhenInQueue(im.getMessage(), im.getValue());
        SDKPreference.insertQueueMessage(getApplicationContext(), im.getMessage(), im.getValue());
        sendRequest(messageParams, new Ack() {

            @Override
            public void call(Object... args) {
                if (args[0] != null) {
                    im.setStatus(-1);
                    SocketConnectMessage event = new SocketConnectMessage();
                    event.setStatus(3400);
                    event.setObject(1);
                    eventBus.post(event);
                } else if (args[1] != null) {
                    im.setStatus(0);
                    SocketConnectMessage event = new SocketConnectMessage();
                    event.setStatus(3400);
                    event.setObject(1);
                    eventBus.post(event);
                }
            }
        });
    }

    public void sendMessage(Object... msg) {
        // Shared sender for text, image and voice messages. On a successful ack args[1] holds a
        // "message" object whose value is the tag; that tag leaves the failure list, its timer is
        // cancelled, the stored row is replaced with the server's copy, and status 1400 is posted.
        // An error ack does nothing, so the pending timer later marks the message failed.
        socket.emit("message", msg, new Ack() {
            @Override
            public void call(Object... args) {
                if (args[0] == null) {
                    try {
                        JSONObject object = new JSONObject(args[1].toString());
                        JSONObject messageObject = EntityBuilder.safeObject(object, "message");
                        IMMessage msg = KFSDKEntityBuilder.buildMessage(messageObject);
                        if (listFailureTag.contains(msg.getValue())) {
                            listFailureTag.remove(msg.getValue());
                        }
                        removeTimerTask(msg.getValue());
                        IMSQLManager.updateMessageByTag(getApplicationContext(), msg.getValue(), msg);
                        SocketConnectMessage event = new SocketConnectMessage();
                        event.setStatus(1400);
                        event.setObject(msg);
                        eventBus.post(event);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public void sendRequest(Object object, Ack ack) {
        // Thin wrapper used by the queue, history and agent requests; the payload may be a String
        // or a JSONObject, as the callers pass.
        socket.emit("message", object, ack);
    }

    private void addTimerTask(final String tag) {
        // One-shot timer per tag, delayed 60 * 1000 = 60000 ms. When it fires, on the Timer's own
        // thread, it posts status 500 with the tag, records the tag in listFailureTag, sets the
        // row status to -1 and removes itself; java.util.Timer allows cancel from inside its own
        // task. A tag that is already pending gets no new timer, so a resend does not restart the
        // countdown.
        if (!timerMap.containsKey(tag)) {
            Timer timer = new Timer();
            timerMap.put(tag, timer);
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    SocketConnectMessage message = new SocketConnectMessage();
                    message.setStatus(500);
                    message.setObject(tag);
                    eventBus.post(message);
                    listFailureTag.add(tag);
                    IMSQLManager.updateMessageSendStatu(getApplicationContext(), tag, -1);
                    removeTimerTask(tag);
                }
            }, 60 * 1000);
        }
    }

    private void removeTimerTask(String tag) {
        // An unknown tag only logs. Cancelling ends the Timer's background thread as well as its
        // task.
        Log.i(TAG, "移除计时器");
        if (timerMap != null) {
            if (timerMap.containsKey(tag)) {
                Timer timer = timerMap.get(tag);
                timer.cancel();
                timerMap.remove(tag);
            }
        }
    }

    private void removeAllTask() {
        // Each timer is cancelled during iteration and the map is cleared only after the loop, so
        // the key set is not changed while it is being iterated.
        Iterator<String> iterator = timerMap.keySet().iterator();
        while (iterator.hasNext()) {
            String tag = iterator.next();
            Timer timer = timerMap.get(tag);
            timer.cancel();
            Log.i(TAG, "移除所有计时器" + tag);
        }
        timerMap.clear();
    }

    private Emitter.Listener reconnectingListener = new Emitter.Listener() {
        // Posts status 10 with the event argument when one is given.
        @Override
        public void call(Object... args) {
            Log.i(TAG, "10");
            if (args != null && args.length > 0) {
                SocketConnectMessage message = new SocketConnectMessage();
                message.setObject(args[0]);
                message.setStatus(10);
                eventBus.post(message);
            }
        }
    };

    //网络连接
    private BroadcastReceiver netWorkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
                boolean isConnected = activeNetwork != null && activeNetwork.isAvailable();
                if (isConnected) {
                    if (!isUnConnectNetWork) {
                        isUnConnectNetWork = true;
                    }
                    if (!isConnectNetWork) {
                        isConnectNetWork = true;
                        if (null != socket) {
                            socket.connect();
                        }

                    }
                } else {
                    if (isUnConnectNetWork) {
                        isUnConnectNetWork = false;
                        if (null != socket) {
                            socket.disconnect();
                        }
                    }
                    if (isConnectNetWork) {
                        isConnectNetWork = false;
                    }
                }
            }
        }
    };

    /**
     * Starts false so the first broadcast reporting an available network triggers
     * socket.connect().
     */
    private boolean isConnectNetWork = false;
    /**
     * Starts true so the first broadcast reporting no network triggers socket.disconnect().
     */
    private boolean isUnConnectNetWork = true;

    private void registerNetWorkReceiver() {
        // Registered dynamically in onBind and paired with unregisterNetWorkReceiver in onDestroy;
        // the receiver lives only while the service is bound.
        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(netWorkReceiver, mFilter);
    }

    private void unregisterNetWorkReceiver() {
        unregisterReceiver(netWorkReceiver);
    }

}

package com.valvavia.cyvelix;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvelix.api.EmojiFragmentClickCallBack;
import com.cyvelix.db.IMSQLManager;
import com.cyvelix.fragment.EmojiFragment;
import com.hzy.baoxin.util.SPUtil;
import com.zaldarix.emojicon.emoji.Emojicon;
import com.zaldarix.model.Agent;
import com.zaldarix.model.IMMessage;
import com.zaldarix.model.SocketConnectMessage;
import com.zaldarix.service.MessageService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 在线客服: 连接聊天服务 (MessageService), 显示本地存储的消息, 发送文字和表情
 */
public class ZaldaRixActivity extends BaseActivity implements EmojiFragmentClickCallBack {

    private ListView listView;
    private EditText etInput;
    private View btnSend, btnEmoji, emojiLayout;
    private final List<IMMessage> messages = new ArrayList<>();
    private final MessageAdapter adapter = new MessageAdapter();
    private MessageService messageService;
    /** 已取到商家配置 (可能早于服务连上页面) */
    private boolean settingReceived;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            messageService = ((MessageService.MyBinder) service).getService();
            if (settingReceived) {
                startChat();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            messageService = null;
        }
    };

    @Override
    protected String getViewName() {
        return "kf5_activity_chat";
    }

    @Override
    protected void initView() {
        listView = getWidgetByName("kf5_chat_list");
        etInput = getWidgetByName("kf5_chat_input");
        btnSend = getWidgetByName("kf5_chat_send");
        btnSend.setOnClickListener(this);
        btnEmoji = getWidgetByName("kf5_chat_emoji");
        btnEmoji.setOnClickListener(this);
        emojiLayout = getWidgetByName("kf5_chat_emoji_layout");
        getSupportFragmentManager().beginTransaction()
                .add(getResID("kf5_chat_emoji_layout"), EmojiFragment.newInstance(false)).commit();
        listView.setAdapter(adapter);
    }

    @Override
    protected void setUpData() {
        messages.addAll(IMSQLManager.getPageMessages(this, 0));
        adapter.notifyDataSetChanged();
        EventBus.getDefault().register(this);
        // 聊天服务器按登录的账号识别访客
        Intent intent = new Intent(this, MessageService.class);
        intent.putExtra("url", "uname=" + Uri.encode((String) SPUtil.get(this, "uname", "")));
        bindService(intent, connection, BIND_AUTO_CREATE);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        unbindService(connection);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == btnSend) {
            sendText();
        } else if (v == btnEmoji) {
            emojiLayout.setVisibility(emojiLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }

    private void sendText() {
        String text = etInput.getText().toString();
        if (TextUtils.isEmpty(text.trim())) {
            showToast("不能发送空白消息");
            return;
        }
        if (messageService == null) {
            showToast("正在连接客服，请稍后");
            return;
        }
        IMMessage im = new IMMessage();
        im.setMessage(text);
        im.setValue(UUID.randomUUID().toString());
        im.setStatus(1);
        im.setCreated(System.currentTimeMillis() / 1000);
        messageService.sendTextMessage(im);
        messages.add(im);
        adapter.notifyDataSetChanged();
        etInput.setText("");
    }

    @Override
    public void onEmojiconClicked(Emojicon emojicon) {
        int start = Math.max(etInput.getSelectionStart(), 0);
        int end = Math.max(etInput.getSelectionEnd(), 0);
        etInput.getText().replace(Math.min(start, end), Math.max(start, end), emojicon.getEmoji());
    }

    @Override
    public void onEmojiconBackspaceClicked(View view) {
        etInput.dispatchKeyEvent(new KeyEvent(0, 0, 0, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0, KeyEvent.KEYCODE_ENDCALL));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketEvent(SocketConnectMessage event) {
        switch (event.getStatus()) {
            case 1:// 取到商家配置
                settingReceived = true;
                if (messageService != null) {
                    startChat();
                }
                break;
            case 300:// 收到消息
                messages.add((IMMessage) event.getObject());
                break;
            case 500:// 发送超时
                IMMessage failed = findByTag((String) event.getObject());
                if (failed != null) {
                    failed.setStatus(-1);
                }
                break;
            case 1400:// 已送达: 换成服务器的消息
                IMMessage sent = (IMMessage) event.getObject();
                IMMessage local = findByTag(sent.getValue());
                if (local != null) {
                    messages.set(messages.indexOf(local), sent);
                }
                break;
            case 2600:// 同步到的消息
                for (IMMessage im : (List<IMMessage>) event.getObject()) {
                    if (!containsId(im.getId())) {
                        messages.add(im);
                    }
                }
                break;
            case 3100:// 排队
                int index = (Integer) event.getObject();
                if (index > 0) {
                    setTvTitleText("排队中，您是第" + index + "位");
                }
                break;
            case 3300:// 分配到客服
                setTvTitleText(((Agent) event.getObject()).getDisplayName());
                break;
        }
        adapter.notifyDataSetChanged();
    }

    /** 请求分配客服, 同步不在线时的消息 */
    private void startChat() {
        messageService.sendGetAgentsRequest();
        messageService.sendSynchronizationMessagesRequest(IMSQLManager.getLastMessageId(this), "after", IMSQLManager.PAGE_SIZE);
    }

    private IMMessage findByTag(String tag) {
        for (IMMessage im : messages) {
            if (tag != null && tag.equals(im.getValue())) {
                return im;
            }
        }
        return null;
    }

    private boolean containsId(int id) {
        for (IMMessage im : messages) {
            if (im.getId() == id) {
                return true;
            }
        }
        return false;
    }

    private class MessageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public IMMessage getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView view = (TextView) (convertView != null ? convertView
                    : getLayoutInflater().inflate(getResLayoutID("kf5_chat_item"), parent, false));
            IMMessage im = getItem(position);
            String state = im.getStatus() == 1 ? "（发送中）" : im.getStatus() == -1 ? "（发送失败）" : "";
            view.setText(im.isCom() ? im.getMessage() : state + im.getMessage());
            view.setGravity(im.isCom() ? Gravity.LEFT : Gravity.RIGHT);
            return view;
        }
    }
}

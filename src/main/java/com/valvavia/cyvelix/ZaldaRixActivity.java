/*
 * Runs a customer-service chat screen. setUpData loads stored messages, registers with EventBus
 * and binds the chat service, and onSocketEvent is the one place where service events change the
 * message list and the title. Starting the chat needs both the service connection and the settings
 * event (status 1), which can arrive in either order, so whichever comes second calls startChat.
 * Outgoing texts and uploaded images are listed at once as sending, tagged with a random UUID.
 * Later events find them by that tag to mark a failure or swap in the server copy.
 */
package com.valvavia.cyvelix;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.IBinder;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvelix.api.EmojiFragmentClickCallBack;
import com.cyvelix.db.IMSQLManager;
import com.cyvelix.fragment.ChatByOtherFragment;
import com.cyvelix.fragment.EmojiFragment;
import com.cyvelix.utils.Utils;
import com.cyvelix.utils.image.ImageCompressManager;
import com.cyvelix.utils.image.OnCompressListener;
import com.cyvelix.view.CopyPopwindow;
import com.hzy.baoxin.base.requestcallback.DialogStringCallback;
import com.hzy.baoxin.util.SPUtil;
import com.lzy.okhttputils.OkHttpUtils;
import com.zaldarix.emojicon.emoji.Emojicon;
import com.zaldarix.model.Agent;
import com.zaldarix.model.IMMessage;
import com.zaldarix.model.SocketConnectMessage;
import com.zaldarix.model.Upload;
import com.zaldarix.service.MessageService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;
import me.nereo.multi_image_selector.utils.FileUtils;
import okhttp3.Call;
import okhttp3.Response;

/**
 * 在线客服: 连接聊天服务 (MessageService), 显示本地存储的消息, 发送文字、表情和图片 (拍照或相册), 长按文字消息复制
 */
public class ZaldaRixActivity extends BaseActivity implements EmojiFragmentClickCallBack,
        ChatByOtherFragment.onChoiceListener {

    /** 图片先上传到聊天服务器, 拿到 token 再发消息 */
    private static final String UPLOAD_URL = "https://im-server.example/upload";
    /**
     * Request codes that let onActivityResult tell a camera shot from a gallery pick.
     */
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_IMAGE = 2;

    private ListView listView;
    private EditText etInput;
    private View btnSend, btnEmoji, emojiLayout, btnMore, otherLayout;
    /**
     * Read directly by the inner adapter. Each change here is followed by notifyDataSetChanged so
     * the list redraws.
     */
    private final List<IMMessage> messages = new ArrayList<>();
    private final MessageAdapter adapter = new MessageAdapter();
    /**
     * Null until the service connects and again after a disconnect. Every send path checks it
     * before use.
     */
    private MessageService messageService;
    /** 已取到商家配置 (可能早于服务连上页面) */
    private boolean settingReceived;
    /** 排队中: 消息经排队发给将来接待的客服 */
    private boolean inQueue;
    /** 拍照存到的文件 */
    private File cameraFile;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            messageService = ((MessageService.MyBinder) service).getService();
            // If the settings event came first, the chat starts here. Otherwise onSocketEvent
            // starts it when status 1 arrives.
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
        btnMore = getWidgetByName("kf5_chat_more");
        btnMore.setOnClickListener(this);
        otherLayout = getWidgetByName("kf5_chat_other_layout");
        getSupportFragmentManager().beginTransaction()
                .add(getResID("kf5_chat_emoji_layout"), EmojiFragment.newInstance(false))
                .add(getResID("kf5_chat_other_layout"), ChatByOtherFragment.getInstance()).commit();
        listView.setAdapter(adapter);
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Only plain text messages (type chat.msg) get the copy popup. Returning false for
                // any other type leaves the long press unconsumed.
                final IMMessage im = adapter.getItem(position);
                if (!"chat.msg".equals(im.getType())) {
                    return false;
                }
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                // The popup is placed at the horizontal centre and top edge of the pressed row,
                // using its position on screen.
                new CopyPopwindow(ZaldaRixActivity.this, view).setCilckListener(new CopyPopwindow.TextViewCilckListener() {
                    @Override
                    public void onClick() {
                        ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE))
                                .setPrimaryClip(ClipData.newPlainText(null, im.getMessage()));
                    }
                }).show(location[0] + view.getWidth() / 2, location[1]);
                return true;
            }
        });
    }

    @Override
    protected void setUpData() {
        // Shows whatever getPageMessages returns for page 0 before any service event arrives.
        messages.addAll(IMSQLManager.getPageMessages(this, 0));
        adapter.notifyDataSetChanged();
        // Registered before binding, so events the service posts once it starts have a subscriber.
        EventBus.getDefault().register(this);
        // 聊天服务器按登录的账号识别访客
        Intent intent = new Intent(this, MessageService.class);
        // The extra is a query-style pair holding the stored user name. It is URI-encoded so
        // spaces and symbols survive.
        intent.putExtra("url", "uname=" + Uri.encode((String) SPUtil.get(this, "uname", "")));
        bindService(intent, connection, BIND_AUTO_CREATE);
    }

    @Override
    protected void onDestroy() {
        // Mirrors setUpData: the EventBus registration and the service binding made there are both
        // released here.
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
            toggle(emojiLayout);
        } else if (v == btnMore) {
            toggle(otherLayout);
        }
    }

    private static void toggle(View layout) {
        layout.setVisibility(layout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    private void sendText() {
        String text = etInput.getText().toString();
        // Whitespace-only input is refused. Other text is sent exactly as typed, surrounding
        // spaces included.
        if (TextUtils.isEmpty(text.trim())) {
            showToast("不能发送空白消息");
            return;
        }
        if (messageService == null) {
            showToast("正在连接客服，请稍后");
            return;
        }
        IMMessage im = outgoing(text);
        // While the visitor is queued, text goes through the service's queue path. Otherwise it is
        // sent as a normal text message.
        if (inQueue) {
            messageService.sendMessageWhenInQueue(im);
        } else {
            messageService.sendTextMessage(im);
        }
        // Listed straight away with sending status. Status 1400 later swaps in the server copy,
        // matched by tag.
        messages.add(im);
        adapter.notifyDataSetChanged();
        etInput.setText("");
    }

    /** 访客发出的一条新消息: 发送中, 带唯一的 tag */
    private static IMMessage outgoing(String message) {
        // Status 1 is what the adapter shows as sending. The UUID becomes the tag that findByTag
        // matches. created is in seconds, so 12345678 ms becomes 12345.
        IMMessage im = new IMMessage();
        im.setMessage(message);
        im.setValue(UUID.randomUUID().toString());
        im.setStatus(1);
        im.setCreated(System.currentTimeMillis() / 1000);
        return im;
    }

    /** 更多: 1 拍照, 2 从相册选取 */
    @Override
    public void onChoice(int type) {
        if (type == 1) {
            // Refuses if no app handles image capture. Otherwise it creates a temp file and asks
            // the camera to write into it, and cameraFile keeps that file for onActivityResult.
            Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (camera.resolveActivity(getPackageManager()) == null) {
                showToast(getResString("msg_no_camera"));
                return;
            }
            try {
                cameraFile = FileUtils.createTmpFile(this);
            } catch (IOException e) {
                showToast("图片错误");
                return;
            }
            camera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
            startActivityForResult(camera, REQUEST_CAMERA);
        } else if (type == 2) {
            Intent intent = new Intent(this, MultiImageSelectorActivity.class);
            // The picker is limited to a single image, and its result list is read back under
            // EXTRA_RESULT.
            intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, 1);
            intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_MODE, MultiImageSelectorActivity.MODE_SINGLE);
            startActivityForResult(intent, REQUEST_IMAGE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled shot or pick sends nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CAMERA && cameraFile != null) {
            sendImage(cameraFile);
        } else if (requestCode == REQUEST_IMAGE && data != null) {
            List<String> paths = data.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT);
            if (paths != null && !paths.isEmpty()) {
                // Only the first path is used, which matches the single-select request.
                sendImage(new File(paths.get(0)));
            }
        }
    }

    /** 压缩图片, 上传到聊天服务器, 拿到 token 后存入消息记录并发送 */
    private void sendImage(File image) {
        // Compression comes first, and the upload starts only from its success callback. On
        // failure a toast is shown and nothing is sent.
        new ImageCompressManager().load(image).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(File file) {
                upload(file);
            }

            @Override
            public void onError(Throwable e) {
                showToast("图片压缩失败");
            }
        }).launch();
    }

    private void upload(final File file) {
        OkHttpUtils.post(UPLOAD_URL).tag(this).params("file", file).execute(new DialogStringCallback(this, false) {
            @Override
            public void onSuccess(String answer, Call call, Response response) {
                // The upload can finish before the service is connected. In that case the token is
                // dropped and nothing is saved or sent.
                if (messageService == null) {
                    showToast("正在连接客服，请稍后");
                    return;
                }
                String token;
                try {
                    // A reply that is not JSON, or has no token field, counts as a failed upload.
                    token = new JSONObject(answer).getString("token");
                } catch (JSONException e) {
                    showToast("图片上传失败");
                    return;
                }
                // The message text holds the local file path, while the server receives the token.
                // The two are linked by the UUID tag passed to sendImageMessage.
                IMMessage im = outgoing(file.getAbsolutePath());
                im.setType("chat.upload");
                Upload upload = new Upload();
                upload.setType("jpg");// 压缩后的图片都是 JPEG
                im.setUpload(upload);
                // The message is saved through the service before it is sent and shown.
                messageService.saveImageMessageToDB(im);
                messageService.sendImageMessage(token, im.getValue());
                messages.add(im);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                showToast("图片上传失败");
            }
        });
    }

    @Override
    public void onEmojiconClicked(Emojicon emojicon) {
        // A negative selection (no cursor) is clamped to 0, and start and end are put in order.
        // The emoji then replaces any selected text or is inserted at the cursor. For example, a
        // selection from 5 to 2 replaces characters 2 to 5.
        int start = Math.max(etInput.getSelectionStart(), 0);
        int end = Math.max(etInput.getSelectionEnd(), 0);
        etInput.getText().replace(Math.min(start, end), Math.max(start, end), emojicon.getEmoji());
    }

    @Override
    public void onEmojiconBackspaceClicked(View view) {
        // Dispatches a delete key event to the input, so the emoji backspace removes text the way
        // the keyboard's delete does.
        etInput.dispatchKeyEvent(new KeyEvent(0, 0, 0, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0, KeyEvent.KEYCODE_ENDCALL));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketEvent(SocketConnectMessage event) {
        // Every case, and any unknown status, ends at the single notifyDataSetChanged below.
        switch (event.getStatus()) {
            case 1:// 取到商家配置
                settingReceived = true;
                if (messageService != null) {
                    startChat();
                }
                break;
            case 300:// 收到消息
                // Incoming messages are appended without an id check.
                messages.add((IMMessage) event.getObject());
                break;
            case 500:// 发送超时
                // The timeout event carries the tag. The matching local message gets status -1,
                // which the adapter shows as failed.
                IMMessage failed = findByTag((String) event.getObject());
                if (failed != null) {
                    failed.setStatus(-1);
                }
                break;
            case 1400:// 已送达: 换成服务器的消息
                IMMessage sent = (IMMessage) event.getObject();
                IMMessage local = findByTag(sent.getValue());
                if (local != null) {
                    // Replaces the local copy in place, keeping its position in the list.
                    messages.set(messages.indexOf(local), sent);
                }
                break;
            case 2600:// 同步到的消息
                for (IMMessage im : (List<IMMessage>) event.getObject()) {
                    // A synced message is added only if no listed message already has its id, so
                    // stored history loaded at start is not repeated.
                    if (!containsId(im.getId())) {
                        messages.add(im);
                    }
                }
                break;
            case 3100:// 排队
                int index = (Integer) event.getObject();
                // A position above 0 means queued and updates the title, so 3 shows third in line.
                // A position of 0 or less leaves queue mode and keeps the current title.
                inQueue = index > 0;
                if (inQueue) {
                    setTvTitleText("排队中，您是第" + index + "位");
                }
                break;
            case 3300:// 分配到客服
                // Leaving queue mode sends later texts through the normal send path.
                inQueue = false;
                setTvTitleText(((Agent) event.getObject()).getDisplayName());
                break;
        }
        adapter.notifyDataSetChanged();
    }

    /** 请求分配客服, 同步不在线时的消息 */
    private void startChat() {
        messageService.sendGetAgentsRequest();
        // Asks for up to PAGE_SIZE messages after the last stored id, to fill in what arrived
        // while the screen was away.
        messageService.sendSynchronizationMessagesRequest(IMSQLManager.getLastMessageId(this), "after", IMSQLManager.PAGE_SIZE);
    }

    private IMMessage findByTag(String tag) {
        for (IMMessage im : messages) {
            // A null tag never matches. Otherwise the first message with that tag is returned.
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

    /**
     * Reads the activity's messages list directly, so a notify after any change is enough to
     * refresh it.
     */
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
            // Reusing convertView works because every row inflates the same layout, whose root is
            // cast to TextView.
            TextView view = (TextView) (convertView != null ? convertView
                    : getLayoutInflater().inflate(getResLayoutID("kf5_chat_item"), parent, false));
            IMMessage im = getItem(position);
            // Status 1 shows as sending and -1 as failed; any other status gets no marker. The
            // marker is added only to the visitor's own messages.
            String state = im.getStatus() == 1 ? "（发送中）" : im.getStatus() == -1 ? "（发送失败）" : "";
            // An upload shows a placeholder instead of its text: image if its type counts as an
            // image, voice otherwise.
            String text = im.getUpload() == null ? im.getMessage() : Utils.isImage(im.getUpload().getType()) ? "[图片]" : "[语音]";
            view.setText(im.isCom() ? text : state + text);
            // Agent messages align left and the visitor's messages align right.
            view.setGravity(im.isCom() ? Gravity.LEFT : Gravity.RIGHT);
            return view;
        }
    }
}

/*
 * Runs the customer chat screen end to end against the chat server and the backend replacement,
 * with Robolectric creating the real MessageService when the screen binds it. Each test starts
 * fresh, resets the chat server, logs in the seeded member and opens the screen, usually waiting
 * until an agent is assigned. Checks then look at three places: the rows the list shows, what the
 * server received under the member's account, and what IMSQLManager stored. After each test the
 * screen is destroyed and the looper run, so the service goes with it.
 */
package com.hzy.baoxin.chat;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvelix.db.IMSQLManager;
import com.hzy.baoxin.AppTestSupport;
import com.hzy.baoxin.R;
import com.valvavia.cyvelix.ZaldaRixActivity;
import com.zaldarix.internet.SocketRequestParams;
import com.zaldarix.model.IMMessage;
import com.zaldarix.model.Upload;
import com.zaldarix.service.MessageService;

import org.json.JSONObject;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import javax.imageio.ImageIO;

import backend.ShopBackend;
import chat.ChatServer;
import io.socket.client.Ack;
import io.socket.client.IO;
import io.socket.client.Socket;
import me.nereo.multi_image_selector.MultiImageSelectorActivity;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static com.hzy.baoxin.AppTestSupport.clickThenSettle;
import static com.hzy.baoxin.AppTestSupport.popupContent;
import static com.hzy.baoxin.AppTestSupport.text;
import static com.hzy.baoxin.AppTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ZaldaRixActivityTest {

    /**
     * Set by each test when it opens the screen, and replaced by a reopen. closeChat destroys
     * whatever it holds, so every test must build its screen through this field.
     */
    private ActivityController<ZaldaRixActivity> controller;

    @BeforeClass
    public static void startServers() {
        // bindService 创建真正的 MessageService
        System.setProperty("robolectric.bindRealServices", "true");
        // ChatServer.start() is also called later for the server address it returns.
        ShopBackend.start();
        ChatServer.start();
    }

    @AfterClass
    public static void plainBinding() {
        // Cleared so that test classes run later get Robolectric's default binding again.
        System.clearProperty("robolectric.bindRealServices");
    }

    @Before
    public void setUp() throws Exception {
        AppTestSupport.freshStart();
        // Resetting per test means messagesOf sees only this test's messages. logIn then makes the
        // chat visitor the seeded member 13800000000.
        ChatServer.reset();
        AppTestSupport.logIn();
    }

    /** 关闭聊天页面, 让主线程跑完: 绑定解除后聊天服务随之销毁 (断开连接, 关闭消息库) */
    @After
    public void closeChat() {
        controller.pause().stop().destroy();
        ShadowLooper.idleMainLooper();
    }

    /** 打开聊天页面, 等分配到客服 */
    private ZaldaRixActivity openChat() throws Exception {
        controller = Robolectric.buildActivity(ZaldaRixActivity.class).setup();
        final ZaldaRixActivity chat = controller.get();
        // The title changes to the agent's name once assignment is done.
        AppTestSupport.waitFor(() -> "客服小宝".equals(text(chat, R.id.kf5_title)));
        return chat;
    }

    /** 页面绑定的聊天服务 */
    private static MessageService service(ZaldaRixActivity chat) throws Exception {
        // Reads the screen's private messageService field by reflection, so tests can call the
        // bound service directly.
        Field field = ZaldaRixActivity.class.getDeclaredField("messageService");
        field.setAccessible(true);
        return (MessageService) field.get(chat);
    }

    /** 另一位访客 (不经应用) 连上聊天服务器并分配到客服 */
    private static Socket visitorWithAgent(String name) throws Exception {
        IO.Options options = new IO.Options();
        // forceNew gives this visitor its own socket.io connection instead of sharing one, and the
        // query carries its user name.
        options.forceNew = true;
        options.query = "uname=" + name;
        final Socket socket = IO.socket(ChatServer.start(), options);
        final CountDownLatch assigned = new CountDownLatch(1);
        // On connect the visitor asks for an agent, and the ack releases the latch. await returns
        // false after ten seconds, which fails the assertion.
        socket.on(Socket.EVENT_CONNECT, args -> socket.emit("message",
                SocketRequestParams.getAgentsAssignParams(null, false), (Ack) ack -> assigned.countDown()));
        socket.connect();
        assertTrue(assigned.await(10, TimeUnit.SECONDS));
        return socket;
    }

    /** 把文件上传到聊天服务器, 返回它发的 token */
    private static String upload(File file) throws Exception {
        // Posts the file as the multipart part named file. The server's JSON answer holds the
        // token that a later send refers to.
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("file", file.getName(),
                RequestBody.create(MediaType.parse("application/octet-stream"), file)).build();
        Request request = new Request.Builder().url(ChatServer.start() + "/upload").post(body).build();
        return new JSONObject(new OkHttpClient().newCall(request).execute().body().string()).getString("token");
    }

    /** 把一张图片写进这个文件 */
    private static File picture(File file) throws Exception {
        // A blank 40 by 30 RGB image; only a readable PNG file is needed.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    /** 消息列表显示的各行文字 */
    private static List<String> shown(ZaldaRixActivity chat) {
        ListView list = chat.findViewById(R.id.kf5_chat_list);
        ListAdapter adapter = list.getAdapter();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // getView with a null convertView inflates each row afresh, so every adapter item is
            // read, not only the rows laid out on screen. Each row view must be a TextView for the
            // cast to hold.
            texts.add(((TextView) adapter.getView(i, null, list)).getText().toString());
        }
        return texts;
    }

    @Test
    public void textWithEmojiIsSentAcknowledgedStoredAndShownAfterRestart() throws Exception {
        final ZaldaRixActivity chat = openChat();
        // Row 0 is the agent's welcome, present before anything is sent.
        assertEquals("您好，我是客服小宝，很高兴为您服务", shown(chat).get(0));

        EditText input = chat.findViewById(R.id.kf5_chat_input);
        input.setText("你好");
        // The cursor sits after the two typed characters, which is where emoji are inserted.
        input.setSelection(2);
        clickThenSettle(chat, R.id.kf5_chat_emoji);
        GridView firstPage = (GridView) ((android.view.ViewGroup) chat.findViewById(R.id.kf5_viewPager)).getChildAt(0);
        // Positions 0 and 1 insert two emoji, each a surrogate pair of two chars. Position 20 then
        // deletes the last emoji as a whole, leaving one.
        firstPage.performItemClick(null, 0, 0);
        firstPage.performItemClick(null, 1, 1);
        assertEquals("你好\uD83D\uDE00\uD83D\uDE01", input.getText().toString());
        firstPage.performItemClick(null, 20, 20);
        assertEquals("你好\uD83D\uDE00", input.getText().toString());

        chat.findViewById(R.id.kf5_chat_send).performClick();
        // The input clears on the click itself, before the server answers.
        assertEquals("", input.getText().toString());
        AppTestSupport.waitFor(() -> shown(chat).contains("你好\uD83D\uDE00"));
        assertEquals(1, ChatServer.messagesOf("13800000000").size());
        assertEquals("你好\uD83D\uDE00", ChatServer.messagesOf("13800000000").get(0));
        IMMessage stored = IMSQLManager.getPageMessages(chat, 0).get(0);
        assertEquals("你好\uD83D\uDE00", stored.getMessage());
        // Status 0 is the state a sent message reaches; the voice test waits for a row saved with
        // status 1 to turn 0. Id 1 marks this as the first row stored in the test.
        assertEquals(0, stored.getStatus());
        assertEquals(1, stored.getId());

        // Destroying the screen unbinds the service, so the reopened screen must load the message
        // back from the store. openChat replaces controller, so closeChat then destroys the second
        // screen.
        controller.pause().stop().destroy();
        ZaldaRixActivity again = openChat();
        assertTrue(shown(again).contains("你好\uD83D\uDE00"));
    }

    @Test
    public void blankInputIsNotSent() throws Exception {
        ZaldaRixActivity chat = openChat();
        type(chat, R.id.kf5_chat_input, "  ");
        chat.findViewById(R.id.kf5_chat_send).performClick();
        // Two spaces count as blank, and the toast shows at once without a looper run.
        assertEquals("不能发送空白消息", ShadowToast.getTextOfLatestToast());
        AppTestSupport.settle();
        // Only the welcome row is shown, and nothing reached the server.
        assertEquals(1, shown(chat).size());
        assertTrue(ChatServer.messagesOf("13800000000").isEmpty());
    }

    @Test
    public void aMessageTypedInTheQueueReachesTheAgentWhoTakesTheVisitor() throws Exception {
        // Two other visitors connect and get agents first, so the app's visitor waits in the queue
        // as number 1.
        Socket first = visitorWithAgent("13700000001");
        Socket second = visitorWithAgent("13700000002");
        controller = Robolectric.buildActivity(ZaldaRixActivity.class).setup();
        final ZaldaRixActivity chat = controller.get();
        AppTestSupport.waitFor(() -> "排队中，您是第1位".equals(text(chat, R.id.kf5_title)));
        type(chat, R.id.kf5_chat_input, "在吗");
        chat.findViewById(R.id.kf5_chat_send).performClick();
        AppTestSupport.waitFor(() -> shown(chat).contains("在吗"));
        // A message typed while queued is shown and kept, yet the server has none for the member.
        assertTrue(ChatServer.messagesOf("13800000000").isEmpty());

        // The first visitor going offline frees an agent, who takes the queued member. The held
        // message then reaches the server and the store.
        first.emit("message", SocketRequestParams.getOffLineMessageParams());
        AppTestSupport.waitFor(() -> "客服小宝".equals(text(chat, R.id.kf5_title)));
        assertEquals(Collections.singletonList("在吗"), ChatServer.messagesOf("13800000000"));
        AppTestSupport.waitFor(() -> !IMSQLManager.getPageMessages(chat, 0).isEmpty());
        assertEquals("在吗", IMSQLManager.getPageMessages(chat, 0).get(0).getMessage());
        first.close();
        second.close();
    }

    @Test
    public void picturesFromTheCameraAndTheAlbumAreUploadedSentAndShownAfterRestart() throws Exception {
        final ZaldaRixActivity chat = openChat();
        ComponentName camera = new ComponentName("com.android.camera", "com.android.camera.Camera");
        // Registers a camera activity for ACTION_IMAGE_CAPTURE so the app finds one to start.
        shadowOf(chat.getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(chat.getPackageManager()).addIntentFilterForActivity(camera, capture);
        // 应用的 targetSdk 低于 R 时, 系统经媒体库把 file:// 的拍照输出换成 content://; 这里没有媒体库
        chat.getApplicationInfo().targetSdkVersion = Build.VERSION_CODES.R;
        // Opens the panel that holds the camera and album choices.
        clickThenSettle(chat, R.id.kf5_chat_more);

        chat.findViewById(R.id.kf5_textview_choice_from_camera).performClick();
        ShadowActivity.IntentForResult shot = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
        // The picture is written to the output path the app put in the capture intent. The result
        // carries no data, as a camera saving to EXTRA_OUTPUT returns it.
        picture(new File(((Uri) shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        shadowOf(chat).receiveResult(shot.intent, Activity.RESULT_OK, null);
        AppTestSupport.waitFor(() -> shown(chat).contains("[图片]"));

        chat.findViewById(R.id.kf5_textview_choice_from_image).performClick();
        Intent album = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(MultiImageSelectorActivity.class.getName(), album.getComponent().getClassName());
        ArrayList<String> picked = new ArrayList<>(Collections.singletonList(picture(File.createTempFile("picture", ".png")).getPath()));
        // The album screen answers with EXTRA_RESULT, a list holding one picked path.
        shadowOf(chat).receiveResult(album, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT, picked));
        AppTestSupport.waitFor(() -> Collections.frequency(shown(chat), "[图片]") == 2);
        // Two picture messages reached the server. The second stored row records the upload type
        // jpg and has id 2.
        assertEquals(2, ChatServer.messagesOf("13800000000").size());
        IMMessage stored = IMSQLManager.getPageMessages(chat, 0).get(1);
        assertEquals("jpg", stored.getUpload().getType());
        assertEquals(2, stored.getId());

        controller.pause().stop().destroy();
        // After a reopen, both picture rows come back from the store.
        assertEquals(2, Collections.frequency(shown(openChat()), "[图片]"));
    }

    @Test
    public void anUploadedVoiceIsSentByItsTokenAndStored() throws Exception {
        final ZaldaRixActivity chat = openChat();
        File voice = File.createTempFile("voice", ".amr");
        // Writes the AMR file header, so the upload is an AMR file by content as well as by its
        // extension.
        java.nio.file.Files.write(voice.toPath(), "#!AMR\n".getBytes("UTF-8"));
        IMMessage im = new IMMessage();
        // Builds the row saved for a voice message awaiting sending: type chat.upload, status 1,
        // upload type amr. Its value voice-1 is the same id later passed to sendVoiceMessage
        // together with the upload token.
        im.setType("chat.upload");
        im.setValue("voice-1");
        im.setStatus(1);
        Upload upload = new Upload();
        upload.setType("amr");
        im.setUpload(upload);
        // Saving comes before sending. The test then waits for the stored row's status to turn 0
        // and for exactly one message on the server.
        service(chat).saveVoiceMessageToDB(im);
        service(chat).sendVoiceMessage(upload(voice), "voice-1");
        AppTestSupport.waitFor(() -> IMSQLManager.getPageMessages(chat, 0).get(0).getStatus() == 0);
        IMMessage stored = IMSQLManager.getPageMessages(chat, 0).get(0);
        assertEquals("amr", stored.getUpload().getType());
        assertEquals(1, stored.getId());
        assertEquals(1, ChatServer.messagesOf("13800000000").size());
    }

    @Test
    public void anUploadTokenTheServerNeverIssuedIsRefused() throws Exception {
        final AtomicReference<String> refusal = new AtomicReference<>();
        // upload never issued this token, so the server answers the request with a refusal through
        // the ack. The AtomicReference carries that answer from the socket's thread to the test's
        // wait.
        service(openChat()).sendRequest(SocketRequestParams.getSendImageUploadParams("never-issued", "picture-1"), new Ack() {
            @Override
            public void call(Object... args) {
                refusal.set(String.valueOf(args[0]));
            }
        });
        AppTestSupport.waitFor(() -> refusal.get() != null);
        // The refusal's message field is read from the ack's JSON, and nothing was delivered to
        // the server.
        assertEquals("上传的文件不存在", new JSONObject(refusal.get()).getString("message"));
        assertTrue(ChatServer.messagesOf("13800000000").isEmpty());
    }

    @Test
    public void aLongPressedTextMessageIsCopied() throws Exception {
        ZaldaRixActivity chat = openChat();
        final ListView list = chat.findViewById(R.id.kf5_chat_list);
        // Waits until the list has laid out a row, so getChildAt(0) is the welcome row.
        AppTestSupport.waitFor(() -> list.getChildCount() > 0);
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0);
        // The popup's first entry copies the pressed message to the clipboard.
        popupContent().findViewById(R.id.kf5_textview1).performClick();
        ClipboardManager clipboard = (ClipboardManager) chat.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("您好，我是客服小宝，很高兴为您服务", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}

package com.hzy.baoxin.chat;

import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvelix.db.IMSQLManager;
import com.hzy.baoxin.AppTestSupport;
import com.hzy.baoxin.R;
import com.valvavia.cyvelix.ZaldaRixActivity;
import com.zaldarix.model.IMMessage;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.ShopBackend;
import chat.ChatServer;

import static com.hzy.baoxin.AppTestSupport.clickThenSettle;
import static com.hzy.baoxin.AppTestSupport.text;
import static com.hzy.baoxin.AppTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ZaldaRixActivityTest {

    private ActivityController<ZaldaRixActivity> controller;

    @BeforeClass
    public static void startServers() {
        // bindService 创建真正的 MessageService
        System.setProperty("robolectric.bindRealServices", "true");
        ShopBackend.start();
        ChatServer.start();
    }

    @AfterClass
    public static void plainBinding() {
        System.clearProperty("robolectric.bindRealServices");
    }

    @Before
    public void setUp() throws Exception {
        AppTestSupport.freshStart();
        ChatServer.reset();
        AppTestSupport.logIn();
    }

    @After
    public void closeChat() {
        controller.pause().stop().destroy();
    }

    /** 打开聊天页面, 等分配到客服 */
    private ZaldaRixActivity openChat() throws Exception {
        controller = Robolectric.buildActivity(ZaldaRixActivity.class).setup();
        final ZaldaRixActivity chat = controller.get();
        AppTestSupport.waitFor(() -> "客服小宝".equals(text(chat, R.id.kf5_title)));
        return chat;
    }

    /** 消息列表显示的各行文字 */
    private static List<String> shown(ZaldaRixActivity chat) {
        ListView list = chat.findViewById(R.id.kf5_chat_list);
        ListAdapter adapter = list.getAdapter();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            texts.add(((TextView) adapter.getView(i, null, list)).getText().toString());
        }
        return texts;
    }

    @Test
    public void textWithEmojiIsSentAcknowledgedStoredAndShownAfterRestart() throws Exception {
        final ZaldaRixActivity chat = openChat();
        assertEquals("您好，我是客服小宝，很高兴为您服务", shown(chat).get(0));

        EditText input = chat.findViewById(R.id.kf5_chat_input);
        input.setText("你好");
        input.setSelection(2);
        clickThenSettle(chat, R.id.kf5_chat_emoji);
        GridView firstPage = (GridView) ((android.view.ViewGroup) chat.findViewById(R.id.kf5_viewPager)).getChildAt(0);
        firstPage.performItemClick(null, 0, 0);
        firstPage.performItemClick(null, 1, 1);
        assertEquals("你好\uD83D\uDE00\uD83D\uDE01", input.getText().toString());
        firstPage.performItemClick(null, 20, 20);
        assertEquals("你好\uD83D\uDE00", input.getText().toString());

        chat.findViewById(R.id.kf5_chat_send).performClick();
        assertEquals("", input.getText().toString());
        AppTestSupport.waitFor(() -> shown(chat).contains("你好\uD83D\uDE00"));
        assertEquals(1, ChatServer.messagesOf("13800000000").size());
        assertEquals("你好\uD83D\uDE00", ChatServer.messagesOf("13800000000").get(0));
        IMMessage stored = IMSQLManager.getPageMessages(chat, 0).get(0);
        assertEquals("你好\uD83D\uDE00", stored.getMessage());
        assertEquals(0, stored.getStatus());
        assertEquals(1, stored.getId());

        controller.pause().stop().destroy();
        ZaldaRixActivity again = openChat();
        assertTrue(shown(again).contains("你好\uD83D\uDE00"));
    }

    @Test
    public void blankInputIsNotSent() throws Exception {
        ZaldaRixActivity chat = openChat();
        type(chat, R.id.kf5_chat_input, "  ");
        chat.findViewById(R.id.kf5_chat_send).performClick();
        assertEquals("不能发送空白消息", ShadowToast.getTextOfLatestToast());
        AppTestSupport.settle();
        assertEquals(1, shown(chat).size());
        assertTrue(ChatServer.messagesOf("13800000000").isEmpty());
    }
}

/*
 * Robolectric tests click through the service screens from the member tab and from settings,
 * checking titles, the pages loaded into web views and the dial intents. open clicks an entry and
 * returns the screen it started, and dialled clicks an entry and returns the tel: URI of the
 * ACTION_DIAL intent it expects. Only the first test logs in.
 */
package com.hzy.baoxin.mineserve;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.hzy.baoxin.AppTestSupport;
import com.hzy.baoxin.R;
import com.hzy.baoxin.contest.Contest;
import com.hzy.baoxin.main.MainActivity;
import com.hzy.baoxin.ui.activity.BxSevesActivity;
import com.hzy.baoxin.ui.activity.SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.hzy.baoxin.AppTestSupport.clickThenSettle;
import static com.hzy.baoxin.AppTestSupport.idleThenClick;
import static com.hzy.baoxin.AppTestSupport.open;
import static com.hzy.baoxin.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ServesActivityTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.freshStart();
    }

    private static String title(Activity activity) {
        return text(activity, R.id.tv_toolbar_common_title);
    }

    private static String dialled(Activity from, int entry) {
        // If the click starts no activity, dial is null and getAction throws a
        // NullPointerException before any assert.
        idleThenClick(from, entry);
        Intent dial = shadowOf(from).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // Returns the intent's data URI as text, for example "tel:" followed by
        // Contest.HELP_MOBILE.
        return dial.getData().toString();
    }

    @Test
    public void eachServiceEntryOpensItsScreen() throws Exception {
        AppTestSupport.logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Switching to the fifth tab and settling shows the member page, whose serve entry is
        // clicked next.
        clickThenSettle(main, R.id.rBtn_main_tab5);
        Activity serves = open(main, R.id.ll_member_serve, ServesActivity.class);
        assertEquals("我的服务", title(serves));

        assertEquals("意见反馈", title(open(serves, R.id.lin_seves_feedback, FeedbackActivity.class)));
        WebView stores = (WebView) open(serves, R.id.lin_seves_click_and_collect, ClickandcollectActivity.class)
                .findViewById(R.id.clickandcollenct_webview);
        // The WebView shadow records the URL given to loadUrl, so the page address is checked
        // without any network access.
        assertEquals("http://wap.shop.example/offline_store_app.html", shadowOf(stores).getLastLoadedUrl());
        WebView help = (WebView) open(serves, R.id.lin_seves_help, HelpActivity.class).findViewById(R.id.help_webview);
        assertEquals("http://wap.shop.example/help_app.html", shadowOf(help).getLastLoadedUrl());

        Activity service = open(serves, R.id.lin_seves_service, ServiceActivity.class);
        assertEquals("tel:400-0000000", dialled(service, R.id.rela_service2));
        // The service screen's rela_service entry opens BxSevesActivity; both its phone text and
        // its dial intent use Contest.HELP_MOBILE.
        Activity bx = open(service, R.id.rela_service, BxSevesActivity.class);
        assertEquals("客服热线：" + Contest.HELP_MOBILE, text(bx, R.id.tv_bx_seves_phone));
        assertEquals("tel:" + Contest.HELP_MOBILE, dialled(bx, R.id.btn_bx_seves_call));
        // These two entries are only checked to start HelpActivity and FeedbackActivity; the
        // returned screens are not inspected.
        open(bx, R.id.rela_bx_seves_help, HelpActivity.class);
        open(bx, R.id.rela_bx_seves_feedback, FeedbackActivity.class);
    }

    @Test
    public void settingsOpenAboutUs() {
        // Settings is built with no logIn, and its about entry still opens the about screen with
        // its title.
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("关于我们", title(open(settings, R.id.rela_setting_about, AboutUsActivity.class)));
    }
}

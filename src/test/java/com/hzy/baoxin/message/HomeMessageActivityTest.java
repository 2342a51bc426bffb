/*
 * Drives the home message screen under Robolectric. One entry must start BxSevesActivity. Another
 * opens BxMessageActivity, whose notice list must show two titles in order. Tapping the first
 * notice must start AnnouncementActivity with its WebView on that notice's page. Tapping the
 * second, which has no page, must only raise a toast.
 */
package com.hzy.baoxin.message;

import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.hzy.baoxin.AppTestSupport;
import com.hzy.baoxin.R;
import com.hzy.baoxin.announcement.AnnouncementActivity;
import com.hzy.baoxin.announcement.BxMessageActivity;
import com.hzy.baoxin.ui.activity.BxSevesActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.hzy.baoxin.AppTestSupport.clicked;
import static com.hzy.baoxin.AppTestSupport.next;
import static com.hzy.baoxin.AppTestSupport.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeMessageActivityTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.freshStart();
    }

    @Test
    public void messagesListTheNoticesAndOpenTheirPages() throws Exception {
        // setup() takes the activity through create, start and resume, so its views exist before
        // any click.
        HomeMessageActivity messages = Robolectric.buildActivity(HomeMessageActivity.class).setup().get();
        clicked(messages, R.id.ll_homemessage_seves, BxSevesActivity.class);
        BxMessageActivity bx = open(messages, R.id.lin_homemessage, BxMessageActivity.class);
        RecyclerView list = (RecyclerView) bx.findViewById(R.id.recy_bx_message);
        // The notice list fills after its data loads, so this polls until exactly two rows are
        // laid out; reading getChildAt before that could return null.
        AppTestSupport.waitFor(() -> list.getChildCount() == 2);
        assertEquals("宝信商城新版上线", ((TextView) list.getChildAt(0)).getText().toString());
        assertEquals("春节期间发货安排", ((TextView) list.getChildAt(1)).getText().toString());

        list.getChildAt(0).performClick();
        AnnouncementActivity page = next(bx, AnnouncementActivity.class);
        WebView web = (WebView) page.findViewById(R.id.wb_announcement);
        assertEquals("http://wap.shop.example/notice-1.html", shadowOf(web).getLastLoadedUrl());

        // The second notice carries no page URL, so its tap takes a different branch from the
        // first.
        list.getChildAt(1).performClick(); // a notice without a page
        assertEquals("该公告暂无详情", ShadowToast.getTextOfLatestToast());
        // A null next activity, checked after the toast, shows the second tap started no screen at
        // all.
        assertNull(shadowOf(bx).getNextStartedActivity());
    }
}

package com.hzy.baoxin.main.homefragment;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.hzy.baoxin.AppTestSupport;
import com.hzy.baoxin.R;
import com.hzy.baoxin.announcement.AnnouncementActivity;
import com.hzy.baoxin.main.MainActivity;
import com.hzy.baoxin.message.HomeMessageActivity;
import com.hzy.treasure.ui.allcityaward.AllCityAwardActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import backend.ShopBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeFragment1Test {

    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        ShopBackend.start();
        ShopBackend.reset();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestSupport.waitFor(() -> flipper() != null && flipper().getChildCount() > 0);
    }

    private ViewFlipper flipper() {
        return (ViewFlipper) main.findViewById(R.id.home_vf);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** Clicks the view and returns the screen it asks for. */
    private Intent clicked(View view, Class<? extends Activity> expected) {
        ShadowLooper.idleMainLooper();
        view.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void showsBannersNoticesAndEntries() throws Exception {
        assertEquals(2, flipper().getChildCount());
        assertEquals("宝信商城新版上线", text(flipper().getChildAt(0).findViewById(R.id.tv)));
        assertEquals("春节期间发货安排", text(flipper().getChildAt(1).findViewById(R.id.tv)));
        Intent notice = clicked(flipper(), AnnouncementActivity.class);
        assertEquals("http://wap.shop.example/notice-1.html", notice.getStringExtra("url"));

        RecyclerView entries = (RecyclerView) main.findViewById(R.id.home_head_recy);
        assertEquals("全城寻宝", text(entries.getChildAt(0).findViewById(R.id.home_crt_name)));
        clicked(entries.getChildAt(0), AllCityAwardActivity.class);
        clicked(main.findViewById(R.id.tv_toolbar_right_text), HomeMessageActivity.class);
    }

    @Test
    public void pullingDownLoadsTheHomeAgain() throws Exception {
        View first = flipper().getChildAt(0);
        View spring = main.findViewById(R.id.sping_home_view);
        long down = SystemClock.uptimeMillis();
        spring.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 160, 10, 0));
        for (int y = 40; y <= 400; y += 30) {
            spring.dispatchTouchEvent(MotionEvent.obtain(down, down + y, MotionEvent.ACTION_MOVE, 160, y, 0));
        }
        spring.dispatchTouchEvent(MotionEvent.obtain(down, down + 500, MotionEvent.ACTION_UP, 160, 400, 0));
        AppTestSupport.waitFor(() -> flipper().getChildCount() == 2 && flipper().getChildAt(0) != first);
        assertNotSame(first, flipper().getChildAt(0));
        assertEquals("宝信商城新版上线", text(flipper().getChildAt(0).findViewById(R.id.tv)));
    }
}

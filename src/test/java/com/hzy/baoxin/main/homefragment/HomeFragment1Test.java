/*
 * Checks that the home tab shows the backend's home data and sends each tap to the right screen
 * with the right extras, then that pulling the page down loads it again. A fresh MainActivity is
 * built before each test and kept in main. setUp waits until the notice flipper has children and
 * the home list has its four items, because both fill after loading and every assertion reads from
 * them. home and flipper look their views up on each call, so after a reload they return the
 * current views.
 */
package com.hzy.baoxin.main.homefragment;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import com.hzy.baoxin.AppTestSupport;
import com.hzy.baoxin.R;
import com.hzy.baoxin.announcement.AnnouncementActivity;
import com.hzy.baoxin.contest.Contest;
import com.hzy.baoxin.main.MainActivity;
import com.hzy.baoxin.message.HomeMessageActivity;
import com.hzy.baoxin.productdetail.ProductDetailActivity;
import com.hzy.baoxin.ui.activity.hotsale.HotSaleActivity;
import com.hzy.treasure.ui.allcityaward.AllCityAwardActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import static com.hzy.baoxin.AppTestSupport.clicked;
import static com.hzy.baoxin.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

@RunWith(RobolectricTestRunner.class)
public class HomeFragment1Test {

    /**
     * Built again for every test in setUp.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.freshStart();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestSupport.waitFor(() -> flipper() != null && flipper().getChildCount() > 0
                && home().getAdapter().getItemCount() == 4); // the header and three floors
    }

    private RecyclerView home() {
        return (RecyclerView) main.findViewById(R.id.recycler_view);
    }

    private ViewFlipper flipper() {
        return (ViewFlipper) main.findViewById(R.id.home_vf);
    }

    @Test
    public void showsTheBackendsHome() throws Exception {
        assertEquals(2, flipper().getChildCount());
        assertEquals("宝信商城新版上线", text(flipper().getChildAt(0), R.id.tv));
        assertEquals("春节期间发货安排", text(flipper().getChildAt(1), R.id.tv));
        // clicked presses the view and returns the Intent it started, so the extras the target
        // screen reads can be checked.
        Intent notice = clicked(main, flipper(), AnnouncementActivity.class);
        assertEquals("http://wap.shop.example/notice-1.html", notice.getStringExtra("url"));

        // The banner's first child holds the pages. Its first page links to a goods page and opens
        // product detail for goods 1.
        ViewGroup banner = (ViewGroup) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        Intent goods = clicked(main, banner.getChildAt(0), ProductDetailActivity.class); // goods-1.html
        assertEquals(1, goods.getIntExtra(Contest.GOODS_ID, 0));

        RecyclerView entries = (RecyclerView) main.findViewById(R.id.home_head_recy);
        // Entry 0 opens the treasure-hunt screen. Entry 3, a category, opens the goods list with
        // that category's id and name.
        assertEquals("全城寻宝", text(entries.getChildAt(0), R.id.home_crt_name));
        clicked(main, entries.getChildAt(0), AllCityAwardActivity.class);
        assertEquals("食品饮料", text(entries.getChildAt(3), R.id.home_crt_name));
        Intent cat = clicked(main, entries.getChildAt(3), HotSaleActivity.class);
        assertEquals("1", cat.getStringExtra(Contest.CAT_ID));
        assertEquals("食品饮料", cat.getStringExtra(Contest.NAME));
        clicked(main, main.findViewById(R.id.tv_toolbar_right_text), HomeMessageActivity.class);

        assertEquals("休闲零食", text(main, R.id.tv_home4_type));
        RecyclerView floorGoods = (RecyclerView) main.findViewById(R.id.recy_item4);
        assertEquals(3, floorGoods.getChildCount());
        assertEquals("原味腰果", text(floorGoods.getChildAt(1), R.id.tv_home_item4_name));
        assertEquals("¥39.9", text(floorGoods.getChildAt(1), R.id.tv_home_item4_price));
        goods = clicked(main, floorGoods.getChildAt(1), ProductDetailActivity.class);
        assertEquals(2, goods.getIntExtra(Contest.GOODS_ID, 0));

        // The last floor is not laid out until it is scrolled to, so its views do not exist before
        // then and the lookup is polled after scrolling.
        home().scrollToPosition(3);
        AppTestSupport.waitFor(() -> main.findViewById(R.id.tv_home3_type) != null);
        assertEquals("家居日用", text(main, R.id.tv_home_type));
        assertEquals("精选分类", text(main, R.id.tv_home3_type));
        Intent points = clicked(main, main.findViewById(R.id.image_headeview2), HotSaleActivity.class);
        assertEquals("4", points.getStringExtra(Contest.CAT_ID)); // the points goods of the category
    }

    @Test
    public void pullingDownLoadsTheHomeAgain() throws Exception {
        // The flipper's first child is kept so a reload can be told apart by identity: a reloaded
        // home puts a new view there even though it shows the same text.
        View first = flipper().getChildAt(0);
        View spring = main.findViewById(R.id.sping_home_view);
        long down = SystemClock.uptimeMillis();
        // The drag presses at y=10, moves in 30px steps from y=40 to y=400 (13 move events), then
        // lifts at y=400 500ms after the press. Event times rise with y, so the gesture reads as
        // one continuous pull.
        spring.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 160, 10, 0));
        for (int y = 40; y <= 400; y += 30) {
            spring.dispatchTouchEvent(MotionEvent.obtain(down, down + y, MotionEvent.ACTION_MOVE, 160, y, 0));
        }
        spring.dispatchTouchEvent(MotionEvent.obtain(down, down + 500, MotionEvent.ACTION_UP, 160, 400, 0));
        AppTestSupport.waitFor(() -> flipper().getChildCount() == 2 && flipper().getChildAt(0) != first);
        assertNotSame(first, flipper().getChildAt(0));
        assertEquals("宝信商城新版上线", text(flipper().getChildAt(0), R.id.tv));
    }
}

/*
 * Robolectric tests of the treasure screens reached after winning: the exchange screen, the list
 * of the member's exchange codes, the member's treasure, a treasure's detail page and the tips
 * article. Each test logs in and then either builds a screen directly or builds the next one from
 * the intent its predecessor started, passing codes and ids through extras. rows() waits until a
 * screen's recycler holds a given number of items; the tall-screen qualifier lets every row lay
 * out, so getChildAt and text() see all of them. Results are read as the joined visible text of a
 * list, using helpers shared with AllCityAwardTest.
 */
package com.hzy.baoxin.treasure;

import static com.hzy.baoxin.AppTestSupport.viewShowing;
import static com.hzy.baoxin.AppTestSupport.next;
import static com.hzy.baoxin.AppTestSupport.popupContent;
import static com.hzy.baoxin.AppTestSupport.started;
import static com.hzy.baoxin.AppTestSupport.waitForItemsAtLeast;
import static com.hzy.baoxin.AppTestSupport.waitForToast;
import static com.hzy.baoxin.treasure.AllCityAwardTest.shown;
import static com.hzy.baoxin.treasure.AllCityAwardTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.hzy.baoxin.AppTestSupport;
import com.hzy.treasure.R;
import com.hzy.treasure.ui.TreasureTipsActivity;
import com.hzy.treasure.ui.Tips.TipsActivity;
import com.hzy.treasure.ui.allcityaward.AllCityAwardActivity;
import com.hzy.treasure.ui.awardchange.AwardChangeActivity;
import com.hzy.treasure.ui.awardchange.GetAwardDialogFragment;
import com.hzy.treasure.ui.minechangnumber.MineChangeNumberActivity;
import com.hzy.treasure.ui.minetreasure.MineTreasureActivity;
import com.hzy.treasure.ui.productedetail.TreasureProductDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Award exchange, my exchange numbers, my treasure, treasure detail and tips, as the treasure hunt's screens join them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class AwardChangeTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.freshStart();
        AppTestSupport.logIn();
    }

    /** Lets the last click's posted work run (ButterKnife turns its clicks back on that way) before the next test. */
    @After
    public void tearDown() throws Exception {
        AppTestSupport.settle();
    }

    @Test
    public void myExchangeNumbersListWhatTheMemberWon() throws Exception {
        AwardChangeActivity exchange = Robolectric.buildActivity(AwardChangeActivity.class).setup().get();
        exchange.findViewById(R.id.iv_toolbar_common_menu).performClick();
        // The toolbar menu opens a popup, and its 我的兑奖码 entry starts the list of the member's
        // exchange codes.
        viewShowing(popupContent(), "我的兑奖码").performClick();
        MineChangeNumberActivity numbers = next(exchange, MineChangeNumberActivity.class);
        RecyclerView list = rows(numbers, 3);
        // Three codes, newest first; the used ones show 已使用, and the unused one shows its deadline
        // instead.
        assertEquals("R5T3Y7已使用分享复制去兑奖Q4W8E6截止时间:2099-12-31 23:59:59分享复制去兑奖K7M2P9已使用分享复制去兑奖",
                text(list));

        numbers.findViewById(R.id.iv_toolbar_common_menu).performClick();
        viewShowing(popupContent(), "未使用").performClick();
        // The 未使用 filter reloads the list, so the test waits until only the single unused code
        // remains.
        AppTestSupport.waitFor(() -> text(numbers.findViewById(R.id.recycler)).startsWith("Q4W8E6")
                && ((RecyclerView) numbers.findViewById(R.id.recycler)).getAdapter().getItemCount() == 1);
    }

    @Test
    public void anAwardTheMemberHoldsIsExchangedOnceIntoMyTreasure() throws Exception {
        MineChangeNumberActivity numbers = Robolectric.buildActivity(MineChangeNumberActivity.class).setup().get();
        // Row 1 is the unused code; its copy-and-exchange button starts the exchange screen for a
        // result, passing the code in lowercase although the list shows it in uppercase.
        rows(numbers, 3).getChildAt(1).findViewById(R.id.btn_change_copy).performClick();
        Intent toExchange = shadowOf(numbers).getNextStartedActivityForResult().intent;
        assertEquals("q4w8e6", toExchange.getStringExtra("change_number"));

        AwardChangeActivity exchange = Robolectric.buildActivity(AwardChangeActivity.class, toExchange).setup().get();
        // The exchange screen's recycler holds 5 items once loaded, and the exchange button is
        // only clicked after that.
        rows(exchange, 5);
        exchange.findViewById(R.id.btn_award_change).performClick();
        AppTestSupport.waitFor(() -> shown(exchange, GetAwardDialogFragment.class) != null);
        View won = shown(exchange, GetAwardDialogFragment.class).getView();
        assertTrue(text(won).startsWith("恭喜您获得 鼓浪屿双人一日游"));
        won.findViewById(R.id.btn_award_mine).performClick();
        Intent toMine = shadowOf(exchange).getNextStartedActivity();
        // The won-award dialog sends the member to the treasure with id 2, the prize just
        // exchanged.
        assertEquals(2, toMine.getIntExtra("treasure_id", 0));
        MineTreasureActivity mine = Robolectric.buildActivity(MineTreasureActivity.class, toMine).setup().get();
        assertTrue(text(rows(mine, 3)).startsWith("鼓浪屿双人一日游兑换时间:"));

        exchange.onBackPressed();
        // Backing out of the exchange returns RESULT_OK, and handing that result to the codes
        // screen makes it reload and show the code as used.
        assertEquals(Activity.RESULT_OK, shadowOf(exchange).getResultCode());
        shadowOf(numbers).receiveResult(toExchange, Activity.RESULT_OK, new Intent());
        AppTestSupport.waitFor(() -> text(numbers.findViewById(R.id.recycler)).contains("Q4W8E6已使用"));
    }

    @Test
    public void exchangeRefusals() throws Exception {
        AwardChangeActivity exchange = Robolectric.buildActivity(AwardChangeActivity.class).setup().get();
        rows(exchange, 5);
        View button = exchange.findViewById(R.id.btn_award_change);
        EditText code = (EditText) exchange.findViewById(R.id.edt_input_change_number);
        button.performClick();
        // The first two refusals are local checks, empty and too short, and their toasts appear at
        // once; the last two need the backend, so they are awaited.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        code.setText("q4w8");
        button.performClick();
        assertEquals("请输入正确的验证码", ShadowToast.getTextOfLatestToast());
        code.setText("k7m2p9");
        button.performClick();
        waitForToast("该兑换码已兑换");
        code.setText("zzzzzz");
        button.performClick();
        waitForToast("兑换码不存在");
    }

    @Test
    public void todaysTreasureOpensItsDetail() throws Exception {
        AwardChangeActivity exchange = Robolectric.buildActivity(AwardChangeActivity.class).setup().get();
        // Today's treasures are a nested list inside the exchange screen's recycler; item 1 opens
        // the detail for its treasure id.
        RecyclerView today = (RecyclerView) rows(exchange, 5).findViewById(R.id.recycler_today_award);
        today.getChildAt(1).performClick();
        Intent toDetail = shadowOf(exchange).getNextStartedActivity();
        TreasureProductDetailActivity detail = Robolectric.buildActivity(TreasureProductDetailActivity.class, toDetail).setup().get();
        AppTestSupport.waitFor(() -> text(detail.findViewById(R.id.recycler)).contains("鼓浪屿双人一日游"));
        // The detail list shows name, value and quantity, and the description is loaded into the
        // web view as data.
        assertTrue(text(detail.findViewById(R.id.recycler)).contains("鼓浪屿双人一日游宝藏价值:￥368.00数量2"));
        assertTrue(shadowOf((android.webkit.WebView) detail.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data
                .contains("含往返船票和两位讲解"));
        detail.findViewById(R.id.btn_to_treasure).performClick();
        started(detail, AllCityAwardActivity.class);

        // Reusing the intent with an unknown id 99 leaves the detail screen in its load-failed
        // state.
        toDetail.putExtra("treasure_id", 99);
        TreasureProductDetailActivity unknown = Robolectric.buildActivity(TreasureProductDetailActivity.class, toDetail).setup().get();
        AppTestSupport.waitFor(() -> text(unknown.findViewById(R.id.state_layout)).equals("加载失败，点击重新加载"));
    }

    @Test
    public void tipsOpenTheirArticle() throws Exception {
        AwardChangeActivity exchange = Robolectric.buildActivity(AwardChangeActivity.class).setup().get();
        rows(exchange, 5).findViewById(R.id.ll_award_tips).performClick();
        TipsActivity tips = next(exchange, TipsActivity.class);
        RecyclerView list = rows(tips, 2);
        // The tips list has two rows, a heading and a text, and their joined text is compared in
        // full.
        assertEquals("宝箱在哪里：打开定位，地图上的宝箱就在你周围走到宝箱 50 米内才能打开它", text(list));
        list.getChildAt(0).performClick();
        TreasureTipsActivity article = next(tips, TreasureTipsActivity.class);
        assertEquals("http://wap.shop.example/platform.html?articleid=31",
                shadowOf((android.webkit.WebView) article.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    /** The screen's list once the backend's answer has filled it with count rows (a tall screen shows them all). */
    private static RecyclerView rows(Activity screen, int count) throws Exception {
        // Every screen used here keeps its list under the same recycler id, so the helper only
        // needs the screen and the number of rows to wait for.
        return waitForItemsAtLeast((RecyclerView) screen.findViewById(R.id.recycler), count);
    }
}

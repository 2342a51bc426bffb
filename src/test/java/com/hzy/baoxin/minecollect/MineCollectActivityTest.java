/*
 * Tests the member's collected goods and browsing track. For collected goods it checks opening one
 * for sale, adding one to the cart, deleting a checked item and refusing a delete with nothing
 * checked. For the track it checks that goods are listed newest first. setUp logs in before each
 * test, and collectedGoods(n) returns the collection screen once it holds n items.
 */
package com.hzy.baoxin.minecollect;

import android.support.v7.widget.RecyclerView;

import com.hzy.baoxin.AppTestSupport;
import com.hzy.baoxin.R;
import com.hzy.baoxin.main.MainActivity;
import com.hzy.baoxin.minetrack.TrackActivity;
import com.hzy.baoxin.productdetail.ProductDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.hzy.baoxin.AppTestSupport.clickThenSettle;
import static com.hzy.baoxin.AppTestSupport.collectedGoods;
import static com.hzy.baoxin.AppTestSupport.next;
import static com.hzy.baoxin.AppTestSupport.productDetail;
import static com.hzy.baoxin.AppTestSupport.row;
import static com.hzy.baoxin.AppTestSupport.text;
import static com.hzy.baoxin.AppTestSupport.waitForItemsAtLeast;
import static com.hzy.baoxin.AppTestSupport.waitForToast;
import static org.junit.Assert.assertEquals;

/** Collected goods and the browsing track, both lists of goods the member kept or visited. */
@RunWith(RobolectricTestRunner.class)
public class MineCollectActivityTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.freshStart();
        // Logging in after freshStart makes every test run as the same member.
        AppTestSupport.logIn();
    }

    private static RecyclerView list(MineCollectActivity collect) {
        return (RecyclerView) collect.findViewById(R.id.recycler_collect_content);
    }

    @Test
    public void aCollectedGoodsOpensForSaleAndDeletingACheckedOneRemovesItFromTheCollection() throws Exception {
        MineCollectActivity collect = collectedGoods(2);
        final RecyclerView list = list(collect);
        assertEquals("黄油曲奇", text(list, 0, R.id.tv_collect_goods_name));
        // Tapping the first row opens its goods detail in a buy mode.
        row(list, 0).performClick();
        ProductDetailActivity detail = next(collect, ProductDetailActivity.class);
        assertEquals("立即购买", text(detail, R.id.btn_product_detail_buy));
        // The price arrives after the detail loads, so it is polled.
        AppTestSupport.waitForEqual("¥25.0", () -> text(detail, R.id.tv_product_detail_top_price));
        // The cart button sits on each collection row, here row 1, and reports success by toast.
        row(list, 1).findViewById(R.id.btn_collect_buy).performClick();
        waitForToast("加入购物车成功");

        // Checking row 0 and deleting drops the adapter data from two to one. Reopening the
        // collection then shows only the item that was second.
        row(list, 0).findViewById(R.id.rl_collect_select).performClick();
        collect.findViewById(R.id.btn_collect_enter_delete).performClick();
        AppTestSupport.waitFor(() -> ((MineCollectAdapter) list.getAdapter()).getData().size() == 1);
        assertEquals("原味腰果", text(list(collectedGoods(1)), 0, R.id.tv_collect_goods_name));
    }

    @Test
    public void deletingWithNothingCheckedIsRefused() throws Exception {
        // No row is checked, so delete must refuse by toast.
        collectedGoods(2).findViewById(R.id.btn_collect_enter_delete).performClick();
        waitForToast("请选择要删除的商品");
    }

    @Test
    public void theTrackFromTheMemberTabListsTheGoodsLastVisitedFirst() throws Exception {
        // A goods detail is visited first, so that visit is the newest entry on the track.
        productDetail(1, 1);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The fifth main tab holds the member page with the footprint entry.
        clickThenSettle(main, R.id.rBtn_main_tab5);
        main.findViewById(R.id.ll_member_mine_footprint).performClick();
        TrackActivity track = next(main, TrackActivity.class);
        // At least three track rows are awaited; only the first two are checked for newest-first
        // order.
        final RecyclerView list = waitForItemsAtLeast((RecyclerView) track.findViewById(R.id.recycler_track), 3);
        assertEquals("每日坚果礼盒", text(list, 0, R.id.tv_track_name));
        assertEquals("黄油曲奇", text(list, 1, R.id.tv_track_name));
    }
}

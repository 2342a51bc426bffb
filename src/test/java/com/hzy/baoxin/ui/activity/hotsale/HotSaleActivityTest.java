/*
 * Checks the HotSaleActivity goods list for a category: the title and prices, the order after each
 * click on the count and price sort bars, and the intent a tapped row starts. A second click on
 * the same bar reverses its order. Moving to the other bar starts that bar from its first
 * direction, as the expected sequences show. The helpers shown and waitForGoods are public and
 * static.
 */
package com.hzy.baoxin.ui.activity.hotsale;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.hzy.baoxin.AppTestSupport;
import com.hzy.baoxin.R;
import com.hzy.baoxin.contest.Contest;
import com.hzy.baoxin.productdetail.ProductDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.hzy.baoxin.AppTestSupport.idleThenClick;
import static com.hzy.baoxin.AppTestSupport.started;
import static com.hzy.baoxin.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HotSaleActivityTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.freshStart();
    }

    /** The names, or the prices, of the goods the list shows. */
    public static List<String> shown(Activity hotSale, int field) {
        RecyclerView list = (RecyclerView) hotSale.findViewById(R.id.recycler_content_list);
        List<String> texts = new ArrayList<>();
        for (int i = 0; list.isShown() && i < list.getChildCount(); i++) {
            View text = list.getChildAt(i).findViewById(field);
            if (text != null) {
                texts.add(((TextView) text).getText().toString());
            }
        }
        return texts;
    }

    public static void waitForGoods(Activity hotSale, String... names) throws Exception {
        // Waits until the shown names equal the given names in the same order, so it checks the
        // sort order as well as the content.
        AppTestSupport.waitFor(() -> shown(hotSale, R.id.tv_kind_recycler_good_list_name).equals(Arrays.asList(names)));
    }

    private static void sortBy(Activity hotSale, int sort, String... names) throws Exception {
        // Lets pending work run, clicks the sort bar, then waits for the expected order.
        idleThenClick(hotSale, sort);
        waitForGoods(hotSale, names);
    }

    @Test
    public void aCategoryListsItsGoodsSortedAsAsked() throws Exception {
        Intent intent = new Intent().putExtra(Contest.CAT_ID, "1").putExtra(Contest.NAME, "食品饮料").putExtra("isHotSale", 1);
        HotSaleActivity hotSale = Robolectric.buildActivity(HotSaleActivity.class, intent).setup().get();
        assertEquals("食品饮料", text(hotSale, R.id.tv_toolbar_common_title));
        waitForGoods(hotSale, "每日坚果礼盒", "原味腰果", "黄油曲奇");
        // Prices carry the ￥ sign and one decimal, in the same order as the names.
        assertEquals(Arrays.asList("￥99.0", "￥39.9", "￥25.0"), shown(hotSale, R.id.tv_kind_price));

        sortBy(hotSale, R.id.ll_sort_count, "黄油曲奇", "每日坚果礼盒", "原味腰果"); // most bought first
        // The same bar clicked again reverses the order to least bought first.
        sortBy(hotSale, R.id.ll_sort_count, "原味腰果", "每日坚果礼盒", "黄油曲奇");
        sortBy(hotSale, R.id.ll_sort_price, "每日坚果礼盒", "原味腰果", "黄油曲奇"); // dearest first
        sortBy(hotSale, R.id.ll_sort_price, "黄油曲奇", "原味腰果", "每日坚果礼盒");
        // Coming back to count after price gives most bought first again, not the reverse of the
        // last count order.
        sortBy(hotSale, R.id.ll_sort_count, "黄油曲奇", "每日坚果礼盒", "原味腰果");
        sortBy(hotSale, R.id.ll_sort_price, "每日坚果礼盒", "原味腰果", "黄油曲奇"); // price again: dearest first

        ((RecyclerView) hotSale.findViewById(R.id.recycler_content_list)).getChildAt(1).performClick();
        Intent detail = started(hotSale, ProductDetailActivity.class);
        // Row 1 is the second good, expected with goods id 2 and an "i" extra of 1.
        assertEquals(2, detail.getIntExtra(Contest.GOODS_ID, 0));
        assertEquals(1, detail.getIntExtra("i", -1));
    }

    @Test
    public void aPointsCategoryListsItsPointsGoods() throws Exception {
        HotSaleActivity hotSale = Robolectric.buildActivity(HotSaleActivity.class,
                new Intent().putExtra(Contest.CAT_ID, "4")).setup().get();
        waitForGoods(hotSale, "不锈钢保温杯", "桌面收纳盒");
        // In category 4 prices show as points, and the opened detail gets goods id 5 with "i" 0;
        // the default of -1 makes sure "i" is really sent.
        assertEquals(Arrays.asList("500积分", "300积分"), shown(hotSale, R.id.tv_kind_price));
        ((RecyclerView) hotSale.findViewById(R.id.recycler_content_list)).getChildAt(0).performClick();
        Intent detail = shadowOf(hotSale).getNextStartedActivity();
        assertEquals(5, detail.getIntExtra(Contest.GOODS_ID, 0));
        assertEquals(0, detail.getIntExtra("i", -1));
    }
}

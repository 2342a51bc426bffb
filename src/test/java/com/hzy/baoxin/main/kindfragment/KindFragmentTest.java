/*
 * Walks the category tab from a first level down to a goods list. Tapping a first-level row fills
 * the right side with second levels, each holding a grid of third levels, and tapping a grid item
 * opens HotSaleActivity for it. The lists load after the tab opens, so they are waited on by item
 * count before any row is read.
 */
package com.hzy.baoxin.main.kindfragment;

import android.support.v7.widget.RecyclerView;

import com.hzy.baoxin.AppTestSupport;
import com.hzy.baoxin.R;
import com.hzy.baoxin.main.MainActivity;
import com.hzy.baoxin.ui.activity.hotsale.HotSaleActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.hzy.baoxin.AppTestSupport.clickThenSettle;
import static com.hzy.baoxin.AppTestSupport.next;
import static com.hzy.baoxin.AppTestSupport.row;
import static com.hzy.baoxin.AppTestSupport.text;
import static com.hzy.baoxin.AppTestSupport.waitForItems;
import static com.hzy.baoxin.AppTestSupport.waitForItemsAtLeast;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class KindFragmentTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.freshStart();
    }

    @Test
    public void aFirstLevelShowsItsChildrenAndAChildOpensItsGoods() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        clickThenSettle(main, R.id.rBtn_main_tab3);
        final RecyclerView left = waitForItems((RecyclerView) main.findViewById(R.id.recycler_kind_left), 2);
        assertEquals("家居日用", text(left, 1, R.id.tv_kind_left_type));

        clickThenSettle(row(left, 1));
        RecyclerView right = (RecyclerView) main.findViewById(R.id.recycler_kind_right_content);
        assertEquals("厨房用品", text(right, 0, R.id.tv_kind_right_type));
        RecyclerView grid = (RecyclerView) row(right, 0).findViewById(R.id.gv_kind_right_content);
        assertEquals("收纳", text(grid, 1, R.id.tv_kind_right_name));

        // The first grid item is pressed. The goods list opened for it is titled 餐具 and must show
        // at least one product once it loads.
        row(grid, 0).performClick();
        HotSaleActivity goodsList = next(main, HotSaleActivity.class);
        final RecyclerView goods = waitForItemsAtLeast((RecyclerView) goodsList.findViewById(R.id.recycler_content_list), 1);
        assertEquals("陶瓷餐具套装", text(goods, 0, R.id.tv_kind_recycler_good_list_name));
        assertEquals("餐具", text(goodsList, R.id.tv_toolbar_common_title));
    }
}

package com.hzy.baoxin.main.kindfragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.hzy.baoxin.AppTestSupport;
import com.hzy.baoxin.R;
import com.hzy.baoxin.main.MainActivity;
import com.hzy.baoxin.ui.activity.hotsale.HotSaleActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class KindFragmentTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.freshStart();
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void aFirstLevelShowsItsChildrenAndAChildOpensItsGoods() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rBtn_main_tab3).performClick();
        AppTestSupport.settle();
        final RecyclerView left = (RecyclerView) main.findViewById(R.id.recycler_kind_left);
        AppTestSupport.waitFor(() -> left.getAdapter().getItemCount() == 2);
        AppTestSupport.settle();
        assertEquals("家居日用", text(left, 1, R.id.tv_kind_left_type));

        left.findViewHolderForAdapterPosition(1).itemView.performClick();
        AppTestSupport.settle();
        RecyclerView right = (RecyclerView) main.findViewById(R.id.recycler_kind_right_content);
        assertEquals("厨房用品", text(right, 0, R.id.tv_kind_right_type));
        RecyclerView grid = (RecyclerView) right.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.gv_kind_right_content);
        assertEquals("收纳", text(grid, 1, R.id.tv_kind_right_name));

        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(HotSaleActivity.class.getName(), next.getComponent().getClassName());
        HotSaleActivity goodsList = Robolectric.buildActivity(HotSaleActivity.class, next).setup().get();
        final RecyclerView goods = (RecyclerView) goodsList.findViewById(R.id.recycler_content_list);
        AppTestSupport.waitFor(() -> goods.getAdapter().getItemCount() >= 1);
        AppTestSupport.settle();
        assertEquals("陶瓷餐具套装", text(goods, 0, R.id.tv_kind_recycler_good_list_name));
        assertEquals("餐具", ((TextView) goodsList.findViewById(R.id.tv_toolbar_common_title)).getText().toString());
    }
}

package com.hzy.baoxin.minecollect;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.hzy.baoxin.AppTestSupport;
import com.hzy.baoxin.R;
import com.hzy.baoxin.main.MainActivity;
import com.hzy.baoxin.minetrack.TrackActivity;
import com.hzy.baoxin.productdetail.ProductDetailActivity;
import com.hzy.baoxin.contest.Contest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Collected goods and the browsing track, both lists of goods the member kept or visited. */
@RunWith(RobolectricTestRunner.class)
public class MineCollectActivityTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.freshStart();
        AppTestSupport.logIn();
    }

    /** The collected-goods screen, once it lists count goods. */
    private static MineCollectActivity collected(final int count) throws Exception {
        MineCollectActivity collect = Robolectric.buildActivity(MineCollectActivity.class).setup().get();
        final RecyclerView list = list(collect);
        AppTestSupport.waitFor(() -> list.getAdapter().getItemCount() == count);
        AppTestSupport.settle();
        return collect;
    }

    private static RecyclerView list(MineCollectActivity collect) {
        return (RecyclerView) collect.findViewById(R.id.recycler_collect_content);
    }

    private static String name(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void deletingACheckedGoodsRemovesItFromTheCollection() throws Exception {
        MineCollectActivity collect = collected(2);
        final RecyclerView list = list(collect);
        assertEquals("黄油曲奇", name(list, 0, R.id.tv_collect_goods_name));
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btn_collect_buy).performClick();
        AppTestSupport.waitFor(() -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()));

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_collect_select).performClick();
        collect.findViewById(R.id.btn_collect_enter_delete).performClick();
        AppTestSupport.waitFor(() -> ((MineCollectAdapter) list.getAdapter()).getData().size() == 1);
        assertEquals("原味腰果", name(list(collected(1)), 0, R.id.tv_collect_goods_name));
    }

    @Test
    public void deletingWithNothingCheckedIsRefused() throws Exception {
        collected(2).findViewById(R.id.btn_collect_enter_delete).performClick();
        AppTestSupport.waitFor(() -> "请选择要删除的商品".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theTrackFromTheMemberTabListsTheGoodsLastVisitedFirst() throws Exception {
        final ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class,
                new Intent().putExtra(Contest.GOODS_ID, 1).putExtra("i", 1)).setup().get();
        AppTestSupport.waitFor(() -> detail.findViewById(R.id.tv_product_detail_top_name) != null);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rBtn_main_tab5).performClick();
        AppTestSupport.settle();
        main.findViewById(R.id.ll_member_mine_footprint).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(TrackActivity.class.getName(), next.getComponent().getClassName());
        TrackActivity track = Robolectric.buildActivity(TrackActivity.class, next).setup().get();
        final RecyclerView list = (RecyclerView) track.findViewById(R.id.recycler_track);
        AppTestSupport.waitFor(() -> list.getAdapter().getItemCount() >= 3);
        AppTestSupport.settle();
        assertEquals("每日坚果礼盒", name(list, 0, R.id.tv_track_name));
        assertEquals("黄油曲奇", name(list, 1, R.id.tv_track_name));
    }
}

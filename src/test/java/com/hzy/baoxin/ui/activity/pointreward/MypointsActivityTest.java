/*
 * Checks the member's points pages reached from the member tab. These are the balance, frozen
 * points and records on MypointsActivity, the exchange records whose rows open order details, and
 * the points shop with its goods and categories. Each test first opens MypointsActivity through
 * myPoints and waits for its eight records. Further pages are opened from its header buttons. The
 * rows helper is given the expected count of each list before its cells are read with text and
 * row.
 */
package com.hzy.baoxin.ui.activity.pointreward;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.hzy.baoxin.AppTestSupport;
import com.hzy.baoxin.R;
import com.hzy.baoxin.contest.Contest;
import com.hzy.baoxin.mineorder.OrderDetailActivity;
import com.hzy.baoxin.productdetail.ProductDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.hzy.baoxin.AppTestSupport.clicked;
import static com.hzy.baoxin.AppTestSupport.memberTab;
import static com.hzy.baoxin.AppTestSupport.open;
import static com.hzy.baoxin.AppTestSupport.row;
import static com.hzy.baoxin.AppTestSupport.rows;
import static com.hzy.baoxin.AppTestSupport.started;
import static com.hzy.baoxin.AppTestSupport.text;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MypointsActivityTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.freshStart();
    }

    /**
     * Opens MypointsActivity from the member tab and waits through rows for eight records, so
     * callers get a page whose list has answered.
     */
    private static MypointsActivity myPoints() throws Exception {
        MypointsActivity points = open(memberTab(), R.id.lin_myintegral, MypointsActivity.class);
        rows(points, R.id.recy_mypoints, 8);
        return points;
    }

    @Test
    public void myPointsShowTheBalanceAndItsRecords() throws Exception {
        MypointsActivity points = myPoints();
        // Calling rows again returns the RecyclerView whose cells are read below, with the same
        // count of 8.
        RecyclerView records = rows(points, R.id.recy_mypoints, 8);
        assertEquals("2000", text(points, R.id.tv_member_point));
        assertEquals("冻结100积分", text(points, R.id.tv_frozen_point));
        assertEquals("订单赠送（确认收货后可用）", text(records, 1, R.id.tv_recymypoints_reason));
        // Spent points are shown with a minus sign.
        assertEquals("-500", text(records, 2, R.id.tv_recymypoints_pion));
        assertEquals("2026-09-01 10:00", text(records, 7, R.id.tv_recymypoints_time));
    }

    @Test
    public void theExchangeRecordsListTheExchangedGoodsAndOpenTheirOrders() throws Exception {
        RecordofconversionActivity exchanges = open(myPoints(), R.id.btn_head_exchange, RecordofconversionActivity.class);
        RecyclerView list = rows(exchanges, R.id.recy_recordofconversion, 2);
        assertEquals("不锈钢保温杯", text(list, 0, R.id.tv_item_exchange_time_name));
        assertEquals("2026-10-20 19:05", text(list, 1, R.id.tv_exchange_time));
        row(list, 0).performClick();
        Intent order = started(exchanges, OrderDetailActivity.class);
        // The exchange row opens OrderDetailActivity with ORDER_ID 102.
        assertEquals(102, order.getIntExtra(Contest.ORDER_ID, 0));
    }

    @Test
    public void thePointsShopListsThePointsGoodsByExchangesAndTheirCategories() throws Exception {
        PointRewardActivity shop = open(myPoints(), R.id.btn_head_integralmall, PointRewardActivity.class);
        RecyclerView goods = rows(shop, R.id.recy_pointeward, 3);
        assertEquals("不锈钢保温杯", text(goods, 1, R.id.simple_hot_name));
        assertEquals("300积分", text(goods, 2, R.id.tv_hot_exchange_point));
        // The categories are a second list on the same page, with two entries.
        RecyclerView cats = rows(shop, R.id.recy_pointewardlebed, 2);
        assertEquals("收纳", text(cats, 1, R.id.simp_cra_name));
        Intent detail = clicked(shop, row(goods, 1), ProductDetailActivity.class);
        assertEquals(5, detail.getIntExtra(Contest.GOODS_ID, 0));
        // The default of 1 makes sure the "i" extra is really sent as 0 rather than being absent.
        assertEquals(0, detail.getIntExtra("i", 1));
    }
}

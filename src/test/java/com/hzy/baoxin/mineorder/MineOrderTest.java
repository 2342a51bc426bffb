/*
 * Robolectric tests drive the order list, order detail and logistics screens, checking what each
 * status tab lists and how cancelling or confirming receipt moves an order between tabs. setUp
 * gives every test a fresh start and a logged-in user, and tearDown settles after it. The helpers
 * orders and field, with tab, item, row and shown from CheckoutTest, open the order screen on a
 * chosen tab and read text from its rows.
 */
package com.hzy.baoxin.mineorder;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.hzy.baoxin.AppTestSupport;
import com.hzy.baoxin.R;
import com.hzy.baoxin.catlogistics.CatLogisticsActivity;
import com.hzy.baoxin.contest.Contest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.hzy.baoxin.AppTestSupport.clickThenIdle;
import static com.hzy.baoxin.AppTestSupport.next;
import static com.hzy.baoxin.AppTestSupport.text;
import static com.hzy.baoxin.AppTestSupport.consumeToast;
import static com.hzy.baoxin.mineorder.CheckoutTest.item;
import static com.hzy.baoxin.mineorder.CheckoutTest.row;
import static com.hzy.baoxin.mineorder.CheckoutTest.shown;
import static com.hzy.baoxin.mineorder.CheckoutTest.tab;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MineOrderTest {

    @Before
    public void setUp() throws Exception {
        // freshStart runs before logIn, so the order screens below are always opened as a
        // signed-in user.
        AppTestSupport.freshStart();
        AppTestSupport.logIn();
    }

    @After
    public void tearDown() throws Exception {
        // Settles pending work after every test, including tests whose last step started a screen
        // or a load.
        AppTestSupport.settle();
    }

    /**
     * Runs the full create, start and resume lifecycle with Contest.POSITION set, which picks the
     * opening tab: 0 is all orders and 1 to 4 are the status tabs, as the tests below use them.
     */
    static MineOrderActivity orders(int position) {
        return Robolectric.buildActivity(MineOrderActivity.class,
                new Intent().putExtra(Contest.POSITION, position)).setup().get();
    }

    /**
     * The view under id must be a TextView or the cast throws ClassCastException; an id missing
     * from the row gives a NullPointerException.
     */
    static String field(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void eachTabListsTheOrdersOfItsStatus() throws Exception {
        MineOrderActivity orders = orders(0);
        AllOrderAdapter all = (AllOrderAdapter) tab(orders, 0).getAdapter();
        // The adapter fills after setup returns, so the test polls until all ten orders are in
        // before it reads the first row.
        AppTestSupport.waitFor(() -> all.getData().size() == 10);
        assertEquals("订单号:OD202612050004", field(item(tab(orders, 0), 0), R.id.tv_order_number));
        // Index 0 stands for the all-orders tab, which is checked above, so the loop starts at 1
        // and states and counts line up with the tab positions.
        String[] states = {null, "待付款", "待发货", "待收货", "交易完成"};
        int[] counts = {0, 2, 2, 3, 2};
        for (int position = 1; position < 5; position++) {
            ((ViewPager) orders.findViewById(R.id.vp_order_content)).setCurrentItem(position);
            RecyclerView list = tab(orders, position);
            shown(list, counts[position]);
            // At most the first two rows are compared: for the shipped tab (position 3) shown
            // waits for 3 rows, but only rows 0 and 1 are checked for 待收货.
            for (int row = 0; row < counts[position] && row < 2; row++) {
                assertEquals(states[position], field(item(list, row), R.id.tv_order_state));
            }
        }
    }

    @Test
    public void cancellingAnUnpaidOrderMovesItToCancelled() throws Exception {
        MineOrderActivity orders = orders(1);
        RecyclerView unpaid = tab(orders, 1);
        shown(unpaid, 2);
        assertEquals("取消订单", field(item(unpaid, 0), R.id.btn_order_button_cancel_white));
        // Clicks the white cancel button on row 0; after the toast, the unpaid tab drops from 2
        // rows to 1.
        row(unpaid, 0, R.id.btn_order_button_cancel_white);
        consumeToast("订单已取消");
        assertEquals(1, unpaid.getAdapter().getItemCount());

        // Opens the detail screen for order id 4 directly, the order the test expects the cancel
        // to have hit, and waits for its cancelled state.
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra(Contest.ORDER_ID, 4)).setup().get();
        AppTestSupport.waitFor(() -> "订单取消".equals(text(detail, R.id.tv_order_detail_state)));
    }

    @Test
    public void confirmingReceiptMovesAShippedOrderToWaitingForEvaluation() throws Exception {
        MineOrderActivity orders = orders(3);
        RecyclerView shipped = tab(orders, 3);
        shown(shipped, 3);
        assertEquals("订单号:OD202611250102", field(item(shipped, 0), R.id.tv_order_number));
        row(shipped, 0, R.id.btn_order_button_evaluate_blue);
        // The row's blue button opens a confirm dialog; only the click on its btn_pos confirms,
        // and without it no toast would come.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        consumeToast("确认收货成功");
        assertEquals(2, shipped.getAdapter().getItemCount());

        // A new screen is built on tab 4 so that its list loads after the change; it now holds 3
        // rows, with the confirmed order first.
        MineOrderActivity again = orders(4);
        RecyclerView toEvaluate = tab(again, 4);
        shown(toEvaluate, 3);
        assertEquals("订单号:OD202611250102", field(item(toEvaluate, 0), R.id.tv_order_number));
    }

    @Test
    public void orderDetailAndLogisticsShowTheOrdersData() throws Exception {
        MineOrderActivity orders = orders(3);
        RecyclerView shipped = tab(orders, 3);
        shown(shipped, 3);
        item(shipped, 1).performClick();
        // The click must finish before next picks up the detail screen it started.
        AppTestSupport.settle();
        OrderDetailActivity detail = next(orders, OrderDetailActivity.class);
        AppTestSupport.waitFor(() -> "待收货".equals(text(detail, R.id.tv_order_detail_state)));
        assertEquals("订单编号:OD202611180008", text(detail, R.id.tv_order_detail_number));
        assertEquals("广东省广州市天河区天河路 100 号", text(detail, R.id.tv_order_detail_address_detail));
        assertEquals("顺丰速运", text(detail, R.id.tv_order_detail_trans));
        assertEquals("20.0", text(detail, R.id.tv_order_detail_trans_price));
        assertEquals("188.0", text(detail, R.id.tv_order_detail_sum_price));

        clickThenIdle(detail, R.id.btn_order_button_trans_blue);
        CatLogisticsActivity logistics = next(detail, CatLogisticsActivity.class);
        RecyclerView steps = (RecyclerView) logistics.findViewById(R.id.recycler);
        // Waits for both an adapter and a bound holder at position 1, because row 1 is read below
        // and the steps load after the screen is set up.
        AppTestSupport.waitFor(() -> steps.getAdapter() != null && steps.findViewHolderForAdapterPosition(1) != null);
        assertEquals("顺丰速运", field(item(steps, 0), R.id.tv_logistice_company));
        assertEquals("SF1000000008", field(item(steps, 0), R.id.tv_logistice_sn));
        assertEquals("货物运输中", field(item(steps, 0), R.id.tv_logistice_status));
        assertEquals("快件离开杭州中转场，发往广州", field(item(steps, 1), R.id.tv_logistices_end_step));
        steps.getAdapter().notifyDataSetChanged(); // drawn again, the rows keep their steps
        AppTestSupport.settle();
        // Reading row 1 again after the rebind shows that binding a row a second time keeps the
        // same step text.
        assertEquals("快件离开杭州中转场，发往广州", field(item(steps, 1), R.id.tv_logistices_end_step));
    }
}

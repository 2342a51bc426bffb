/*
 * Robolectric tests of the after-sales flow. Two tests reach the after-sales list from the member
 * tab, apply for a refund of an unshipped order or a partial return of a completed one, and then
 * follow the new entry into the history page and its detail screen. Two more walk each application
 * form through its refusal toasts, which shows the order in which each form checks its fields. The
 * last tests cover the terms screen, which blocks moving on until it is ticked, and two screens
 * opened without extras. The helpers page, reason and photo drive the pager, the reason dialog and
 * the image picker.
 */
package com.hzy.baoxin.rechange;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.hzy.baoxin.AppTestSupport;
import com.hzy.baoxin.R;
import com.hzy.baoxin.contest.Contest;
import com.hzy.baoxin.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import static com.hzy.baoxin.AppTestSupport.clickThenIdle;
import static com.hzy.baoxin.AppTestSupport.consumeToast;
import static com.hzy.baoxin.AppTestSupport.next;
import static com.hzy.baoxin.AppTestSupport.popupContent;
import static com.hzy.baoxin.AppTestSupport.row;
import static com.hzy.baoxin.AppTestSupport.text;
import static com.hzy.baoxin.AppTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AfterSalesTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.freshStart();
    }

    @After
    public void tearDown() throws Exception {
        // Lets work a test has left pending run out before the next test's freshStart.
        AppTestSupport.settle();
    }

    /** The list of the after-sales screen's page once it shows `count` rows, laid out. */
    private static RecyclerView page(RechangeListActivity screen, int page, int count) throws Exception {
        ((ViewPager) screen.findViewById(R.id.vp_order_content)).setCurrentItem(page);
        // Settling after the page switch lets the pager create that page's fragment before it is
        // looked up.
        AppTestSupport.settle();
        // FragmentPagerAdapter tags its fragments "android:switcher:" + pager id + ":" + position,
        // so page 1 is found under the tag ending in ":1".
        return AppTestSupport.rows(screen.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.vp_order_content + ":" + page).getView(),
                R.id.recycler_order_content, count);
    }

    private static RechangeListActivity afterSales() throws Exception {
        // Each call opens a new list screen from the member tab, so a second call shows the data
        // as it stands after an earlier submit.
        MainActivity main = AppTestSupport.memberTab();
        clickThenIdle(main, R.id.ll_member_rechange);
        return next(main, RechangeListActivity.class);
    }

    /** Picks the reason in the dialog the reason row opens. */
    private static void reason(Activity screen, int rowId, String reason) throws Exception {
        clickThenIdle(screen, rowId);
        // The reason row must open a support-library AlertDialog backed by a list; any other
        // dialog type fails this cast.
        ListView reasons = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < reasons.getCount(); i++) {
            if (reason.equals(reasons.getItemAtPosition(i))) {
                // Every item whose text equals the reason is clicked, with a null view and the
                // index used as both position and id; if no item matches, nothing is picked and
                // the failure only shows in a later assertion or toast.
                reasons.performItemClick(null, i, i);
            }
        }
        AppTestSupport.settle();
    }

    /** Picks a photo through the image picker the photo grid opens. */
    private static void photo(Activity screen, int gridId) throws Exception {
        File photo = File.createTempFile("sellback", ".jpg");
        // The three bytes only make the file exist with content; its path is all the picker result
        // carries.
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        GridView grid = (GridView) screen.findViewById(gridId);
        // Tapping cell 0 must launch MultiImageSelectorActivity, which the next lines check and
        // then answer.
        grid.performItemClick(null, 0, 0);
        Intent picker = shadowOf(screen).getNextStartedActivity();
        assertEquals(MultiImageSelectorActivity.class.getName(), picker.getComponent().getClassName());
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo.getPath());
        // Delivers the picker's answer as if the user chose this one path, under the selector's
        // EXTRA_RESULT key with RESULT_OK.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT, paths));
        // The grid grows from one cell to two once the chosen photo has been taken in.
        AppTestSupport.waitFor(() -> grid.getAdapter().getCount() == 2);
    }

    @Test
    public void refundOfAnUnshippedOrderShowsInTheHistoryWithItsDetail() throws Exception {
        RechangeListActivity screen = afterSales();
        // Page 0 starts with five orders, and row 1 is the unshipped one; its blue button opens
        // the refund form.
        RecyclerView orders = page(screen, 0, 5);
        assertEquals("订单号:OD202611200005", text(orders, 1, R.id.tv_order_number));
        assertEquals("待发货", text(orders, 1, R.id.tv_order_state));
        row(orders, 1).findViewById(R.id.btn_order_button_evaluate_blue).performClick();
        AfterapplicationActivity apply = next(screen, AfterapplicationActivity.class);
        type(apply, R.id.ecid_bank_alipay, "13800000000");
        reason(apply, R.id.ll_afterapplication_select_reason, "未按照时间发货");
        type(apply, R.id.edt_rechange_price, "179");
        type(apply, R.id.edt_rechange_reason, "等不及了");
        photo(apply, R.id.gv_afterapplication_img);
        clickThenIdle(apply, R.id.btn_afterapplication_enter);
        // The refund is accepted only if this exact toast appears, and the form then finishes.
        consumeToast("退款申请已提交");
        assertTrue(apply.isFinishing());

        RechangeListActivity again = afterSales();
        // After the refund the first page holds four orders instead of five, and the new
        // application sits at index 0 of the three history rows.
        assertEquals(4, page(again, 0, 4).getAdapter().getItemCount());
        RecyclerView history = page(again, 1, 3);
        assertEquals("订单号:OD202611200005", text(history, 0, R.id.tv_order_number));
        assertEquals("申请退款", text(history, 0, R.id.tv_order_state));
        // The history row shows "¥ " with a space, while the detail screen below shows a fullwidth
        // ￥ with no space before the same 179.0.
        assertEquals("¥ 179.0", text(history, 0, R.id.tv_rechange_price));
        assertEquals("审核不通过", text(history, 1, R.id.tv_order_state));
        row(history, 0).performClick();
        RechangeDetailsActivity detail = next(again, RechangeDetailsActivity.class);
        AppTestSupport.waitFor(() -> text(detail, R.id.tv_rechange_reason).length() > 0);
        assertEquals("未按照时间发货", text(detail, R.id.tv_rechange_reason));
        assertEquals("等不及了", text(detail, R.id.tv_rechange_remark));
        assertEquals("退款", text(detail, R.id.tv_rechange_tradestatus));
        assertEquals("未收货", text(detail, R.id.tv_rechange_ship_status));
        assertEquals("￥179.0", text(detail, R.id.tv_rechange_apply_alltotal));
        assertEquals(1, ((ListView) detail.findViewById(R.id.gdv_order_detail_list)).getAdapter().getCount());
    }

    @Test
    public void returnOfPartOfTheGoodsShowsInTheHistoryWithTheGoodsReturned() throws Exception {
        RechangeListActivity screen = afterSales();
        RecyclerView orders = page(screen, 0, 5);
        // Row 3 is a completed order; on it the same blue button opens the return form instead of
        // the refund form.
        assertEquals("交易完成", text(orders, 3, R.id.tv_order_state));
        row(orders, 3).findViewById(R.id.btn_order_button_evaluate_blue).performClick();
        RechangeApplyActivity apply = next(screen, RechangeApplyActivity.class);
        ListView goods = (ListView) apply.findViewById(R.id.recy_rechange);
        AppTestSupport.waitFor(() -> goods.getCount() == 1);
        // The goods line is read only after clicking ll_rechange_twice and settling, which is when
        // its name, count and selection controls are checked.
        clickThenIdle(apply, R.id.ll_rechange_twice);
        AppTestSupport.settle();
        View line = goods.getChildAt(0);
        assertEquals("陶瓷餐具套装", ((TextView) line.findViewById(R.id.tv_itemrechange_name)).getText().toString());
        // One tap on reduce leaves the returned count at 1.
        line.findViewById(R.id.iv_rechange_car_reduce).performClick();
        assertEquals("1", ((TextView) line.findViewById(R.id.tv_rechange_count)).getText().toString());
        line.findViewById(R.id.iv_rechange_select).performClick();
        // Unselecting and selecting again must keep the reduced count; the line is fetched again
        // after settling in case the list rebuilt its rows.
        line.findViewById(R.id.iv_rechange_select).performClick();
        AppTestSupport.settle();
        assertEquals("1", ((TextView) goods.getChildAt(0).findViewById(R.id.tv_rechange_count)).getText().toString());
        type(apply, R.id.ecid_rechange_alipay, "13800000000");
        reason(apply, R.id.ll_rechange_select_reason, "商品质量有问题");
        type(apply, R.id.edt_rechange_price, "168");
        clickThenIdle(apply, R.id.btn_rechange_enter);
        consumeToast("退货申请已提交");

        // The history is read on the list screen that was already open, so that screen has to show
        // the new return without being reopened.
        RecyclerView history = page(screen, 1, 3);
        assertEquals("申请退货", text(history, 0, R.id.tv_order_state));
        row(history, 0).performClick();
        RechangeDetailsActivity detail = next(screen, RechangeDetailsActivity.class);
        AppTestSupport.waitFor(() -> text(detail, R.id.tv_rechange_reason).length() > 0);
        assertEquals("退货", text(detail, R.id.tv_rechange_tradestatus));
        ListView returned = (ListView) detail.findViewById(R.id.gdv_order_detail_list);
        assertEquals(1, returned.getAdapter().getCount());
        // "X1" on the returned line matches the single unit left after the reduce tap above.
        assertEquals("X1", ((TextView) returned.getChildAt(0).findViewById(R.id.tv_order_count)).getText().toString());
    }

    @Test
    public void refundRefusals() throws Exception {
        AppTestSupport.logIn();
        // Order "6" allows at most 25.0 to be refunded, which is why 30 is refused below.
        AfterapplicationActivity apply = Robolectric.buildActivity(AfterapplicationActivity.class,
                new Intent().putExtra("order_id", "6")).setup().get();
        // Each empty or invalid submit yields exactly one toast, so the sequence fixes the check
        // order: account, reason, amount present, amount above 0, amount within the cap.
        clickThenIdle(apply, R.id.btn_afterapplication_enter);
        consumeToast("请输入退款账号");
        type(apply, R.id.ecid_bank_alipay, "6222020200112233445");
        clickThenIdle(apply, R.id.btn_afterapplication_enter);
        consumeToast("请选择退款原因");
        reason(apply, R.id.ll_afterapplication_select_reason, "其他");
        clickThenIdle(apply, R.id.btn_afterapplication_enter);
        consumeToast("请输入退款金额");
        type(apply, R.id.edt_rechange_price, "0");
        clickThenIdle(apply, R.id.btn_afterapplication_enter);
        consumeToast("退款金额要大于0");
        type(apply, R.id.edt_rechange_price, "30");
        clickThenIdle(apply, R.id.btn_afterapplication_enter);
        consumeToast("退款金额不能超过25.0元");
        clickThenIdle(apply, R.id.ll_afterapplication_select);
        // Picking the second popup entry switches the payout to bank card, after which the form
        // asks for bank name, bank of deposit and account holder name in turn.
        popupContent().findViewById(R.id.ll_rechange_second).performClick();
        assertEquals("银行卡", text(apply, R.id.tv_afterapplication_select));
        clickThenIdle(apply, R.id.btn_afterapplication_enter);
        consumeToast("请输入银行卡名称");
        type(apply, R.id.ecid_bank_name, "工商银行");
        clickThenIdle(apply, R.id.btn_afterapplication_enter);
        consumeToast("请输入银行卡开户行");
        type(apply, R.id.ecid_bank_of_deposit, "北京海淀支行");
        clickThenIdle(apply, R.id.btn_afterapplication_enter);
        consumeToast("请输入退款账号人姓名");
    }

    @Test
    public void returnRefusals() throws Exception {
        AppTestSupport.logIn();
        // Order "2" caps the amount at 286.0 with all goods selected.
        RechangeApplyActivity apply = Robolectric.buildActivity(RechangeApplyActivity.class,
                new Intent().putExtra("order_id", "2")).setup().get();
        ListView goods = (ListView) apply.findViewById(R.id.recy_rechange);
        // Submitting before the single goods line has loaded would test an empty list, so the test
        // waits for it first.
        AppTestSupport.waitFor(() -> goods.getCount() == 1);
        // The return form checks in a different order from the refund form: the amount first, then
        // account and reason, and the cap only after those.
        clickThenIdle(apply, R.id.btn_rechange_enter);
        consumeToast("请输入退款金额");
        type(apply, R.id.edt_rechange_price, "0");
        clickThenIdle(apply, R.id.btn_rechange_enter);
        consumeToast("退款金额要大于0");
        type(apply, R.id.edt_rechange_price, "300");
        clickThenIdle(apply, R.id.btn_rechange_enter);
        consumeToast("请输入退款账号");
        type(apply, R.id.ecid_rechange_alipay, "13800000000");
        clickThenIdle(apply, R.id.btn_rechange_enter);
        consumeToast("请选择退款原因");
        reason(apply, R.id.ll_rechange_select_reason, "发票问题");
        clickThenIdle(apply, R.id.btn_rechange_enter);
        consumeToast("退款金额不能超过286.0元");
        clickThenIdle(apply, R.id.ll_rechange_twice);
        AppTestSupport.settle();
        goods.getChildAt(0).findViewById(R.id.iv_rechange_select).performClick();
        clickThenIdle(apply, R.id.btn_rechange_enter);
        // With the only goods line unselected, a submit is refused for having no goods rather than
        // for the amount.
        consumeToast("您还没有选择商品");
        AppTestSupport.settle();
        goods.getChildAt(0).findViewById(R.id.iv_rechange_select).performClick();
        AppTestSupport.settle();
        goods.getChildAt(0).findViewById(R.id.iv_rechange_car_reduce).performClick();
        type(apply, R.id.edt_rechange_price, "169");
        clickThenIdle(apply, R.id.btn_rechange_enter);
        // Reselecting the line and reducing its count lowers the cap from 286.0 to 168.0, so 169
        // is refused; the cap follows the selected goods and their counts.
        consumeToast("退款金额不能超过168.0元");
    }

    @Test
    public void termsMustBeAgreedBeforeTheApplicationOpens() throws Exception {
        // Order id "3" and price 99.0 go in as extras and must reach the return form unchanged.
        Intent intent = new Intent().putExtra(Contest.ORDER_ID, "3").putExtra(Contest.PRICE, 99.0);
        RchangeAgreeActivity agree = Robolectric.buildActivity(RchangeAgreeActivity.class, intent).setup().get();
        assertEquals("退换方式", text(agree, R.id.tv_toolbar_common_title));
        assertTrue(text(agree, R.id.rechange_agree_frist).contains("48小时内"));
        clickThenIdle(agree, R.id.btn_rechange_next);
        // Without the agree tick, the next button starts nothing.
        assertNull(shadowOf(agree).getNextStartedActivity());
        clickThenIdle(agree, R.id.iv_rechange_agree);
        clickThenIdle(agree, R.id.btn_rechange_next);
        // The return form is started for a result, so it is read from the started-for-result queue
        // and not the plain one.
        Intent apply = shadowOf(agree).getNextStartedActivityForResult().intent;
        assertEquals(RechangeApplyActivity.class.getName(), apply.getComponent().getClassName());
        assertEquals("3", apply.getStringExtra(Contest.ORDER_ID));
        assertEquals(99.0, apply.getDoubleExtra(Contest.PRICE, 0), 0);
    }

    @Test
    public void remarkAndItemDetailScreensOpenWithoutExtras() throws Exception {
        // Opened with no intent extras at all; back must finish the screen.
        RechangeRemarkActivity remark = Robolectric.buildActivity(RechangeRemarkActivity.class).setup().get();
        assertEquals("留言", text(remark, R.id.tv_toolbar_common_title));
        clickThenIdle(remark, R.id.iv_toolbar_common_back);
        assertTrue(remark.isFinishing());

        RechangeListItemDetailActivity detail =
                Robolectric.buildActivity(RechangeListItemDetailActivity.class).setup().get();
        assertEquals("退货详情", text(detail, R.id.tv_toolbar_common_title));
        clickThenIdle(detail, R.id.btn_rechange_detail_cancel);
        clickThenIdle(detail, R.id.btn_rechange_detail_remark);
        clickThenIdle(detail, R.id.btn_rechange_detail_twice_rechange);
        // None of the three detail buttons finishes the screen or starts another one when no
        // extras were given.
        assertFalse(detail.isFinishing());
        assertNull(shadowOf(detail).getNextStartedActivity());
    }
}

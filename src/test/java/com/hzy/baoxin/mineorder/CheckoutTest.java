/*
 * Drives checkout from the cart or a direct intent to the confirm order screen. The flow then goes
 * through the delivery mode, coupon and invoice screens, order submission and wallet payment with
 * a six-digit password. It ends in the resulting order lists, details, application records and
 * exchange records. Sub-screens started from the confirm screen return their results through
 * back(), so each must have finished first. Money rules worked here: a ￥198.0 cart line, free
 * express or a ¥20 second mode, and a ¥10 coupon.
 */
package com.hzy.baoxin.mineorder;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.hzy.baoxin.App;
import com.hzy.baoxin.AppTestSupport;
import com.hzy.baoxin.R;
import com.hzy.baoxin.contest.Contest;
import com.hzy.baoxin.main.MainActivity;
import com.hzy.baoxin.mineageneralize.ApplicationrecordActivity;
import com.hzy.baoxin.minecard.AvailablecouponsActivity;
import com.hzy.baoxin.mineorder.distribution.ModeofdistributionActivity;
import com.hzy.baoxin.mineorder.enterorder.EnterOrderActivity;
import com.hzy.baoxin.mineorder.enterorder.PayPasswdActivity;
import com.hzy.baoxin.productdetail.ProductDetailActivity;
import com.hzy.baoxin.ui.activity.pointreward.RecordofconversionActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static com.hzy.baoxin.AppTestSupport.viewShowing;
import static com.hzy.baoxin.AppTestSupport.clickThenIdle;
import static com.hzy.baoxin.AppTestSupport.next;
import static com.hzy.baoxin.AppTestSupport.text;
import static com.hzy.baoxin.AppTestSupport.consumeToast;
import static com.hzy.baoxin.AppTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.freshStart();
        // App.intentname, intentphone and intentdate are static, so they outlive a test; nulling
        // them keeps pick-up details from an earlier test out of the next.
        App.intentname = App.intentphone = App.intentdate = null;
    }

    @After
    public void tearDown() throws Exception {
        AppTestSupport.settle();
    }

    /** Hands the result of a screen started for a result back to the screen that started it. */
    static void back(Activity from, Activity to) {
        // The sub-screen's own intent stands in as the request intent, and Robolectric uses it to
        // find the request code among those the starter started for a result. Result code and data
        // are only set once the sub-screen has called setResult.
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    static void typePassword(PayPasswdActivity pay, String password) {
        GridView keys = (GridView) pay.findViewById(R.id.grd_passwd_number);
        for (char digit : password.toCharArray()) {
            // Keys 1 to 9 sit at grid positions 0 to 8 and key 0 at position 10. For example, '8'
            // becomes 7, so "888888" taps position 7 six times and "123456" taps positions 0 to 5.
            int position = digit == '0' ? 10 : digit - '1';
            // The position is also passed as the item id, with no clicked view.
            keys.performItemClick(null, position, position);
        }
    }

    static RecyclerView list(Activity activity, int id) {
        return (RecyclerView) activity.findViewById(id);
    }

    /** The confirm order screen as the cart opens it with its checked line. */
    private static EnterOrderActivity confirmOrder() throws Exception {
        // The intent matches what the cart sends for a single checked line; the wait ends only
        // once its total reads ￥198.0.
        EnterOrderActivity order = Robolectric.buildActivity(EnterOrderActivity.class,
                new Intent().putExtra("cartids", "1").putExtra("mY", 1)).setup().get();
        AppTestSupport.waitFor(() -> "￥198.0".equals(text(order, R.id.tv_enter_order_totalprice)));
        return order;
    }

    /** Opens the delivery mode screen from the confirm order screen and waits for the delivery modes. */
    private static ModeofdistributionActivity mode(EnterOrderActivity order) throws Exception {
        clickThenIdle(order, R.id.lin_enterorder_distribution);
        ModeofdistributionActivity mode = next(order, ModeofdistributionActivity.class);
        // Two delivery modes are listed, and the first must be bound before rows are clicked.
        shown(list(mode, R.id.recy_distribution), 2);
        return mode;
    }

    /** Waits until the list holds count rows and shows the first. */
    static void shown(RecyclerView list, int count) throws Exception {
        // Both parts are needed: a count alone can match before any row is bound, and item() needs
        // a bound view holder.
        AppTestSupport.waitFor(() -> list.getAdapter().getItemCount() == count
                && list.findViewHolderForAdapterPosition(0) != null);
    }

    /** The order list of a tab of my orders. */
    static RecyclerView tab(MineOrderActivity orders, int position) {
        // This tag has the form FragmentPagerAdapter gives its pages, android:switcher:<pager
        // id>:<position>, so it finds the page for a tab. A page not yet created gives null here.
        return (RecyclerView) orders.getSupportFragmentManager().findFragmentByTag("android:switcher:"
                + R.id.vp_order_content + ":" + position).getView().findViewById(R.id.recycler_order_content);
    }

    /** The row at position once the list lays it out. */
    static View item(RecyclerView list, int position) throws Exception {
        // findViewHolderForAdapterPosition stays null until the row is laid out.
        AppTestSupport.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void row(RecyclerView list, int position, int id) throws Exception {
        item(list, position).findViewById(id).performClick();
        // Idling the main looper runs work the click posted before the caller checks the result.
        ShadowLooper.idleMainLooper();
    }

    private static void row(Activity activity, int list, int position, int id) throws Exception {
        row(list(activity, list), position, id);
    }

    private static void confirm(ModeofdistributionActivity mode, EnterOrderActivity order) throws Exception {
        clickThenIdle(mode, R.id.btn_confirm);
        // Waiting for finish ensures the mode screen has set its result before back() reads it.
        AppTestSupport.waitFor(mode::isFinishing);
        back(mode, order);
    }

    private static PayOrderActivity submit(EnterOrderActivity order) throws Exception {
        clickThenIdle(order, R.id.btn_enter_order_pay);
        // peekNextStartedActivity leaves the intent queued, so next() can still take it.
        AppTestSupport.waitFor(() -> shadowOf(order).peekNextStartedActivity() != null);
        return next(order, PayOrderActivity.class);
    }

    @Test
    public void fromTheCartThroughWalletPaymentToTheWaitSentTab() throws Exception {
        AppTestSupport.logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rBtn_main_tab4).performClick();
        AppTestSupport.settle();
        View bar = main.findViewById(R.id.ll_shop_car_bottom);
        // The cart's price bar must show the single ￥198.0 line before checkout can continue.
        AppTestSupport.waitFor(() -> "￥198.0".equals(((TextView) bar.findViewById(R.id.tv_shopcar_price)).getText().toString()));
        AppTestSupport.settle();
        bar.findViewById(R.id.btn_shopcar_enter).performClick();
        AppTestSupport.settle();
        EnterOrderActivity order = next(main, EnterOrderActivity.class);
        AppTestSupport.waitFor(() -> "￥198.0".equals(text(order, R.id.tv_enter_order_totalprice)));
        // The member's default address fills the confirm screen without any picking.
        assertEquals("张三", text(order, R.id.tv_enter_order_default_name));
        assertEquals("广东省广州市天河区天河路 100 号", text(order, R.id.tv_enter_order_detail_default_address_detail));

        ModeofdistributionActivity mode = mode(order);
        confirm(mode, order);
        // Confirming without choosing keeps the first mode, express at no charge, so the total
        // stays ￥198.0.
        assertEquals("快递配送", text(order, R.id.tv_enter_order_trans_kind));
        assertEquals("¥ 0.0", text(order, R.id.tv_enter_order_trans_price));

        PayOrderActivity pay = submit(order);
        // The pay screen writes two decimals, ¥198.00, where the confirm screen wrote ￥198.0.
        assertEquals("¥198.00", text(pay, R.id.tv_pay_order_price));
        assertEquals("可用零钱 ¥1000.00", text(pay, R.id.tv_pay_order_balance));
        // The order number is cut out of its label so it can be matched in the order list below.
        String sn = text(pay, R.id.tv_pay_order_sn).replace("订单编号：", "");
        clickThenIdle(pay, R.id.btn_pay_order_confirm);
        PayPasswdActivity password = next(pay, PayPasswdActivity.class);
        // "888888" is the password that succeeds; the last test shows "123456" refused.
        typePassword(password, "888888");
        AppTestSupport.waitFor(password::isFinishing);
        PaymentsuccessActivity success = next(password, PaymentsuccessActivity.class);
        assertEquals("支付方式：零钱支付", text(success, R.id.tv_paymentsuccess_way));
        assertEquals("¥198.00", text(success, R.id.tv_paymentsuccess_price));

        // Tab position 2 lists orders awaiting shipment; the new order must be first of three.
        MineOrderActivity orders = Robolectric.buildActivity(MineOrderActivity.class,
                new Intent().putExtra(Contest.POSITION, 2)).setup().get();
        RecyclerView sent = tab(orders, 2);
        shown(sent, 3);
        View first = item(sent, 0);
        assertEquals("订单号:" + sn, ((TextView) first.findViewById(R.id.tv_order_number)).getText().toString());
        assertEquals("待发货", ((TextView) first.findViewById(R.id.tv_order_state)).getText().toString());

        PayOrderActivity again = Robolectric.buildActivity(PayOrderActivity.class,
                new Intent().putExtra("sn", sn).putExtra(Contest.PRICE, 1.0).putExtra("order_id", 12)).setup().get();
        // A second pay screen shows the remaining wallet balance: 1000.00 minus 198.00 is 802.00,
        // which proves the payment was debited. Its sn, price and order id extras only let it
        // start.
        AppTestSupport.waitFor(() -> "可用零钱 ¥802.00".equals(text(again, R.id.tv_pay_order_balance)));
    }

    @Test
    public void deliveryModesSetTheFreightAndAPickUpStore() throws Exception {
        AppTestSupport.logIn();
        EnterOrderActivity order = confirmOrder();
        ModeofdistributionActivity express = mode(order);
        // The second mode costs 20, so the total becomes 198.0 plus 20.0, giving ￥218.0.
        row(express, R.id.recy_distribution, 1, R.id.lin_shop_car_select);
        confirm(express, order);
        assertEquals("顺丰速运", text(order, R.id.tv_enter_order_trans_kind));
        assertEquals("¥ 20.0", text(order, R.id.tv_enter_order_trans_price));
        assertEquals("￥218.0", text(order, R.id.tv_enter_order_totalprice));

        ModeofdistributionActivity pickUp = mode(order);
        // This switches the mode screen to its two pick-up stores.
        clickThenIdle(pickUp, R.id.lin2_orderConfrim);
        shown(list(pickUp, R.id.recy_distribution), 2);
        assertEquals("宝信西湖店", ((TextView) item(list(pickUp, R.id.recy_distribution), 1)
                .findViewById(R.id.tv_name)).getText().toString());
        row(pickUp, R.id.recy_distribution, 1, R.id.lin_shop_car_select);
        type(pickUp, R.id.edit_modeofdistrbution_name, "李四");
        type(pickUp, R.id.edit_modeofdistrbution_phone, "13700000000");
        pickDate(pickUp);
        confirm(pickUp, order);
        // Pick-up shows freight as plain 0.00, unlike express's "¥ 0.0", and drops the earlier 20
        // so the total returns to ￥198.0.
        assertEquals("自提", text(order, R.id.tv_enter_order_trans_kind));
        assertEquals("0.00", text(order, R.id.tv_enter_order_trans_price));
        assertEquals("￥198.0", text(order, R.id.tv_enter_order_totalprice));

        PayOrderActivity pay = submit(order);
        assertEquals("¥198.00", text(pay, R.id.tv_pay_order_price));
        // The order id is read from the pay screen's "order_id" extra, with 0 as the default; the
        // detail must show the order unpaid, the picked store and the pick-up contact.
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, new Intent()
                .putExtra(Contest.ORDER_ID, pay.getIntent().getIntExtra("order_id", 0))).setup().get();
        AppTestSupport.waitFor(() -> "待付款".equals(text(detail, R.id.tv_order_detail_state)));
        assertEquals("提货店铺 :宝信西湖店", text(detail, R.id.tv_shipping_type));
        assertEquals("李四", text(detail, R.id.tv_ship_name));
    }

    /** Picks the day the date dialog offers. */
    private static void pickDate(ModeofdistributionActivity mode) throws Exception {
        clickThenIdle(mode, R.id.tv_modeofdistrbution_date);
        AppTestSupport.settle();
        // The date dialog's confirm button is found by its label in the latest dialog's decor
        // view, accepting the day it offers.
        View sure = viewShowing(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        sure.performClick();
        AppTestSupport.settle();
    }

    @Test
    public void aCouponLowersTheTotalByItsValue() throws Exception {
        AppTestSupport.logIn();
        EnterOrderActivity order = confirmOrder();
        clickThenIdle(order, R.id.ll_enter_order_card);
        AvailablecouponsActivity coupons = next(order, AvailablecouponsActivity.class);
        RecyclerView usable = list(coupons, R.id.recycler_availablecoupons_content);
        shown(usable, 1);
        View coupon = item(usable, 0);
        assertEquals("满100减10", ((TextView) coupon.findViewById(R.id.tv_bonus_name)).getText().toString());
        coupon.performClick();
        // Choosing the coupon gives a toast and closes the coupon screen; the total then drops
        // from 198.0 by 10.0 to ￥188.0.
        consumeToast("已使用满100减10");
        AppTestSupport.waitFor(coupons::isFinishing);
        back(coupons, order);
        assertEquals("￥188.0", text(order, R.id.tv_enter_order_totalprice));
        assertEquals("¥ 10.0", text(order, R.id.tv_enter_order_reduce_price));
        assertEquals("已使用", text(order, R.id.tv_enter_order_card));

        ModeofdistributionActivity mode = mode(order);
        confirm(mode, order);
        AppTestSupport.waitFor(mode::isFinishing);
        back(mode, order);
        // With free express the coupon still applies after a delivery mode is confirmed, and it
        // carries on to the pay screen as ¥188.00.
        assertEquals("￥188.0", text(order, R.id.tv_enter_order_totalprice));
        PayOrderActivity pay = submit(order);
        assertEquals("¥188.00", text(pay, R.id.tv_pay_order_price));
    }

    @Test
    public void anInvoiceIsKeptWithTheOrder() throws Exception {
        AppTestSupport.logIn();
        EnterOrderActivity order = confirmOrder();
        clickThenIdle(order, R.id.ll_enter_order_fapiao);
        BillActivity bill = next(order, BillActivity.class);
        // The steps are opening the invoice details, choosing a company title, picking an invoice
        // kind, typing the company name and confirming.
        clickThenIdle(bill, R.id.ll_bill_detail);
        clickThenIdle(bill, R.id.ll_bill_company);
        clickThenIdle(bill, R.id.radio_bill_fish);
        type(bill, R.id.ent_bill_company_name, "宝信贸易有限公司");
        clickThenIdle(bill, R.id.btn_bill_enter_select);
        back(bill, order);
        // The confirm screen shows only the title type; the company name is checked later on the
        // order detail.
        assertEquals("公司", text(order, R.id.tv_enter_order_bill));

        confirm(mode(order), order);
        PayOrderActivity pay = submit(order);
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, new Intent()
                .putExtra(Contest.ORDER_ID, pay.getIntent().getIntExtra("order_id", 0))).setup().get();
        AppTestSupport.waitFor(() -> "宝信贸易有限公司".equals(text(detail, R.id.tv_order_detail_company)));
        // The unpaid order still shows its countdown section.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_count_time).getVisibility()); // still within its time to pay
        detail.finish();
    }

    @Test
    public void alipayAndWechatLeaveTheOrderUnpaid() throws Exception {
        AppTestSupport.logIn();
        // Tab position 1 lists unpaid orders; row 1's blue button opens payment for ¥49.90.
        MineOrderActivity orders = Robolectric.buildActivity(MineOrderActivity.class,
                new Intent().putExtra(Contest.POSITION, 1)).setup().get();
        shown(tab(orders, 1), 2);
        row(tab(orders, 1), 1, R.id.btn_order_button_evaluate_blue);
        PayOrderActivity pay = next(orders, PayOrderActivity.class);
        assertEquals("¥49.90", text(pay, R.id.tv_pay_order_price));
        clickThenIdle(pay, R.id.rb_pay_order_alipay);
        clickThenIdle(pay, R.id.btn_pay_order_confirm);
        // Each of Alipay and WeChat must give the same toast and leave the order unpaid.
        consumeToast("支付未完成，订单仍为待付款，可在我的订单中继续支付");
        clickThenIdle(pay, R.id.rb_pay_order_wechat);
        clickThenIdle(pay, R.id.btn_pay_order_confirm);
        consumeToast("支付未完成，订单仍为待付款，可在我的订单中继续支付");

        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra(Contest.ORDER_ID, 3)).setup().get();
        AppTestSupport.waitFor(() -> "待付款".equals(text(detail, R.id.tv_order_detail_state)));
    }

    @Test
    public void exchangingPointsGoodsForPickUpNeedsNoPayment() throws Exception {
        AppTestSupport.logIn();
        ProductDetailActivity product = Robolectric.buildActivity(ProductDetailActivity.class,
                new Intent().putExtra(Contest.GOODS_ID, 5).putExtra("i", 0)).setup().get();
        AppTestSupport.waitFor(() -> product.findViewById(R.id.tv_product_detail_top_name) != null);
        EnterOrderActivity order = null;
        // After two passes, order holds the second confirm screen, which is the one used below.
        for (int exchange = 0; exchange < 2; exchange++) { // the first confirm screen is left, the second confirms
            clickThenIdle(product, R.id.btn_product_detail_buy);
            AppTestSupport.waitFor(() -> shadowOf(product).peekNextStartedActivity() != null);
            EnterOrderActivity confirming = next(product, EnterOrderActivity.class);
            AppTestSupport.waitForEqual("共1件", () -> text(confirming, R.id.tv_enter_order_totalnum));
            // The price is in points, so no cash total is shown.
            assertEquals("500积分", text(confirming, R.id.tv_enter_order_price));
            order = confirming;
        }

        ModeofdistributionActivity pickUp = mode(order);
        clickThenIdle(pickUp, R.id.lin2_orderConfrim);
        shown(list(pickUp, R.id.recy_distribution), 2);
        type(pickUp, R.id.edit_modeofdistrbution_name, "张三");
        type(pickUp, R.id.edit_modeofdistrbution_phone, "13800000000");
        pickDate(pickUp);
        confirm(pickUp, order);
        // A points exchange for pick-up has no payment step: submitting gives a toast and opens
        // MineOrderActivity directly.
        clickThenIdle(order, R.id.btn_enter_order_pay);
        consumeToast("订单提交成功");
        next(order, MineOrderActivity.class);

        MineOrderActivity orders = Robolectric.buildActivity(MineOrderActivity.class,
                new Intent().putExtra(Contest.POSITION, 2)).setup().get();
        RecyclerView sent = tab(orders, 2);
        shown(sent, 3);
        // The exchanged goods lead the awaiting-shipment list and show their price in points.
        assertEquals("不锈钢保温杯", ((TextView) item(sent, 0).findViewById(R.id.tv_order_goods_name)).getText().toString());
        assertEquals("500 积分", ((TextView) item(sent, 0).findViewById(R.id.tv_order_price)).getText().toString());
        RecordofconversionActivity exchanges = Robolectric.buildActivity(RecordofconversionActivity.class).setup().get();
        // The exchange records now hold three rows.
        shown(list(exchanges, R.id.recy_recordofconversion), 3);
    }

    @Test
    public void anAgentComboIsBoughtWithTheWalletAndRecordedAsAnApplication() throws Exception {
        AppTestSupport.logIn();
        EnterOrderActivity order = Robolectric.buildActivity(EnterOrderActivity.class,
                new Intent().putExtra("combo_id", "3").putExtra("mY", 3)).setup().get();
        // The combo starts at ￥680.0; the second delivery mode adds 20 to make ￥700.0.
        AppTestSupport.waitFor(() -> "￥680.0".equals(text(order, R.id.tv_enter_order_totalprice)));
        ModeofdistributionActivity express = mode(order);
        row(express, R.id.recy_distribution, 1, R.id.lin_shop_car_select);
        confirm(express, order);
        assertEquals("￥700.0", text(order, R.id.tv_enter_order_totalprice));

        PayOrderActivity pay = submit(order);
        assertEquals("¥700.00", text(pay, R.id.tv_pay_order_price));
        clickThenIdle(pay, R.id.btn_pay_order_confirm);
        PayPasswdActivity password = next(pay, PayPasswdActivity.class);
        typePassword(password, "888888");
        // A combo paid from the wallet ends on MainActivity with a toast, not on the payment
        // success screen.
        consumeToast("支付成功");
        next(password, MainActivity.class);

        ApplicationrecordActivity records = Robolectric.buildActivity(ApplicationrecordActivity.class).setup().get();
        RecyclerView applies = list(records, R.id.recycler_applicationrecord);
        // The application records grow from the two seen in GeneralizeActivityTest to three, with
        // the new combo first along with its delivery mode.
        shown(applies, 3);
        assertEquals("经销商入门套餐", ((TextView) item(applies, 0).findViewById(R.id.tv_applicationrecord_name)).getText().toString());
        assertEquals("顺丰速运", ((TextView) item(applies, 0).findViewById(R.id.tv_applicationrecord_shipping_type)).getText().toString());
    }

    @Test
    public void confirmOrderRefusesWhatItChecks() throws Exception {
        // This account has no address, and the empty cartids gives zero items, so both the
        // delivery button and submit refuse with address toasts.
        AppTestSupport.logIn("13900000000", "123456");
        EnterOrderActivity empty = Robolectric.buildActivity(EnterOrderActivity.class,
                new Intent().putExtra("cartids", "").putExtra("mY", 1)).setup().get();
        AppTestSupport.waitFor(() -> "共0件".equals(text(empty, R.id.tv_enter_order_totalnum)));
        clickThenIdle(empty, R.id.lin_enterorder_distribution);
        consumeToast("请添加收货地址");
        clickThenIdle(empty, R.id.btn_enter_order_pay);
        consumeToast("请填写收货地址");

        // Logging in again switches back to the default member, who has an address, so the next
        // refusal is the missing delivery mode.
        AppTestSupport.logIn();
        EnterOrderActivity order = confirmOrder();
        clickThenIdle(order, R.id.btn_enter_order_pay);
        consumeToast("请选择配送方式");

        ModeofdistributionActivity pickUp = mode(order);
        clickThenIdle(pickUp, R.id.lin2_orderConfrim);
        // Pick-up fields are checked in the order name, phone, date; each confirm is refused until
        // the field before it is filled.
        clickThenIdle(pickUp, R.id.btn_confirm);
        consumeToast("请输入收货人姓名");
        type(pickUp, R.id.edit_modeofdistrbution_name, "李四");
        clickThenIdle(pickUp, R.id.btn_confirm);
        consumeToast("请输入电话号码");
        type(pickUp, R.id.edit_modeofdistrbution_phone, "13700000000");
        clickThenIdle(pickUp, R.id.btn_confirm);
        consumeToast("请选择提货时间");

        clickThenIdle(order, R.id.ll_enter_order_fapiao);
        BillActivity bill = next(order, BillActivity.class);
        clickThenIdle(bill, R.id.ll_bill_detail);
        // The invoice screen first needs a kind; once the kind and a company title are chosen, an
        // empty company name is refused.
        clickThenIdle(bill, R.id.btn_bill_enter_select);
        consumeToast("请选择发票种类");
        clickThenIdle(bill, R.id.radio_bill_vegetable);
        clickThenIdle(bill, R.id.ll_bill_company);
        clickThenIdle(bill, R.id.btn_bill_enter_select);
        consumeToast("请输入公司名称");
    }

    @Test
    public void walletPaymentRefusesAWrongPasswordAndTooLittleBalance() throws Exception {
        AppTestSupport.logIn();
        PayOrderActivity pay = Robolectric.buildActivity(PayOrderActivity.class, new Intent()
                .putExtra("sn", "OD202612010003").putExtra(Contest.PRICE, 49.9).putExtra(Contest.ORDER_ID, 3)).setup().get();
        AppTestSupport.waitFor(() -> text(pay, R.id.tv_pay_order_balance).length() > 0);
        // Order 3 for 49.9 fits the balance, so the password screen opens, and the wrong password
        // is refused by toast.
        clickThenIdle(pay, R.id.btn_pay_order_confirm);
        PayPasswdActivity password = next(pay, PayPasswdActivity.class);
        typePassword(password, "123456");
        consumeToast("支付密码错误");

        PayOrderActivity tooMuch = Robolectric.buildActivity(PayOrderActivity.class, new Intent()
                .putExtra("sn", "OD202612050004").putExtra(Contest.PRICE, 1008.0).putExtra(Contest.ORDER_ID, 4)).setup().get();
        AppTestSupport.waitFor(() -> "可用零钱 ¥1000.00".equals(text(tooMuch, R.id.tv_pay_order_balance)));
        // 1008.0 exceeds the 1000.00 balance, so confirming is refused by toast and no password
        // screen is taken.
        clickThenIdle(tooMuch, R.id.btn_pay_order_confirm);
        consumeToast("零钱余额不足，请选择其他支付方式");
    }
}

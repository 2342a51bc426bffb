/*
 * Follows a recharge card from the money screen through card number entry, the card page and the
 * success page, and back to a raised balance. It then checks the income records and their filter,
 * and that the same card is refused a second time. Screens are chained by the intents each one
 * starts, and results are handed back with giveBack in reverse order of opening. The second test
 * covers the refusals: an empty card number, an empty or wrong password, and an unknown card
 * number. The unknown card number is reported in a dialog instead of a toast.
 */
package com.hzy.baoxin.ui.activity.accountcharge;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.hzy.baoxin.AppTestSupport;
import com.hzy.baoxin.R;
import com.hzy.baoxin.contest.Contest;
import com.hzy.baoxin.info.IncomeInfo;
import com.hzy.baoxin.ui.activity.accountcharge.charge.ChargeAcitivity;
import com.hzy.baoxin.ui.activity.accountcharge.income.IncomeActivity;
import com.hzy.baoxin.ui.activity.accountcharge.income.IncomeAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;


import static com.hzy.baoxin.AppTestSupport.viewShowing;
import static com.hzy.baoxin.AppTestSupport.clickThenIdle;
import static com.hzy.baoxin.AppTestSupport.giveBack;
import static com.hzy.baoxin.AppTestSupport.next;
import static com.hzy.baoxin.AppTestSupport.nextThenSettle;
import static com.hzy.baoxin.AppTestSupport.text;
import static com.hzy.baoxin.AppTestSupport.type;
import static com.hzy.baoxin.AppTestSupport.waitForStarted;
import static com.hzy.baoxin.AppTestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RechargeCardTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.freshStart();
    }

    /** The card page for a card number, entered on the account charge screen. */
    private static ChargeAcitivity cardPage(AccountChargeActivity charge, String number) throws Exception {
        // With an empty number the click only toasts and starts nothing, as the second test
        // checks, so the number is typed first.
        type(charge, R.id.edt_charge_card_number, number);
        clickThenIdle(charge, R.id.btn_mine_charge_next);
        return nextThenSettle(charge, ChargeAcitivity.class);
    }

    /**
     * Types the password on the card page and clicks its add button; callers then wait for the
     * started screen or the toast that results.
     */
    private static void charge(ChargeAcitivity card, String password) {
        type(card, R.id.edt_charge_account_pass, password);
        clickThenIdle(card, R.id.btn_mine_money_add);
    }

    /**
     * Reads the list behind the income RecyclerView from its IncomeAdapter, so records can be
     * counted whether or not rows are laid out.
     */
    private static List<IncomeInfo.DetailEntity.RechageListEntity.ResultEntity> records(IncomeActivity income) {
        return ((IncomeAdapter) ((RecyclerView) income.findViewById(R.id.recycler)).getAdapter()).getData();
    }

    @Test
    public void rechargeCardAddsItsValueOnceAndShowsInTheRecords() throws Exception {
        AppTestSupport.logIn();
        Intent start = new Intent(RuntimeEnvironment.getApplication(), MineMoneyActivity.class)
                .putExtra(Contest.PRICE, 1000.0);
        MineMoneyActivity money = Robolectric.buildActivity(MineMoneyActivity.class, start).setup().get();
        // The Contest.PRICE extra of 1000.0 is shown as "￥1000.0".
        assertEquals("￥1000.0", text(money, R.id.tv_mine_money_price));
        clickThenIdle(money, R.id.btn_mine_money_add);
        AccountChargeActivity charge = next(money, AccountChargeActivity.class);
        ChargeAcitivity card = cardPage(charge, "BX20240001");
        // The card value arrives after the page opens: 100.0 is expected for BX20240001, and the
        // account field shows the member's mobile.
        AppTestSupport.waitFor(() -> "￥100.0".equals(text(card, R.id.tv_charge_price)));
        assertEquals("13800000000", text(card, R.id.edt_charge_account_number));
        charge(card, "135790");
        waitForStarted(card);
        ChargeSucceedActivity succeed = next(card, ChargeSucceedActivity.class);
        assertEquals("￥100.0", text(succeed, R.id.tv_charge_succeed_price));
        assertTrue(text(succeed, R.id.tv_charge_succeed_sn).startsWith("CZ"));
        clickThenIdle(succeed, R.id.btn_charge_succeed_ok);
        // Results are handed back from the innermost screen outward, ending at money; 1000.0 plus
        // the card's 100.0 gives the "￥1100.0" checked next.
        giveBack(succeed, card);
        giveBack(card, charge);
        giveBack(charge, money);
        assertEquals("￥1100.0", text(money, R.id.tv_mine_money_price));

        clickThenIdle(money, R.id.tv_toolbar_right_text2);
        IncomeActivity income = next(money, IncomeActivity.class);
        // Four records are expected, with the card charge as record 0 carrying 100.0.
        AppTestSupport.waitFor(() -> records(income).size() == 4);
        assertEquals("充值卡充值", records(income).get(0).getMessage());
        assertEquals(100.0, records(income).get(0).getMoney(), 0);
        clickThenIdle(income, R.id.iv_toolbar_common_menu);
        // The filter popup's view is read by reflection from IncomeActivity's private mContentView
        // field, since it is not in the activity's view tree; renaming that field breaks this
        // test.
        Field popup = IncomeActivity.class.getDeclaredField("mContentView");
        popup.setAccessible(true);
        ((View) popup.get(income)).findViewById(R.id.ll_income_pay).performClick();
        // After the pay filter, a single record of type 2 is left.
        AppTestSupport.waitFor(() -> records(income).size() == 1);
        assertEquals(2, records(income).get(0).getType());

        // A new AccountChargeActivity with the same card number still opens the card page, but
        // charging it again must be refused with a toast.
        ChargeAcitivity again = cardPage(Robolectric.buildActivity(AccountChargeActivity.class).setup().get(), "BX20240001");
        charge(again, "135790");
        waitForToast("该充值卡已被使用");
    }

    @Test
    public void cardScreensRefuseEmptyFieldsWrongCardAndWrongPassword() throws Exception {
        AppTestSupport.logIn();
        AccountChargeActivity charge = Robolectric.buildActivity(AccountChargeActivity.class).setup().get();
        clickThenIdle(charge, R.id.btn_mine_charge_next);
        assertEquals("直购卡卡号不能为空", ShadowToast.getTextOfLatestToast());

        ChargeAcitivity card = cardPage(charge, "BX20240002");
        AppTestSupport.waitFor(() -> "￥200.0".equals(text(card, R.id.tv_charge_price)));
        clickThenIdle(card, R.id.btn_mine_money_add);
        assertEquals("充值密码不能为空", ShadowToast.getTextOfLatestToast());
        charge(card, "000000");
        waitForToast("充值密码错误");
        // A wrong password leaves the card page open for another try.
        assertFalse(card.isFinishing());

        cardPage(charge, "BX00000000");
        // The unknown number must show a dialog that is showing, in whose window viewShowing finds
        // the error text.
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && viewShowing(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "您输入卡号有误") != null);
    }

    @Test
    public void paySucceedScreenOpens() {
        AccountPaySucceedActivity paid = Robolectric.buildActivity(AccountPaySucceedActivity.class).setup().get();
        assertEquals("支付成功", text(paid, R.id.tv_toolbar_common_title));
        assertEquals("继续购物", text(paid, R.id.btn_pay_succeed_go_buy));
    }
}

package com.hzy.baoxin.rechange;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.hzy.baoxin.AppTestSupport;
import com.hzy.baoxin.R;
import com.hzy.baoxin.contest.Contest;
import com.hzy.baoxin.rechange.addcard.AddAlipayActivity;
import com.hzy.baoxin.rechange.addcard.AddBankInfoActivity;
import com.hzy.baoxin.rechange.addcard.MoneyKindListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.hzy.baoxin.AppTestSupport.clickThenIdle;
import static com.hzy.baoxin.AppTestSupport.consumeToast;
import static com.hzy.baoxin.AppTestSupport.row;
import static com.hzy.baoxin.AppTestSupport.rows;
import static com.hzy.baoxin.AppTestSupport.text;
import static com.hzy.baoxin.AppTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RefundAccountTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.freshStart();
        AppTestSupport.logIn();
    }

    @After
    public void tearDown() throws Exception {
        AppTestSupport.settle();
    }

    /** The refund account list once it shows `count` rows, laid out. */
    private static RecyclerView accounts(int count) throws Exception {
        // Every call builds a new list screen, so the rows reflect what is stored, not an earlier
        // screen's state.
        return rows(Robolectric.buildActivity(MoneyKindListActivity.class).setup().get(), R.id.recycler, count);
    }

    /**
     * The wait comes first because the result is only set as the screen finishes. The "rechange"
     * extra is the account, three spaces, then the name.
     */
    private static void assertResult(Activity activity, String account, String kind) throws Exception {
        AppTestSupport.waitFor(activity::isFinishing);
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(Contest.RECHANGE, shadowOf(activity).getResultCode());
        assertEquals(account, result.getStringExtra("rechange"));
        assertEquals(kind, result.getStringExtra("kind"));
    }

    @Test
    public void chosenAccountGoesBackAndDeletedOneIsGone() throws Exception {
        RecyclerView list = accounts(2);
        assertEquals("13800000000", text(list, 0, R.id.tv_rechange_bankinfo_number));
        assertEquals("支付宝", text(list, 0, R.id.tv_rechange_bankinfo_kind));
        assertEquals("工商银行", text(list, 1, R.id.tv_rechange_bankinfo_kind));
        MoneyKindListActivity screen = (MoneyKindListActivity) list.getContext();
        // Clicking a row chooses it. The select icon instead marks a row for deletion.
        row(list, 1).performClick();
        clickThenIdle(screen, R.id.btn_add_card_enter);
        assertResult(screen, "6222020200112233445   王宝信", "银行卡");

        RecyclerView again = accounts(2);
        MoneyKindListActivity second = (MoneyKindListActivity) again.getContext();
        row(again, 0).findViewById(R.id.iv_rechange_bankinfo_select).performClick();
        clickThenIdle(second, R.id.tv_add_card_delete);
        AppTestSupport.waitFor(() -> again.getAdapter().getItemCount() == 1);
        // A new screen showing one row proves the deletion was stored, not just dropped from the
        // adapter.
        assertEquals("6222020200112233445", text(accounts(1), 0, R.id.tv_rechange_bankinfo_number));
    }

    @Test
    public void chosenAccountStaysChosenWhenAnEarlierOneIsDeleted() throws Exception {
        RecyclerView list = accounts(2);
        MoneyKindListActivity screen = (MoneyKindListActivity) list.getContext();
        row(list, 1).performClick();
        // Deleting row 0 shifts the chosen account from position 1 to 0. The choice has to follow
        // the account, not the position, or enter would return the wrong account or none.
        row(rows(screen, R.id.recycler, 2), 0).findViewById(R.id.iv_rechange_bankinfo_select).performClick();
        clickThenIdle(screen, R.id.tv_add_card_delete);
        AppTestSupport.waitFor(() -> list.getAdapter().getItemCount() == 1);
        clickThenIdle(screen, R.id.btn_add_card_enter);
        assertResult(screen, "6222020200112233445   王宝信", "银行卡");
    }

    @Test
    public void addedAlipayAccountGoesBackAndIsListed() throws Exception {
        AddAlipayActivity add = Robolectric.buildActivity(AddAlipayActivity.class).setup().get();
        type(add, R.id.edt_add_card_account, "zhang@example.com");
        type(add, R.id.edt_add_card_name, "张三");
        clickThenIdle(add, R.id.btn_add_card_enter);
        assertResult(add, "zhang@example.com   张三", "支付宝");
        // A new account is appended after the two stored ones, so it is row 2 of three.
        assertEquals("张三", text(accounts(3), 2, R.id.tv_rechange_bankinfo_name));
    }

    @Test
    public void addedBankCardGoesBackAndIsListed() throws Exception {
        AddBankInfoActivity add = Robolectric.buildActivity(AddBankInfoActivity.class).setup().get();
        type(add, R.id.edt_add_card_bane_open, "上海浦东支行");
        type(add, R.id.edt_add_card_bank_acccount, "6217000011112222333");
        type(add, R.id.edt_add_card_bank_kind, "建设银行");
        type(add, R.id.edt_add_card_bank_name, "李四");
        clickThenIdle(add, R.id.btn_add_card_enter);
        assertResult(add, "6217000011112222333   李四", "银行卡");
        assertEquals("建设银行", text(accounts(3), 2, R.id.tv_rechange_bankinfo_kind));
    }

    @Test
    public void listRefusesToGoBackWithoutAChoice() throws Exception {
        MoneyKindListActivity screen = (MoneyKindListActivity) accounts(2).getContext();
        clickThenIdle(screen, R.id.btn_add_card_enter);
        consumeToast("请选择退款信息");
    }

    @Test
    public void alipayAccountRefusals() throws Exception {
        AddAlipayActivity add = Robolectric.buildActivity(AddAlipayActivity.class).setup().get();
        clickThenIdle(add, R.id.btn_add_card_enter);
        consumeToast("收款账户不能为空");
        type(add, R.id.edt_add_card_account, "13800000000");
        clickThenIdle(add, R.id.btn_add_card_enter);
        consumeToast("收款名不能为空");
        type(add, R.id.edt_add_card_name, "王宝信");
        clickThenIdle(add, R.id.btn_add_card_enter);
        // An account already stored is refused before its format is checked. Only then is
        // "zhangsan" refused as neither a phone number nor an email.
        consumeToast("该账户已经添加过了");
        type(add, R.id.edt_add_card_account, "zhangsan");
        clickThenIdle(add, R.id.btn_add_card_enter);
        consumeToast("支付宝账户应是手机号或邮箱");
    }

    @Test
    public void bankCardRefusals() throws Exception {
        AddBankInfoActivity add = Robolectric.buildActivity(AddBankInfoActivity.class).setup().get();
        clickThenIdle(add, R.id.btn_add_card_enter);
        consumeToast("请输入开户行信息");
        type(add, R.id.edt_add_card_bane_open, "上海浦东支行");
        clickThenIdle(add, R.id.btn_add_card_enter);
        consumeToast("请输入收款账户");
        // "6217" passes the presence check. The 12 to 19 digit rule is applied only once every
        // field is filled.
        type(add, R.id.edt_add_card_bank_acccount, "6217");
        clickThenIdle(add, R.id.btn_add_card_enter);
        consumeToast("请输入收款银行");
        type(add, R.id.edt_add_card_bank_kind, "建设银行");
        clickThenIdle(add, R.id.btn_add_card_enter);
        consumeToast("请输入收款人信息");
        type(add, R.id.edt_add_card_bank_name, "李四");
        clickThenIdle(add, R.id.btn_add_card_enter);
        consumeToast("银行卡号应是 12 到 19 位数字");
    }
}

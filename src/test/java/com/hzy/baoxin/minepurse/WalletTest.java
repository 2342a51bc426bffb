/*
 * Robolectric tests cover the wallet screens: the balance page, the record list and its filter
 * popup, top-up, withdrawal through the pay-password screen, the withdrawal-information form with
 * ID photos and a bank card, and the input checks on each. Each test starts fresh and logs in
 * itself, either with the default account, which has a balance of 1000, or with a second account
 * whose withdrawal information is not yet filled in. The helpers purse, records, withdrawScreen,
 * pickPhoto, deletePhotos and info build screens and wait until their loaded text shows, because
 * the data arrives after setup returns.
 */
package com.hzy.baoxin.minepurse;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.ListPopupWindow;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;

import com.hzy.baoxin.AppTestSupport;
import com.hzy.baoxin.R;
import com.hzy.baoxin.info.WalletRecordInfo;
import com.hzy.baoxin.main.MainActivity;
import com.hzy.baoxin.mineorder.enterorder.PayPasswdActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;


import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import static com.hzy.baoxin.AppTestSupport.clickThenIdle;
import static com.hzy.baoxin.AppTestSupport.enterPayPassword;
import static com.hzy.baoxin.AppTestSupport.memberTabController;
import static com.hzy.baoxin.AppTestSupport.next;
import static com.hzy.baoxin.AppTestSupport.started;
import static com.hzy.baoxin.AppTestSupport.text;
import static com.hzy.baoxin.AppTestSupport.type;
import static com.hzy.baoxin.AppTestSupport.waitForStarted;
import static com.hzy.baoxin.AppTestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    @Before
    public void setUp() throws Exception {
        // Only the fresh start is shared; the first test reaches the purse through the member tab
        // without calling logIn, and the others log in as they need.
        AppTestSupport.freshStart();
    }

    /**
     * Waits until tv_money has any text, so callers read the balance only once it has loaded;
     * building a new screen on each call is how the tests see the balance after a change.
     */
    private static MyPurseActivity purse() throws Exception {
        MyPurseActivity purse = Robolectric.buildActivity(MyPurseActivity.class).setup().get();
        AppTestSupport.waitFor(() -> text(purse, R.id.tv_money).length() > 0);
        return purse;
    }

    /**
     * Reads the adapter's data as it stands at call time, so callers wrap it in waitFor; the cast
     * fails if the list holds another adapter type.
     */
    private static List<WalletRecordInfo.ResultBean.IncomelistBean.ResultBean1> records(HarvestdetailsActivity activity) {
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recy_harvestdetails);
        return ((Recy_harvestadapter) list.getAdapter()).getData();
    }

    @Test
    public void purseFromTheMemberTabShowsBalanceAndFilteredRecords() throws Exception {
        MainActivity main = memberTabController().get();
        AppTestSupport.settle();
        clickThenIdle(main, R.id.lin_mypurse);
        MyPurseActivity purse = next(main, MyPurseActivity.class);
        // The balance is 1000.0, the total shows ¥210.00 and the pending amount ¥0.00; note the
        // trailing space the screen puts after each amount.
        AppTestSupport.waitFor(() -> "1000.0".equals(text(purse, R.id.tv_money)));
        assertEquals("¥210.00 ", text(purse, R.id.tv_mypurse_zongyj));
        assertEquals("¥0.00 ", text(purse, R.id.tv_mypurse_nprice_t));

        clickThenIdle(purse, R.id.lin_harvestdetails);
        HarvestdetailsActivity details = next(purse, HarvestdetailsActivity.class);
        AppTestSupport.waitFor(() -> records(details).size() == 3);
        assertEquals("帖子打赏收入", records(details).get(0).getType_name());

        clickThenIdle(details, R.id.iv_toolbar_common_menu);
        // mListPop is private and is read by reflection to reach the popup list the menu button
        // opened; renaming that field breaks this test.
        Field field = HarvestdetailsActivity.class.getDeclaredField("mListPop");
        field.setAccessible(true);
        ((ListPopupWindow) field.get(details)).getListView().performItemClick(null, 2, 2);
        AppTestSupport.waitFor(() -> records(details).size() == 1);
        assertEquals("订单支付", records(details).get(0).getType_name());
        assertEquals(2, records(details).get(0).getType_id());
    }

    @Test
    public void topUpByAlipayOrWechatStaysUnpaid() throws Exception {
        AppTestSupport.logIn();
        MyPurseActivity purse = purse();
        clickThenIdle(purse, R.id.btn_mypurse_topup);
        TopupActivity topup = next(purse, TopupActivity.class);
        AppTestSupport.waitFor(() -> "当前零钱 ¥1000.00".equals(text(topup, R.id.tv_topup_balance)));
        type(topup, R.id.edt_topup_money, "100");
        clickThenIdle(topup, R.id.btn_topup);
        // The Alipay path, the default choice, ends with a not-completed toast and leaves the
        // balance untouched.
        waitForToast("支付宝支付未完成，余额未变动");
        // Switches the radio choice to WeChat before the second click, which must also leave the
        // screen open and the balance unchanged.
        clickThenIdle(topup, R.id.rb_topup_wechat);
        clickThenIdle(topup, R.id.btn_topup);
        waitForToast("微信支付未完成，余额未变动");
        assertFalse(topup.isFinishing());
        assertEquals("当前零钱 ¥1000.00", text(topup, R.id.tv_topup_balance));
    }

    @Test
    public void topUpRefusesAnEmptyOrZeroAmount() throws Exception {
        AppTestSupport.logIn();
        TopupActivity topup = Robolectric.buildActivity(TopupActivity.class).setup().get();
        // Empty input and 0 are refused with different toasts, so both cases are checked in turn.
        clickThenIdle(topup, R.id.btn_topup);
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
        type(topup, R.id.edt_topup_money, "0");
        clickThenIdle(topup, R.id.btn_topup);
        assertEquals("充值金额必须大于0", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Builds the pay-password screen directly with extras ispsswod 2, money and hintmoney, so
     * tests can feed any amount without going through the withdraw form.
     */
    private static PayPasswdActivity withdrawScreen(String money) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayPasswdActivity.class)
                .putExtra("ispsswod", 2).putExtra("money", money).putExtra("hintmoney", "0.0");
        return Robolectric.buildActivity(PayPasswdActivity.class, intent).setup().get();
    }

    @Test
    public void withdrawWithThePayPasswordTakesTheSumOffTheBalance() throws Exception {
        AppTestSupport.logIn();
        MyPurseActivity purse = purse();
        clickThenIdle(purse, R.id.btn_mypurse_withdrawdeposit);
        WithdrawdepositActivity withdraw = next(purse, WithdrawdepositActivity.class);
        AppTestSupport.waitFor(() -> "提现到 招商银行（尾号5678）".equals(text(withdraw, R.id.tv_withdraw_account))
                && "可提现金额 ¥1000.00".equals(text(withdraw, R.id.tv_withdraw_balance)));
        type(withdraw, R.id.edt_withdraw_money, "100");
        clickThenIdle(withdraw, R.id.btn_withdraw);
        // Waits until the withdraw screen has started the next activity before next takes it.
        waitForStarted(withdraw);
        PayPasswdActivity pay = next(withdraw, PayPasswdActivity.class);
        // 888888 is the pay password the tests expect to succeed; 123456 below is refused.
        enterPayPassword(pay, "888888");
        AppTestSupport.waitFor(pay::isFinishing);
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());

        // A new purse screen reloads the balance: 1000 minus 100 gives 900.0, and the 100 now
        // shows as pending.
        MyPurseActivity after = purse();
        assertEquals("900.0", text(after, R.id.tv_money));
        assertEquals("¥100.00 ", text(after, R.id.tv_mypurse_nprice_t));
        HarvestdetailsActivity details = Robolectric.buildActivity(HarvestdetailsActivity.class).setup().get();
        // The three earlier records plus the new withdrawal make 4, and the newest, the withdrawal
        // with status 1, comes first.
        AppTestSupport.waitFor(() -> records(details).size() == 4);
        assertEquals("提现到招商银行（尾号5678）", records(details).get(0).getType_name());
        assertEquals(1, records(details).get(0).getStatus());
    }

    @Test
    public void withdrawScreenRefusesEmptyOrTooLargeAmounts() throws Exception {
        AppTestSupport.logIn();
        WithdrawdepositActivity withdraw = Robolectric.buildActivity(WithdrawdepositActivity.class).setup().get();
        AppTestSupport.waitFor(() -> text(withdraw, R.id.tv_withdraw_balance).length() > 0);
        clickThenIdle(withdraw, R.id.btn_withdraw);
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        // 1000.01 is one cent over the 1000.00 that can be withdrawn, so it must be refused and
        // must start no screen.
        type(withdraw, R.id.edt_withdraw_money, "1000.01");
        clickThenIdle(withdraw, R.id.btn_withdraw);
        assertEquals("提现金额不能大于可提现金额", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(withdraw).getNextStartedActivity());
    }

    @Test
    public void payPasswdScreenRefusesWrongPasswordTooLittleBalanceAndMissingInformation() throws Exception {
        AppTestSupport.logIn();
        PayPasswdActivity pay = withdrawScreen("100");
        enterPayPassword(pay, "123456");
        waitForToast("支付密码错误");
        assertFalse(pay.isFinishing());
        // The correct password with 5000, more than the 1000 balance, is refused, and the balance
        // read back afterwards stays 1000.0.
        enterPayPassword(withdrawScreen("5000"), "888888");
        waitForToast("余额不足");
        assertEquals("1000.0", text(purse(), R.id.tv_money));

        // The rest of the test runs as the second account; its withdraw button shows a dialog
        // instead of opening a screen.
        AppTestSupport.logIn("13900000000", "123456");
        enterPayPassword(withdrawScreen("10"), "888888");
        waitForToast("请先完善提现信息");
        MyPurseActivity purse = purse();
        clickThenIdle(purse, R.id.btn_mypurse_withdrawdeposit);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(purse).getNextStartedActivity());
    }

    /** Picks a photo for one of the two ID card grids through the image picker's result. */
    private static void pickPhoto(WithdrawalinformationActivity info, int gridId, File photo) throws Exception {
        GridView grid = (GridView) info.findViewById(gridId);
        // The count before the pick lets the wait check that exactly one cell was added.
        int before = grid.getAdapter().getCount();
        // Cell 0 opens the picker only when it is the add cell, which is why the caller first
        // clears the grid with deletePhotos.
        grid.performItemClick(null, 0, 0);
        Intent picker = started(info, MultiImageSelectorActivity.class);
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo.getPath());
        // Hands the picker's intent back with RESULT_OK and the one file path under EXTRA_RESULT,
        // as if the photo had been chosen in the picker.
        shadowOf(info).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT, paths));
        AppTestSupport.waitFor(() -> grid.getAdapter().getCount() == before + 1);
    }

    /** Clears both ID card grids with the delete mark of their first cell. */
    private static void deletePhotos(WithdrawalinformationActivity info) throws Exception {
        // Settling first lays out the grids; otherwise getChildAt(0) can return null before the
        // first cell is drawn.
        AppTestSupport.settle();
        ((GridView) info.findViewById(R.id.gv_evaluate_img)).getChildAt(0).findViewById(R.id.iv_delete).performClick();
        ((GridView) info.findViewById(R.id.gv_evaluate_img2)).getChildAt(0).findViewById(R.id.iv_delete).performClick();
    }

    private static WithdrawalinformationActivity info(String status) throws Exception {
        WithdrawalinformationActivity info = Robolectric.buildActivity(WithdrawalinformationActivity.class).setup().get();
        // Returns only once the status line shows the expected text, which tells the tests that
        // the saved information has loaded.
        AppTestSupport.waitFor(() -> status.equals(text(info, R.id.tv_withdrawalinformation_status)));
        return info;
    }

    @Test
    public void withdrawalInformationIsSavedShownAgainAndChanged() throws Exception {
        // CAMERA is granted before the form opens, so the grid clicks run with that permission
        // already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // A real temporary file is used because its path travels through the picker result into
        // the form; three bytes are enough content for it.
        File photo = File.createTempFile("idcard", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        AppTestSupport.logIn("13900000000", "123456");
        MyPurseActivity purse = purse();
        clickThenIdle(purse, R.id.lin_mypyrse_withdrawalinformation);
        WithdrawalinformationActivity info = next(purse, WithdrawalinformationActivity.class);
        AppTestSupport.waitFor(() -> "未完善".equals(text(info, R.id.tv_withdrawalinformation_status)));
        // the empty photo cell is cleared with its delete mark, then the add cell opens the picker
        deletePhotos(info);
        pickPhoto(info, R.id.gv_evaluate_img, photo);
        pickPhoto(info, R.id.gv_evaluate_img2, photo);
        type(info, R.id.edt_info_name, "李四");
        type(info, R.id.edt_info_personal_number, "110101199202023456");
        clickThenIdle(info, R.id.btn_info_up);
        // Name, ID number and both photos are filled in, so the only thing still missing is a
        // withdrawal account.
        assertEquals("请添加提现账户", ShadowToast.getTextOfLatestToast());

        clickThenIdle(info, R.id.lin_addaccount);
        // Peeking leaves the intent queued for next, and the same intent is the request that
        // receiveResult answers below.
        Intent cardIntent = shadowOf(info).peekNextStartedActivity();
        AddBankCardActivity card = next(info, AddBankCardActivity.class);
        type(card, R.id.edt_bank_account_name, "李四");
        type(card, R.id.edt_bank_name, "工商银行");
        type(card, R.id.edt_bank_number, "6222020200001111");
        type(card, R.id.edt_bank_where, "上海分行");
        clickThenIdle(card, R.id.btn_add_bank);
        assertTrue(card.isFinishing());
        // The card screen's result code and intent are handed back to info by hand, because the
        // two screens were built separately.
        shadowOf(info).receiveResult(cardIntent, shadowOf(card).getResultCode(), shadowOf(card).getResultIntent());
        clickThenIdle(info, R.id.btn_info_up);
        AppTestSupport.waitFor(info::isFinishing);

        // Reopening shows the status 通过 and the saved name and ID number; after the name is
        // changed and saved, a third open shows the new name.
        WithdrawalinformationActivity again = info("通过");
        assertEquals("李四", text(again, R.id.edt_info_name));
        assertEquals("110101199202023456", text(again, R.id.edt_info_personal_number));
        type(again, R.id.edt_info_name, "李小四");
        clickThenIdle(again, R.id.btn_info_up);
        AppTestSupport.waitFor(again::isFinishing);
        assertEquals("李小四", text(info("通过"), R.id.edt_info_name));
        // A new bank card screen loads the saved card number back into its field.
        AddBankCardActivity shown = Robolectric.buildActivity(AddBankCardActivity.class).setup().get();
        AppTestSupport.waitFor(() -> "6222020200001111".equals(text(shown, R.id.edt_bank_number)));

        // The add-account screen is only checked for its title.
        AddaccountActivity account = Robolectric.buildActivity(AddaccountActivity.class).setup().get();
        assertEquals("添加账户", text(account, R.id.tv_toolbar_common_title));
    }

    @Test
    public void withdrawalInformationRefusesMissingNameNumberOrPhotos() throws Exception {
        AppTestSupport.logIn("13900000000", "123456");
        WithdrawalinformationActivity info = info("未完善");
        clickThenIdle(info, R.id.btn_info_up);
        assertEquals("姓名为空", ShadowToast.getTextOfLatestToast());
        type(info, R.id.edt_info_name, "李四");
        // A four-digit number gets the same toast as an empty field, so the ID number check
        // rejects short input as well as empty input.
        type(info, R.id.edt_info_personal_number, "1101");
        clickThenIdle(info, R.id.btn_info_up);
        assertEquals("身份号为空", ShadowToast.getTextOfLatestToast());
        type(info, R.id.edt_info_personal_number, "110101199202023456");
        clickThenIdle(info, R.id.btn_info_up);
        assertEquals("请选择身份证图片", ShadowToast.getTextOfLatestToast());
        // Resetting the toasts means the last check can only pass on a toast raised by the submit
        // after the photos are deleted, not on the earlier identical one.
        ShadowToast.reset();
        deletePhotos(info);
        clickThenIdle(info, R.id.btn_info_up);
        assertEquals("请选择身份证图片", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bankCardRefusesEmptyFields() throws Exception {
        AppTestSupport.logIn("13900000000", "123456");
        AddBankCardActivity card = Robolectric.buildActivity(AddBankCardActivity.class).setup().get();
        // The form is settled before the first click so that the empty-field checks run on a fully
        // loaded screen.
        AppTestSupport.settle();
        // The fields are checked in a fixed order: account name, bank name, card number, then
        // branch; filling each one brings up the toast for the next, and the screen never
        // finishes.
        clickThenIdle(card, R.id.btn_add_bank);
        assertEquals("用户名不能为空", ShadowToast.getTextOfLatestToast());
        type(card, R.id.edt_bank_account_name, "李四");
        clickThenIdle(card, R.id.btn_add_bank);
        assertEquals("银行名称不能为空", ShadowToast.getTextOfLatestToast());
        type(card, R.id.edt_bank_name, "工商银行");
        clickThenIdle(card, R.id.btn_add_bank);
        assertEquals("银行卡号不能为空", ShadowToast.getTextOfLatestToast());
        type(card, R.id.edt_bank_number, "6222020200001111");
        clickThenIdle(card, R.id.btn_add_bank);
        assertEquals("开户行不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(card.isFinishing());
    }
}

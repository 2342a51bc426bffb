/*
 * Robolectric tests of setting and resetting a logged-in member's pay password. One path goes
 * through the account-security screen and a choice of phone or email verification; the other opens
 * the reset screen directly. open() walks from SafetyActivity through the method picker to
 * SettingPayPasswdActivity. confirm() fills code, password and repeat, then presses confirm. The
 * result is never read from the UI; payPassword() reads it back from the test backend's own data.
 * A successful change therefore shows up as the new value there, and a refused one leaves the
 * starting value in place.
 */
package com.hzy.baoxin.settingnewpasswd;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.hzy.baoxin.AppTestSupport;
import com.hzy.baoxin.R;
import com.hzy.baoxin.contest.Contest;
import com.hzy.baoxin.ui.activity.SafetyActivity;
import com.hzy.baoxin.ui.activity.accountcharge.paypasswd.SettingPayPasswdActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import backend.ShopBackend;

import static com.hzy.baoxin.AppTestSupport.clickThenIdle;
import static com.hzy.baoxin.AppTestSupport.next;
import static com.hzy.baoxin.AppTestSupport.consumeToast;
import static com.hzy.baoxin.AppTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class PayPasswdTest {

    @Before
    public void logIn() throws Exception {
        AppTestSupport.freshStart();
        // Every test runs as the member that the no-argument logIn() signs in, and that member is
        // the one whose pay password payPassword() reads.
        AppTestSupport.logIn();
    }

    /** 后台记下的会员 1 的支付密码（钱包支付核对的就是它） */
    private static String payPassword() throws Exception {
        // The backend's state is a private static JsonObject, so it is read by reflection;
        // get(null) works because the field is static.
        Field data = ShopBackend.class.getDeclaredField("data");
        data.setAccessible(true);
        JsonObject member = ((JsonObject) data.get(null)).getAsJsonArray("members").get(0).getAsJsonObject();
        return member.get("paypassword").getAsString();
    }

    /** 账户安全的“支付密码”，再选手机号或邮箱验证 */
    private SettingPayPasswdActivity open(int way) {
        SafetyActivity safety = Robolectric.buildActivity(SafetyActivity.class).setup().get();
        clickThenIdle(safety, R.id.rela_safety_payment_code);
        SelectSettingpaypasswdActivity choose = next(safety, SelectSettingpaypasswdActivity.class);
        // way is the view id of the chosen verification option, either the phone or the email
        // entry.
        clickThenIdle(choose, way);
        return next(choose, SettingPayPasswdActivity.class);
    }

    private void confirm(SettingPayPasswdActivity setting, String code, String password, String again) {
        type(setting, R.id.edt_setting_code, code);
        type(setting, R.id.edt_pay_passwd_new_passwd, password);
        type(setting, R.id.edt_pay_passwd_twice_passwd, again);
        clickThenIdle(setting, R.id.btn_setting_pay_confirm);
    }

    @Test
    public void setByPhoneCode() throws Exception {
        final SettingPayPasswdActivity setting = open(R.id.tv_phone_setting);
        clickThenIdle(setting, R.id.btn_pay_passwd_getCode);
        consumeToast("验证码已发送");
        // The verification code is the one the backend recorded for the member's phone when the
        // get-code button was pressed.
        confirm(setting, ShopBackend.sentCode("13800000000"), "123123", "123123");
        AppTestSupport.waitFor(setting::isFinishing);
        assertEquals("123123", payPassword());
    }

    @Test
    public void setByEmailCode() throws Exception {
        final SettingPayPasswdActivity setting = open(R.id.tv_email_setting);
        clickThenIdle(setting, R.id.btn_pay_passwd_getCode);
        consumeToast("验证码已发送到邮箱");
        confirm(setting, ShopBackend.sentCode("member@shop.example"), "456456", "456456");
        AppTestSupport.waitFor(setting::isFinishing);
        assertEquals("456456", payPassword());
    }

    /** 重设：带着手机号和发到它的验证码打开 */
    @Test
    public void resetWithTheCodeSentToThePhone() throws Exception {
        SettingPayPasswdActivity setting = open(R.id.tv_phone_setting);
        clickThenIdle(setting, R.id.btn_pay_passwd_getCode);
        consumeToast("验证码已发送");
        // The reset screen is given the phone number and the code sent to it as extras, as if the
        // verification step had just passed.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingNewPasswdActivity.class);
        intent.putExtra(Contest.AUTH_CODE, ShopBackend.sentCode("13800000000"));
        intent.putExtra(Contest.PHONE, "13800000000");
        final SettingNewPasswdActivity reset = Robolectric.buildActivity(SettingNewPasswdActivity.class, intent)
                .setup().get();
        type(reset, R.id.edt_setting_newpasswd, "654321");
        type(reset, R.id.edt_setting_newpasswd_twice, "654321");
        clickThenIdle(reset, R.id.btn_setting_enter);
        AppTestSupport.waitFor(reset::isFinishing);
        assertEquals("654321", payPassword());
    }

    @Test
    public void refusals() throws Exception {
        SettingPayPasswdActivity setting = open(R.id.tv_phone_setting);
        // The confirm checks run in this order: empty code, empty password, mismatched repeat,
        // password not six digits, and finally the backend rejecting code 1; each case changes
        // only the field it tests.
        confirm(setting, "", "123123", "123123");
        consumeToast("验证码不能为空");
        confirm(setting, "1", "", "123123");
        consumeToast("支付密码不能为空");
        confirm(setting, "1", "123123", "123124");
        consumeToast("两次密码不相同");
        confirm(setting, "1", "12ab", "12ab");
        consumeToast("支付密码须为6位数字");
        confirm(setting, "1", "123123", "123123");
        consumeToast("验证码错误");
        assertFalse(setting.isFinishing());

        // Opened with no extras, the reset screen still validates locally: empty password first,
        // then a repeat that differs.
        SettingNewPasswdActivity reset = Robolectric.buildActivity(SettingNewPasswdActivity.class).setup().get();
        clickThenIdle(reset, R.id.btn_setting_enter);
        consumeToast("密码不能为空");
        type(reset, R.id.edt_setting_newpasswd, "654321");
        type(reset, R.id.edt_setting_newpasswd_twice, "654320");
        clickThenIdle(reset, R.id.btn_setting_enter);
        consumeToast("两次密码不相同");
        // 888888 is the value the backend starts with, so an unchanged value proves that no
        // refusal reached the backend.
        assertEquals("888888", payPassword());
    }
}

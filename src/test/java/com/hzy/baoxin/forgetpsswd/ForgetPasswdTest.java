/*
 * Tests password reset from the login screen's forgot link. choose() opens the chooser between
 * phone and email. Each success test requests a code, reads the code the backend sent, sets a new
 * password, then logs in with it while the old password is refused. The refusal tests build the
 * phone and email screens directly and step through their checks in order, consuming each expected
 * toast before the next input. Every test begins with freshStart, and the old-password checks rely
 * on the member's starting password.
 */
package com.hzy.baoxin.forgetpsswd;

import com.hzy.baoxin.AppTestSupport;
import com.hzy.baoxin.R;
import com.hzy.baoxin.login.LoginActivity;
import com.hzy.baoxin.settingnewpasswd.SelectSettingpaypasswdActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.ShopBackend;

import static com.hzy.baoxin.AppTestSupport.clickThenIdle;
import static com.hzy.baoxin.AppTestSupport.next;
import static com.hzy.baoxin.AppTestSupport.consumeToast;
import static com.hzy.baoxin.AppTestSupport.logInRefused;
import static com.hzy.baoxin.AppTestSupport.type;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class ForgetPasswdTest {

    @Before
    public void startBackend() throws Exception {
        AppTestSupport.freshStart();
    }

    /** 登录页的“忘记密码”，再选手机号或邮箱找回 */
    private SelectSettingpaypasswdActivity choose() {
        // The chooser is reached through the login screen's forgot-password link, the path a user
        // takes.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        clickThenIdle(login, R.id.tv_login_forget);
        return next(login, SelectSettingpaypasswdActivity.class);
    }

    @Test
    public void phoneCodeResetsThePassword() throws Exception {
        SelectSettingpaypasswdActivity choose = choose();
        clickThenIdle(choose, R.id.tv_phone_setting);
        final ForgetPasswdActivity forget = next(choose, ForgetPasswdActivity.class);
        type(forget, R.id.edit_forget_passwd_phone, "13800000000");
        clickThenIdle(forget, R.id.btn_forget_passwd_getCode);
        consumeToast("验证码已发送");
        // The code typed is whatever the backend recorded for this number, so no fixed value is
        // assumed.
        type(forget, R.id.edt_forget_passwd_code, ShopBackend.sentCode("13800000000"));
        type(forget, R.id.edt_forget_passwd_new_passwd, "newpass");
        type(forget, R.id.edt_forget_passwd_twice_passwd, "newpass");
        clickThenIdle(forget, R.id.btn_forget_next);
        // The phone screen finishes first. After settling, the chooser must finish too, so success
        // closes both screens.
        AppTestSupport.waitFor(forget::isFinishing);
        AppTestSupport.settle();
        AppTestSupport.waitFor(choose::isFinishing);

        // Success needs two things: the new password logs in, and the old one is refused, which
        // leaves the login screen open.
        AppTestSupport.logIn("13800000000", "newpass");
        assertFalse(logInRefused("13800000000", "123456").isFinishing());
    }

    @Test
    public void emailCodeResetsThePassword() throws Exception {
        SelectSettingpaypasswdActivity choose = choose();
        clickThenIdle(choose, R.id.tv_email_setting);
        EmailForgetpasswdActivity forget = next(choose, EmailForgetpasswdActivity.class);
        type(forget, R.id.edt_pay_passwd_email, "member@shop.example");
        clickThenIdle(forget, R.id.btn_pay_passwd_getCode);
        consumeToast("验证码已发送到邮箱");
        type(forget, R.id.edt_setting_code, ShopBackend.sentCode("member@shop.example"));
        type(forget, R.id.edt_pay_passwd_new_passwd, "mailpass");
        type(forget, R.id.edt_pay_passwd_twice_passwd, "mailpass");
        clickThenIdle(forget, R.id.btn_setting_pay_confirm);
        // On the email path success is checked by its toast; no screen is awaited to finish.
        consumeToast("密码已重置，请用新密码登录");

        AppTestSupport.logIn("member@shop.example", "mailpass");
        // The old password fails for the phone number as well, so the test treats the email reset
        // and the phone login as the same account.
        assertFalse(logInRefused("13800000000", "123456").isFinishing());
    }

    @Test
    public void phoneScreenRefusals() throws Exception {
        // Built directly without the chooser, so only this screen's checks run.
        ForgetPasswdActivity forget = Robolectric.buildActivity(ForgetPasswdActivity.class).setup().get();
        clickThenIdle(forget, R.id.btn_forget_passwd_getCode);
        consumeToast("手机号不能为空");
        // A number other than the stored member's, which gives the not-registered refusal.
        type(forget, R.id.edit_forget_passwd_phone, "13700000000");
        clickThenIdle(forget, R.id.btn_forget_passwd_getCode);
        consumeToast("该手机号未注册");
        // No code was requested for this number, and the two passwords differ. The mismatch toast
        // comes first, so the screen reports the mismatch before the code is checked.
        type(forget, R.id.edit_forget_passwd_phone, "13800000000");
        type(forget, R.id.edt_forget_passwd_code, "1");
        type(forget, R.id.edt_forget_passwd_new_passwd, "a");
        type(forget, R.id.edt_forget_passwd_twice_passwd, "b");
        clickThenIdle(forget, R.id.btn_forget_next);
        consumeToast("两次密码不一致");
        // Once the passwords match, the unsent code "1" is what gets refused, and the screen stays
        // open.
        type(forget, R.id.edt_forget_passwd_twice_passwd, "a");
        clickThenIdle(forget, R.id.btn_forget_next);
        consumeToast("验证码错误");
        assertFalse(forget.isFinishing());
    }

    @Test
    public void emailScreenRefusals() throws Exception {
        EmailForgetpasswdActivity forget = Robolectric.buildActivity(EmailForgetpasswdActivity.class).setup().get();
        // Checks go in this order: empty field, an address without a domain, then an address bound
        // to no account. Each refuses with its own toast before any code is sent.
        clickThenIdle(forget, R.id.btn_pay_passwd_getCode);
        consumeToast("请输入邮箱号");
        type(forget, R.id.edt_pay_passwd_email, "member");
        clickThenIdle(forget, R.id.btn_pay_passwd_getCode);
        consumeToast("请输入正确的邮箱");
        type(forget, R.id.edt_pay_passwd_email, "nobody@shop.example");
        clickThenIdle(forget, R.id.btn_pay_passwd_getCode);
        consumeToast("该邮箱没有绑定账号");
        // Only the bound address gets the code-sent toast, and the code "1" is still refused after
        // that.
        type(forget, R.id.edt_pay_passwd_email, "member@shop.example");
        clickThenIdle(forget, R.id.btn_pay_passwd_getCode);
        consumeToast("验证码已发送到邮箱");
        type(forget, R.id.edt_setting_code, "1");
        type(forget, R.id.edt_pay_passwd_new_passwd, "a");
        type(forget, R.id.edt_pay_passwd_twice_passwd, "a");
        clickThenIdle(forget, R.id.btn_setting_pay_confirm);
        consumeToast("验证码错误");
    }
}

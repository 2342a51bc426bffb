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

import static com.hzy.baoxin.AccountScreens.click;
import static com.hzy.baoxin.AccountScreens.next;
import static com.hzy.baoxin.AccountScreens.toast;
import static com.hzy.baoxin.AccountScreens.type;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class ForgetPasswdTest {

    @Before
    public void startBackend() throws Exception {
        AppTestSupport.freshStart();
    }

    /** 登录页的“忘记密码”，再选手机号或邮箱找回 */
    private SelectSettingpaypasswdActivity choose() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_login_forget);
        return next(login, SelectSettingpaypasswdActivity.class);
    }

    private void loginRefused(String password) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.edt_login_account, "13800000000");
        type(login, R.id.edt_login_password, password);
        click(login, R.id.btn_login);
        toast("用户名或密码错误");
        assertFalse(login.isFinishing());
    }

    @Test
    public void phoneCodeResetsThePassword() throws Exception {
        SelectSettingpaypasswdActivity choose = choose();
        click(choose, R.id.tv_phone_setting);
        final ForgetPasswdActivity forget = next(choose, ForgetPasswdActivity.class);
        type(forget, R.id.edit_forget_passwd_phone, "13800000000");
        click(forget, R.id.btn_forget_passwd_getCode);
        toast("验证码已发送");
        type(forget, R.id.edt_forget_passwd_code, ShopBackend.sentCode("13800000000"));
        type(forget, R.id.edt_forget_passwd_new_passwd, "newpass");
        type(forget, R.id.edt_forget_passwd_twice_passwd, "newpass");
        click(forget, R.id.btn_forget_next);
        AppTestSupport.waitFor(forget::isFinishing);
        AppTestSupport.settle();
        AppTestSupport.waitFor(choose::isFinishing);

        AppTestSupport.logIn("13800000000", "newpass");
        loginRefused("123456");
    }

    @Test
    public void emailCodeResetsThePassword() throws Exception {
        SelectSettingpaypasswdActivity choose = choose();
        click(choose, R.id.tv_email_setting);
        EmailForgetpasswdActivity forget = next(choose, EmailForgetpasswdActivity.class);
        type(forget, R.id.edt_pay_passwd_email, "member@shop.example");
        click(forget, R.id.btn_pay_passwd_getCode);
        toast("验证码已发送到邮箱");
        type(forget, R.id.edt_setting_code, ShopBackend.sentCode("member@shop.example"));
        type(forget, R.id.edt_pay_passwd_new_passwd, "mailpass");
        type(forget, R.id.edt_pay_passwd_twice_passwd, "mailpass");
        click(forget, R.id.btn_setting_pay_confirm);
        toast("密码已重置，请用新密码登录");

        AppTestSupport.logIn("member@shop.example", "mailpass");
        loginRefused("123456");
    }

    @Test
    public void phoneScreenRefusals() throws Exception {
        ForgetPasswdActivity forget = Robolectric.buildActivity(ForgetPasswdActivity.class).setup().get();
        click(forget, R.id.btn_forget_passwd_getCode);
        toast("手机号不能为空");
        type(forget, R.id.edit_forget_passwd_phone, "13700000000");
        click(forget, R.id.btn_forget_passwd_getCode);
        toast("该手机号未注册");
        type(forget, R.id.edit_forget_passwd_phone, "13800000000");
        type(forget, R.id.edt_forget_passwd_code, "1");
        type(forget, R.id.edt_forget_passwd_new_passwd, "a");
        type(forget, R.id.edt_forget_passwd_twice_passwd, "b");
        click(forget, R.id.btn_forget_next);
        toast("两次密码不一致");
        type(forget, R.id.edt_forget_passwd_twice_passwd, "a");
        click(forget, R.id.btn_forget_next);
        toast("验证码错误");
        assertFalse(forget.isFinishing());
    }

    @Test
    public void emailScreenRefusals() throws Exception {
        EmailForgetpasswdActivity forget = Robolectric.buildActivity(EmailForgetpasswdActivity.class).setup().get();
        click(forget, R.id.btn_pay_passwd_getCode);
        toast("请输入邮箱号");
        type(forget, R.id.edt_pay_passwd_email, "member");
        click(forget, R.id.btn_pay_passwd_getCode);
        toast("请输入正确的邮箱");
        type(forget, R.id.edt_pay_passwd_email, "nobody@shop.example");
        click(forget, R.id.btn_pay_passwd_getCode);
        toast("该邮箱没有绑定账号");
        type(forget, R.id.edt_pay_passwd_email, "member@shop.example");
        click(forget, R.id.btn_pay_passwd_getCode);
        toast("验证码已发送到邮箱");
        type(forget, R.id.edt_setting_code, "1");
        type(forget, R.id.edt_pay_passwd_new_passwd, "a");
        type(forget, R.id.edt_pay_passwd_twice_passwd, "a");
        click(forget, R.id.btn_setting_pay_confirm);
        toast("验证码错误");
    }
}

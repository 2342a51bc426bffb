/*
 * Robolectric tests of third-party sign-in: what the login screen's three third-party buttons do
 * when no grant comes back, and what the selection screen opened after a grant does on its bind
 * and register branches. granted() builds that selection screen from the extras it is given.
 * token() reads the session cookie stored through SPUtil. The tests treat an empty cookie as not
 * signed in and a 32-character one as signed in. A branch counts as successful when its activity
 * finishes, the expected next screen or result code appears, and the cookie holds a token.
 */
package com.hzy.baoxin.register;

import android.content.Intent;

import com.hzy.baoxin.AppTestSupport;
import com.hzy.baoxin.R;
import com.hzy.baoxin.bindonaccount.BindonAccountActivity;
import com.hzy.baoxin.contest.Contest;
import com.hzy.baoxin.login.LoginActivity;
import com.hzy.baoxin.main.MainActivity;
import com.hzy.baoxin.util.SPUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.ShopBackend;

import static com.hzy.baoxin.AppTestSupport.clickThenIdle;
import static com.hzy.baoxin.AppTestSupport.consumeToast;
import static com.hzy.baoxin.AppTestSupport.next;
import static com.hzy.baoxin.AppTestSupport.started;
import static com.hzy.baoxin.AppTestSupport.text;
import static com.hzy.baoxin.AppTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ThirdLoginTest {

    @Before
    public void startBackend() throws Exception {
        // Runs before every test, so each test starts from the state that freshStart prepares; the
        // first test depends on no cookie being left over from an earlier test.
        AppTestSupport.freshStart();
    }

    /** 第三方授权成功后登录页打开的选择页，带着登录页给的昵称、头像、openid 和类型 */
    private SelectLoginActivity granted() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectLoginActivity.class);
        intent.putExtra(Contest.NAME, "QQ网友");
        intent.putExtra("photo", "http://qzapp.qlogo.example/face.jpg");
        intent.putExtra("openid", "QQ-OPENID-1");
        // Type 1 is the value that makes the screen label itself QQ用户, as the first assertion
        // below checks.
        intent.putExtra("type", 1);
        SelectLoginActivity select = Robolectric.buildActivity(SelectLoginActivity.class, intent).setup().get();
        assertEquals("QQ用户", text(select, R.id.tv_login_type));
        assertEquals("QQ网友", text(select, R.id.tv_login_name));
        return select;
    }

    private String token() {
        // The default of "" is what token() returns until some login has stored a cookie, so an
        // empty string means no session.
        return (String) SPUtil.get(RuntimeEnvironment.getApplication(), Contest.COOKIE, "");
    }

    @Test
    public void signInThatIsNotGrantedStaysOnTheLoginScreen() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Each of the three buttons is tried in turn, and a 登录取消 toast is expected after every
        // click before the next one.
        for (int button : new int[]{R.id.ll_login_qq_login, R.id.ll_login_wechat_login, R.id.tv_login_xinl_login}) {
            clickThenIdle(login, button);
            consumeToast("登录取消");
        }
        // With no grant, the login screen must stay open and no cookie may have been written.
        assertFalse(login.isFinishing());
        assertEquals("", token());
    }

    @Test
    public void bindingAnExistingAccountLogsItIn() throws Exception {
        SelectLoginActivity select = granted();
        clickThenIdle(select, R.id.btn_login_bind);
        final LoginBindActivity bind = next(select, LoginBindActivity.class);
        type(bind, R.id.edt_register_account, "13800000000");
        type(bind, R.id.edt_login_password, "123456");
        clickThenIdle(bind, R.id.btn_login_register);
        // The bind request finishes off the main thread, so the test polls until the screen closes
        // before checking that MainActivity was started.
        AppTestSupport.waitFor(bind::isFinishing);
        started(bind, MainActivity.class);
        // Only the length is checked, because the token value is produced by the backend.
        assertEquals(32, token().length());
    }

    @Test
    public void newAccountIsCreatedAndLoggedIn() throws Exception {
        SelectLoginActivity select = granted();
        clickThenIdle(select, R.id.btn_login_register);
        final QQOrWechatLogin register = next(select, QQOrWechatLogin.class);
        type(register, R.id.edt_register_account, "13600000000");
        clickThenIdle(register, R.id.btn_register_applyCode);
        consumeToast("验证码已发送");
        // The code typed is the one the test backend recorded for this phone number when the
        // apply-code button was pressed.
        type(register, R.id.edt_register_code, ShopBackend.sentCode("13600000000"));
        type(register, R.id.edt_login_password, "qq1234");
        type(register, R.id.edt_login_password_twice, "qq1234");
        clickThenIdle(register, R.id.btn_register);
        AppTestSupport.waitFor(register::isFinishing);
        // Registration reports back to its caller with Contest.ALL as the result code, not by
        // starting a new screen.
        assertEquals(Contest.ALL, shadowOf(register).getResultCode());
        assertEquals(32, token().length());

        // Logging in afresh with the new phone and password shows that the account now exists with
        // that password.
        AppTestSupport.logIn("13600000000", "qq1234");
    }

    @Test
    public void bindingRefusals() throws Exception {
        Robolectric.buildActivity(BindonAccountActivity.class).setup();
        SelectLoginActivity select = granted();
        clickThenIdle(select, R.id.btn_login_bind);
        LoginBindActivity bind = next(select, LoginBindActivity.class);
        // The bind screen checks its fields in this order: empty phone, then empty password, then
        // the backend's rejection of a wrong password; each toast must be consumed before the next
        // click.
        clickThenIdle(bind, R.id.btn_login_register);
        consumeToast("电话号码不能为空");
        type(bind, R.id.edt_register_account, "13800000000");
        clickThenIdle(bind, R.id.btn_login_register);
        consumeToast("密码不能为空");
        type(bind, R.id.edt_login_password, "654321");
        clickThenIdle(bind, R.id.btn_login_register);
        consumeToast("用户名或密码错误");
        assertFalse(bind.isFinishing());

        clickThenIdle(select, R.id.btn_login_register);
        QQOrWechatLogin register = next(select, QQOrWechatLogin.class);
        type(register, R.id.edt_register_account, "13600000000");
        // 000000 is not the code the backend sent, so registration is refused even though both
        // password fields match.
        type(register, R.id.edt_register_code, "000000");
        type(register, R.id.edt_login_password, "qq1234");
        type(register, R.id.edt_login_password_twice, "qq1234");
        clickThenIdle(register, R.id.btn_register);
        consumeToast("验证码错误");
        assertFalse(register.isFinishing());
    }
}

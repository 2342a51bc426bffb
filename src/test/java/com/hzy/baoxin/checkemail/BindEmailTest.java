/*
 * Tests the email screens reached from account safety. Setup logs in, opens the safety screen,
 * taps its email row and expects the verify-current-email screen to show the stored address, then
 * requests a code to that address. One test enters the code the backend sent, moves on to the bind
 * screen, binds a new address, and checks that logging in with it works and that the stored email
 * changes. The other test checks the refusal toasts for a wrong code and for an address already
 * bound elsewhere. Both tests continue from the code request made in setup.
 */
package com.hzy.baoxin.checkemail;

import com.hzy.baoxin.AppTestSupport;
import com.hzy.baoxin.R;
import com.hzy.baoxin.ui.activity.SafetyActivity;
import com.hzy.baoxin.util.SPUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.ShopBackend;

import static com.hzy.baoxin.AppTestSupport.clickThenIdle;
import static com.hzy.baoxin.AppTestSupport.next;
import static com.hzy.baoxin.AppTestSupport.text;
import static com.hzy.baoxin.AppTestSupport.consumeToast;
import static com.hzy.baoxin.AppTestSupport.type;
import static com.hzy.baoxin.AppTestSupport.waitForStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class BindEmailTest {

    /**
     * Verify-current-email screen opened in setup; each test starts from it after its code was
     * sent.
     */
    private BindEmail2Activity current;

    /** 账户安全里的“邮箱”：已绑定邮箱时先验证原邮箱 */
    @Before
    public void logIn() throws Exception {
        AppTestSupport.freshStart();
        AppTestSupport.logIn();
        // The safety screen is built only after logging in, so it shows the logged-in member's
        // address.
        SafetyActivity safety = Robolectric.buildActivity(SafetyActivity.class).setup().get();
        clickThenIdle(safety, R.id.rela_safety_email);
        current = next(safety, BindEmail2Activity.class);
        assertEquals("member@shop.example", text(current, R.id.tv_bind_email));
        clickThenIdle(current, R.id.btn_bind_email_code);
        consumeToast("发送验证码成功");
    }

    @Test
    public void memberInfoHoldsTheNewEmail() throws Exception {
        // The code is read from the backend for the current address, so it is exactly the one
        // setup asked for.
        type(current, R.id.edt_bind_email_input_code, ShopBackend.sentCode("member@shop.example"));
        clickThenIdle(current, R.id.btn_change_email_enter);
        waitForStarted(current);
        final BindEmailActivity bind = next(current, BindEmailActivity.class);
        type(bind, R.id.edt_bind_email_address, "new@shop.example");
        clickThenIdle(bind, R.id.btn_back_bind_email_get_code);
        consumeToast("获取验证码成功");
        type(bind, R.id.edt_bind_email_code, ShopBackend.sentCode("new@shop.example"));
        clickThenIdle(bind, R.id.btn_bind_email_confirm);
        // Binding counts as done only once the bind screen finishes. The login after it uses the
        // new address with the original password, so the bind must have changed the account's
        // email on the server.
        AppTestSupport.waitFor(bind::isFinishing);

        AppTestSupport.logIn("new@shop.example", "123456");
        // The stored email is read after the new login, so it holds what that login saved.
        assertEquals("new@shop.example", SPUtil.get(bind, "email", ""));
    }

    @Test
    public void refusals() throws Exception {
        // A code that was never sent; the screen must refuse it and stay open.
        type(current, R.id.edt_bind_email_input_code, "1");
        clickThenIdle(current, R.id.btn_change_email_enter);
        consumeToast("验证码错误");
        assertFalse(current.isFinishing());

        // This bind screen is built directly rather than reached through a correct code, so only
        // its own checks run.
        BindEmailActivity bind = Robolectric.buildActivity(BindEmailActivity.class).setup().get();
        type(bind, R.id.edt_bind_email_address, "second@shop.example");
        clickThenIdle(bind, R.id.btn_back_bind_email_get_code);
        // No toast is consumed after asking for a code to a taken address; the taken-address
        // refusal is checked only after confirming.
        type(bind, R.id.edt_bind_email_code, "1");
        clickThenIdle(bind, R.id.btn_bind_email_confirm);
        consumeToast("该邮箱已被其他账号绑定");
        type(bind, R.id.edt_bind_email_address, "new@shop.example");
        clickThenIdle(bind, R.id.btn_back_bind_email_get_code);
        consumeToast("获取验证码成功");
        // No new code is typed, so the field still holds "1" from before, which gives the
        // wrong-code refusal.
        clickThenIdle(bind, R.id.btn_bind_email_confirm);
        consumeToast("验证码错误");
        assertFalse(bind.isFinishing());
    }
}

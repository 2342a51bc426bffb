/*
 * Walks the two-step phone change. The first screen verifies a code sent to the current phone, and
 * the second binds a new number with its own code. Codes are read back from the backend
 * replacement with sentCode rather than guessed. The success case ends by logging in with the new
 * number and the unchanged password.
 */
package com.hzy.baoxin.changephone;

import com.hzy.baoxin.AppTestSupport;
import com.hzy.baoxin.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.ShopBackend;

import static com.hzy.baoxin.AppTestSupport.clickThenIdle;
import static com.hzy.baoxin.AppTestSupport.next;
import static com.hzy.baoxin.AppTestSupport.consumeToast;
import static com.hzy.baoxin.AppTestSupport.type;
import static com.hzy.baoxin.AppTestSupport.waitForStarted;

@RunWith(RobolectricTestRunner.class)
public class ChangePhoneTest {

    private ChangePhoneActivity first;

    @Before
    public void logIn() throws Exception {
        AppTestSupport.freshStart();
        AppTestSupport.logIn();
        first = Robolectric.buildActivity(ChangePhoneActivity.class).setup().get();
    }

    @Test
    public void memberLogsInWithTheNewPhone() throws Exception {
        clickThenIdle(first, R.id.btn_change_phone_code);
        consumeToast("验证码已发送");
        // sentCode returns what the backend sent to that number, so the code must have been
        // requested just before.
        type(first, R.id.edt_change_phone_input_code, ShopBackend.sentCode("13800000000"));
        clickThenIdle(first, R.id.btn_change_phone_enter);
        // next takes the started intent at once, so the test first waits until the first screen
        // has actually started the second.
        waitForStarted(first);
        ChangePhone2Activity second = next(first, ChangePhone2Activity.class);
        type(second, R.id.edt_change_phone_input_phone, "13700000000");
        clickThenIdle(second, R.id.btn_change_phone_code);
        consumeToast("验证码已发送");
        type(second, R.id.edt_change_phone_input_code, ShopBackend.sentCode("13700000000"));
        clickThenIdle(second, R.id.btn_change_phone_bind);
        consumeToast("手机号更换成功");

        AppTestSupport.logIn("13700000000", "123456");
    }

    @Test
    public void refusals() throws Exception {
        clickThenIdle(first, R.id.btn_change_phone_enter);
        consumeToast("验证码不能为空");
        type(first, R.id.edt_change_phone_input_code, "000000");
        clickThenIdle(first, R.id.btn_change_phone_enter);
        consumeToast("验证码错误");

        // The second screen is built directly, skipping the first step, to check its own refusals.
        ChangePhone2Activity second = Robolectric.buildActivity(ChangePhone2Activity.class).setup().get();
        clickThenIdle(second, R.id.btn_change_phone_code);
        consumeToast("手机号码不正确");
        type(second, R.id.edt_change_phone_input_phone, "13900000000");
        // 13900000000 is taken in the backend's data, so a code is refused for it; 13700000000 is
        // free.
        clickThenIdle(second, R.id.btn_change_phone_code);
        consumeToast("该手机号已被注册");
        type(second, R.id.edt_change_phone_input_phone, "13700000000");
        clickThenIdle(second, R.id.btn_change_phone_code);
        consumeToast("验证码已发送");
        clickThenIdle(second, R.id.btn_change_phone_bind);
        consumeToast("验证码为空");
        // Picks a code sure to differ from the one sent: if the backend sent 000000 the test types
        // 1, otherwise it types 000000.
        type(second, R.id.edt_change_phone_input_code, "000000".equals(ShopBackend.sentCode("13700000000")) ? "1" : "000000");
        clickThenIdle(second, R.id.btn_change_phone_bind);
        consumeToast("验证码错误");
    }
}

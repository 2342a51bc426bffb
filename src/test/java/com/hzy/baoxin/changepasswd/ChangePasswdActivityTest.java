/*
 * Drives the change-password screen with the seeded member logged in against a freshly reset
 * backend. It checks the accepted change and each refusal by its toast.
 */
package com.hzy.baoxin.changepasswd;

import com.hzy.baoxin.AppTestSupport;
import com.hzy.baoxin.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.hzy.baoxin.AppTestSupport.clickThenIdle;
import static com.hzy.baoxin.AppTestSupport.consumeToast;
import static com.hzy.baoxin.AppTestSupport.logInRefused;
import static com.hzy.baoxin.AppTestSupport.type;

@RunWith(RobolectricTestRunner.class)
public class ChangePasswdActivityTest {

    private ChangePasswdActivity change;

    @Before
    public void logIn() throws Exception {
        AppTestSupport.freshStart();
        AppTestSupport.logIn();
        change = Robolectric.buildActivity(ChangePasswdActivity.class).setup().get();
    }

    /**
     * Types all three fields and clicks save, then idles so ButterKnife takes the next click. Each
     * call replaces all three fields.
     */
    private void save(String old, String password, String again) {
        type(change, R.id.edt_change_oldpasswd, old);
        type(change, R.id.edt_change_newpasswd, password);
        type(change, R.id.edt_change_newpasswd_twice, again);
        clickThenIdle(change, R.id.btn_changepasswd_save);
    }

    @Test
    public void newPasswordLogsInAndTheOldOneNoLonger() throws Exception {
        save("123456", "abcdef", "abcdef");
        // The success toast must appear before the new password is tried. logIn then waits for the
        // log-in screen to close.
        consumeToast("密码修改成功，请重新登录");
        AppTestSupport.logIn("13800000000", "abcdef");

        logInRefused("13800000000", "123456");
    }

    @Test
    public void refusals() throws Exception {
        // Each check consumes its toast, so the next wait needs a fresh one and cannot match an
        // earlier message. The order is: empty old password, empty new password, mismatched
        // repeat, new equal to old, then a wrong old password.
        save("", "abcdef", "abcdef");
        consumeToast("请输入旧密码");
        save("123456", "", "abcdef");
        consumeToast("请输入新密码");
        save("123456", "abcdef", "abcdeg");
        consumeToast("两次密码不相同");
        save("123456", "123456", "123456");
        consumeToast("新旧密码不能一样");
        save("654321", "abcdef", "abcdef");
        consumeToast("旧密码错误");
    }
}

package com.hzy.baoxin.changepasswd;

import com.hzy.baoxin.AppTestSupport;
import com.hzy.baoxin.R;
import com.hzy.baoxin.login.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.hzy.baoxin.AccountScreens.click;
import static com.hzy.baoxin.AccountScreens.toast;
import static com.hzy.baoxin.AccountScreens.type;

@RunWith(RobolectricTestRunner.class)
public class ChangePasswdActivityTest {

    private ChangePasswdActivity change;

    @Before
    public void logIn() throws Exception {
        AppTestSupport.freshStart();
        AppTestSupport.logIn();
        change = Robolectric.buildActivity(ChangePasswdActivity.class).setup().get();
    }

    private void save(String old, String password, String again) {
        type(change, R.id.edt_change_oldpasswd, old);
        type(change, R.id.edt_change_newpasswd, password);
        type(change, R.id.edt_change_newpasswd_twice, again);
        click(change, R.id.btn_changepasswd_save);
    }

    @Test
    public void newPasswordLogsInAndTheOldOneNoLonger() throws Exception {
        save("123456", "abcdef", "abcdef");
        toast("密码修改成功，请重新登录");
        AppTestSupport.logIn("13800000000", "abcdef");

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.edt_login_account, "13800000000");
        type(login, R.id.edt_login_password, "123456");
        click(login, R.id.btn_login);
        toast("用户名或密码错误");
    }

    @Test
    public void refusals() throws Exception {
        save("", "abcdef", "abcdef");
        toast("请输入旧密码");
        save("123456", "", "abcdef");
        toast("请输入新密码");
        save("123456", "abcdef", "abcdeg");
        toast("两次密码不相同");
        save("123456", "123456", "123456");
        toast("新旧密码不能一样");
        save("654321", "abcdef", "abcdef");
        toast("旧密码错误");
    }
}

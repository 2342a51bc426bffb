/*
 * Walks the member settings screens as a logged-in member reached from MainActivity's member tab.
 * Each settings and safety entry must start its own screen. Logging out must clear the stored
 * cookie, email and name, after which the member tab starts LoginActivity. The MainActivity
 * controller is kept in a field so @After can destroy it.
 */
package com.hzy.baoxin.ui.activity;

import android.app.Dialog;

import com.hzy.baoxin.AppTestSupport;
import com.hzy.baoxin.R;
import com.hzy.baoxin.changepasswd.ChangePasswdActivity;
import com.hzy.baoxin.changephone.ChangePhoneActivity;
import com.hzy.baoxin.checkemail.BindEmail2Activity;
import com.hzy.baoxin.contest.Contest;
import com.hzy.baoxin.login.LoginActivity;
import com.hzy.baoxin.main.MainActivity;
import com.hzy.baoxin.mineserve.AboutUsActivity;
import com.hzy.baoxin.settingnewpasswd.SelectSettingpaypasswdActivity;
import com.hzy.baoxin.ui.VersionupdatingActivity;
import com.hzy.baoxin.util.SPUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static com.hzy.baoxin.AppTestSupport.clickThenIdle;
import static com.hzy.baoxin.AppTestSupport.memberTabController;
import static com.hzy.baoxin.AppTestSupport.next;
import static com.hzy.baoxin.AppTestSupport.started;
import static com.hzy.baoxin.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /**
     * Kept so closeMain destroys the same MainActivity that logIn built.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void logIn() throws Exception {
        AppTestSupport.freshStart();
        controller = memberTabController();
        main = controller.get();
        AppTestSupport.settle();
    }

    /** 个人中心留在 EventBus 上会收到后面测试的登录事件 */
    @After
    public void closeMain() {
        controller.destroy();
    }

    /**
     * Clicks the settings entry on main and returns the SettingActivity it started.
     */
    private SettingActivity setting() {
        clickThenIdle(main, R.id.ll_member_setting);
        return next(main, SettingActivity.class);
    }

    /**
     * Clicks an entry, then checks through started that the screen it launched from the source
     * activity is the given class.
     */
    private void opens(android.app.Activity from, int entry, Class<? extends android.app.Activity> screen) {
        clickThenIdle(from, entry);
        started(from, screen);
    }

    @Test
    public void eachEntryOpensItsScreen() {
        SettingActivity setting = setting();
        opens(setting, R.id.rela_setting_introduce, HelpIntroduceActivity.class);
        opens(setting, R.id.rela_setting_about, AboutUsActivity.class);
        opens(setting, R.id.rela_setting_version, VersionupdatingActivity.class);
        clickThenIdle(setting, R.id.rela_setting_safety);
        // Kept as an activity because its shown email is checked and its own entries are clicked
        // next.
        SafetyActivity safety = next(setting, SafetyActivity.class);
        assertEquals("member@shop.example", text(safety, R.id.tv_safety_emil_passwd));
        opens(safety, R.id.rela_safety_phone, ChangePhoneActivity.class);
        opens(safety, R.id.rela_safety_email, BindEmail2Activity.class);
        // Both the payment code and the retrieve-password entries lead to
        // SelectSettingpaypasswdActivity.
        opens(safety, R.id.rela_safety_payment_code, SelectSettingpaypasswdActivity.class);
        opens(safety, R.id.rela_safety_retrieve_password, SelectSettingpaypasswdActivity.class);
        opens(safety, R.id.rela_safety_login_passwd, ChangePasswdActivity.class);
    }

    @Test
    public void logOutClearsTheLogInAndTheMemberTabAsksAgain() throws Exception {
        SettingActivity setting = setting();
        clickThenIdle(setting, R.id.btn_setting_exit);
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.btn_pos).performClick();
        // Confirming the dialog finishes SettingActivity; the stored values are then read with
        // that same activity as context and must be empty strings.
        assertTrue(setting.isFinishing());
        for (String key : new String[]{Contest.COOKIE, Contest.EMAIL, Contest.NAME}) {
            assertEquals("", SPUtil.get(setting, key, ""));
        }
        AppTestSupport.settle();
        // Switching to tab 1 and back to tab 5 makes the member tab act again with the cleared
        // log-in, which must now start LoginActivity.
        clickThenIdle(main, R.id.rBtn_main_tab1);
        clickThenIdle(main, R.id.rBtn_main_tab5);
        AppTestSupport.settle();
        started(main, LoginActivity.class);
    }
}

/*
 * Tests registration reached from the login screen's toolbar text: a full sign-up, the protocol
 * page, the country code picker and the refusals. open builds LoginActivity and follows it to
 * RegisterActivity, and fill types the phone, code and both passwords in one step, overwriting
 * each field. ShopBackend.sentCode reads back the code requested for a phone, so a test can type
 * the right code or one sure to differ. Only freshStart runs before each test, so none starts
 * logged in.
 */
package com.hzy.baoxin.register;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.RadioButton;

import com.hzy.baoxin.AppTestSupport;
import com.hzy.baoxin.R;
import com.hzy.baoxin.contest.Contest;
import com.hzy.baoxin.login.LoginActivity;
import com.hzy.baoxin.login.RegistrationprotocolActivity;
import com.hzy.baoxin.ui.activity.selectcountry.SelectCountryActivity;
import com.hzy.baoxin.util.SPUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import backend.ShopBackend;

import static com.hzy.baoxin.AppTestSupport.clickThenIdle;
import static com.hzy.baoxin.AppTestSupport.next;
import static com.hzy.baoxin.AppTestSupport.text;
import static com.hzy.baoxin.AppTestSupport.consumeToast;
import static com.hzy.baoxin.AppTestSupport.type;
import static com.hzy.baoxin.AppTestSupport.waitForItems;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    @Before
    public void startBackend() throws Exception {
        AppTestSupport.freshStart();
    }

    private RegisterActivity open() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        clickThenIdle(login, R.id.tv_toolbar_right_text);
        return next(login, RegisterActivity.class);
    }

    private void fill(RegisterActivity register, String phone, String code, String password, String again) {
        type(register, R.id.edt_register_account, phone);
        type(register, R.id.edt_register_code, code);
        type(register, R.id.edt_login_password, password);
        type(register, R.id.edt_login_password_twice, again);
    }

    @Test
    public void newPhoneRegistersAndLogsIn() throws Exception {
        final RegisterActivity register = open();
        type(register, R.id.edt_register_account, "13700000000");
        // A code has to be requested for the phone before sentCode can return it for fill.
        clickThenIdle(register, R.id.btn_register_applyCode);
        consumeToast("验证码已发送");
        fill(register, "13700000000", ShopBackend.sentCode("13700000000"), "abc123", "abc123");
        ((RadioButton) register.findViewById(R.id.radio_register)).setChecked(true);
        // The protocol radio is ticked just before this, since the refusals test shows registering
        // without it is refused.
        clickThenIdle(register, R.id.btn_register);
        AppTestSupport.waitFor(register::isFinishing);
        // Success finishes the screen and stores a 32-character cookie through SPUtil.
        assertEquals(32, ((String) SPUtil.get(register, Contest.COOKIE, "")).length());

        // Logging in with the new phone and password then stores that phone as uname, which proves
        // the account was created.
        AppTestSupport.logIn("13700000000", "abc123");
        assertEquals("13700000000", SPUtil.get(register, "uname", ""));
    }

    @Test
    public void protocolLinkOpensItsPage() {
        RegisterActivity register = open();
        clickThenIdle(register, R.id.tv_crete_account);
        RegistrationprotocolActivity protocol = next(register, RegistrationprotocolActivity.class);
        WebView page = (WebView) protocol.findViewById(R.id.webview_home_announcement);
        // The protocol page loads its article URL into the WebView, which is read back through the
        // shadow's last loaded URL.
        assertEquals("http://wap.shop.example/platform.html?articleid=24", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void chosenCountryCodeComesBack() throws Exception {
        RegisterActivity register = open();
        clickThenIdle(register, R.id.tv_create_account_country_number);
        // The picker is started for a result; the test builds SelectCountryActivity from that
        // intent, clicks list row 1, and returns its result code and intent to the register
        // screen, which then shows the matching dial code.
        ShadowActivity.IntentForResult asked = shadowOf(register).getNextStartedActivityForResult();
        final SelectCountryActivity country = Robolectric.buildActivity(SelectCountryActivity.class, asked.intent)
                .setup().get();
        final RecyclerView list = waitForItems((RecyclerView) country.findViewById(R.id.recycler), 4);
        list.getChildAt(1).performClick();
        assertEquals("中国香港", shadowOf(country).getResultIntent().getStringExtra(Contest.INTL_AREA));
        shadowOf(register).receiveResult(asked.intent, shadowOf(country).getResultCode(), shadowOf(country).getResultIntent());
        assertEquals("+852", text(register, R.id.tv_create_account_country_number));
    }

    @Test
    public void refusals() throws Exception {
        RegisterActivity register = open();
        // Each fill rewrites every field, so one fault at a time reveals the check order: empty
        // phone, empty code, passwords that differ, protocol not ticked.
        fill(register, "", "1", "a", "a");
        clickThenIdle(register, R.id.btn_register);
        consumeToast("手机号为空");
        fill(register, "13700000000", "", "a", "a");
        clickThenIdle(register, R.id.btn_register);
        consumeToast("验证码为空");
        fill(register, "13700000000", "1", "a", "b");
        clickThenIdle(register, R.id.btn_register);
        consumeToast("两次密码不相同");
        fill(register, "13700000000", "1", "a", "a");
        clickThenIdle(register, R.id.btn_register);
        consumeToast("注册协议您还没勾选");

        type(register, R.id.edt_register_account, "13800000000");
        clickThenIdle(register, R.id.btn_register_applyCode);
        // Asking for a code for an already registered phone is refused, and sentCode stays null
        // for that phone.
        consumeToast("该手机号已被注册");
        assertNull(ShopBackend.sentCode("13800000000"));

        type(register, R.id.edt_register_account, "13700000000");
        clickThenIdle(register, R.id.btn_register_applyCode);
        consumeToast("验证码已发送");
        // Picks a code sure to differ from the sent one: if the sent code is 000000 it types
        // 111111, otherwise 000000; registering is then refused and the screen stays open.
        fill(register, "13700000000", "000000".equals(ShopBackend.sentCode("13700000000")) ? "111111" : "000000", "a", "a");
        ((RadioButton) register.findViewById(R.id.radio_register)).setChecked(true);
        clickThenIdle(register, R.id.btn_register);
        consumeToast("验证码错误");
        assertFalse(register.isFinishing());
    }
}

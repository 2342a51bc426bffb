/*
 * Tests the login screen through submitLogIn. A correct login closes the screen and stores token,
 * email and user name through SPUtil. A wrong password shows the server's message and stores no
 * token. Empty fields are refused on the screen itself. The first test also calls the backend's
 * login endpoint directly to check the raw answer it returns.
 */
package com.hzy.baoxin.login;

import com.hzy.baoxin.AppTestSupport;
import com.hzy.baoxin.util.SPUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.util.Scanner;

import backend.ShopBackend;

import static com.hzy.baoxin.AppTestSupport.submitLogIn;
import static com.hzy.baoxin.AppTestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void startBackend() throws Exception {
        AppTestSupport.freshStart();
    }

    @Test
    public void storedUserLogsInAndTheScreenCloses() throws Exception {
        final LoginActivity activity = submitLogIn("13800000000", "123456");
        AppTestSupport.waitFor(() -> activity.isFinishing());
        // The token's value comes from the backend, so only its length of 32 characters is
        // checked.
        assertEquals(32, ((String) SPUtil.get(activity, "token", "")).length());
        assertEquals("member@shop.example", SPUtil.get(activity, "email", ""));
        assertEquals("13800000000", SPUtil.get(activity, "uname", ""));
        // The "\\A" delimiter makes Scanner return the whole response body as one token.
        String answer = new Scanner(new URL(ShopBackend.start() + "/api/member/login.do?username=13800000000&password=123456")
                .openStream(), "UTF-8").useDelimiter("\\A").next();
        // The raw answer must contain a token field and no password field. The answer is passed as
        // the failure message, so a failure prints it.
        assertTrue(answer, answer.contains("\"token\"") && !answer.contains("password"));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        final LoginActivity activity = submitLogIn("13800000000", "654321");
        // The toast text comes from the server's reply, so the test waits for it rather than
        // reading the latest toast at once.
        waitForToast("用户名或密码错误");
        assertFalse(activity.isFinishing());
        assertEquals("", SPUtil.get(activity, "token", ""));
    }

    @Test
    public void emptyFieldsAreRefusedOnTheScreen() throws Exception {
        LoginActivity activity = submitLogIn("", "123456");
        // The empty-field toasts are read right after submitting, without waiting, so these checks
        // happen before any request.
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        activity = submitLogIn("13800000000", "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // Settling lets anything still pending finish before checking that no token was stored.
        AppTestSupport.settle();
        assertTrue(((String) SPUtil.get(activity, "token", "")).isEmpty());
    }
}

package com.hzy.baoxin;

import android.widget.EditText;

import com.hzy.baoxin.login.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/** Waits for the app's HTTP callbacks, which land on the main looper. */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    public static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            if (done.call()) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("timed out waiting for the app");
    }

    /** Logs the seeded member (13800000000 / 123456) in through the log-in screen, as a user does. */
    public static void logIn() throws Exception {
        logIn("13800000000", "123456");
    }

    public static void logIn(String account, String password) throws Exception {
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edt_login_account)).setText(account);
        ((EditText) login.findViewById(R.id.edt_login_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        waitFor(login::isFinishing);
    }

    public static void settle() throws Exception {
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(30);
        }
        ShadowLooper.idleMainLooper();
    }
}

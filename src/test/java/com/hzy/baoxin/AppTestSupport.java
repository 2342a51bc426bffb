package com.hzy.baoxin;

import android.widget.EditText;

import com.hzy.baoxin.login.LoginActivity;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;

import java.util.concurrent.Callable;

import backend.ShopBackend;
import butterknife.internal.DebouncingOnClickListener;
import java.util.concurrent.TimeUnit;

/** Waits for the app's HTTP callbacks, which land on the main looper. */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    /**
     * Each test starts as a new run of the app: the backend from its data file, a new default EventBus (the screens
     * of earlier tests stay subscribed to the old one), and ButterKnife taking clicks (it turns them back on from a
     * posted task that an earlier test may have left unrun).
     */
    public static void freshStart() throws Exception {
        ShopBackend.start();
        ShopBackend.reset();
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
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

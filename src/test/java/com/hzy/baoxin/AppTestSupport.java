package com.hzy.baoxin;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.hzy.baoxin.contest.Contest;
import com.hzy.baoxin.login.LoginActivity;
import com.hzy.baoxin.main.MainActivity;
import com.hzy.baoxin.minecollect.MineCollectActivity;
import com.hzy.baoxin.mineorder.enterorder.PayPasswdActivity;
import com.hzy.baoxin.productdetail.ProductDetailActivity;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import backend.ShopBackend;
import butterknife.internal.DebouncingOnClickListener;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The steps the app's tests share: a fresh start, waits for the HTTP callbacks (they land on the main looper),
 * logging in, reading and typing, clicking, following the screens a click starts, and the rows of lists.
 */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    /**
     * Each test starts as a new run of the app: the backend from its data file, a new default EventBus (the screens
     * of earlier tests stay subscribed to the old one), and ButterKnife taking clicks (it turns them back on from a
     * posted task that an earlier test may have left unrun).
     */
    public static void freshStart() throws Exception {
        // reset after start puts back the data file's state, whatever earlier tests wrote.
        ShopBackend.start();
        ShopBackend.reset();
        // With the static instance cleared, the next EventBus.getDefault() builds a new bus.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // The static flag stays false after a click until a posted task sets it back. Setting it
        // here accepts the first click.
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
    }

    /** Runs the main looper 50 ms at a time until done holds; fails after a hundred rounds. */
    public static void waitFor(Callable<Boolean> done) throws Exception {
        // At most about 5 s of looper time (100 x 50 ms) plus about 5 s of real sleep.
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            if (done.call()) {
                return;
            }
            // The real sleep lets the app's HTTP threads post their callbacks.
            Thread.sleep(50);
        }
        throw new AssertionError("timed out waiting for the app");
    }

    /** Waits until actual equals expected; if it never does, fails showing both. */
    public static <T> void waitForEqual(final T expected, final Callable<T> actual) throws Exception {
        try {
            // expected must not be null, since equals is called on it.
            waitFor(() -> expected.equals(actual.call()));
        } catch (AssertionError e) {
            // Reads actual once more, so the failure message shows both values.
            assertEquals(expected, actual.call());
        }
    }

    /** Lets the main looper run a few times, with short pauses for the app's other threads. */
    public static void settle() throws Exception {
        // About 300 ms in all. The last idle runs what arrived during the final sleep.
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(30);
        }
        ShadowLooper.idleMainLooper();
    }

    // ---------------------------------------------------------------- logging in

    /** Logs the seeded member (13800000000 / 123456) in through the log-in screen, as a user does. */
    public static void logIn() throws Exception {
        logIn("13800000000", "123456");
    }

    /** Logs this account in through the log-in screen and waits for the screen to close. */
    public static void logIn(String account, String password) throws Exception {
        // The method reference builds and submits the screen once, here. Each round only checks
        // isFinishing again.
        waitFor(submitLogIn(account, password)::isFinishing);
    }

    /** A new log-in screen with the account and password typed in and log-in clicked (the looper not run). */
    public static LoginActivity submitLogIn(String account, String password) {
        LoginActivity login = logInScreen(account, password);
        // Only clicks; the caller decides when the looper runs.
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    /** A new log-in screen with a wrong password clicked (then the looper run), once it has said so. */
    public static LoginActivity logInRefused(String account, String password) throws Exception {
        LoginActivity login = logInScreen(account, password);
        clickThenIdle(login, R.id.btn_login);
        // Consuming the toast means a later wait needs a new toast.
        consumeToast("用户名或密码错误");
        return login;
    }

    /** A new log-in screen with the account and password typed in. */
    private static LoginActivity logInScreen(String account, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.edt_login_account, account);
        type(login, R.id.edt_login_password, password);
        return login;
    }

    /** The member tab of the main screen, with the seeded member logged in (idles, clicks the tab, settles). */
    public static MainActivity memberTab() throws Exception {
        logIn();
        // Built after logIn, so the main screen starts logged in.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idles first so ButterKnife accepts this click.
        idleThenClick(main.findViewById(R.id.rBtn_main_tab5));
        settle();
        return main;
    }

    /** The main screen's controller, with the seeded member logged in and the member tab clicked, then the looper run. */
    public static ActivityController<MainActivity> memberTabController() throws Exception {
        logIn();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        clickThenIdle(controller.get(), R.id.rBtn_main_tab5);
        return controller;
    }

    // ---------------------------------------------------------------- reading and typing

    /** The text of the TextView with this id under root. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The text of the activity's TextView with this id. */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text of the TextView with this id in the list's row at position. */
    public static String text(RecyclerView list, int position, int id) {
        return text(row(list, position), id);
    }

    /** Types text into the activity's field with this id. */
    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Waits for a toast with this text (the latest one shown). */
    public static void waitForToast(String text) throws Exception {
        waitForEqual(text, ShadowToast::getTextOfLatestToast);
    }

    /** Waits for a toast with this text, then forgets it, so the next wait needs a new one. */
    public static void consumeToast(String text) throws Exception {
        waitForToast(text);
        ShadowToast.reset();
    }

    /** Enters the pay password on the pay screen's number pad (positions 0-8 are 1-9, 10 is 0). */
    public static void enterPayPassword(PayPasswdActivity pay, String digits) {
        GridView pad = (GridView) pay.findViewById(R.id.grd_passwd_number);
        for (char digit : digits.toCharArray()) {
            // '1' maps to 0, '9' maps to 8 and '0' maps to 10, so position 9 is never pressed. A
            // character that is not a digit gives a position off the pad.
            int position = digit == '0' ? 10 : digit - '1';
            // No view is passed, and the item id is the same as the position.
            pad.performItemClick(null, position, position);
        }
    }

    /** The content of the popup window shown last. */
    public static View popupContent() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    // ---------------------------------------------------------------- clicking (ButterKnife takes one click a frame)

    /** Clicks the activity's view, then lets the main looper run, so ButterKnife takes the next click. */
    public static void clickThenIdle(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling afterwards lets ButterKnife's posted task run, so the next click is accepted.
        ShadowLooper.idleMainLooper();
    }

    /** Lets the main looper run (ButterKnife takes the next click only then), then clicks the view. */
    public static void idleThenClick(View view) {
        // Idling first lets ButterKnife's posted task run, so this click is accepted.
        ShadowLooper.idleMainLooper();
        view.performClick();
    }

    /** Lets the main looper run, then clicks the activity's view with this id (as it is after the run). */
    public static void idleThenClick(Activity activity, int id) {
        ShadowLooper.idleMainLooper();
        activity.findViewById(id).performClick();
    }

    /** Clicks the view, then settles the main looper. */
    public static void clickThenSettle(View view) throws Exception {
        view.performClick();
        settle();
    }

    /** Clicks the activity's view, then settles the main looper. */
    public static void clickThenSettle(Activity activity, int id) throws Exception {
        clickThenSettle(activity.findViewById(id));
    }

    // ---------------------------------------------------------------- the screens a click starts

    /** Takes the intent of the screen from started last and checks that it is of the expected class. */
    public static Intent started(ContextWrapper from, Class<? extends Activity> expected) {
        // getNextStartedActivity removes the intent it returns, so each call takes a different
        // start. It returns null when nothing was started.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Waits until from has started a screen, leaving it to be taken. */
    public static void waitForStarted(Activity from) throws Exception {
        // peek leaves the intent in place for started or next to take.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
    }

    /** Starts the screen that from started last, with the intent it was given; checks its class. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        return Robolectric.buildActivity(type, started(from, type)).setup().get();
    }

    /** As next, then settles the main looper. */
    public static <T extends Activity> T nextThenSettle(Activity from, Class<T> type) throws Exception {
        T activity = next(from, type);
        settle();
        return activity;
    }

    /** Idles, then clicks the entry and returns the intent of the screen it starts, checking its class. */
    public static Intent clicked(Activity from, View entry, Class<? extends Activity> expected) {
        idleThenClick(entry);
        return started(from, expected);
    }

    /** Idles, then clicks from's view with this id and returns the intent of the screen it starts, checking its class. */
    public static Intent clicked(Activity from, int entry, Class<? extends Activity> expected) {
        idleThenClick(from, entry);
        return started(from, expected);
    }

    /** Idles, then clicks the entry and starts the screen this started, as the app would; checks its class. */
    public static <T extends Activity> T open(Activity from, View entry, Class<T> type) {
        return Robolectric.buildActivity(type, clicked(from, entry, type)).setup().get();
    }

    /** Idles, then clicks from's view with this id and starts the screen this started; checks its class. */
    public static <T extends Activity> T open(Activity from, int entry, Class<T> type) {
        return Robolectric.buildActivity(type, clicked(from, entry, type)).setup().get();
    }

    /** Hands the result of a finished screen back to the screen that started it for a result. */
    public static void giveBack(Activity from, Activity to) {
        // from's own intent identifies which of to's requests this result answers.
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    /** The goods detail as a goods list opens it (i = 1 for goods paid in money, 0 for points goods), once shown. */
    public static ProductDetailActivity productDetail(int goodsId, int i) throws Exception {
        // Uses the same extras a goods list passes.
        Intent intent = new Intent().putExtra(Contest.GOODS_ID, goodsId).putExtra("i", i);
        final ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        // Waits until the name view has been found.
        waitFor(() -> detail.findViewById(R.id.tv_product_detail_top_name) != null);
        return detail;
    }

    /** The collected-goods screen, once it lists count goods. */
    public static MineCollectActivity collectedGoods(int count) throws Exception {
        MineCollectActivity collect = Robolectric.buildActivity(MineCollectActivity.class).setup().get();
        waitForItems((RecyclerView) collect.findViewById(R.id.recycler_collect_content), count);
        return collect;
    }

    // ---------------------------------------------------------------- lists

    /** Waits until the list (found in root) shows `count` rows, headers and load-more rows included, and lays it out. */
    public static RecyclerView rows(View root, int id, int count) throws Exception {
        RecyclerView list = (RecyclerView) root.findViewById(id);
        // Waits for the exact count, not at least that many.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        // A fixed 480x4000 layout creates the rows, so row() can find their holders. Rows below
        // 4000 px may not exist.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list;
    }

    /** As rows, for the list of the activity's screen. */
    public static RecyclerView rows(Activity activity, int id, int count) throws Exception {
        return rows(activity.getWindow().getDecorView(), id, count);
    }

    /** The view of the list's row at position. */
    public static View row(RecyclerView list, int position) {
        // The holder is null for a row that has not been laid out. Call rows first.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Waits until the list's adapter holds exactly count items, then settles the main looper (the rows bind). */
    public static RecyclerView waitForItems(RecyclerView list, int count) throws Exception {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        settle();
        return list;
    }

    /** The TextView under root (root itself included) that shows text, or null. */
    public static View viewShowing(View root, String text) {
        // Depth-first search, returning the first match in child order.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = viewShowing(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits until the list's adapter holds at least min items, then settles the main looper (the rows bind). */
    public static RecyclerView waitForItemsAtLeast(RecyclerView list, int min) throws Exception {
        // At least min, for lists that keep growing while the test waits.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= min);
        settle();
        return list;
    }
}

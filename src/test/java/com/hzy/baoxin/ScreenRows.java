package com.hzy.baoxin;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.hzy.baoxin.main.MainActivity;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Opens screens as the app does and reads the rows of their lists. */
public final class ScreenRows {

    private ScreenRows() {
    }

    private static ActivityController<MainActivity> main;

    /**
     * The member tab of the main screen, with the seeded member logged in. A member tab left by an earlier test stays
     * on the EventBus and would answer this log-in with the old token, and then log everybody out: a new EventBus
     * leaves it behind.
     */
    public static MainActivity memberTab() throws Exception {
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        AppTestSupport.logIn();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.rBtn_main_tab5).performClick();
        AppTestSupport.settle();
        return main.get();
    }

    /** Closes the member tab, so that it answers no later test's log-in. */
    public static void closeMemberTab() {
        if (main != null) {
            main.destroy();
            main = null;
        }
    }

    /**
     * Clicks the view. ButterKnife takes one click until the main looper runs again; a test that ended right after a
     * click leaves that pending, so clicks are let through first.
     */
    public static void click(View view) throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        view.performClick();
    }

    /** Clicks the view and starts the screen this started, as the app would. */
    public static <T extends Activity> T open(Activity from, View entry, Class<T> type) throws Exception {
        click(entry);
        return next(from, type);
    }

    public static <T extends Activity> T open(Activity from, int entry, Class<T> type) throws Exception {
        return open(from, from.findViewById(entry), type);
    }

    /** Starts the screen the activity started last. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits until the list (found in root) shows `count` rows, headers and load-more rows included, and lays it out. */
    public static RecyclerView rows(View root, int id, int count) throws Exception {
        RecyclerView list = (RecyclerView) root.findViewById(id);
        AppTestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list;
    }

    public static RecyclerView rows(Activity activity, int id, int count) throws Exception {
        return rows(activity.getWindow().getDecorView(), id, count);
    }

    public static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String text(RecyclerView list, int position, int id) {
        return text(row(list, position), id);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }
}

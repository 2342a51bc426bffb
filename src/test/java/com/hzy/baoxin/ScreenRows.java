package com.hzy.baoxin;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.hzy.baoxin.main.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Opens screens as the app does and reads the rows of their lists. */
public final class ScreenRows {

    private ScreenRows() {
    }

    /** The member tab of the main screen, with the seeded member logged in. */
    public static MainActivity memberTab() throws Exception {
        AppTestSupport.logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.rBtn_main_tab5));
        AppTestSupport.settle();
        return main;
    }

    /** Clicks the view once the main looper has run (ButterKnife takes the next click only then). */
    public static void click(View view) {
        ShadowLooper.idleMainLooper();
        view.performClick();
    }

    /** Clicks the view and starts the screen this started, as the app would. */
    public static <T extends Activity> T open(Activity from, View entry, Class<T> type) {
        click(entry);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static <T extends Activity> T open(Activity from, int entry, Class<T> type) {
        return open(from, from.findViewById(entry), type);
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

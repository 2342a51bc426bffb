/*
 * Starts the app once under Robolectric against the backend replacement and records what the home
 * screen shows. The test builds the launcher activity, waits for the home list, then runs the main
 * looper so pending work gets drawn. It renders the decor view into a bitmap saved as a PNG and
 * walks the view tree for the visible texts. Nothing is asserted, so it fails only when starting
 * throws or the home list never fills in time.
 */
package com.hzy.baoxin;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hzy.baoxin.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;

import backend.ShopBackend;

/**
 * Starts the app here: the backend replacement, then the launcher activity under Robolectric. Leaves the screen as
 * target/start/screen.png and its visible texts in target/start/texts.txt.
 * Run: mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println("backend: " + ShopBackend.start());
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView home = (RecyclerView) activity.findViewById(R.id.recycler_view);
        // More than one item means the floors loaded over HTTP have joined the list. waitFor gives
        // up after a hundred rounds of idling and sleeping.
        AppTestSupport.waitFor(() -> home.getAdapter().getItemCount() > 1); // the home tab's floors are in
        AppTestSupport.settle();
        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, and createBitmap rejects a zero width
        // or height, so setup and settle must have laid the screen out first.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File dir = new File("target/start");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "screen.png"))) {
            // PNG is lossless, so the quality argument of 100 has no effect on the file.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        try (PrintWriter texts = new PrintWriter(new File(dir, "texts.txt"), "UTF-8")) {
            collect(screen, texts);
        }
        System.out.println("screen: " + activity.getClass().getName() + " -> target/start/screen.png, target/start/texts.txt");
    }

    /**
     * Prints, depth first, the text of each non-empty TextView on its own line. A view that is not
     * shown is skipped with its whole subtree, since isShown is also false for every descendant of
     * a hidden view.
     */
    private static void collect(View view, PrintWriter texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}

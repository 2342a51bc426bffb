/*
 * Drives the version-update flow under Robolectric by setting the installed versionName and
 * checking what the app offers. With the older version the home banner appears, and the update
 * page shows the installed version. On that page, the button opens a confirm dialog whose positive
 * button starts an ACTION_VIEW intent for the download address. With the default version the
 * banner stays hidden and the button only shows a toast. Each test starts from
 * AppTestSupport.freshStart in setUp.
 */
package com.hzy.baoxin.ui;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hzy.baoxin.AppTestSupport;
import com.hzy.baoxin.R;
import com.hzy.baoxin.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.hzy.baoxin.AppTestSupport.open;
import static com.hzy.baoxin.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VersionupdatingActivityTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.freshStart();
    }

    /**
     * Overwrites versionName on the package info that Robolectric's package manager holds for
     * com.hzy.baoxin, so the app reads this name as its installed version; the test calls it
     * before building MainActivity.
     */
    private static void installedVersion(String name) {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("com.hzy.baoxin").versionName = name;
    }

    @Test
    public void aNewerVersionOffersTheUpdate() throws Exception {
        installedVersion("0.9"); // the backend's Android version is 1.0
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View offer = main.findViewById(R.id.rela_sj_bg);
        // The banner's visibility is waited on rather than asserted at once, since it may change
        // only after setup returns.
        AppTestSupport.waitFor(() -> offer.getVisibility() == View.VISIBLE);
        VersionupdatingActivity update = open(main, R.id.bg_sj, VersionupdatingActivity.class);
        assertEquals("0.9", text(update, R.id.tv_vesionupdating));
        // The click is repeated inside the wait, because one click may bring no dialog yet; the
        // loop keeps clicking until a latest dialog exists.
        AppTestSupport.waitFor(() -> {
            update.findViewById(R.id.btn_versonupdating).performClick();
            return ShadowDialog.getLatestDialog() != null;
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确定更新", ((TextView) dialog.findViewById(R.id.txt_msg)).getText().toString());
        dialog.findViewById(R.id.btn_pos).performClick();
        Intent download = shadowOf(update).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("http://www.shop.example/download/baoxin.apk", download.getDataString());
    }

    @Test
    public void theSameVersionOffersNothing() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home notices gaining children marks that the home request has answered; settle then
        // lets any remaining work run, so the GONE check below sees the settled banner state.
        AppTestSupport.waitFor(() -> { // the home answered too
            ViewGroup notices = (ViewGroup) main.findViewById(R.id.home_vf);
            return notices != null && notices.getChildCount() > 0;
        });
        AppTestSupport.settle();
        assertEquals(View.GONE, main.findViewById(R.id.rela_sj_bg).getVisibility());

        // Built directly, without installedVersion, so the default installed version is used; the
        // button is expected to toast and open no dialog.
        VersionupdatingActivity update = Robolectric.buildActivity(VersionupdatingActivity.class).setup().get();
        AppTestSupport.settle();
        update.findViewById(R.id.btn_versonupdating).performClick();
        assertEquals("您目前是最新版本", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }
}

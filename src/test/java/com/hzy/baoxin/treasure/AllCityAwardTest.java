/*
 * Robolectric tests of the treasure-hunt map. mapAt() opens the screen, feeds the location manager
 * a GPS fix at HERE, waits until four box markers appear, and removes any tips dialog. map(),
 * nearest(), shown() and text() then let each test click markers, find the dialog now visible and
 * read its text. Whether a box can be opened depends on its distance from HERE, with 50 m as the
 * threshold the icon check relies on. Opened boxes and draw counts persist in the backend across
 * screens, so a second screen built in the same test sees what the first did.
 */
package com.hzy.baoxin.treasure;

import static com.hzy.baoxin.AppTestSupport.clickThenSettle;
import static com.hzy.baoxin.AppTestSupport.started;
import static com.hzy.baoxin.AppTestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.hzy.baoxin.AppTestSupport;
import com.hzy.baoxin.login.LoginActivity;
import com.hzy.treasure.R;
import com.hzy.treasure.ui.allcityaward.AllCityAwardActivity;
import com.hzy.treasure.ui.allcityaward.AwardCountDialogFragment;
import com.hzy.treasure.ui.allcityaward.AwardRecordDialogFragment;
import com.hzy.treasure.ui.allcityaward.AwardTipsDialogFragment;
import com.hzy.treasure.ui.allcityaward.CongratulationdDialogfragment;
import com.hzy.treasure.ui.allcityaward.OpenBoxDialogfragment;
import com.hzy.treasure.ui.awardchange.AwardChangeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

/** The whole-city treasure hunt as the home tab's treasure entry opens it: boxes around the member, opening one, counts and records. */
@RunWith(RobolectricTestRunner.class)
public class AllCityAwardTest {

    /** 厦门, where the screen itself centres */
    private static final LatLng HERE = new LatLng(24.496837, 118.141765);

    @Before
    public void setUp() throws Exception {
        AppTestSupport.freshStart();
        // Both location permissions are granted because the screen's location fix is simulated
        // through the location manager; the phone-state and storage permissions are granted as
        // well.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Lets the last click's posted work run (ButterKnife turns its clicks back on that way) before the next test. */
    @After
    public void tearDown() throws Exception {
        AppTestSupport.settle();
    }

    @Test
    public void boxesAroundTheMemberBecomeMarkersAndTheOneWithinReachOpens() throws Exception {
        AppTestSupport.logIn();
        AllCityAwardActivity screen = mapAt(HERE);
        BaiduMap map = map(screen);
        // The backend places four boxes around HERE, and mapAt has already waited for all four
        // markers.
        assertEquals(4, map.getMarkers().size());
        Marker near = nearest(map);
        BitmapDescriptor nearIcon = near.getIcon();
        for (Marker marker : map.getMarkers()) {
            double distance = DistanceUtil.getDistance(marker.getPosition(), HERE);
            // Every marker within 50 m must share the nearest marker's icon, and every marker
            // farther out must have a different icon.
            assertTrue(distance < 50 ? marker.getIcon() == nearIcon : marker.getIcon() != nearIcon);
        }

        map.performMarkerClick(near);
        AppTestSupport.settle();
        // Clicking the near marker shows the open-box dialog, and its open button asks the backend
        // to open the box.
        shown(screen, OpenBoxDialogfragment.class).getDialog().findViewById(R.id.btn_open).performClick();
        AppTestSupport.waitFor(() -> shown(screen, CongratulationdDialogfragment.class) != null);
        String code = ((TextView) shown(screen, CongratulationdDialogfragment.class).getDialog().findViewById(R.id.btn_box_number)).getText().toString();
        // The code is shown as 兑换码: followed by six lowercase letters or digits; the code itself
        // is passed as the assertion message so a failure prints it.
        assertTrue(code, code.matches("兑换码:[a-z0-9]{6}"));
        // Once opened, the marker's icon changes away from the shared near icon.
        assertNotEquals(nearIcon, near.getIcon());

        map.performMarkerClick(near);
        // A second click on a box already opened only toasts; the check is made at once, with no
        // settle.
        assertEquals("来晚了,宝箱已经被打开了", ShadowToast.getTextOfLatestToast());
        shown(screen, CongratulationdDialogfragment.class).getDialog().findViewById(R.id.btn_box_right).performClick();
        Intent exchange = started(screen, AwardChangeActivity.class);
        // The exchange screen receives the bare code, without the 兑换码: prefix shown in the dialog.
        assertEquals(code, "兑换码:" + exchange.getStringExtra("change_number"));
        AppTestSupport.settle();
        screen.findViewById(R.id.ll_award_record).performClick();
        AppTestSupport.waitFor(() -> shown(screen, AwardRecordDialogFragment.class) != null);
        assertTrue(text(shown(screen, AwardRecordDialogFragment.class).getView()).contains("宝信定制保温杯未兑换"));
    }

    @Test
    public void countAndRecordsAreThisMembersAndSharingAddsATry() throws Exception {
        AppTestSupport.logIn();
        AllCityAwardActivity screen = mapAt(HERE);
        screen.findViewById(R.id.ll_award_add).performClick();
        AppTestSupport.waitFor(() -> shown(screen, AwardCountDialogFragment.class) != null);
        View count = shown(screen, AwardCountDialogFragment.class).getView();
        // The count dialog's text must contain 今日可挖宝3次, the number of draws the member has today.
        assertTrue(text(count).contains("今日可挖宝3次"));

        count.findViewById(R.id.tv_award_count).performClick();
        ListView share = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The share dialog's first list item sends the share; the app wraps its send intent in a
        // chooser, which is why the next line unwraps EXTRA_INTENT.
        share.performItemClick(share.getChildAt(0), 0, 0);
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("http://wap.treasure.example/shequ/exchange_prize.html"));
        // Sharing raises today's allowance from 3 to 4, which the backend confirms in a toast.
        waitForToast("分享成功，今日可挖宝4次");

        clickThenSettle(count.findViewById(R.id.iv_exit));
        screen.findViewById(R.id.ll_award_record).performClick();
        AppTestSupport.waitFor(() -> shown(screen, AwardRecordDialogFragment.class) != null);
        AppTestSupport.settle();
        // text() joins every visible text with no separator, so this is the records header
        // followed by four records, each as time, prize and exchange state.
        assertEquals("宝藏记录03-05 15:10:00鼓浪屿双人一日游已兑换03-03 09:40:00鼓浪屿双人一日游未兑换"
                + "03-02 16:05:00未中奖无03-01 10:20:00宝信定制保温杯已兑换",
                text(shown(screen, AwardRecordDialogFragment.class).getView()));

        clickThenSettle(shown(screen, AwardRecordDialogFragment.class).getView().findViewById(R.id.iv_exit));
        screen.findViewById(R.id.ll_award_change).performClick();
        started(screen, AwardChangeActivity.class);
    }

    @Test
    public void refusals() throws Exception {
        // not logged in: the records send the member to the log-in screen
        AllCityAwardActivity guest = mapAt(HERE);
        // With no member logged in, the records entry refuses with a toast and starts
        // LoginActivity, which is read from the application's started activities.
        guest.findViewById(R.id.ll_award_record).performClick();
        waitForToast("当前未登录");
        started(RuntimeEnvironment.getApplication(), LoginActivity.class);

        AppTestSupport.logIn();
        AllCityAwardActivity screen = mapAt(HERE);
        BaiduMap map = map(screen);
        // a box out of reach does not open
        Marker far = map.getMarkers().get(0) == nearest(map) ? map.getMarkers().get(1) : map.getMarkers().get(0);
        // far is the first marker unless that one is the nearest, in which case it is the second,
        // so it is never the box within reach.
        BitmapDescriptor farIcon = far.getIcon();
        map.performMarkerClick(far);
        AppTestSupport.settle();
        // An out-of-reach click shows no open-box dialog, but the marker's icon still changes.
        assertNull(shown(screen, OpenBoxDialogfragment.class));
        assertNotEquals(farIcon, far.getIcon());

        // someone else opens the near box first
        AllCityAwardActivity other = mapAt(HERE);
        // A second screen in the same test opens the near box first; the backend state is shared,
        // so the first screen's marker is now stale.
        map(other).performMarkerClick(nearest(map(other)));
        AppTestSupport.settle();
        shown(other, OpenBoxDialogfragment.class).getDialog().findViewById(R.id.btn_open).performClick();
        AppTestSupport.waitFor(() -> shown(other, CongratulationdDialogfragment.class) != null);
        map.performMarkerClick(nearest(map));
        AppTestSupport.settle();
        // The stale screen still offers to open, but the backend refuses with a toast and no
        // congratulation dialog appears.
        shown(screen, OpenBoxDialogfragment.class).getDialog().findViewById(R.id.btn_open).performClick();
        waitForToast("来晚了,宝箱已经被打开了");
        assertNull(shown(screen, CongratulationdDialogfragment.class));
    }

    /** The hunt's screen, given a fix at where by the device's location service. */
    private static AllCityAwardActivity mapAt(LatLng where) throws Exception {
        AllCityAwardActivity screen = Robolectric.buildActivity(AllCityAwardActivity.class).setup().get();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(where.latitude);
        fix.setLongitude(where.longitude);
        // The fix is stamped with the current time; the location manager then delivers it to the
        // screen's listener.
        fix.setTime(System.currentTimeMillis());
        LocationManager locations = (LocationManager) screen.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).simulateLocation(fix);
        // Waits for all four markers before returning, so callers can count and click them at
        // once.
        AppTestSupport.waitFor(() -> map(screen).getMarkers().size() == 4);
        DialogFragment tips = shown(screen, AwardTipsDialogFragment.class);
        // The tips dialog may or may not be shown on opening, so it is dismissed only when
        // present.
        if (tips != null) {
            tips.dismiss();
        }
        AppTestSupport.settle();
        return screen;
    }

    private static BaiduMap map(AllCityAwardActivity screen) {
        return ((MapView) screen.findViewById(R.id.map_all_city)).getMap();
    }

    private static Marker nearest(BaiduMap map) {
        // A linear scan by distance from HERE, not from the map's own centre; the strict
        // comparison keeps the earlier marker on a tie, and an empty map gives null.
        Marker nearest = null;
        for (Marker marker : map.getMarkers()) {
            if (nearest == null || DistanceUtil.getDistance(marker.getPosition(), HERE)
                    < DistanceUtil.getDistance(nearest.getPosition(), HERE)) {
                nearest = marker;
            }
        }
        return nearest;
    }

    /** The dialog of that kind now shown over the screen, or null. */
    static <T extends DialogFragment> T shown(FragmentActivity screen, Class<T> kind) {
        List<Fragment> fragments = screen.getSupportFragmentManager().getFragments();
        // getFragments() can return null when no fragment was ever added, so an empty list stands
        // in for it.
        for (Fragment fragment : fragments == null ? Collections.<Fragment>emptyList() : fragments) {
            // Only a visible instance counts, so a dialog that has been dismissed but is still
            // attached is skipped; the first match in fragment order wins.
            if (kind.isInstance(fragment) && fragment.isVisible()) {
                return kind.cast(fragment);
            }
        }
        return null;
    }

    /** The texts a view shows, in order. */
    static String text(View view) {
        StringBuilder text = new StringBuilder();
        // A view that is not VISIBLE contributes nothing, its children included, so hidden labels
        // never appear; a layout with TextView a and a gone TextView b gives a.
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView) {
                text.append(((TextView) view).getText());
            }
            if (view instanceof ViewGroup) {
                // Children are walked depth-first in layout order, so the result reads like the
                // screen from top to bottom.
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    text.append(text(((ViewGroup) view).getChildAt(i)));
                }
            }
        }
        return text.toString();
    }
}

/*
 * Tests the bottom tabs of the main screen. shown() finds the visible tab page by its fragment
 * tag. The tests check that the screen opens on the home page and that tabs two and three switch
 * pages. They also check that tabs four and five, with nobody logged in, start the login screen
 * and leave home selected.
 */
package com.hzy.baoxin.main;

import android.support.v4.app.Fragment;
import android.widget.RadioButton;

import com.hzy.baoxin.AppTestSupport;
import com.hzy.baoxin.R;
import com.hzy.baoxin.login.LoginActivity;
import com.hzy.baoxin.main.community.CommunityFragment;
import com.hzy.baoxin.main.homefragment.HomeFragment1;
import com.hzy.baoxin.main.kindfragment.KindFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.hzy.baoxin.AppTestSupport.clickThenSettle;
import static com.hzy.baoxin.AppTestSupport.started;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** The tab page on show: TransitionHelper adds each page under the tag main_tab_N and hides the others. */
    private static Fragment shown(MainActivity activity) {
        // Tags run from main_tab_1 to main_tab_5. The first page found that is not hidden is the
        // one on show; null means no page was added or all are hidden.
        for (int tab = 1; tab <= 5; tab++) {
            Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("main_tab_" + tab);
            if (fragment != null && !fragment.isHidden()) {
                return fragment;
            }
        }
        return null;
    }

    @Test
    public void opensOnHomeAndSwitchesTabs() throws Exception {
        AppTestSupport.freshStart();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Settling lets the first page's fragment transaction finish before the page is looked up
        // by tag.
        AppTestSupport.settle();
        assertTrue(((RadioButton) activity.findViewById(R.id.rBtn_main_tab1)).isChecked());
        assertTrue(shown(activity) instanceof HomeFragment1);

        clickThenSettle(activity, R.id.rBtn_main_tab2);
        assertTrue(shown(activity) instanceof CommunityFragment);

        clickThenSettle(activity, R.id.rBtn_main_tab3);
        assertTrue(shown(activity) instanceof KindFragment);
    }

    @Test
    public void cartAndMemberAskForLoginWhenNobodyIsLoggedIn() throws Exception {
        // freshStart with no logIn, so nobody is logged in for the gated tabs.
        AppTestSupport.freshStart();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestSupport.settle();
        // Both gated tabs are tried in turn. After each one, the first radio button must be
        // checked again, so the click must not leave the gated tab selected.
        for (int tab : new int[]{R.id.rBtn_main_tab4, R.id.rBtn_main_tab5}) {
            clickThenSettle(activity, tab);
            started(activity, LoginActivity.class);
            assertTrue(((RadioButton) activity.findViewById(R.id.rBtn_main_tab1)).isChecked());
            assertTrue(shown(activity) instanceof HomeFragment1);
        }
    }
}

package com.hzy.baoxin.main;

import android.content.Intent;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** The tab page on show: TransitionHelper adds each page under the tag main_tab_N and hides the others. */
    private static Fragment shown(MainActivity activity) {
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
        AppTestSupport.settle();
        assertTrue(((RadioButton) activity.findViewById(R.id.rBtn_main_tab1)).isChecked());
        assertTrue(shown(activity) instanceof HomeFragment1);

        activity.findViewById(R.id.rBtn_main_tab2).performClick();
        AppTestSupport.settle();
        assertTrue(shown(activity) instanceof CommunityFragment);

        activity.findViewById(R.id.rBtn_main_tab3).performClick();
        AppTestSupport.settle();
        assertTrue(shown(activity) instanceof KindFragment);
    }

    @Test
    public void cartAndMemberAskForLoginWhenNobodyIsLoggedIn() throws Exception {
        AppTestSupport.freshStart();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestSupport.settle();
        for (int tab : new int[]{R.id.rBtn_main_tab4, R.id.rBtn_main_tab5}) {
            activity.findViewById(tab).performClick();
            AppTestSupport.settle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(((RadioButton) activity.findViewById(R.id.rBtn_main_tab1)).isChecked());
            assertTrue(shown(activity) instanceof HomeFragment1);
        }
    }
}

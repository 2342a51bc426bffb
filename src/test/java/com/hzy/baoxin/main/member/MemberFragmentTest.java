/*
 * Checks that each entry of the member tab opens its screen, finding entries by their visible
 * label rather than by view id. For the order row, the label's index in orderTabs must arrive as
 * the Contest.POSITION extra, so 我的订单 opens position 0 and 待评价 position 4.
 */
package com.hzy.baoxin.main.member;

import android.content.Intent;
import android.view.View;

import com.hzy.baoxin.AppTestSupport;
import com.hzy.baoxin.contest.Contest;
import com.hzy.baoxin.main.MainActivity;
import com.hzy.baoxin.mineevaluate.MineEvaluatetwoActivity;
import com.hzy.baoxin.mineorder.MineOrderActivity;
import com.hzy.baoxin.minepurse.MyPurseActivity;
import com.hzy.baoxin.mineserve.ServesActivity;
import com.hzy.baoxin.minetrack.TrackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.hzy.baoxin.AppTestSupport.clicked;
import static com.hzy.baoxin.AppTestSupport.memberTab;
import static com.hzy.baoxin.AppTestSupport.viewShowing;
import static org.junit.Assert.assertEquals;

/** The member tab's entries, each pressed by the label a person reads on it. */
@RunWith(RobolectricTestRunner.class)
public class MemberFragmentTest {

    /** The view a person presses to reach this label: the nearest clickable view around the text. */
    private static View entry(MainActivity main, String label) {
        // Climbs from the view showing the label through its parents until one is clickable; a
        // label view that is itself clickable is returned as is.
        View view = viewShowing(main.getWindow().getDecorView(), label);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        return view;
    }

    @Test
    public void eachEntryIsPressedByItsLabelAndOpensItsScreen() throws Exception {
        AppTestSupport.freshStart();
        MainActivity main = memberTab();
        String[] orderTabs = {"我的订单", "待付款", "待发货", "待收货", "待评价"};
        for (int position = 0; position < orderTabs.length; position++) {
            Intent orders = clicked(main, entry(main, orderTabs[position]), MineOrderActivity.class);
            // The default of -1 makes a missing extra fail instead of matching position 0.
            assertEquals(position, orders.getIntExtra(Contest.POSITION, -1));
        }
        clicked(main, entry(main, "我的评价"), MineEvaluatetwoActivity.class);
        clicked(main, entry(main, "我的服务"), ServesActivity.class);
        clicked(main, entry(main, "我的足迹"), TrackActivity.class);
        clicked(main, entry(main, "我的钱包"), MyPurseActivity.class);
    }
}

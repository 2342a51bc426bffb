/*
 * Checks the coupon screen's three tabs, in the order unused, used and expired, each showing two
 * of the member's coupons. Each tab shows names, minimum spend, validity dates and amounts. The
 * tab helper clicks a title in the tab strip, then finds the page whose arguments hold that
 * position under Contest.POSITION, and waits for its list to reach two rows.
 */
package com.hzy.baoxin.minecard;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.hzy.baoxin.AppTestSupport;
import com.hzy.baoxin.R;
import com.hzy.baoxin.contest.Contest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.hzy.baoxin.AppTestSupport.clickThenSettle;
import static com.hzy.baoxin.AppTestSupport.memberTab;
import static com.hzy.baoxin.AppTestSupport.open;
import static com.hzy.baoxin.AppTestSupport.rows;
import static com.hzy.baoxin.AppTestSupport.text;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MineCardActivityTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.freshStart();
    }

    /** Clicks the tab and returns the list of its page once it shows the member's two coupons of that state. */
    private static RecyclerView tab(MineCardActivity cards, int position) throws Exception {
        // The strip's first child holds the title views, so its child at position is that tab's
        // title.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) cards.findViewById(R.id.tabStrip)).getChildAt(0);
        clickThenSettle(tabs.getChildAt(position));
        // Pages are matched by their POSITION argument, not by index in getFragments, so the order
        // of that list does not matter.
        for (Fragment page : cards.getSupportFragmentManager().getFragments()) {
            if (page.getArguments().getInt(Contest.POSITION) == position) {
                return rows(page.getView(), R.id.recycler_card_content, 2);
            }
        }
        // A position with no matching page fails with its number.
        throw new AssertionError("no page " + position);
    }

    @Test
    public void theTabsListUnusedUsedAndExpiredCoupons() throws Exception {
        MineCardActivity cards = open(memberTab(), R.id.ll_member_personal_card, MineCardActivity.class);
        RecyclerView unused = tab(cards, 0);
        assertEquals("满100减10", text(unused, 0, R.id.tv_bonus_name));
        // Minimum spend is shown with one decimal, here 200.0.
        assertEquals("满200.0元可用", text(unused, 1, R.id.tv_min_money));
        assertEquals("有效时间 : 2026-12-01 至 2027-06-30", text(unused, 1, R.id.tv_date));
        RecyclerView used = tab(cards, 1);
        assertEquals("新人券", text(used, 0, R.id.tv_bonus_name));
        assertEquals("50.0", text(used, 1, R.id.tv_bonus_money));
        RecyclerView expired = tab(cards, 2);
        assertEquals("国庆券", text(expired, 0, R.id.tv_bonus_name));
        assertEquals("中秋券", text(expired, 1, R.id.tv_bonus_name));
    }
}

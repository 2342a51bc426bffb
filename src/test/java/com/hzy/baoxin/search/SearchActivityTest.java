/*
 * Robolectric tests of keyword search: SearchActivity starts HotSaleActivity with the keyword,
 * keeps the keywords it sent in a history row, and lets the user replay or clear them. open()
 * builds a fresh search screen each time, so the history counts it shows come from what earlier
 * screens stored, not from a view's own state. search() types a keyword, presses the toolbar's
 * right-hand text, and returns the intent that was started, or null when nothing was started.
 */
package com.hzy.baoxin.search;

import android.content.Intent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.hzy.baoxin.AppTestSupport;
import com.hzy.baoxin.R;
import com.hzy.baoxin.contest.Contest;
import com.hzy.baoxin.ui.activity.hotsale.HotSaleActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static com.hzy.baoxin.AppTestSupport.clickThenIdle;
import static com.hzy.baoxin.AppTestSupport.text;
import static com.hzy.baoxin.AppTestSupport.type;
import static com.hzy.baoxin.ui.activity.hotsale.HotSaleActivityTest.waitForGoods;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.freshStart();
    }

    private static SearchActivity open() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, new Intent().putExtra("type", 1)).setup().get();
        // Running the main looper's queued work lets the stored history load into the tag row
        // before a count is read.
        ShadowLooper.idleMainLooper();
        return search;
    }

    private static ViewGroup history(SearchActivity search) {
        return (ViewGroup) search.findViewById(R.id.tfly_serch_history);
    }

    private static Intent search(SearchActivity search, String keyword) {
        type(search, R.id.cl_toolbar_edit, keyword);
        clickThenIdle(search, R.id.tv_toolbar_right_text);
        // Returns null when the click started nothing, which is how the empty-keyword test detects
        // a refused search.
        return shadowOf(search).getNextStartedActivity();
    }

    @Test
    public void aKeywordListsItsGoodsAndStaysInTheHistory() throws Exception {
        SearchActivity search = open();
        assertEquals(0, history(search).getChildCount());
        Intent found = search(search, "腰果");
        assertEquals(HotSaleActivity.class.getName(), found.getComponent().getClassName());
        assertEquals("腰果", found.getStringExtra(Contest.KEYWORD));
        HotSaleActivity hotSale = Robolectric.buildActivity(HotSaleActivity.class, found).setup().get();
        waitForGoods(hotSale, "原味腰果");

        EditText again = (EditText) hotSale.findViewById(R.id.cl_toolbar_edit); // a new keyword on the results
        again.setText("曲奇");
        // This search happens on the results screen itself, and the later history count of 2 shows
        // it is not recorded in the search history.
        again.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitForGoods(hotSale, "黄油曲奇");

        HotSaleActivity none = Robolectric.buildActivity(HotSaleActivity.class, search(search, "火锅")).setup().get();
        AppTestSupport.waitFor(() -> none.findViewById(R.id.tv_common_empty_text) != null);
        assertEquals("搜索内容为空", text(none, R.id.tv_common_empty_text));

        search = open();
        // The two entries are 火锅 and 腰果; 腰果 sits at index 1, so the newest keyword comes first.
        assertEquals(2, history(search).getChildCount());
        history(search).getChildAt(1).performClick();
        assertEquals("腰果", shadowOf(search).getNextStartedActivity().getStringExtra(Contest.KEYWORD));
        // Clearing the history is checked on a newly opened screen, which must show no entries.
        clickThenIdle(search, R.id.iv_search_right_delete);
        assertEquals(0, history(open()).getChildCount());
    }

    @Test
    public void anEmptyKeywordSearchesNothing() {
        SearchActivity search = open();
        // A blank keyword starts no activity and adds nothing to the history, as the fresh screen
        // shows.
        assertNull(search(search, ""));
        assertEquals(0, history(open()).getChildCount());
    }
}

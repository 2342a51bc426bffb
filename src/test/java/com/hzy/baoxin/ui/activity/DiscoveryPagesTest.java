/*
 * Checks discovery pages that show lists or load web pages. These are the delicious menu list and
 * the menu page it opens, the loftytone list and its goods, and the help and HomeHttp pages.
 * Started activities are taken from the shadows' started intents through AppTestSupport.next and
 * started. Loaded addresses are read from the WebView shadow rather than from rendered content.
 */
package com.hzy.baoxin.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.hzy.baoxin.AppTestSupport;
import com.hzy.baoxin.R;
import com.hzy.baoxin.contest.Contest;
import com.hzy.baoxin.main.homefragment.HomeHttpActivity;
import com.hzy.baoxin.productdetail.ProductDetailActivity;
import com.hzy.baoxin.ui.activity.deliciousmenu.DeliciousMenuActivity;
import com.hzy.baoxin.ui.activity.deliciousmenu.DeliciousMenuContentActivity;
import com.hzy.baoxin.ui.activity.loftytone.LoftytoneActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static com.hzy.baoxin.AppTestSupport.next;
import static com.hzy.baoxin.AppTestSupport.started;
import static com.hzy.baoxin.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DiscoveryPagesTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.freshStart();
    }

    /**
     * Returns the last URL passed to the WebView with the given id, as recorded by Robolectric's
     * WebView shadow.
     */
    private static String loaded(Activity page, int webView) {
        return shadowOf((WebView) page.findViewById(webView)).getLastLoadedUrl();
    }

    @Test
    public void deliciousMenuShowsItsListAndOpensTheMenuPage() throws Exception {
        DeliciousMenuActivity menu = Robolectric.buildActivity(DeliciousMenuActivity.class).setup().get();
        View pager = menu.findViewById(R.id.viewPager);
        AppTestSupport.waitFor(pager::isShown); // the menu site answered
        RecyclerView list = (RecyclerView) menu.findViewById(R.id.recycler_delicious_menu);
        // The list is waited on separately for being shown with at least one child, since the
        // pager being shown does not mean rows are laid out.
        AppTestSupport.waitFor(() -> list.isShown() && list.getChildCount() > 0);
        // The first row's name text is expected to be "0".
        assertEquals("0", text(list.getChildAt(0), R.id.tv_delicious_menu_name));

        list.getChildAt(0).performClick();
        Activity content = next(menu, DeliciousMenuContentActivity.class);
        assertEquals("http://www.menu-site.example/", loaded(content, R.id.wb_setting_content));
    }

    @Test
    public void loftytoneItemsOpenTheirGoods() {
        LoftytoneActivity loftytone = Robolectric.buildActivity(LoftytoneActivity.class).setup().get();
        RecyclerView list = (RecyclerView) loftytone.findViewById(R.id.recycler_loftytone);
        // Runs the queued main-looper tasks so the adapter is filled and rows are laid out before
        // counting.
        ShadowLooper.idleMainLooper();
        assertEquals(7, list.getAdapter().getItemCount()); // the sort bar and six goods
        // Child 0 is the sort bar, so child 1 is the first goods row; its click is expected to
        // carry goods id 33.
        list.getChildAt(1).performClick();
        assertEquals(33, started(loftytone, ProductDetailActivity.class).getIntExtra(Contest.GOODS_ID, 0));
    }

    @Test
    public void helpAndHomePagesLoadTheirUrls() {
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.rela_setting_introduce).performClick();
        Activity help = next(settings, HelpIntroduceActivity.class);
        assertEquals("http://www.shop.example/", loaded(help, R.id.wb_setting_content));

        // HomeHttpActivity gets a relative "url" extra and is expected to load it appended to the
        // shop address, so "article-3.html" ends up after the base.
        Activity page = Robolectric.buildActivity(HomeHttpActivity.class,
                new Intent().putExtra("url", "article-3.html")).setup().get();
        assertEquals("http://www.shop.example/article-3.html", loaded(page, R.id.we_details));
    }
}

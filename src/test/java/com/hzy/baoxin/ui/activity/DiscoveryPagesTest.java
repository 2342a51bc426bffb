package com.hzy.baoxin.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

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

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DiscoveryPagesTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.freshStart();
    }

    private static Intent started(Activity from, Class<? extends Activity> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static String loaded(Activity page, int webView) {
        return shadowOf((WebView) page.findViewById(webView)).getLastLoadedUrl();
    }

    @Test
    public void deliciousMenuShowsItsListAndOpensTheMenuPage() throws Exception {
        DeliciousMenuActivity menu = Robolectric.buildActivity(DeliciousMenuActivity.class).setup().get();
        View pager = menu.findViewById(R.id.viewPager);
        AppTestSupport.waitFor(pager::isShown); // the menu site answered
        RecyclerView list = (RecyclerView) menu.findViewById(R.id.recycler_delicious_menu);
        AppTestSupport.waitFor(() -> list.isShown() && list.getChildCount() > 0);
        assertEquals("0", ((TextView) list.getChildAt(0).findViewById(R.id.tv_delicious_menu_name)).getText().toString());

        list.getChildAt(0).performClick();
        Activity content = Robolectric.buildActivity(DeliciousMenuContentActivity.class,
                started(menu, DeliciousMenuContentActivity.class)).setup().get();
        assertEquals("http://www.menu-site.example/", loaded(content, R.id.wb_setting_content));
    }

    @Test
    public void loftytoneItemsOpenTheirGoods() {
        LoftytoneActivity loftytone = Robolectric.buildActivity(LoftytoneActivity.class).setup().get();
        RecyclerView list = (RecyclerView) loftytone.findViewById(R.id.recycler_loftytone);
        ShadowLooper.idleMainLooper();
        assertEquals(7, list.getAdapter().getItemCount()); // the sort bar and six goods
        list.getChildAt(1).performClick();
        assertEquals(33, started(loftytone, ProductDetailActivity.class).getIntExtra(Contest.GOODS_ID, 0));
    }

    @Test
    public void helpAndHomePagesLoadTheirUrls() {
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.rela_setting_introduce).performClick();
        Activity help = Robolectric.buildActivity(HelpIntroduceActivity.class,
                started(settings, HelpIntroduceActivity.class)).setup().get();
        assertEquals("http://www.shop.example/", loaded(help, R.id.wb_setting_content));

        Activity page = Robolectric.buildActivity(HomeHttpActivity.class,
                new Intent().putExtra("url", "article-3.html")).setup().get();
        assertEquals("http://www.shop.example/article-3.html", loaded(page, R.id.we_details));
    }
}

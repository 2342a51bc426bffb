/*
 * Checks the evaluation parts of the product detail screen and two full-screen picture viewers.
 * The first test reads the evaluation summary on the detail screen, follows the more-evaluations
 * button to ProductEvaluateActivity, opens a photo, and filters the list by kind. The second opens
 * the banner's image browser, then builds CatPhotoActivity straight from a photo list. Only
 * freshStart runs before each test, so neither test logs in.
 */
package com.hzy.baoxin.productdetail;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;

import com.hzy.baoxin.AppTestSupport;
import com.hzy.baoxin.R;
import com.hzy.baoxin.ui.activity.CatPhotoActivity;
import com.hzy.baoxin.util.BrowseImageActivity;
import com.hzy.baoxin.util.ImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import static com.hzy.baoxin.AppTestSupport.next;
import static com.hzy.baoxin.AppTestSupport.productDetail;
import static com.hzy.baoxin.AppTestSupport.row;
import static com.hzy.baoxin.AppTestSupport.text;
import static com.hzy.baoxin.AppTestSupport.waitForItems;
import static com.hzy.baoxin.AppTestSupport.waitForItemsAtLeast;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ProductEvaluateActivityTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.freshStart();
    }

    @Test
    public void evaluationsListByKindAndTheirPhotosOpen() throws Exception {
        ProductDetailActivity detail = productDetail(1, 1);
        // The heading count and the first content line come from the goods' evaluations; the
        // evaluate screen then shows a grade of 4.0 and a count of 1 on its good tab.
        assertEquals("商品评价(2)", text(detail, R.id.tv_product_detail_top_evlaute));
        assertEquals("很新鲜，每天一包刚好", text(detail, R.id.tv_product_detail_top_content));
        detail.findViewById(R.id.btn_producet_detail_more_evaluate).performClick();
        final ProductEvaluateActivity evaluate = next(detail, ProductEvaluateActivity.class);
        final RecyclerView list = waitForItemsAtLeast((RecyclerView) evaluate.findViewById(R.id.recycler), 2);
        assertEquals("4.0 分", text(evaluate, R.id.tv_product_detail_eavaluate_grade));
        assertEquals("(1)", text(evaluate, R.id.tv_evaulate_good_count));
        assertEquals("[客服回复]感谢您的支持", text(list, 0, R.id.tv_product_evaulate_reply));

        GridView photos = (GridView) row(list, 0).findViewById(R.id.recy_product_evaulate);
        // Clicking position 1 of the first row's photo grid opens ImageActivity titled 2/2, the
        // 1-based position out of two photos.
        photos.performItemClick(photos.getChildAt(1), 1, 1);
        ImageActivity photo = next(evaluate, ImageActivity.class);
        assertEquals("2/2", text(photo, R.id.tv_toolbar_common_title));

        evaluate.findViewById(R.id.ll_evaulate_middle).performClick();
        // The middle tab narrows the same list to one evaluation, and the bad tab then empties it.
        waitForItems(list, 1);
        assertEquals("味道一般，包装不错", text(list, 0, R.id.tv_product_evaulate_content));
        evaluate.findViewById(R.id.ll_evaulate_bad).performClick();
        // The adapter data is checked for empty first; settle then lets the empty view lay out
        // before its text is read from row 0.
        AppTestSupport.waitFor(() -> ((ProductEvaluateAdapter) list.getAdapter()).getData().isEmpty());
        AppTestSupport.settle();
        assertEquals("商品评价为空", text(list, 0, R.id.tv_common_empty_text));
    }

    @Test
    public void theGoodsPicturesAndAPhotoListOpenFullScreen() throws Exception {
        ProductDetailActivity detail = productDetail(1, 1);
        // The banner's first child is its ViewPager; clicking the first page opens
        // BrowseImageActivity with one page for each of the two goods pictures.
        ViewPager banner = (ViewPager) ((android.view.ViewGroup) detail.findViewById(R.id.banner)).getChildAt(0);
        banner.getChildAt(0).performClick();
        BrowseImageActivity browse = next(detail, BrowseImageActivity.class);
        assertEquals(2, ((ViewPager) browse.findViewById(R.id.pager_browse_image)).getAdapter().getCount());

        Intent photos = new Intent().putStringArrayListExtra("photo",
                new ArrayList<>(Arrays.asList("http://img.shop.example/goods/1.jpg", "http://img.shop.example/goods/2.jpg")));
        // CatPhotoActivity takes the "photo" string list extra and shows one page per entry, here
        // two, with the first page visible.
        CatPhotoActivity cat = Robolectric.buildActivity(CatPhotoActivity.class, photos).setup().get();
        ViewPager pager = (ViewPager) cat.findViewById(R.id.view_pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(View.VISIBLE, pager.getChildAt(0).getVisibility());
    }
}

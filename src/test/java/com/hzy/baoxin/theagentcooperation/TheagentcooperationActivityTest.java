/*
 * A Robolectric test of the agency-cooperation screen. A left list of templates drives a right
 * list of combos; the test switches the template to change which combos load. It then follows one
 * combo into its detail screen, from there into its picture browser, and finally to the order
 * screen it starts. Every step waits for backend-filled views before reading them, using the
 * AppTestSupport helpers.
 */
package com.hzy.baoxin.theagentcooperation;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.hzy.baoxin.AppTestSupport;
import com.hzy.baoxin.R;
import com.hzy.baoxin.mineorder.enterorder.EnterOrderActivity;
import com.hzy.baoxin.util.AgencyImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.hzy.baoxin.AppTestSupport.clicked;
import static com.hzy.baoxin.AppTestSupport.open;
import static com.hzy.baoxin.AppTestSupport.row;
import static com.hzy.baoxin.AppTestSupport.rows;
import static com.hzy.baoxin.AppTestSupport.text;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class TheagentcooperationActivityTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.freshStart();
    }

    @Test
    public void combosListByTemplateAndAComboShowsItsDetailPicturesAndGoesToTheOrder() throws Exception {
        TheagentcooperationActivity agency = Robolectric.buildActivity(TheagentcooperationActivity.class).setup().get();
        assertEquals("代理", text(agency.findViewById(R.id.lin_agency), R.id.tv_agency));
        assertEquals("经销商", text(agency.findViewById(R.id.lin_dealer), R.id.tv_dealer));
        // rows() fetches the list with this id, giving 2 as the expected row count.
        RecyclerView templates = rows(agency, R.id.recy_theagentcooperation_left, 2);
        assertEquals("经销商", text(templates, 1, R.id.tv_tpl_name));
        RecyclerView combos = rows(agency, R.id.recy_theagentcooperation_right, 2);
        assertEquals("区域代理豪华套餐", text(combos, 1, R.id.tv_combo_name));
        // Picking template 1 (经销商) reloads the right-hand list, so the wait fetches that list
        // again until its first combo is the dealer's.
        row(templates, 1).performClick();
        AppTestSupport.waitFor(() -> "经销商入门套餐".equals(text(rows(agency, R.id.recy_theagentcooperation_right, 2), 0,
                R.id.tv_combo_name)));
        // combos still refers to the same RecyclerView, which now holds the dealer combos; row 1
        // is priced at ¥1280.0.
        assertEquals("¥1280.0", text(combos, 1, R.id.tv_combo_price));

        AgencyProductdetailActivity detail = open(agency, row(combos, 1), AgencyProductdetailActivity.class);
        AppTestSupport.waitFor(() -> detail.findViewById(R.id.tv_product_detail_top_name) != null);
        assertEquals("经销商进阶套餐", text(detail, R.id.tv_product_detail_top_name));
        assertEquals("¥1280.0", text(detail, R.id.tv_product_detail_top_price));

        // The banner view's first child is the ViewPager, and that pager's first page is the
        // picture that is clicked.
        ViewPager banner = (ViewPager) ((ViewGroup) detail.findViewById(R.id.banner)).getChildAt(0);
        AgencyImageActivity pictures = open(detail, banner.getChildAt(0), AgencyImageActivity.class);
        assertEquals(2, ((ViewPager) pictures.findViewById(R.id.pager_browse_image)).getAdapter().getCount());

        // The buy button must start EnterOrderActivity, and the assertions that follow check the
        // combo id and mY values carried to it.
        Intent order = clicked(detail, R.id.btn_agencyproduct_detail_buy, EnterOrderActivity.class);
        assertEquals("4", order.getStringExtra("combo_id"));
        assertEquals(3, order.getIntExtra("mY", 0));
    }
}

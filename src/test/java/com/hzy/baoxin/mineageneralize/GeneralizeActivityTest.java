/*
 * Robolectric tests of the member's promotion area. The first test opens the area from the member
 * tab, checks its promoter rows and totals, then opens the performance, statistics,
 * application-record and QR-code screens from it and checks one row or field on each. The other
 * two tests cover an application-record load that fails and is retried, and the toast shown to a
 * member without a QR code. Screen access and waiting go through the static helpers of
 * AppTestSupport.
 */
package com.hzy.baoxin.mineageneralize;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hzy.baoxin.AppTestSupport;
import com.hzy.baoxin.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.hzy.baoxin.AppTestSupport.clickThenSettle;
import static com.hzy.baoxin.AppTestSupport.idleThenClick;
import static com.hzy.baoxin.AppTestSupport.memberTab;
import static com.hzy.baoxin.AppTestSupport.open;
import static com.hzy.baoxin.AppTestSupport.rows;
import static com.hzy.baoxin.AppTestSupport.text;
import static com.hzy.baoxin.AppTestSupport.viewShowing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GeneralizeActivityTest {

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each one starts from freshStart's state whatever an earlier
        // test did.
        AppTestSupport.freshStart();
    }

    @Test
    public void promotionShowsTheFiguresMembersPerformanceRecordsAndQrCode() throws Exception {
        GeneralizeActivity promotion = open(memberTab(), R.id.ll_member_mine_generalize, GeneralizeActivity.class);
        // The count argument is the number of rows the list is expected to hold; here the rows are
        // people, and the name and price views are read per row index.
        RecyclerView people = rows(promotion, R.id.recy_generalize, 3);
        assertEquals("13700000003", text(people, 0, R.id.tv_home_item4_name));
        // The promotion list prints a fullwidth ￥, while the application records further down use
        // ¥; the assertions compare exact characters, so these two signs are not interchangeable.
        assertEquals("￥1980.0", text(people, 1, R.id.tv_home_item4_price));
        assertEquals("13700000005", text(people, 2, R.id.tv_home_item4_name));
        assertEquals("3", text(promotion, R.id.tv_promoter_num));
        assertEquals("区域代理", text(promotion, R.id.tv_tpl_type));
        // The expected totals end in a space, so the screen's number formatting must keep that
        // trailing blank for these checks to pass.
        assertEquals("239.90 ", text(promotion, R.id.tv_rebate_total));
        assertEquals("2399.00 ", text(promotion, R.id.tv_turnover_price));

        // Every sub-screen is opened from the same promotion screen, not from the one opened
        // before it, so each open depends only on a control of the promotion layout.
        PerformanceActivity all = open(promotion, R.id.tv_generalize_more, PerformanceActivity.class);
        RecyclerView members = rows(all, R.id.recy_performance, 3);
        assertEquals("推广类型 :经销商", text(members, 1, R.id.tv_type));
        assertEquals("消费金额 :120.0", text(members, 1, R.id.tv_order_price));

        StatisticsActivity statistics = open(promotion, R.id.rela_generalize_statistics, StatisticsActivity.class);
        RecyclerView orders = rows(statistics, R.id.recy_statistic, 3);
        assertEquals("订单编号 :OD202610050002", text(orders, 1, R.id.tv_perfomance_uname));
        assertEquals("198.0", text(orders, 1, R.id.tv_order_price));

        ApplicationrecordActivity records = open(promotion, R.id.rela_generalize2, ApplicationrecordActivity.class);
        RecyclerView applies = rows(records, R.id.recycler_applicationrecord, 2);
        assertEquals("经销商入门套餐", text(applies, 0, R.id.tv_applicationrecord_name));
        assertEquals("¥1980.0", text(applies, 1, R.id.tv_applicationrecord_price));

        QrcodeurlActivity qrcode = open(promotion, R.id.lin_generalize_qrcode, QrcodeurlActivity.class);
        // Waits for the phone number to appear before touching the image, so the QR code is
        // checked only once the screen has received its data.
        AppTestSupport.waitFor(() -> "13800000000".equals(text(qrcode, R.id.simp_qrcoderl_name)));
        SimpleDraweeView code = (SimpleDraweeView) qrcode.findViewById(R.id.simp_qrcoderl);
        // The image source is matched inside the drawee controller's string form, which avoids
        // fetching or decoding the image.
        assertTrue(code.getController().toString().contains("http://img.shop.example/qrcode/promoter_1.png"));
    }

    @Test
    public void applicationRecordsThatFailToLoadShowTheErrorViewWhichLoadsThemAgain() throws Exception {
        // Built before any logIn call, so the first load of records fails and the error view
        // appears; logging in between that failure and the click is what lets the reload fill the
        // list.
        ApplicationrecordActivity records = Robolectric.buildActivity(ApplicationrecordActivity.class).setup().get();
        // The retry view is found by its visible text in the window's decor view rather than by an
        // id.
        View failed = viewShowing(records.getWindow().getDecorView(), "加载失败，点击重新加载");
        AppTestSupport.waitFor(() -> failed.getVisibility() == View.VISIBLE);
        AppTestSupport.logIn();
        clickThenSettle(failed);
        RecyclerView applies = rows(records, R.id.recycler_applicationrecord, 2);
        assertEquals("经销商入门套餐", text(applies, 0, R.id.tv_applicationrecord_name));
    }

    @Test
    public void aMemberWhoIsNoPromoterHasNoQrCode() throws Exception {
        // This account differs from the one used by the first test, and for it the QR-code menu
        // answers with a toast instead of a code.
        AppTestSupport.logIn("13900000000", "123456");
        QrcodeurlActivity qrcode = Robolectric.buildActivity(QrcodeurlActivity.class).setup().get();
        AppTestSupport.settle();
        idleThenClick(qrcode.findViewById(R.id.iv_toolbar_common_menu));
        assertEquals("你还没有二维码", ShadowToast.getTextOfLatestToast());
    }
}

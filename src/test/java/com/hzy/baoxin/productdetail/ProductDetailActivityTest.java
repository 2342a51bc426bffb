/*
 * Drives the product detail screen under Robolectric through add to cart, buy now, points
 * exchange, collecting, sharing and its refusal toasts. Each test starts from freshStart and a
 * logged-in session set in setUp, then opens a detail screen and clicks its views directly.
 * Purchase and share actions open a popup, which specWindow reads after pending work settles, and
 * chooseSpec taps one spec value inside it. Results are checked on the screen itself, on a toast,
 * on the intent it started, or by building another screen, such as the main cart tab or the
 * collection list, and reading its rows.
 */
package com.hzy.baoxin.productdetail;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.hzy.baoxin.AppTestSupport;
import com.hzy.baoxin.R;
import com.hzy.baoxin.contest.Contest;
import com.hzy.baoxin.main.MainActivity;
import com.hzy.baoxin.minecollect.MineCollectActivity;
import com.hzy.baoxin.mineorder.enterorder.EnterOrderActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.hzy.baoxin.AppTestSupport.clickThenSettle;
import static com.hzy.baoxin.AppTestSupport.collectedGoods;
import static com.hzy.baoxin.AppTestSupport.popupContent;
import static com.hzy.baoxin.AppTestSupport.productDetail;
import static com.hzy.baoxin.AppTestSupport.row;
import static com.hzy.baoxin.AppTestSupport.started;
import static com.hzy.baoxin.AppTestSupport.text;
import static com.hzy.baoxin.AppTestSupport.waitForItemsAtLeast;
import static com.hzy.baoxin.AppTestSupport.waitForStarted;
import static com.hzy.baoxin.AppTestSupport.waitForToast;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ProductDetailActivityTest {

    @Before
    public void setUp() throws Exception {
        // logIn runs after freshStart, so the session it creates sits on top of the state
        // freshStart has just set up.
        AppTestSupport.freshStart();
        AppTestSupport.logIn();
    }

    /** The spec window that add-to-cart and buy-now open. */
    static View specWindow() throws Exception {
        // settle runs before popupContent so the popup read is the one opened by the click just
        // before this call.
        AppTestSupport.settle();
        return popupContent();
    }

    /** Taps the value at index of the spec at row in the spec window. */
    static void chooseSpec(View window, int row, int index) throws Exception {
        // getChildAt indexes child views, so row reaches only spec rows already laid out; index is
        // the child of that row's flow layout, and performClick acts as a user tap.
        ListView specs = (ListView) window.findViewById(R.id.lv_product_detail_attr_content);
        View spec = specs.getChildAt(row);
        ((ViewGroup) spec.findViewById(R.id.id_flowlayout)).getChildAt(index).performClick();
    }

    @Test
    public void choosingASpecAndAQuantityPutsThatLineInTheCart() throws Exception {
        // Checking the name and price first confirms the goods has loaded before any button is
        // clicked.
        ProductDetailActivity detail = productDetail(1, 1);
        assertEquals("每日坚果礼盒", text(detail, R.id.tv_product_detail_top_name));
        assertEquals("¥99.0", text(detail, R.id.tv_product_detail_top_price));

        detail.findViewById(R.id.btn_product_detail_add).performClick();
        View window = specWindow();
        // Stock reads 70 before a spec is chosen; choosing value 1 of spec row 0 changes it to 20,
        // which shows the stock line follows the chosen spec.
        assertEquals("库存:70", text(window, R.id._product_detail_attr_extra));
        chooseSpec(window, 0, 1);
        assertEquals("库存:20", text(window, R.id._product_detail_attr_extra));
        // One tap on the add icon raises the quantity to 2, the count the cart line is expected to
        // show later.
        window.findViewById(R.id.iv_product_detail_attr_add).performClick();
        window.findViewById(R.id.btn_product_detail_enter_buy).performClick();
        waitForToast("加入购物车成功");

        // A separate MainActivity is built and its fourth tab button is clicked to reach the cart
        // list, instead of reading the cart from the detail screen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        clickThenSettle(main, R.id.rBtn_main_tab4);
        // Waits for at least three cart lines; the added goods is expected at position 2, with the
        // chosen spec value and a count of 2.
        final RecyclerView lines = waitForItemsAtLeast((RecyclerView) main.findViewById(R.id.recycler_shop_car), 3);
        View line = row(lines, 2);
        assertEquals("每日坚果礼盒", text(line, R.id.tv_shop_car_name));
        assertEquals("规格:1000g", text(line, R.id.tv_shop_car_attr));
        assertEquals("2", text(line, R.id.tv_shop_car_count));
    }

    @Test
    public void buyNowPutsTheGoodsInTheCartAndShowsTheCartTab() throws Exception {
        ProductDetailActivity detail = productDetail(2, 1);
        // Buy now opens the same spec window, and confirming here with no spec chosen still goes
        // through for this goods and starts MainActivity.
        detail.findViewById(R.id.btn_product_detail_buy).performClick();
        specWindow().findViewById(R.id.btn_product_detail_enter_buy).performClick();
        waitForStarted(detail);
        Intent next = started(detail, MainActivity.class);
        // The default 0 differs from the expected 3, so the check fails if the extra was never
        // set; the test name ties this value to the cart tab.
        assertEquals(3, next.getIntExtra(Contest.KEYWORD, 0));
    }

    @Test
    public void exchangingAPointsGoodsOpensTheConfirmOrderScreen() throws Exception {
        ProductDetailActivity detail = productDetail(5, 0);
        // A points goods shows its price in points and an exchange label on the buy button, and
        // tapping that button starts EnterOrderActivity directly, with no spec window in between.
        assertEquals("500积分", text(detail, R.id.tv_product_detail_top_price));
        assertEquals("立即兑换", text(detail, R.id.btn_product_detail_buy));
        detail.findViewById(R.id.btn_product_detail_buy).performClick();
        waitForStarted(detail);
        Intent next = started(detail, EnterOrderActivity.class);
        // mY is read with a default of 1, so the expected 0 proves the extra was actually put on
        // the intent.
        assertEquals("500", next.getStringExtra("exchange_point"));
        assertEquals(0, next.getIntExtra("mY", 1));
    }

    @Test
    public void collectingKeepsTheGoodsInTheCollectionUntilUncollected() throws Exception {
        ProductDetailActivity detail = productDetail(1, 1);
        // clickThenSettle lets the collect action finish before the collection screen is built;
        // after the first click this goods heads a list of three, and a second click removes it,
        // leaving two with a different first name.
        clickThenSettle(detail, R.id.iv_product_detail_collect);
        assertEquals("每日坚果礼盒", collected(3));
        clickThenSettle(detail, R.id.iv_product_detail_collect);
        assertEquals("黄油曲奇", collected(2));
    }

    /** The first name on the collected-goods screen, once it lists count goods. */
    private static String collected(final int count) throws Exception {
        // collectedGoods waits until the list holds count goods, so row 0 is read only once the
        // list has that length.
        MineCollectActivity collect = collectedGoods(count);
        return text((RecyclerView) collect.findViewById(R.id.recycler_collect_content), 0, R.id.tv_collect_goods_name);
    }

    @Test
    public void shareOffersTheGoodsLink() throws Exception {
        ProductDetailActivity detail = productDetail(1, 1);
        // The share panel comes from the same popup helper; its child 1 is the copy-link entry,
        // and tapping it puts the goods link on the system clipboard, read back through
        // ClipboardManager.
        detail.findViewById(R.id.iv_product_detail_share).performClick();
        ViewGroup panel = (ViewGroup) specWindow();
        assertEquals("复制链接", ((TextView) panel.getChildAt(1)).getText().toString());
        panel.getChildAt(1).performClick();
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://wap.shop.example/goods-1.html", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void refusalsShowOnTheDetailScreen() throws Exception {
        // Goods id 99 is built directly with an "i" extra of 1; once lin_prodect1 turns visible,
        // the bottom action bar is expected to be gone.
        final ProductDetailActivity gone = Robolectric.buildActivity(ProductDetailActivity.class,
                new Intent().putExtra(Contest.GOODS_ID, 99).putExtra("i", 1)).setup().get();
        AppTestSupport.waitFor(() -> gone.findViewById(R.id.lin_prodect1).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, gone.findViewById(R.id.ll_product_detail_bottom).getVisibility());

        ProductDetailActivity detail = productDetail(1, 1);
        detail.findViewById(R.id.btn_product_detail_add).performClick();
        View window = specWindow();
        // Confirming with no spec chosen is refused at once, so the latest toast is read without
        // any wait.
        window.findViewById(R.id.btn_product_detail_enter_buy).performClick();
        assertEquals("请选择规格", ShadowToast.getTextOfLatestToast());

        ProductDetailActivity collected = productDetail(2, 1);
        // Collecting goods 2 first checks the already-collected toast; then the count field is set
        // straight to 101, and confirming is refused with the stock toast.
        collected.findViewById(R.id.iv_product_detail_collect).performClick();
        waitForToast("已收藏该商品");
        collected.findViewById(R.id.btn_product_detail_add).performClick();
        window = specWindow();
        TextView count = (TextView) window.findViewById(R.id.tv_product_detail_attr_count);
        count.setText("101");
        window.findViewById(R.id.btn_product_detail_enter_buy).performClick();
        waitForToast("库存不足");
    }
}

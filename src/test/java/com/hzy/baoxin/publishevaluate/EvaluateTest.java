/*
 * Covers publishing a goods evaluation from the wait-evaluate order tab through to where it shows
 * afterwards, plus the refusal of empty content. item waits until the RecyclerView has an adapter
 * and a bound view holder at the position, and field reads a TextView's text from such a row.
 * toEvaluate builds MineOrderActivity on tab position 4 and finds that tab's fragment by the tag
 * the pager adapter gives it. The main test goes from the order list to the evaluate list and the
 * publish screen, returns a photo through the image selector's result, publishes, then checks the
 * mine list, the product detail and the order tab again.
 */
package com.hzy.baoxin.publishevaluate;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.hzy.baoxin.AppTestSupport;
import com.hzy.baoxin.R;
import com.hzy.baoxin.contest.Contest;
import com.hzy.baoxin.mineevaluate.MineEvaluatetwoActivity;
import com.hzy.baoxin.mineorder.MineOrderActivity;
import com.hzy.baoxin.productdetail.ProductDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import static com.hzy.baoxin.AppTestSupport.clickThenIdle;
import static com.hzy.baoxin.AppTestSupport.next;
import static com.hzy.baoxin.AppTestSupport.text;
import static com.hzy.baoxin.AppTestSupport.consumeToast;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EvaluateTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.freshStart();
        AppTestSupport.logIn();
    }

    @After
    public void tearDown() throws Exception {
        // settle runs after each test so work queued by its last click finishes while its screens
        // still exist.
        AppTestSupport.settle();
    }

    private static View item(RecyclerView list, int position) throws Exception {
        // findViewHolderForAdapterPosition returns null until that row is laid out, so reading
        // itemView before this wait could throw.
        AppTestSupport.waitFor(() -> list.getAdapter() != null && list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String field(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The wait-evaluate tab of my orders, opened as the member tab opens it. */
    private static RecyclerView toEvaluate() {
        MineOrderActivity orders = Robolectric.buildActivity(MineOrderActivity.class,
                new Intent().putExtra(Contest.POSITION, 4)).setup().get();
        // "android:switcher:<pager id>:<position>" is the tag FragmentPagerAdapter gives each
        // fragment, so this looks up the fragment for tab 4 once setup has attached it.
        return (RecyclerView) orders.getSupportFragmentManager().findFragmentByTag("android:switcher:"
                + R.id.vp_order_content + ":4").getView().findViewById(R.id.recycler_order_content);
    }

    @Test
    public void aPublishedEvaluationLeavesTheToDoListAndShowsUnderMineAndOnTheProduct() throws Exception {
        RecyclerView orders = toEvaluate();
        assertEquals("订单号:OD202610080002", field(item(orders, 0), R.id.tv_order_number));
        item(orders, 0).findViewById(R.id.btn_order_button_send_green).performClick();
        AppTestSupport.settle();
        // The evaluate list is started from the orders activity, which is reached through the
        // list's context.
        EvaluateListActivity list = next((Activity) orders.getContext(), EvaluateListActivity.class);
        RecyclerView items = (RecyclerView) list.findViewById(R.id.recy_evaluatelist);
        assertEquals("陶瓷餐具套装", field(item(items, 0), R.id.simp_evaluate_name));
        assertEquals("去评价", field(item(items, 0), R.id.btn_evaluate_isComment));
        item(items, 0).findViewById(R.id.btn_evaluate_isComment).performClick();
        AppTestSupport.settle();
        PublishEvaluateActivity publish = next(list, PublishEvaluateActivity.class);
        // Before any input, the publish screen already shows the goods name carried over from the
        // evaluate list row.
        assertEquals("陶瓷餐具套装", text(publish, R.id.edt_evaluate_content));

        ((RatingBar) publish.findViewById(R.id.ratingBar)).setRating(4);
        ((EditText) publish.findViewById(R.id.edit_evaluate_conten)).setText("碗盘很厚实，颜色好看");
        // A real 40x30 PNG is written to a temp file so the picked path points at a decodable
        // image.
        File photo = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        GridView photos = (GridView) publish.findViewById(R.id.gv_evaluate_img);
        // Tapping grid position 0 starts MultiImageSelectorActivity; its result is fed back with
        // EXTRA_RESULT holding the temp path, and the wait ends when the grid adapter reports two
        // entries.
        photos.performItemClick(null, 0, 0);
        Intent picker = shadowOf(publish).getNextStartedActivity();
        assertEquals(MultiImageSelectorActivity.class.getName(), picker.getComponent().getClassName());
        shadowOf(publish).receiveResult(picker, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT, new ArrayList<>(asList(photo.getPath()))));
        AppTestSupport.waitFor(() -> photos.getAdapter().getCount() == 2);
        clickThenIdle(publish, R.id.btn_publish);
        consumeToast("评论成功");
        // The evaluate list row is re-read until its button label changes to the evaluated label
        // after the publish.
        AppTestSupport.waitFor(() -> "已评价".equals(field(item(items, 0), R.id.btn_evaluate_isComment)));

        MineEvaluatetwoActivity mine = Robolectric.buildActivity(MineEvaluatetwoActivity.class).setup().get();
        RecyclerView evaluations = (RecyclerView) mine.findViewById(R.id.recy_haveevaluaion);
        assertEquals("陶瓷餐具套装", field(item(evaluations, 0), R.id.tv_haveevaluation_name));
        assertEquals("碗盘很厚实，颜色好看", field(item(evaluations, 0), R.id.tv_haveevaluation_content));

        // Goods id 4 is the goods just evaluated; the wait spans the detail load and ends only
        // when the new text is the top evaluation, with the count then expected to be 1.
        ProductDetailActivity product = Robolectric.buildActivity(ProductDetailActivity.class,
                new Intent().putExtra(Contest.GOODS_ID, 4).putExtra("i", 1)).setup().get();
        AppTestSupport.waitFor(() -> product.findViewById(R.id.tv_product_detail_top_content) != null
                && "碗盘很厚实，颜色好看".equals(text(product, R.id.tv_product_detail_top_content)));
        assertEquals("商品评价(1)", text(product, R.id.tv_product_detail_top_evlaute));

        // Reopening the tab shows one order left, with a different number, so the evaluated order
        // has left the list.
        RecyclerView left = toEvaluate();
        assertEquals("订单号:OD202609050001", field(item(left, 0), R.id.tv_order_number));
        assertEquals(1, left.getAdapter().getItemCount());
    }

    @Test
    public void anEmptyEvaluationIsRefused() throws Exception {
        // Built directly with goods extras and no typed content, the screen refuses to publish and
        // shows a toast asking for content.
        PublishEvaluateActivity publish = Robolectric.buildActivity(PublishEvaluateActivity.class, new Intent()
                .putExtra("goods_id", 4).putExtra("goods_name", "陶瓷餐具套装")
                .putExtra("goods_image", "http://img.shop.example/goods/4.jpg")).setup().get();
        clickThenIdle(publish, R.id.btn_publish);
        consumeToast("请输入评论内容");
    }
}

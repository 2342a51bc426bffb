package com.hzy.baoxin.main.shopcarfragment;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.hzy.baoxin.AppTestSupport;
import com.hzy.baoxin.R;
import com.hzy.baoxin.main.MainActivity;
import com.hzy.baoxin.mineorder.enterorder.EnterOrderActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.hzy.baoxin.AppTestSupport.clickThenSettle;
import static com.hzy.baoxin.AppTestSupport.row;
import static com.hzy.baoxin.AppTestSupport.text;
import static com.hzy.baoxin.AppTestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShopCarFragmentTest {

    private MainActivity main;
    private RecyclerView lines;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.freshStart();
        AppTestSupport.logIn();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        clickThenSettle(main, R.id.rBtn_main_tab4);
        lines = (RecyclerView) main.findViewById(R.id.recycler_shop_car);
        waitForTotal("￥198.0");
    }

    private void waitForTotal(final String total) throws Exception {
        AppTestSupport.waitFor(() -> total.equals(((TextView) bar(R.id.tv_shopcar_price)).getText().toString()));
        AppTestSupport.settle();
    }

    /** 编辑 / 完成 in the cart's title bar (other tabs have one of the same id) */
    private View editButton() {
        // The cart fragment is found by its tag, so the button found is the cart's and not another
        // tab's.
        return main.getSupportFragmentManager().findFragmentByTag("main_tab_4").getView().findViewById(R.id.tv_toolbar_right_text);
    }

    /** A view of the cart's bottom bar (the rows hold views of the same ids). */
    private View bar(int id) {
        return main.findViewById(R.id.ll_shop_car_bottom).findViewById(id);
    }

    private View line(int position, int id) {
        return row(lines, position).findViewById(id);
    }

    @Test
    public void checkingAndChangingQuantitiesChangeTheTotal() throws Exception {
        assertEquals("黄油曲奇", text(lines, 1, R.id.tv_shop_car_name));
        line(1, R.id.rl_shop_car_select).performClick();
        waitForTotal("￥223.0");

        line(0, R.id.iv_shop_car_add).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_dialog_change_num_add).performClick();
        assertEquals("3", ((EditText) dialog.findViewById(R.id.edt_dialog_change_num)).getText().toString());
        dialog.findViewById(R.id.btn_dialog_change_num_enter).performClick();
        waitForTotal("￥322.0");
        assertEquals("3", text(lines, 0, R.id.tv_shop_car_count));

        // Pressing select-all with every line checked unchecks them all, so the total drops to
        // 0.0; pressing it again checks all and restores 322.0.
        bar(R.id.rl_shop_car_select).performClick();
        waitForTotal("￥0.0");
        bar(R.id.rl_shop_car_select).performClick();
        waitForTotal("￥322.0");
    }

    @Test
    public void selectAllFollowsEveryLineAndAnEmptyQuantityKeepsTheCount() throws Exception {
        line(1, R.id.rl_shop_car_select).performClick();
        waitForTotal("￥223.0");
        line(0, R.id.rl_shop_car_select).performClick();
        waitForTotal("￥25.0");
        bar(R.id.rl_shop_car_select).performClick(); // only the last line is checked: select all
        waitForTotal("￥223.0");

        line(0, R.id.iv_shop_car_add).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_dialog_change_num)).setText("");
        dialog.findViewById(R.id.btn_dialog_change_num_enter).performClick();
        waitForToast("修改成功");
        assertEquals("2", text(lines, 0, R.id.tv_shop_car_count));
    }

    @Test
    public void deletingTheCheckedLinesLeavesTheOthers() throws Exception {
        clickThenSettle(editButton());
        assertEquals("删除", ((TextView) bar(R.id.btn_shopcar_enter)).getText().toString());
        bar(R.id.btn_shopcar_enter).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        waitForTotal("￥0.0");
        assertEquals(1, ((ShopCarAdapter) lines.getAdapter()).getData().size());
        assertEquals("黄油曲奇", text(lines, 0, R.id.tv_shop_car_name));
    }

    @Test
    public void settlingOpensTheConfirmOrderScreenWithTheCheckedLines() throws Exception {
        // Checkout starts the confirm-order screen for a result, passing the checked lines' cart
        // ids, here "1", and mY set to 1.
        clickThenSettle(bar(R.id.btn_shopcar_enter));
        Intent next = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(EnterOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("cartids"));
        assertEquals(1, next.getIntExtra("mY", 0));
    }

    @Test
    public void refusalsShowOnTheCartScreen() throws Exception {
        line(0, R.id.iv_shop_car_add).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_dialog_change_num)).setText("51");
        dialog.findViewById(R.id.btn_dialog_change_num_enter).performClick();
        waitForToast("库存不足");

        line(0, R.id.rl_shop_car_select).performClick();
        waitForTotal("￥0.0");
        clickThenSettle(editButton());
        bar(R.id.btn_shopcar_enter).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        waitForToast("请选择要删除的商品");
    }
}

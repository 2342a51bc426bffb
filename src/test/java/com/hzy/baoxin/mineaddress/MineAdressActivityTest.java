/*
 * Exercises the address book for a logged-in member whose list starts with two addresses: adding
 * one through the region picker, editing, deleting, setting a default, refusing incomplete forms,
 * and sending a logged-out user to log in. The helpers share one pattern: find the RecyclerView,
 * poll until its adapter data reaches an expected size, then force a layout so rows have views for
 * row and text lookups. Screens are built separately, so a finished screen's result reaches its
 * starter only through returnResult.
 */
package com.hzy.baoxin.mineaddress;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hzy.baoxin.AppTestSupport;
import com.hzy.baoxin.R;
import com.hzy.baoxin.login.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static com.hzy.baoxin.AppTestSupport.next;
import static com.hzy.baoxin.AppTestSupport.row;
import static com.hzy.baoxin.AppTestSupport.text;
import static com.hzy.baoxin.AppTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MineAdressActivityTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.freshStart();
    }

    private static RecyclerView list(Activity activity, int id) {
        return (RecyclerView) activity.findViewById(id);
    }

    /** Waits until the list's data holds `count` rows (headers and footers aside) and lays them out. */
    private static RecyclerView rows(Activity activity, int id, int count) throws Exception {
        RecyclerView list = list(activity, id);
        AppTestSupport.waitFor(() -> list.getAdapter() != null
                && ((BaseQuickAdapter) list.getAdapter()).getData().size() == count);
        // An exact 480 by 2000 layout binds every row that fits, so with two or three address rows
        // all positions up to 2 have views for row and text.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list;
    }

    private static MineAdressActivity openList() throws Exception {
        // Logging in comes first; the last test shows that without it the list starts
        // LoginActivity instead.
        AppTestSupport.logIn();
        MineAdressActivity activity = Robolectric.buildActivity(MineAdressActivity.class).setup().get();
        // Every test below counts from these two starting addresses.
        rows(activity, R.id.recycler_address_list, 2);
        return activity;
    }

    /** Hands the result of a finished screen back to the screen that started it. */
    private static void returnResult(Activity from, Activity to) throws Exception {
        // Polls until the screen called finish, so its result code and data are set before they
        // are read.
        AppTestSupport.waitFor(from::isFinishing);
        ShadowActivity shadow = shadowOf(from);
        // The request intent is taken from the starter's next activity started for a result, so
        // each started screen must be returned in the order it was started.
        shadowOf(to).receiveResult(shadowOf(to).getNextStartedActivityForResult().intent,
                shadow.getResultCode(), shadow.getResultIntent());
    }

    /** Picks a region by name and waits for the picker to list its children (or to close). */
    private static RecyclerView pick(Activity select, String name) throws Exception {
        RecyclerView list = list(select, R.id.recycler_select_list);
        // The adapter shown now is kept because a click on a region swaps in a new adapter for its
        // children; the wait below detects the step by that swap.
        RecyclerView.Adapter shown = list.getAdapter();
        // Laying out all current rows first lets text() read the name of each one.
        rows(select, R.id.recycler_select_list, shown.getItemCount());
        for (int i = 0; i < shown.getItemCount(); i++) {
            if (name.equals(text(list, i, R.id.tv_select_address_area))) {
                row(list, i).performClick();
                AppTestSupport.waitFor(() -> list.getAdapter() != shown);
                return rows(select, R.id.recycler_select_list, list.getAdapter().getItemCount());
            }
        }
        // A name absent from every row fails the test with that name in the message.
        throw new AssertionError(name + " not listed");
    }

    @Test
    public void addingAnAddressWithThePickedRegionListsIt() throws Exception {
        MineAdressActivity addresses = openList();
        addresses.findViewById(R.id.btn_mine_address_empty_add).performClick();
        AddAddressActivity add = next(addresses, AddAddressActivity.class);
        type(add, R.id.edt_address_receiver, "王五");
        type(add, R.id.edt_address_phone, "13600000000");
        add.findViewById(R.id.ll_addresss_state).performClick();

        SelectAddressActivity select = next(add, SelectAddressActivity.class);
        // The top level of the picker lists two regions.
        rows(select, R.id.recycler_select_list, 2);
        // Picking the province swaps in its two cities; the city is then second at position 1.
        RecyclerView cities = pick(select, "广东省");
        assertEquals(2, cities.getAdapter().getItemCount());
        assertEquals("深圳市", text(cities, 1, R.id.tv_select_address_area));
        assertEquals("南山区", text(pick(select, "深圳市"), 0, R.id.tv_select_address_area));
        pick(select, "南山区");
        returnResult(select, add);
        // The picked province, city and district are joined with no separator into one line.
        assertEquals("广东省深圳市南山区", text(add, R.id.tv_address_state));

        type(add, R.id.edt_address_detail, "科技园 8 号");
        add.findViewById(R.id.btn_address_enter).performClick();
        // Saving grows the list from two to three. The new address is last at position 2, and its
        // full address is the region followed by the detail.
        returnResult(add, addresses);
        RecyclerView list = rows(addresses, R.id.recycler_address_list, 3);
        assertEquals("王五", text(list, 2, R.id.tv_addresslist_receiver));
        assertEquals("广东省深圳市南山区科技园 8 号", text(list, 2, R.id.tv_address_all));
    }

    @Test
    public void editingChangesTheAddress() throws Exception {
        MineAdressActivity addresses = openList();
        row(list(addresses, R.id.recycler_address_list), 1).findViewById(R.id.tv_addresslist_edit).performClick();
        AddAddressActivity edit = next(addresses, AddAddressActivity.class);
        assertEquals("李四", text(edit, R.id.edt_address_receiver));
        type(edit, R.id.edt_address_receiver, "赵六");
        edit.findViewById(R.id.btn_address_enter).performClick();
        returnResult(edit, addresses);
        // The list reloads after the result arrives, so this polls on the row text; counting 2
        // also confirms the edit added no row.
        AppTestSupport.waitFor(() -> "赵六".equals(text(rows(addresses, R.id.recycler_address_list, 2), 1,
                R.id.tv_addresslist_receiver)));
        assertEquals("浙江省杭州市西湖区文三路 20 号",
                text(list(addresses, R.id.recycler_address_list), 1, R.id.tv_address_all));
    }

    @Test
    public void deletingRemovesTheAddress() throws Exception {
        MineAdressActivity addresses = openList();
        row(list(addresses, R.id.recycler_address_list), 1).findViewById(R.id.tv_addresslist_delete).performClick();
        // After the delete the adapter drops to one row. A freshly built screen then shows only
        // the first address, so the removal is not confined to one adapter.
        rows(addresses, R.id.recycler_address_list, 1);
        MineAdressActivity again = Robolectric.buildActivity(MineAdressActivity.class).setup().get();
        assertEquals("张三", text(rows(again, R.id.recycler_address_list, 1), 0, R.id.tv_addresslist_receiver));
    }

    @Test
    public void settingADefaultLeavesExactlyOneDefault() throws Exception {
        MineAdressActivity addresses = openList();
        row(list(addresses, R.id.recycler_address_list), 1).findViewById(R.id.ll_address_default).performClick();
        // The tapped second row must take the default label, and the first row must fall back to
        // the set-default label, leaving one default.
        AppTestSupport.waitFor(() -> "默认地址".equals(text(rows(addresses, R.id.recycler_address_list, 2), 1,
                R.id.tv_addresslist_default)));
        assertEquals("设为默认", text(list(addresses, R.id.recycler_address_list), 0, R.id.tv_addresslist_default));
    }

    @Test
    public void missingFieldsAreRefusedOnTheAddScreen() {
        // Each row is receiver, phone, region, detail and expected toast. Every case breaks
        // exactly one field, and "12345" is a phone of the wrong form, so the latest toast names
        // that one fault.
        String[][] steps = {
                {"", "13600000000", "广东省广州市天河区", "天河路 1 号", "收货人不能为空"},
                {"王五", "", "广东省广州市天河区", "天河路 1 号", "联系电话不能为空"},
                {"王五", "12345", "广东省广州市天河区", "天河路 1 号", "联系电话错误"},
                {"王五", "13600000000", "", "天河路 1 号", "所在区域不能为空"},
                {"王五", "13600000000", "广东省广州市天河区", "", "详细地址不能为空"},
        };
        for (String[] step : steps) {
            // A new screen per case keeps text typed in an earlier case out of the next one.
            AddAddressActivity add = Robolectric.buildActivity(AddAddressActivity.class).setup().get();
            type(add, R.id.edt_address_receiver, step[0]);
            type(add, R.id.edt_address_phone, step[1]);
            // The region is typed straight into its view, skipping the picker.
            type(add, R.id.tv_address_state, step[2]);
            type(add, R.id.edt_address_detail, step[3]);
            add.findViewById(R.id.btn_address_enter).performClick();
            assertEquals(step[4], ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void theListAsksForLogInWhenNobodyIsLoggedIn() throws Exception {
        // No logIn call precedes this build.
        MineAdressActivity addresses = Robolectric.buildActivity(MineAdressActivity.class).setup().get();
        // The test passes when this wait ends: the application's started-activity queue must yield
        // an intent whose component is LoginActivity.
        AppTestSupport.waitFor(() -> {
            Intent next = shadowOf(addresses.getApplication()).getNextStartedActivity();
            return next != null && LoginActivity.class.getName().equals(next.getComponent().getClassName());
        });
    }
}

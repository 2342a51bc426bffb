/*
 * Exercises the personal-info screen reached from the member tab's avatar, as well as the
 * profile-completion and nickname screens. It checks that edits to nickname, sex, birthday and
 * photo show up when the info screen is opened again and on the member tab. Before each test a
 * fresh start opens the member tab through a controller and waits for the nickname 宝信会员; after
 * each test the controller destroys that activity. Bottom sheets and the date dialog are driven
 * through ShadowDialog. Screens opened for a result are built by hand, and their results are fed
 * back with receiveResult.
 */
package com.hzy.baoxin.main.member.other.personalinfo;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import com.hzy.baoxin.AppTestSupport;
import com.hzy.baoxin.R;
import com.hzy.baoxin.contest.Contest;
import com.hzy.baoxin.main.MainActivity;
import com.hzy.baoxin.perfectinformation.PerfectInformationActivity;
import com.hzy.baoxin.ui.activity.ChangeNickNameActivity;
import com.hzy.baoxin.util.SPUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import static com.hzy.baoxin.AppTestSupport.clickThenIdle;
import static com.hzy.baoxin.AppTestSupport.consumeToast;
import static com.hzy.baoxin.AppTestSupport.memberTabController;
import static com.hzy.baoxin.AppTestSupport.next;
import static com.hzy.baoxin.AppTestSupport.text;
import static com.hzy.baoxin.AppTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PersonalInfoTest {

    /**
     * Kept so the main activity can be destroyed after each test.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void logIn() throws Exception {
        AppTestSupport.freshStart();
        controller = memberTabController();
        main = controller.get();
        AppTestSupport.waitFor(() -> "宝信会员".equals(text(main, R.id.tv_member_nickname)));
    }

    /** 个人中心留在 EventBus 上会收到后面测试的登录事件 */
    @After
    public void closeMain() {
        controller.destroy();
    }

    private PersonalInfoActivity open() throws Exception {
        clickThenIdle(main, R.id.simple_member_head);
        final PersonalInfoActivity info = next(main, PersonalInfoActivity.class);
        // The screen fills after opening; a non-empty phone number marks the profile as loaded.
        AppTestSupport.waitFor(() -> !text(info, R.id.tv_personal_phone).isEmpty());
        return info;
    }

    /** 底部菜单的第 item 条（从 0 起） */
    private static void sheet(int item) {
        // Reads the latest dialog, so it must be called right after the click that opened the
        // sheet.
        ViewGroup items = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.lLayout_content);
        items.getChildAt(item).performClick();
    }

    /** 日期选择框里选 2001-02-03 并确定 */
    private static void pickDate() {
        // Searches the shown dialogs for one that holds a DatePicker and is still showing. If none
        // is found it returns without picking anything.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            DatePicker picker = datePicker(dialog.getWindow().getDecorView());
            if (picker != null && dialog.isShowing()) {
                // DatePicker months count from 0, so month 1 is February and the date shown
                // becomes 2001-02-03.
                picker.updateDate(2001, 1, 3);
                ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
                // Idling the main looper runs whatever the confirm click queued before the caller
                // checks the date.
                ShadowLooper.idleMainLooper();
                return;
            }
        }
    }

    /**
     * Depth-first search of the view tree. Returns the first DatePicker found, or null once a leaf
     * or an empty group is reached without one.
     */
    private static DatePicker datePicker(View view) {
        if (view instanceof DatePicker) {
            return (DatePicker) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            DatePicker found = datePicker(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Drawn natively, as the start command draws: the picked photo is compressed with the real BitmapFactory. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void changesShowAfterReopeningAndOnTheMemberTab() throws Exception {
        final PersonalInfoActivity info = open();
        assertEquals("宝信会员", text(info, R.id.tv_personal_account_name));
        assertEquals("男", text(info, R.id.tv_personal_account_sex));
        assertEquals("1990-01-01", text(info, R.id.tv_personal_account_birthday));

        clickThenIdle(info, R.id.ll_personal_account_sex);
        // Item 1 of the sex sheet is the one later shown as 女.
        sheet(1);
        clickThenIdle(info, R.id.ll_personal_account_birthday);
        pickDate();
        AppTestSupport.waitFor(() -> "2001-02-03".equals(text(info, R.id.tv_personal_account_birthday)));

        clickThenIdle(info, R.id.ll_personal_account_name);
        // The nickname screen is built from the very Intent the info screen started for a result,
        // and its result code and Intent are handed back to the info screen by hand.
        ShadowActivity.IntentForResult asked = shadowOf(info).getNextStartedActivityForResult();
        final ChangeNickNameActivity name = Robolectric.buildActivity(ChangeNickNameActivity.class, asked.intent)
                .setup().get();
        assertEquals("宝信会员", text(name, R.id.edt_change_name_new_name));
        type(name, R.id.edt_change_name_new_name, "新昵称");
        clickThenIdle(name, R.id.tv_toolbar_right_text);
        AppTestSupport.waitFor(name::isFinishing);
        shadowOf(info).receiveResult(asked.intent, shadowOf(name).getResultCode(), shadowOf(name).getResultIntent());

        clickThenIdle(info, R.id.ll_personal_select_head);
        sheet(1);
        asked = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(MultiImageSelectorActivity.class.getName(), asked.intent.getComponent().getClassName());
        // A real 16x16 PNG is written to the cache so the upload has a decodable file to compress,
        // which is why this test runs in native graphics mode.
        File photo = new File(info.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getPath());
        // The selector's result is faked with a select_result list. The upload counts as done once
        // the stored face value starts with the backend's face path.
        shadowOf(info).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().putExtra("select_result", picked));
        AppTestSupport.waitFor(() -> ((String) SPUtil.get(main, "face", "")).startsWith(
                "http://www.shop.example/statics/attachment/face/1_"));

        // The member tab shows the new nickname without being reopened, while sex and birthday are
        // read from a second opening of the info screen.
        assertEquals("新昵称", text(main, R.id.tv_member_nickname));
        PersonalInfoActivity again = open();
        assertEquals("新昵称", text(again, R.id.tv_personal_account_name));
        assertEquals("女", text(again, R.id.tv_personal_account_sex));
        assertEquals("2001-02-03", text(again, R.id.tv_personal_account_birthday));
    }

    @Test
    public void perfectInformationSavesAllThree() throws Exception {
        final PerfectInformationActivity perfect = Robolectric.buildActivity(PerfectInformationActivity.class)
                .setup().get();
        // Each save is refused until the next field is filled, in the order name, sex, birthday;
        // consumeToast checks each refusal message in turn.
        clickThenIdle(perfect, R.id.btn_perfectinformation);
        consumeToast("请选择名称");
        type(perfect, R.id.ed_perfectinformation_name, "完善的昵称");
        clickThenIdle(perfect, R.id.btn_perfectinformation);
        consumeToast("请选择姓名");
        clickThenIdle(perfect, R.id.tv_perfectinformation_sex);
        sheet(1);
        clickThenIdle(perfect, R.id.btn_perfectinformation);
        consumeToast("请选择生日");
        clickThenIdle(perfect, R.id.tv_perfectinformation_birthday);
        clickThenIdle(perfect, R.id.tv_perfectinformation_birthday);
        pickDate();
        clickThenIdle(perfect, R.id.btn_perfectinformation);
        AppTestSupport.waitFor(perfect::isFinishing);

        PersonalInfoActivity info = open();
        assertEquals("完善的昵称", text(info, R.id.tv_personal_account_name));
        assertEquals("女", text(info, R.id.tv_personal_account_sex));
        assertEquals("2001-02-03", text(info, R.id.tv_personal_account_birthday));
    }

    @Test
    public void emptyNickNameIsRefused() throws Exception {
        ChangeNickNameActivity name = Robolectric.buildActivity(ChangeNickNameActivity.class).setup().get();
        clickThenIdle(name, R.id.tv_toolbar_right_text);
        consumeToast("昵称不能为空");
        // The refused save leaves the result at RESULT_CANCELED, so the caller gets no new name.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(name).getResultCode());
    }
}

/*
 * Shows and edits the signed-in member's profile: init reads the saved token and asks the
 * presenter to load member details, and onSucceed copies them into the name, birthday, avatar,
 * address, sex and account views. Each row tap opens another screen (some for a result), a
 * two-item action sheet, or a date picker; sex and birthday choices go straight to the presenter
 * together with the token. Avatar images from the camera or the image selector are handed to
 * CompressThread, and onCompressDone shows and uploads the compressed file. After a successful
 * update the profile is reloaded with the shared mMap and a LoginEvent is posted.
 */
package com.hzy.baoxin.main.member.other.personalinfo;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hzy.baoxin.R;
import com.hzy.baoxin.base.BaseActivity;
import com.hzy.baoxin.changephone.ChangePhoneActivity;
import com.hzy.baoxin.contest.Contest;
import com.hzy.baoxin.event.LoginEvent;
import com.hzy.baoxin.info.BaseInfo;
import com.hzy.baoxin.info.MemberInfo;
import com.hzy.baoxin.mineaddress.MineAdressActivity;
import com.hzy.baoxin.ui.activity.ChangeNickNameActivity;
import com.hzy.baoxin.util.CompressThread;
import com.hzy.baoxin.util.SPUtil;
import com.hzy.stateLayout.StateLayout;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;
import me.nereo.multi_image_selector.utils.FileUtils;

import org.greenrobot.eventbus.EventBus;

import torvonor.iosdialog.widget.ActionSheetDialog;

public class PersonalInfoActivity extends BaseActivity implements CompressThread.OnCompressImg,
        StateLayout.OnErrorClickListener, PersonalInfoContract.PersonalInfoView {

    @BindView(R.id.simple_personal_account_head)
    SimpleDraweeView mSimplePersonalAccountHead;
    @BindView(R.id.ll_personal_select_head)
    LinearLayout mLlPersonalSelectHead;
    @BindView(R.id.tv_personal_account_name)
    TextView mTvPersonalAccountName;
    @BindView(R.id.ll_personal_account_name)
    LinearLayout mLlPersonalAccountName;
    @BindView(R.id.tv_personal_account_sex)
    TextView mTvPersonalAccountSex;
    @BindView(R.id.ll_personal_account_sex)
    LinearLayout mLlPersonalAccountSex;
    @BindView(R.id.sl_personal_content)
    StateLayout mSlPersonalContent;
    @BindView(R.id.ll_personal_change_phone)
    LinearLayout mLlPersonalChangePhone;
    @BindView(R.id.tv_personal_phone)
    TextView mTvPersonalPhone;
    @BindView(R.id.ll_personal_account_address)
    RelativeLayout mLlPersonalAccountAddress;
    @BindView(R.id.ll_personal_account_birthday)
    LinearLayout mLlPersonalAccountBirthday;
    @BindView(R.id.tv_personal_account_birthday)
    TextView mTvPersonalAccountBirthday;
    @BindView(R.id.tv_personal_account_address)
    TextView tvPersonalAccountAddress;
    private PersonalInfoPersent mPersonalInfoPersent;
    /**
     * Request parameters shared across calls. init fills it with the token only, but the birthday
     * picker and onCompressDone replace it, so later reloads from onSucceedByUpInfo and
     * againLoadingData send whatever the last replacement held (token plus birthday after a date
     * pick).
     */
    private Map<String, String> mMap;
    private String mToken;
    /**
     * Holds at most one path at a time: onCompressDone clears it before adding the compressed
     * image, and the model only attaches a file when the list size is exactly one.
     */
    private List<String> imgs = new ArrayList<>();
    /**
     * Camera output file created in showCameraAction; onActivityResult reads it back for request
     * code 100, so it must stay set until the camera returns.
     */
    private File mTmpFile;
    /**
     * Last known nickname, set from loaded details or from the name-edit result, and passed to the
     * name screen as its starting value.
     */
    private String mNickName;
    /**
     * Stays null until the birthday row is first tapped; onKeyDown checks for null before asking
     * whether it is showing.
     */
    private TimePickerView mPvTime;
    private CompressThread mCompressThread;
    private String personalPhone;
    @Override
    public int setLayout() {
        return R.layout.activity_personal_info;
    }

    @Override
    public void initToolbar() {
        setToolbar(getString(R.string.personal_account_info));
    }

    @Override
    public void init() {
        mPersonalInfoPersent = new PersonalInfoPersent(this, this);
        mSlPersonalContent.setErrorAction(this);
        // The token is read once here and reused by every request map built later in this class.
        mToken = (String) SPUtil.get(this, "token", "");
        mMap = new HashMap<>();
        mMap.put("token", mToken);
        // The result arrives in onSucceed or onError, which switch the StateLayout between its
        // content and error views.
        mPersonalInfoPersent.getPersonInfoByPersent(mMap);
        // One compressor serves both image sources; this activity implements its OnCompressImg
        // callback, onCompressDone.
        mCompressThread = new CompressThread(mContext);
    }

    @Override
    @OnClick({R.id.ll_personal_select_head, R.id.ll_personal_account_name, R.id.ll_personal_account_sex,
            R.id.ll_personal_account_birthday, R.id.ll_personal_change_phone,R.id.ll_personal_account_address})
    public void onClick(View view) {
        super.onClick(view);
        // The head row and the sex row both open showDialog, and the dialog tells them apart by
        // comparing its first label with the head text.
        switch (view.getId()) {
            case R.id.ll_personal_select_head:
                showDialog(getString(R.string.personal_account_head_text),
                        getString(R.string.personal_account_head_text2));
                break;
            case R.id.ll_personal_account_name:
                Intent intent = new Intent(mContext, ChangeNickNameActivity.class);
                // The current nickname goes along for the edit screen; the new name comes back
                // under the same key with Contest.RESULT_NAME in onActivityResult.
                intent.putExtra(Contest.NICK_NAME, mNickName);
                startActivityForResult(intent, Contest.REQUEST_NAME);
                break;
            case R.id.ll_personal_account_sex:
                showDialog(getString(R.string.personal_account_sex_male),
                        getString(R.string.personal_account_sex_female));
                break;
            case R.id.ll_personal_account_birthday:
                inittimepicker();
                break;
            case R.id.ll_personal_change_phone:
                Intent intent2 = new Intent(mContext, ChangePhoneActivity.class);
                // Passes the displayed account text, which onSucceed fills from getUname, as a
                // CharSequence extra.
                intent2.putExtra(Contest.PHONE, mTvPersonalPhone.getText());
                startActivityForResult(intent2, Contest.REQUEST_PHONE);
                break;
            case R.id.ll_personal_account_address:
                // Started without a result, so the address text here only changes when the profile
                // details are next loaded.
                startActivity(new Intent(this, MineAdressActivity.class));
                break;
        }
    }

    /**
     * Builds a fresh year-month-day picker on each call, then rebinds the birthday row so later
     * taps show this picker directly instead of going back through onClick.
     */
    private void inittimepicker() {
        mPvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The chosen date is formatted as yyyy-MM-dd (5 March 1990 becomes 1990-03-05).
                // The birthday text view is not set here; it is refreshed when onSucceedByUpInfo
                // reloads the profile.
                String mSimpleDateFormat = getTime(date);
                // mMap is replaced rather than using a local map, so the reload in
                // onSucceedByUpInfo sends this birthday along with the token.
                mMap = new HashMap<>();
                mMap.put("birthday", "" + mSimpleDateFormat);
                mMap.put("token", mToken);
                // A null image list means the model adds no file part.
                mPersonalInfoPersent.uploadPersonInfoByPersent(mMap, null);
            }
        }).setTitleText("选择时间").setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .setOutSideCancelable(true).setOutSideCancelable(true).build();
        mLlPersonalAccountBirthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPvTime.show();
            }
        });
        // Shown right away so the first tap on the row also opens the picker.
        mPvTime.show();


    }

    /**
     * A new SimpleDateFormat is built per call and uses the device's default time zone and locale.
     */
    public static String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat(
                "yyyy-MM-dd");
        return format.format(date);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean b;
        // Back closes an open date picker and consumes the key instead of leaving the screen. Any
        // other key, or back with no picker showing, falls through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && mPvTime != null && mPvTime.isShowing()) {
            mPvTime.dismiss();
            b = true;
        } else {
            b = super.onKeyDown(keyCode, event);
        }

        return b;
    }


    /**
     * One action sheet serves both avatar-source and sex choices. Each item's handler compares its
     * label with the head strings to tell which mode it is in, so the head and sex labels must
     * differ.
     */
    private void showDialog(final String firstName, final String secondName) {
        // Kept separate from mMap, so a sex change leaves mMap as it was; the reload after success
        // then uses that older mMap.
        final Map<String, String> sexMap = new HashMap<>();
        new ActionSheetDialog(mContext)
                .builder()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addSheetItem(firstName, ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                if (firstName.equals(getString(R.string.personal_account_head_text))) {
                                    showCameraAction();
                                } else {
                                    // The label changes before the request is sent. Sex is sent as
                                    // 1 here and as 0 for the second item, matching the cases in
                                    // onSucceed.
                                    mTvPersonalAccountSex.setText(getString(R.string.personal_account_sex_male));
                                    sexMap.put(Contest.SEX, "1");
                                    sexMap.put("token", mToken);
                                    mPersonalInfoPersent.uploadPersonInfoByPersent(sexMap, null);
                                }
                            }
                        })
                .addSheetItem(secondName, ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                if (secondName.equals(getString(R.string.personal_account_head_text2))) {
                                    openPhoto();
                                } else {
                                    mTvPersonalAccountSex.setText(getString(R.string.personal_account_sex_female));
                                    sexMap.put(Contest.SEX, "0");
                                    sexMap.put("token", mToken);
                                    mPersonalInfoPersent.uploadPersonInfoByPersent(sexMap, null);
                                }
                            }
                        })
                .show();
    }

    private void startActivityForResult2(Class activityClass, int code) {
        Intent intent = new Intent(mContext, activityClass);
        startActivityForResult(intent, code);
    }

    /**
     * 获取拍照功能
     */
    private void showCameraAction() {
        // define intent for camera action
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Continues only when some app can handle the capture intent; otherwise a no-camera toast
        // is shown.
        if (cameraIntent.resolveActivity(mContext.getPackageManager()) != null) {
            try {
                // If creation throws, only the stack trace is printed and mTmpFile keeps its
                // earlier value, so the exists check below decides whether to continue.
                mTmpFile = FileUtils.createTmpFile(mContext);
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (mTmpFile != null && mTmpFile.exists()) {
                // The camera writes the full image to this file, addressed by a file Uri built
                // from its path.
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mTmpFile));
                // Request code 100 is matched by the camera branch of onActivityResult.
                startActivityForResult(cameraIntent, 100);
            } else {
                Toast.makeText(mContext, "图片错误", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(mContext, R.string.msg_no_camera, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 显示选择图片框
     */
    private void openPhoto() {
        Intent intent = new Intent(this, MultiImageSelectorActivity.class);
        intent.putExtra("show_camera", true);
        // Mode 0 is the selector's single-choice mode; the chosen path comes back in the
        // select_result list.
        intent.putExtra("select_count_mode", 0);
        startActivityForResult(intent, Contest.REQUEST_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Contest.REQUEST_IMAGE) {//图片选择
            if (resultCode == RESULT_OK) {
                try {
                    // The returned list goes to the compressor unchanged. Any exception, including
                    // one from a null data intent, is only printed.
                    mCompressThread.setFilePath(data.getStringArrayListExtra("select_result"));
                    mCompressThread.startCompress();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        } else if (requestCode == 100) {//拍照选择
            if (resultCode == RESULT_OK) {
                if (mTmpFile != null && mTmpFile.exists()) {
                    try {
                        // The temp file is wrapped in a one-item list so both image sources reach
                        // the compressor the same way.
                        ArrayList<String> strings = new ArrayList<>();
                        strings.add(mTmpFile.getAbsolutePath());
                        mCompressThread.setFilePath(strings);
                        mCompressThread.startCompress();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } else if (requestCode == Contest.REQUEST_NAME) {
            // Updates the label locally from the returned name instead of reloading, and posts
            // LoginEvent(1) as onSucceedByUpInfo does.
            if (resultCode == Contest.RESULT_NAME) {
                String name = data.getStringExtra(Contest.NICK_NAME);
                mTvPersonalAccountName.setText(name);
                mNickName = name;
                EventBus.getDefault().post(new LoginEvent(1));
            }
        } else if (requestCode == Contest.REQUEST_EMAIL) {
            if (resultCode == Contest.RESULT_EAMIL) {
            }
        } else if (requestCode == Contest.REQUEST_PHONE) {
            if (resultCode == Contest.RESULT_PHONE) {
            }

        }
    }

    @Override
    public void onSucceedByUpInfo(BaseInfo info) {
        // Reloads so the screen shows the server's values after the change. mMap may still hold
        // extra keys from the last birthday or avatar request.
        mPersonalInfoPersent.getPersonInfoByPersent(mMap);
        EventBus.getDefault().post(new LoginEvent(1));

    }

    @Override
    public void onErrorByUpInfo(String errorInfo) {
        // Update failures only show a toast; the content view stays as it is.
        showToast(errorInfo);
    }

    @Override
    public void onSucceed(MemberInfo info) {
        // The StateLayout switches to content first, then each field is copied from the result.
        mSlPersonalContent.showContentView();
        MemberInfo.ResultBean detail = info.getResult();
        mNickName = detail.getNickname();
        mTvPersonalAccountName.setText(mNickName);
        mTvPersonalAccountBirthday.setText(info.getResult().getBirthday());
        String face = detail.getFace();
        // An empty or null face URL leaves the current avatar untouched, for example the local
        // image that onCompressDone already set.
        if (!TextUtils.isEmpty(face)) {
            mSimplePersonalAccountHead.setImageURI(Uri.parse(face));
        }
        if (detail.getDef_address() != null) {
            // String concatenation turns the address value into text through its toString.
            tvPersonalAccountAddress.setText("" + detail.getDef_address());
        }
        // Sex codes 0 and 1 map to female and male; any other value leaves the label unchanged.
        switch (detail.getSex()) {
            case 0:
                mTvPersonalAccountSex.setText(getString(R.string.personal_account_sex_female));
                break;
            case 1:
                mTvPersonalAccountSex.setText(getString(R.string.personal_account_sex_male));
                break;
        }
        personalPhone = detail.getNickname();
        mTvPersonalPhone.setText(detail.getUname());
    }

    @Override
    public void onError(String errorInfo) {
        // Any load failure shows the error view. Its action, set in init, is this activity, whose
        // againLoadingData repeats the load.
        mSlPersonalContent.showErrorView();
    }

    @Override
    public void onCompressDone(boolean error, String compxxImgPath) {
        // On success the compressed file is shown at once from its local path, then uploaded as
        // the only entry of imgs with a fresh token-only mMap; a failed compression does nothing.
        if (!error) {
            File file = new File(compxxImgPath);
            Uri uri = Uri.fromFile(file);
            mSimplePersonalAccountHead.setImageURI(uri);
            imgs.clear();
            imgs.add(compxxImgPath);
            mMap = new HashMap<>();
            mMap.put("token", mToken);
            // Goes through the face-upload call, which attaches the file because imgs holds
            // exactly one path.
            mPersonalInfoPersent.uploadPersonHeadPersent(mMap, imgs);
        }
    }

    @Override
    public void againLoadingData() {
        // Retries with mMap as it currently stands.
        mPersonalInfoPersent.getPersonInfoByPersent(mMap);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @BindView field and connects the row clicks through the generated
        // PersonalInfoActivity_ViewBinding.
        ButterKnife.bind(this);
    }
}

/*
 * Collects a nickname, sex and birthday on a form and submits them, together with the token stored
 * under Contest.COOKIE, through PerfectInformationPresenter. Taps on the sex and birthday fields
 * open an action sheet and a date picker, and each writes its choice back into a TextView. When
 * the button is tapped, register() reads those TextViews again. The presenter answers through
 * onSucceed, which shows a toast and closes the screen, or through onError, which shows the error
 * text. The presenter field is set only in init(), and register() uses it without a null check.
 */
package com.hzy.baoxin.perfectinformation;

import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.hzy.baoxin.R;
import com.hzy.baoxin.base.BaseActivity;
import com.hzy.baoxin.contest.Contest;
import com.hzy.baoxin.info.BaseInfo;
import com.hzy.baoxin.util.SPUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import torvonor.iosdialog.widget.ActionSheetDialog;

public class PerfectInformationActivity extends BaseActivity implements PerfectInformationContract.PerfectInformationview<BaseInfo> {

    @BindView(R.id.ed_perfectinformation_name)
    EditText mEdPerfectinformationName;
    @BindView(R.id.tv_perfectinformation_sex)
    TextView mTvPerfectinformationSex;
    @BindView(R.id.tv_perfectinformation_birthday)
    TextView mTvPerfectinformationBirthday;
    @BindView(R.id.btn_perfectinformation)
    Button mBtnPerfectinformation;
    /**
     * Created in init() with this activity as both the view and the Activity, so results come back
     * to onSucceed/onError here.
     */
    private PerfectInformationPresenter mPerfectInformationPresenter;
    /**
     * Stays null until the birthday field is first tapped, which is why onKeyDown checks it for
     * null before asking isShowing().
     */
    private TimePickerView mPvTime;

    @Override
    public int setLayout() {
        return R.layout.ac_perfectinformation;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setToolbar(getString(R.string.register));
    }

    @Override
    public void init() {
        mPerfectInformationPresenter = new PerfectInformationPresenter(PerfectInformationActivity.this, PerfectInformationActivity.this);

    }

    @Override
    public void onSucceed(BaseInfo data) {
        showToast("注册成功");
        finish();
    }

    @Override
    public void onError(String errorInfo) {
        showToast(errorInfo.toString());
    }

    @Override
    @OnClick({R.id.btn_perfectinformation, R.id.tv_perfectinformation_sex, R.id.tv_perfectinformation_birthday})
    public void onClick(View view) {
        // The base class handles the click first; the switch then reacts only to the three ids
        // bound with @OnClick.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_perfectinformation_sex:
                showDialog(getString(R.string.personal_account_sex_male), getString(R.string.personal_account_sex_female));
                break;
            case R.id.tv_perfectinformation_birthday:
                inittimepicker();
                break;
            case R.id.btn_perfectinformation:
                register();
                break;
        }
    }

    /**
     * Reads every field at call time rather than caching choices, so whatever the TextViews show
     * when the button is tapped is what gets sent.
     */
    private void register() {
        String namesa = mEdPerfectinformationName.getText().toString();
        // Falls back to "" when nothing is stored, so a request is still sent with an empty token
        // value.
        String token = (String) SPUtil.get(PerfectInformationActivity.this, Contest.COOKIE, "");
        String sex = mTvPerfectinformationSex.getText().toString();
        String birthday = mTvPerfectinformationBirthday.getText().toString();
        Log.e("sexasdsa", "bis" + sex + birthday);
        // Checks run in order and the first empty field decides the toast; in that case no request
        // is made.
        if (TextUtils.isEmpty(namesa)) {
            showToast("请选择名称");
        } else if (TextUtils.isEmpty(sex)) {
            showToast("请选择姓名");
        } else if (TextUtils.isEmpty(birthday)) {
            showToast("请选择生日");

        } else {
            // Only text exactly equal to "男" becomes "1"; any other non-empty text, including the
            // female label, becomes "0".
            if (sex.equals("男")) {
                sex = "1";
            } else {
                sex = "0";
            }
            // These four keys become the POST parameters sent by PerfectInformationModel.
            Map<String, String> requestMap = new HashMap<>();
            requestMap.put("nickname", namesa);
            requestMap.put("sex", sex);
            requestMap.put("birthday", birthday);
            requestMap.put("token", token);
            mPerfectInformationPresenter.PerfectInformationPresenter(requestMap);
        }
    }

    /**
     * Builds a new picker each time it runs, then swaps the birthday view's click listener for one
     * that only shows that picker.
     */
    private void inittimepicker() {
        // The chosen date is formatted by getTime and written into the birthday TextView, which
        // register() later reads.
        mPvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                mTvPerfectinformationBirthday.setText(getTime(date));
            }
        }).setOutSideCancelable(true)
                .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .setOutSideCancelable(true)
                .build();
        // Replaces the listener installed by the binding, so later taps on the birthday view skip
        // onClick and call show() on this picker directly.
        mTvPerfectinformationBirthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPvTime.show();
            }
        });
    }

    /**
     * Formats as a four-digit year, two-digit month and two-digit day joined by hyphens, in the
     * default locale. A new formatter is made on each call, so no formatter is shared.
     */
    public static String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    //返回键先关闭正在显示的时间选择器
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mPvTime != null && mPvTime.isShowing()) {
                mPvTime.dismiss();
                return true;
            }
        }
        // Any other key, or Back with no picker showing, gets the default behaviour.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * first and second are used only as the sheet labels. The two handlers set fixed male and
     * female strings whatever labels were passed.
     */
    private void showDialog(final String first, final String second) {
        Map<String, String> map = new HashMap<>();
        new ActionSheetDialog(mContext)
                .builder()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addSheetItem(first, ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                mTvPerfectinformationSex.setText(getString(R.string.personal_account_sex_male));
                            }
                        })
                .addSheetItem(second, ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                mTvPerfectinformationSex.setText(getString(R.string.personal_account_sex_female));
                            }
                        })
                .show();
    }
}

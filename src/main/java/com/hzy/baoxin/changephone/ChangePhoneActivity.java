/*
 * First step of changing the phone number. It shows the stored current number, asks for an SMS
 * code for the logged-in account, and sends the entered code to a validation endpoint. onSucceed
 * shows the reply and starts a 60-second countdown on the code button. onSucceedChangePhone opens
 * ChangePhone2Activity, where the new number is entered.
 */
package com.hzy.baoxin.changephone;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hzy.baoxin.R;
import com.hzy.baoxin.base.BaseActivity;
import com.hzy.baoxin.contest.Contest;
import com.hzy.baoxin.info.BaseInfo;
import com.hzy.baoxin.util.CountDownTimerUtils;
import com.hzy.baoxin.util.InputUtils;
import com.hzy.baoxin.util.RegularUtil;
import com.hzy.baoxin.util.SPUtil;

import java.util.HashMap;
import java.util.Map;

public class ChangePhoneActivity extends BaseActivity implements ChangePhoneContract.ChangePhoneView {
    @BindView(R.id.tv_change_phone_phone)
    TextView mTvChangePhonePhone;
    private ChangePhonePresenter mChangePhonePresenter;
    @BindView(R.id.btn_change_phone_code)
    Button mBtnChangePhoneCode;
    /**
     * Read from preferences under "token" in init and sent with both requests.
     */
    private String mToken;
    private String mUname;
    @BindView(R.id.btn_change_phone_enter)
    Button mBtnChangePhoneEnter;
    @BindView(R.id.edt_change_phone_input_code)
    EditText mEdtChangePhoneInputCode;
    private String mOldPhoneByPersonal;

    @Override
    public int setLayout() {
        return R.layout.activity_change_phone;
    }

    @Override
    public void init() {
        // Both preference reads fall back to an empty string when nothing is stored.
        mToken = (String) SPUtil.get(this, "token", "");
        mUname = (String) SPUtil.get(this, Contest.PHONE, "");
        mChangePhonePresenter = new ChangePhonePresenter(this, this);
        if (mUname != null) {
            // The stored number is displayed after passing through RegularUtil.getNewPhone.
            mTvChangePhonePhone.setText(RegularUtil.getNewPhone(mUname));
        }
    }

    @Override
    public void initToolbar() {
        setToolbar(getString(R.string.change_phone));
    }

    @OnClick({R.id.btn_change_phone_code, R.id.btn_change_phone_enter})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_change_phone_code:
                getCode();
                break;
            case R.id.btn_change_phone_enter:
                checkCode();
                break;
            default:
                break;

        }
    }

    /**
     * No phone number is sent here. The request carries only the token, template "3" and type "1",
     * and it goes through the same presenter method that ChangePhone2Activity uses.
     */
    private void getCode() {
        Map<String, String> map = new HashMap<>();
        map.put("token", mToken);
        map.put("template", "3");
        map.put("type", "1");
        mChangePhonePresenter.getFristCodeByPresenter(map);

    }

    /**
     * An empty code reopens the keyboard on the code field and shows a toast. Otherwise the code
     * is sent as validcode, together with the token, to the validation endpoint.
     */
    private void checkCode() {
        String code = mEdtChangePhoneInputCode.getText().toString();
        if (TextUtils.isEmpty(code)) {
            InputUtils.openInput(mEdtChangePhoneInputCode, mContext);
            showToast("验证码不能为空");
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("validcode", code);
            map.put("token", mToken);
            mChangePhonePresenter.enterChangePhoneByPresenter("http://www.shop-api.example/api/member/yz_valid_mobile_code.do", map);
        }

    }

    /**
     * A passed check moves on to the second step; this activity is not finished, so it stays
     * underneath.
     */
    @Override
    public void onSucceedChangePhone(BaseInfo info) {
        Intent intent = new Intent(mContext, ChangePhone2Activity.class);
        startActivity(intent);
    }

    @Override
    public void onErrorChangePhone(String errorInfo) {
        showToast(errorInfo);
    }

    @Override
    public void onSucceed(BaseInfo info) {
        showToast(info.getMsg());
        // Counts down 60000 ms in 1000 ms steps on the code button; each successful send creates a
        // new timer.
        CountDownTimerUtils timerUtils = new CountDownTimerUtils(mBtnChangePhoneCode, 60000, 1000, mContext);
        timerUtils.start();
    }

    @Override
    public void onError(String errorInfo) {
        showToast(errorInfo);
    }
}

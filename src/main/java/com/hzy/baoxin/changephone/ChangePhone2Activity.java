/*
 * Second step of changing the phone number. The user types a number, asks for an SMS code for it,
 * then submits the code; both requests go through ChangePhonePresenter. onSucceed shows the reply
 * and starts a 60-second countdown on the code button, while onSucceedChangePhone posts
 * LoginEvent(0) and opens MainActivity. The number checked in getFristCode is stored in mOldPhone,
 * and that stored value is what changePhone sends, so requesting the code comes first in this
 * flow.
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
import com.hzy.baoxin.event.LoginEvent;
import com.hzy.baoxin.info.BaseInfo;
import com.hzy.baoxin.main.MainActivity;
import com.hzy.baoxin.util.CountDownTimerUtils;
import com.hzy.baoxin.util.InputUtils;
import com.hzy.baoxin.util.RegularUtil;
import com.hzy.baoxin.util.SPUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ChangePhone2Activity extends BaseActivity implements ChangePhoneContract.ChangePhoneView {

    @BindView(R.id.edt_change_phone_input_phone)
    EditText mEdtChangePhoneInputPhone;
    /**
     * Created once in init and used for both requests.
     */
    private ChangePhonePresenter mChangePhonePersent;

    /**
     * Read from preferences under "token" in init and added to both request maps.
     */
    private String mToken;
    private String mFristCode = "";
    private String mTwiceCode = "";
    private String area = "中国";
    private String area_code = "86";
    TextView mTvChangePhoneCountryNumber;
    @BindView(R.id.edt_change_phone_input_code)
    EditText mEdtChangePhoneInputCode;
    @BindView(R.id.btn_change_phone_code)
    Button mBtnChangePhoneCode;
    @BindView(R.id.btn_change_phone_bind)
    Button mBtnChangePhoneBind;
    /**
     * Set in getFristCode before validation and sent later as new_username.
     */
    private String mOldPhone;
    private String mNewPhone;

    @Override
    public int setLayout() {
        return R.layout.activity_change_phone2;
    }

    @Override
    public void initToolbar() {
        setToolbar(getString(R.string.change_phone));

    }

    @Override
    public void init() {
        // The activity is passed twice, once as the view that gets results and once as the
        // activity.
        mChangePhonePersent = new ChangePhonePresenter(this, this);
        // Falls back to an empty string when no token is stored.
        mToken = (String) SPUtil.get(this, "token", "");
    }

    @Override
    public void onSucceedChangePhone(BaseInfo info) {
        showToast(info.getMsg());
        EventBus.getDefault().post(new LoginEvent(0));
        Intent intent = new Intent(mContext, MainActivity.class);
        startActivity(intent);
    }

    @Override
    public void onErrorChangePhone(String errorInfo) {
        showToast(errorInfo);
    }

    @Override
    public void onSucceed(BaseInfo info) {
        showToast(info.getMsg());
        // Counts down 60000 ms in 1000 ms steps, which is 60 ticks, on the code button; every
        // successful send creates and starts a new timer.
        CountDownTimerUtils timerUtils = new CountDownTimerUtils(mBtnChangePhoneCode, 60000, 1000, mContext);
        timerUtils.start();
    }

    @Override
    public void onError(String errorInfo) {
        showToast(errorInfo);
    }

    /**
     * The number is trimmed. An empty or malformed number, as judged by
     * RegularUtil.isMobileSimple, shows a toast and reopens the keyboard. Otherwise a code request
     * with type "1" goes out for that number.
     */
    private void getFristCode() {
        mOldPhone = mEdtChangePhoneInputPhone.getText().toString().trim();
        if (TextUtils.isEmpty(mOldPhone) || !RegularUtil.isMobileSimple(mOldPhone)) {
            showToast("手机号码不正确");
            InputUtils.openInput(mEdtChangePhoneInputPhone, mContext);
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("mobile", mOldPhone);
            map.put("type", "1");
            map.put("token", mToken);
            mChangePhonePersent.getFristCodeByPresenter(map);
        }
    }

    /**
     * The annotation wires both buttons to this method, and after the base class has seen the
     * click it is dispatched by view id.
     */
    @OnClick({R.id.btn_change_phone_code, R.id.btn_change_phone_bind})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_change_phone_code:
                getFristCode();
                break;
            case R.id.btn_change_phone_bind:
                changePhone();
                break;
            default:
                break;
        }
    }

    /**
     * The two fields are read without trimming and are only checked for being non-empty. The
     * number actually sent is the mOldPhone value captured by getFristCode.
     */
    private void changePhone() {
        String phone = mEdtChangePhoneInputPhone.getText().toString();
        String code = mEdtChangePhoneInputCode.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast("手机号码为空");
        } else if (TextUtils.isEmpty(code)) {
            showToast("验证码为空");
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("new_username", mOldPhone);
            map.put("volidcode", code);
            map.put("token", mToken);
            // The endpoint is passed in because the presenter's enter method serves both
            // phone-change screens.
            mChangePhonePersent.enterChangePhoneByPresenter("http://www.shop-api.example/api/member/yz_updateUname.do", map);
        }
    }
}

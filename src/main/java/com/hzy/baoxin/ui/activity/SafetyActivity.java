/*
 * Account security menu that shows the stored phone and email and opens the screen for each
 * security task. init fills the two text views from values saved in SPUtil. onClick, bound to the
 * five rows, starts the phone, email, payment-password, retrieve-password or login-password
 * screen, passing mode flags where the target needs them. Of the PersonalInfoView callbacks, only
 * onSucceed changes the UI, putting the member's nickname in the phone row.
 */
package com.hzy.baoxin.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hzy.baoxin.R;
import com.hzy.baoxin.base.BaseActivity;
import com.hzy.baoxin.changepasswd.ChangePasswdActivity;
import com.hzy.baoxin.changephone.ChangePhoneActivity;
import com.hzy.baoxin.checkemail.BindEmail2Activity;
import com.hzy.baoxin.checkemail.BindEmailActivity;
import com.hzy.baoxin.contest.Contest;
import com.hzy.baoxin.info.BaseInfo;
import com.hzy.baoxin.info.MemberInfo;
import com.hzy.baoxin.main.member.other.personalinfo.PersonalInfoContract;
import com.hzy.baoxin.settingnewpasswd.SelectSettingpaypasswdActivity;
import com.hzy.baoxin.util.SPUtil;

public class SafetyActivity extends BaseActivity implements PersonalInfoContract.PersonalInfoView {
    @BindView(R.id.tv_safety_phone_passwd)
    TextView mTvSafetyPhonePasswd;
    @BindView(R.id.rela_safety_phone)
    RelativeLayout mRelaSafetyPhone;
    @BindView(R.id.tv_safety_emil_passwd)
    TextView tvSafetyEmilPasswd;
    @BindView(R.id.rela_safety_email)
    RelativeLayout mRelaSafetyEmail;
    @BindView(R.id.rela_safety_payment_code)
    RelativeLayout mRelaSafetyPaymentCode;
    @BindView(R.id.rela_safety_retrieve_password)
    RelativeLayout mRelaSafetyRetrievePassword;
    @BindView(R.id.rela_safety_login_passwd)
    RelativeLayout mRelaSafetyLoginPasswd;

    @Override
    public int setLayout() {
        return R.layout.ac_safety;
    }

    @Override
    public void initToolbar() {
        setToolbar(getString(R.string.setting_title_safety));
    }

    @Override
    public void init() {

        String mUname = (String) SPUtil.get(this, Contest.PHONE, "");
        String email = (String) SPUtil.get(this, Contest.EMAIL, "");
        // Empty stored values leave the layout's default text in place rather than blanking it.
        if (!mUname.isEmpty()) {
            mTvSafetyPhonePasswd.setText(mUname);
        }
        if (!email.isEmpty()) {
            tvSafetyEmilPasswd.setText(email);
        }

    }

    /**
     * ButterKnife wires all five rows to this method, and the switch picks the target screen by
     * view id.
     */
    @OnClick({R.id.rela_safety_phone, R.id.rela_safety_email, R.id.rela_safety_payment_code, R.id.rela_safety_retrieve_password, R.id.rela_safety_login_passwd})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.rela_safety_phone:
                Intent oldIntent = new Intent(this, ChangePhoneActivity.class);
                startActivity(oldIntent);
                break;
            case R.id.rela_safety_email:
                // The email is read again at click time, so a value saved since init is taken into
                // account.
                String email = (String) SPUtil.get(this, "email", "");
                // 判断中的值是否为空 不为空修改邮箱 为空绑定邮箱
                if (!TextUtils.isEmpty(email)) {
                    Intent payemail = new Intent(this, BindEmail2Activity.class);
                    payemail.putExtra("email", email);
                    startActivity(payemail);
                } else {
                    Intent intent = new Intent(this, BindEmailActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.rela_safety_payment_code:
                Intent paycode = new Intent(mContext, SelectSettingpaypasswdActivity.class);
                // The payment-code row and the retrieve-password row open the same activity and
                // differ only in these flags: type "2" with find "1" here, type "1" with find "3"
                // below.
                paycode.putExtra("type", "2");
                paycode.putExtra("find", "1");
                startActivity(paycode);
                break;
            case R.id.rela_safety_retrieve_password:
                Intent payPass = new Intent(mContext, SelectSettingpaypasswdActivity.class);
                payPass.putExtra("type", "1");
                payPass.putExtra("find", "3");
                startActivity(payPass);
                break;
            case R.id.rela_safety_login_passwd:
                Intent change = new Intent(mContext, ChangePasswdActivity.class);
                startActivity(change);
                break;

        }
    }


    @Override
    public void onSucceedByUpInfo(BaseInfo info) {

    }

    @Override
    public void onErrorByUpInfo(String errorInfo) {

    }

    @Override
    public void onSucceed(MemberInfo info) {
        MemberInfo.ResultBean detail = info.getResult();
        Log.e("asdasd", "asdasd" + detail.getNickname());
        // Only the exact empty string is skipped; any other nickname replaces the phone number
        // shown by init.
        if (!"".equals(detail.getNickname())) {
            mTvSafetyPhonePasswd.setText(detail.getNickname());
        }

    }

    @Override
    public void onError(String errorInfo) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the fields and the @OnClick handler to this layout's views.
        ButterKnife.bind(this);

    }
}

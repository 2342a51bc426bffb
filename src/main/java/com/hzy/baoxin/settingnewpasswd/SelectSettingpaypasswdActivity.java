/*
 * Lets the user pick phone or email as the way to set or recover the payment password, with the
 * labels and the next screen chosen from intent extras. The "type" extra only changes the button
 * labels, the "find" extra picks the target screen, and the "ss" extra only changes the toolbar
 * title. The screen finishes itself after launching the phone setting screen, or when a
 * forpasswdbus event reaches onEventMainThread.
 */
package com.hzy.baoxin.settingnewpasswd;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hzy.baoxin.R;
import com.hzy.baoxin.base.BaseActivity;
import com.hzy.baoxin.event.forpasswdbus;
import com.hzy.baoxin.forgetpsswd.EmailForgetpasswdActivity;
import com.hzy.baoxin.forgetpsswd.ForgetPasswdActivity;
import com.hzy.baoxin.ui.activity.accountcharge.paypasswd.SettingPayPasswdActivity;

import org.greenrobot.eventbus.Subscribe;

/**
 * des：第一次设置支付密码
 */
public class SelectSettingpaypasswdActivity extends BaseActivity {
    @BindView(R.id.tv_phone_setting)
    TextView mTvPhoneSetting;
    @BindView(R.id.tv_email_setting)
    TextView mTvEmailSetting;
    private String mFind;
    private String mType;
    private Intent payPass1;

    @Override
    public int setLayout() {
        return R.layout.ac_selectsettingpaypasswd;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        // An "ss" extra of 9 gives the generic title; a missing extra defaults to 0 and shows the
        // payment-password string.
        if (getIntent().getIntExtra("ss", 0) == 9) {
            setToolbar("选择方式");
        } else {
            setToolbar(getString(R.string.personal_account_setting_pay_passwd));
        }

    }

    @Override
    public void init() {
        // Both extras are read once here and then used by the label choice below and by every
        // click in onClick.
        mType = getIntent().getStringExtra("type");
        mFind = getIntent().getStringExtra("find");
        //type为"1"时显示找回，否则显示验证
        if (mType.equals("1")) {
            mTvPhoneSetting.setText("手机号找回");
            mTvEmailSetting.setText("邮箱号找回");
        } else {
            mTvPhoneSetting.setText("手机号验证");
            mTvEmailSetting.setText("邮箱号验证");
        }
    }

    @OnClick({R.id.tv_phone_setting, R.id.tv_email_setting})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_phone_setting:
                // A find of "3" means recovery: ForgetPasswdActivity opens with type "1" and ss 9,
                // and this screen stays open. Any other value goes straight to
                // SettingPayPasswdActivity with type "1" and finishes.
                if (mFind.equals("3")) {
                    //手机号找回
                    Intent payPass = new Intent(mContext, ForgetPasswdActivity.class);
                    payPass.putExtra("type", "1");
                    payPass.putExtra("ss", 9);
                    startActivity(payPass);
                } else {
                    Intent payPass = new Intent(mContext, SettingPayPasswdActivity.class);
                    payPass.putExtra("type", "1");
                    startActivity(payPass);
                    finish();
                }
                break;
            case R.id.tv_email_setting:
                // The email intent is built first and replaced when find is not "3". So "3" opens
                // EmailForgetpasswdActivity with ss 9, and any other value opens
                // SettingPayPasswdActivity with type "2". Unlike the phone branch, this screen is
                // never finished here.
                payPass1 = new Intent(mContext, EmailForgetpasswdActivity.class);
                payPass1.putExtra("ss", 9);
                if (!mFind.equals("3")) {
                    //邮箱号验证后设置支付密码
                    payPass1 = new Intent(mContext, SettingPayPasswdActivity.class);
                    payPass1.putExtra("type", "2");
                }
                startActivity(payPass1);
                break;
        }
    }

    //关闭当前页面
    @Subscribe
    public void onEventMainThread(forpasswdbus affirmOrderbus) {
        // Closes this chooser when a forpasswdbus event is posted, whatever the event holds.
        finish();
    }

}

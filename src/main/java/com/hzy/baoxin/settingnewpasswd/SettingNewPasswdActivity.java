/*
 * Collects a new password twice and sends it, together with the verification code and phone number
 * received through the intent, to reset the account password. Input is checked locally first, and
 * only a matching, non-empty pair reaches SettingNewPasswdPresenter. The result comes back to
 * onSucceed, which shows the server message and closes, or to onError, which shows the error.
 */
package com.hzy.baoxin.settingnewpasswd;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.hzy.baoxin.R;
import com.hzy.baoxin.base.BaseActivity;
import com.hzy.baoxin.contest.Contest;
import com.hzy.baoxin.info.BaseInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * 设置新的密码
 */

public class SettingNewPasswdActivity extends BaseActivity implements SettingNewPasswdContract.SettingNewPasswdView {
    @BindView(R.id.edt_setting_newpasswd)
    EditText mEdtSettingNewpasswd;
    @BindView(R.id.edt_setting_newpasswd_twice)
    EditText mEdtSettingNewpasswdTwice;
    @BindView(R.id.btn_setting_enter)
    Button mBtnSettingEnter;
    private String mCode;
    private String mPhone;


    @Override
    public int setLayout() {
        return R.layout.activity_setting_new_passwd;
    }

    @Override
    public void init() {
        // The button is wired to this activity's onClick here; the binding class attaches no
        // listener.
        mBtnSettingEnter.setOnClickListener(this);
        Intent intent = getIntent();
        // Code and phone come from the previous step's intent and are sent unchanged with the
        // password.
        mCode = intent.getStringExtra(Contest.AUTH_CODE);
        mPhone = intent.getStringExtra(Contest.PHONE);
    }

    @Override
    public void initToolbar() {
        setToolbar("数字密码");
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_setting_enter:
                settingNewPasswd();
                break;
        }
    }

    private void settingNewPasswd() {
        String onePasswd = mEdtSettingNewpasswd.getText().toString();
        String twicePasswd = mEdtSettingNewpasswdTwice.getText().toString();
        // Either box empty shows the empty-password toast. For example, "123" and "124" show the
        // mismatch toast, and only "123" typed twice reaches the server.
        if (!TextUtils.isEmpty(onePasswd) && !TextUtils.isEmpty(twicePasswd)) {
            if (!onePasswd.equals(twicePasswd)) {
                showToast("两次密码不相同");
            } else {
                // A new presenter, and with it a new model, is created for each submit.
                SettingNewPasswdPresenter passwdPersent = new SettingNewPasswdPresenter(this, this);
                Map<String, String> settingPasswdMap = new HashMap<>();
                settingPasswdMap.put(Contest.AUTH_CODE, mCode);
                settingPasswdMap.put(Contest.PHONE, mPhone);
                settingPasswdMap.put("password", onePasswd);
                // Both copies are sent under separate keys, although they are already known to
                // match.
                settingPasswdMap.put("password_verify", twicePasswd);
                passwdPersent.settingPasswdByPresenter(settingPasswdMap);
            }
        } else {
            showToast("密码不能为空");
        }

    }

    //设置新密码成功
    @Override
    public void onSucceed(BaseInfo baseInfo) {
        showToast(baseInfo.getMsg());
        finish();
    }

    @Override
    public void onError(String error) {
        showToast(error);
    }
}

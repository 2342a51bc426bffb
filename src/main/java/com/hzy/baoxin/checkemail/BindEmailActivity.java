/*
 * Binds a new email address: the user types an address, asks for a code to be sent, then submits
 * the code together with that address. Clicks reach onClick through listeners attached in
 * initToolbar, and results come back through BindEmailPresenter to the BindEmailView callbacks.
 * When the code is confirmed, the address is saved under the preference key "email" and the screen
 * finishes. The valid-code callbacks and onError are left empty.
 */
package com.hzy.baoxin.checkemail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hzy.baoxin.R;
import com.hzy.baoxin.base.BaseActivity;
import com.hzy.baoxin.info.BaseInfo;
import com.hzy.baoxin.util.CountDownTimerUtils;
import com.hzy.baoxin.util.InputUtils;
import com.hzy.baoxin.util.SPUtil;

import java.util.HashMap;
import java.util.Map;

public class BindEmailActivity extends BaseActivity implements BindEmailContract.BindEmailView {
    @BindView(R.id.edt_bind_email_address)
    EditText mEdtBindEmailAddress;
    @BindView(R.id.btn_back_bind_email_get_code)
    Button mBtnBackBindEmailGetCode;
    @BindView(R.id.edt_bind_email_code)
    EditText mEdtBindEmailCode;
    @BindView(R.id.btn_bind_email_confirm)
    Button mBtnBindEmailConfirm;
    /**
     * Read from preferences on the send-code press and reused by the confirm press.
     */
    private String mToken;
    private BindEmailPresenter mBindEmailPersent;
    /**
     * Holds the address captured at send time. The confirm request submits this value, not what
     * the field holds later, so editing the field after asking for a code does not change what is
     * submitted.
     */
    private String mEmaliAddress;

    @Override
    public int setLayout() {
        return R.layout.activity_bind_email;
    }

    @Override
    public void initToolbar() {
        setToolbar(getString(R.string.bind_email_check));
        // These registrations are what route the two buttons to onClick, since no click
        // annotations are used in this class.
        mBtnBindEmailConfirm.setOnClickListener(this);
        mBtnBackBindEmailGetCode.setOnClickListener(this);
    }

    @Override
    public void init() {
        mBindEmailPersent = new BindEmailPresenter(this, this);
        InputUtils.openInput(mEdtBindEmailAddress, mContext);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_back_bind_email_get_code:
                //获取输入框的值
                mEmaliAddress = mEdtBindEmailAddress.getText().toString().trim();
                mToken = (String) SPUtil.get(this, "token", "");
                Map<String, String> map = new HashMap<>();
                map.put("token", mToken);
                map.put("new_email", mEmaliAddress);
                //检查发送验证
                if (!TextUtils.isEmpty(mEmaliAddress))
                    mBindEmailPersent.getEmailCodeByPresenter(map);
                break;
            case R.id.btn_bind_email_confirm:

                String checkCode = mEdtBindEmailCode.getText().toString().trim();
                Map<String, String> mapconfirm = new HashMap<>();
                mapconfirm.put("token", mToken);
                mapconfirm.put("validcode", checkCode);
                mapconfirm.put("new_email", mEmaliAddress);
                if (!TextUtils.isEmpty(checkCode) || !TextUtils.isEmpty(mEmaliAddress))
                mBindEmailPersent.checkEmailCodeByPresenter(mapconfirm);
                break;
        }
    }

    @Override
    public void onSucceedCheckCode(BaseInfo info) {
        // Stores the address captured at send time, which is the one sent with the confirm
        // request.
        SPUtil.put(this, "email", mEmaliAddress);
        showToast("验证成功");
        finish();
    }

    @Override
    public void onErrorCheckCode(String errorInfo) {
        showToast(errorInfo);
    }

    @Override
    public void onSucceedCheckvalidCode(BaseInfo info) {

    }

    @Override
    public void onErrorCheckvalidCode(String errorInfo) {

    }

    @Override
    public void onSucceed(BaseInfo info) {
        showToast("获取验证码成功");
        CountDownTimerUtils timerUtils = new CountDownTimerUtils(mBtnBackBindEmailGetCode, 60000, 1000, mContext);
        timerUtils.start();
    }

    @Override
    public void onError(String errorInfo) {

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields after the base onCreate has run.
        ButterKnife.bind(this);
    }
}

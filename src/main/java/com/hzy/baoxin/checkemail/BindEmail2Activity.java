/*
 * Checks the user's current email before it may be replaced. The email passed in the launching
 * Intent is shown, one button asks the server to send a code, and the other submits the typed
 * code. Results arrive through the BindEmailView callbacks via BindEmailPresenter. A successful
 * check clears the stored email, opens BindEmailActivity to enter a new address and closes this
 * screen.
 */
package com.hzy.baoxin.checkemail;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hzy.baoxin.R;
import com.hzy.baoxin.base.BaseActivity;
import com.hzy.baoxin.info.BaseInfo;
import com.hzy.baoxin.util.CountDownTimerUtils;
import com.hzy.baoxin.util.SPUtil;

import java.util.HashMap;
import java.util.Map;

public class BindEmail2Activity extends BaseActivity implements BindEmailContract.BindEmailView {

    @BindView(R.id.tv_bind_email)
    TextView mTvBindEmail;
    @BindView(R.id.edt_bind_email_input_code)
    EditText mEdtBindEmailInputCode;
    @BindView(R.id.btn_bind_email_code)
    Button mBtnBindEmailCode;
    @BindView(R.id.btn_change_email_enter)
    Button mBtnChangePhoneEnter;

    /**
     * Set only when the send-code button is pressed, and reused by the confirm button, so a code
     * must be requested first for the confirm request to carry the stored token.
     */
    String mToken;
    private BindEmailPresenter mBindEmailPersent;


    @Override
    public int setLayout() {
        return R.layout.activity_bind2_email;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setToolbar(getString(R.string.renewal_email));
    }

    @Override
    public void init() {
        String email = getIntent().getStringExtra("email");
        mTvBindEmail.setText(email);
        mBindEmailPersent = new BindEmailPresenter(this, this);
    }

    @OnClick({R.id.btn_bind_email_code, R.id.btn_change_email_enter})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_bind_email_code:
                //发送验证码
                mToken = (String) SPUtil.get(this, "token", "");
                Map<String, String> map = new HashMap<>();
                map.put("token", mToken);
                // Unlike in BindEmailActivity, no new_email field is sent; the map holds the token
                // alone.
                mBindEmailPersent.getEmailCodeByPresenter(map);
                break;
            case R.id.btn_change_email_enter:
                //校验当前邮箱的验证码
                String emailinputcode = mEdtBindEmailInputCode.getText().toString();
                Map<String, String> mapemailenter = new HashMap<>();
                mapemailenter.put("token", mToken);
                mapemailenter.put("validcode", emailinputcode);
                // Uses the valid-code check, whose result lands in onSucceedCheckvalidCode or
                // onErrorCheckvalidCode rather than in the CheckCode pair.
                mBindEmailPersent.checkEmailvalidCodeByModel(mapemailenter);
                break;
        }
    }

    @Override
    public void onSucceedCheckCode(BaseInfo info) {

    }

    @Override
    public void onErrorCheckCode(String errorInfo) {

    }

    @Override
    public void onSucceedCheckvalidCode(BaseInfo info) {
        // Empties the stored email before moving on; BindEmailActivity writes the new address
        // under the same key once it is confirmed.
        SPUtil.put(this, "email", "");
        showToast("验证成功");
        startActivity(new Intent(this, BindEmailActivity.class));
        finish();
    }

    @Override
    public void onErrorCheckvalidCode(String errorInfo) {
        showToast(errorInfo);

    }

    @Override
    public void onSucceed(BaseInfo info) {
        // A fresh timer is started on the send button after every successful send.
        CountDownTimerUtils timerUtils = new CountDownTimerUtils(mBtnBindEmailCode, 60000, 1000, mContext);
        timerUtils.start();
        showToast("发送验证码成功");
    }

    @Override
    public void onError(String errorInfo) {
        showToast(errorInfo);

    }
}

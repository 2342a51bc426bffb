/*
 * Binds the login identified by the intent's open id to an app account given by phone number and
 * password. The caller's intent supplies the display name, photo, open id and type; the button
 * checks both fields and hands them to the presenter, which answers through onSucceedBind or
 * onErrorBind. On success the phone and the returned token are saved to preferences, a LoginEvent
 * is posted, MainActivity opens and this screen closes.
 */
package com.hzy.baoxin.register;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hzy.baoxin.R;
import com.hzy.baoxin.base.BaseActivity;
import com.hzy.baoxin.contest.Contest;
import com.hzy.baoxin.event.LoginEvent;
import com.hzy.baoxin.info.BaseInfo;
import com.hzy.baoxin.info.BaseInfotwo;
import com.hzy.baoxin.info.LoginBindInfo;
import com.hzy.baoxin.main.MainActivity;
import com.hzy.baoxin.util.InputUtils;
import com.hzy.baoxin.util.SPUtil;
import com.hzy.baoxin.view.ClearEditText;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 绑定账户
 */

public class LoginBindActivity extends BaseActivity implements RegisterContract.RegisterView{
    @BindView(R.id.edt_register_account)
    ClearEditText mEdtRegisterAccount;
    @BindView(R.id.edt_login_password)
    EditText mEdtLoginPassword;
    @BindView(R.id.btn_login_register)
    Button mBtnLoginRegister;
    @BindView(R.id.simple_member_head)
    SimpleDraweeView mSimpleMemberHead;
    @BindView(R.id.tv_login_name)
    TextView mTvLoginName;
    /**
     * Created in init; onClick depends on it, so init must have run first.
     */
    private RegisterPresenter mRegisterPersent;

    @Override
    public int setLayout() {
        return R.layout.activity_login_bind;
    }

    @Override
    public void init() {
        setLoginInfo();
        String name = getIntent().getStringExtra(Contest.NAME);
        String head = getIntent().getStringExtra("photo");
        if(!TextUtils.isEmpty(name)&&!TextUtils.isEmpty(head)){
            mSimpleMemberHead.setImageURI(Uri.parse(head));
            mTvLoginName.setText(name);
        }
        // Opens the keyboard on the account field.
        InputUtils.openInput(mEdtRegisterAccount,mContext);
        mRegisterPersent = new RegisterPresenter(this,this);
    }

    /**
     * Shows the name and photo from the intent only when both are non-empty; otherwise the header
     * keeps its layout defaults.
     */
    private void setLoginInfo() {
        String name = getIntent().getStringExtra(Contest.NAME);
        String head = getIntent().getStringExtra("photo");
        if(!TextUtils.isEmpty(name)&&!TextUtils.isEmpty(head)){
            mSimpleMemberHead.setImageURI(Uri.parse(head));
            mTvLoginName.setText(name);
        }
    }

    @Override
    public void initToolbar() {
        setToolbar("绑定账号");
    }

    @OnClick(R.id.btn_login_register)
    public void onClick() {
        String account = mEdtRegisterAccount.getText().toString().trim();
        String psd = mEdtLoginPassword.getText().toString().trim();
        // Input is trimmed first, so a field of only spaces counts as empty; the phone number is
        // checked before the password.
        if(TextUtils.isEmpty(account)){
            showToast("电话号码不能为空");
        }else if(TextUtils.isEmpty(psd)){
            showToast("密码不能为空");
        }else {
            Map<String, String> map = new HashMap<>();
            // getStringExtra gives null when the extra is missing, and that value goes into the
            // map as it is.
            String openId = getIntent().getStringExtra("openid");
            map.put("open_id",openId);
            map.put("username",account);
            map.put("password",psd);
            // A missing "type" extra is sent as "0".
            map.put("type",""+ getIntent().getIntExtra("type",0));
            mRegisterPersent.bindAccountByPresenter(map,1);
        }
    }

    /**
     * The register and generic callbacks are left empty; this screen acts only on the bind
     * results.
     */
    @Override
    public void onSucceedRegister(BaseInfotwo info) {

    }

    @Override
    public void onErrorRegister(String errorInfo) {

    }

    @Override
    public void onSucceed(BaseInfo info) {

    }

    @Override
    public void onError(String errorInfo) {

    }

    @Override
    public void onSucceedBind(LoginBindInfo info) {
        showToast(info.getMsg());
        // The field is read again, so the phone stored is whatever the box holds when the reply
        // arrives.
        String account = mEdtRegisterAccount.getText().toString().trim();
        SPUtil.put(mContext,Contest.PHONE,account);
        // The returned token is stored under the cookie key, and LoginEvent(1) is posted to
        // EventBus subscribers before MainActivity starts.
        SPUtil.put(mContext,Contest.COOKIE,info.getResult().getToken());
        EventBus.getDefault().post(new LoginEvent(1));
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void onErrorBind(String errorInfo) {
        showToast(errorInfo);
    }
}

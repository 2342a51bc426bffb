/*
 * Screen where the user changes their password. The three text fields are checked on the device in
 * a fixed order. Only when every check passes is a parameter map, including the stored session
 * value, handed to ChangePasswdPresenter, which calls the server through ChangePasswdModel and
 * reports back through onSucceed or onError. The layout comes from setLayout, views are bound in
 * onCreate, and clicks on the save button and on the toolbar's right text both arrive in onClick.
 */
package com.hzy.baoxin.changepasswd;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hzy.baoxin.R;
import com.hzy.baoxin.base.BaseActivity;
import com.hzy.baoxin.contest.Contest;
import com.hzy.baoxin.event.LoginEvent;
import com.hzy.baoxin.info.ChangeoasswdInfo;
import com.hzy.baoxin.main.MainActivity;
import com.hzy.baoxin.util.InputUtils;
import com.hzy.baoxin.util.SPUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ChangePasswdActivity extends BaseActivity implements ChangePasswdContract.ChangePasswdView {

    @BindView(R.id.edt_change_oldpasswd)
    EditText mEdtChangeOldpasswd;
    @BindView(R.id.edt_change_newpasswd)
    EditText mEdtChangeNewpasswd;
    @BindView(R.id.edt_change_newpasswd_twice)
    EditText mEdtChangeNewpasswdTwice;
    @BindView(R.id.btn_changepasswd_save)
    Button mBtnChangepasswdSave;

    @Override
    public int setLayout() {
        return R.layout.activity_change_passwd;
    }

    @Override
    public void init() {
        getIntent().getStringExtra(Contest.PHONE);
        // Opens the soft keyboard on the old-password field so the user can start typing at once.
        InputUtils.openInput(mEdtChangeOldpasswd, mContext);
    }

    /**
     * Makes this activity the click listener for the toolbar's right text and the save button, so
     * both clicks go through onClick.
     */
    private void initRightText() {
        mTvToolbarRightText.setOnClickListener(this);
        mBtnChangepasswdSave.setOnClickListener(this);
    }

    @Override
    public void initToolbar() {
        setToolbar(getString(R.string.change_passwd));
        initRightText();
    }

    @Override
    public void onClick(View view) {
        // The base class sees every click first; here only the save button id does anything, and
        // any other id falls to the empty default branch.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_changepasswd_save:
                changePasswd();
                break;
            default:
                break;

        }
    }

    /**
     * Each check stops at the first failure and shows a toast; the first three also reopen the
     * keyboard on the field to correct. Example: old "a", new "b", repeat "c" passes both empty
     * checks, fails the match check, and focus goes to the repeat field. Inputs are trimmed, so a
     * field holding only spaces counts as empty.
     */
    private void changePasswd() {
        final String oldPasswd = mEdtChangeOldpasswd.getText().toString().trim();
        final String newPasswd = mEdtChangeNewpasswd.getText().toString().trim();
        String newPasswdTwice = mEdtChangeNewpasswdTwice.getText().toString().trim();
        if (TextUtils.isEmpty(oldPasswd)) {
            showToast("请输入旧密码");
            InputUtils.openInput(mEdtChangeOldpasswd, mContext);
        } else if (TextUtils.isEmpty(newPasswd) || TextUtils.isEmpty(newPasswdTwice)) {
            showToast("请输入新密码");
            InputUtils.openInput(mEdtChangeNewpasswd, mContext);
        } else if (!newPasswd.equals(newPasswdTwice)) {
            showToast("两次密码不相同");
            InputUtils.openInput(mEdtChangeNewpasswdTwice, mContext);
        } else if (oldPasswd.equals(newPasswd)) {
            showToast("新旧密码不能一样");
        } else {
            // A new presenter, and with it a new model, is built for each submission that passes
            // the checks.
            ChangePasswdPresenter passwdPersent = new ChangePasswdPresenter(this, ChangePasswdActivity.this);
            // The value stored under Contest.COOKIE is sent as "token"; if nothing is stored, an
            // empty string is sent.
            String token = (String) SPUtil.get(this, Contest.COOKIE, "");
            Map<String, String> map = new HashMap<>();
            map.put("oldpassword", oldPasswd);
            map.put("newpassword", newPasswd);
            // The repeat is sent as well, even though it has already been checked equal to
            // newpassword here.
            map.put("re_password", newPasswdTwice);
            map.put("token", token);
            passwdPersent.changePasswdByPresenter(map);
        }
    }

    /**
     * On success the server's message is shown, a LoginEvent(0) is posted to EventBus subscribers,
     * and MainActivity is started; this screen is not finished here.
     */
    @Override
    public void onSucceed(ChangeoasswdInfo info) {
        showToast(info.getMsg());
        EventBus.getDefault().post(new LoginEvent(0));
        Intent intent = new Intent(mContext, MainActivity.class);
        startActivity(intent);
    }

    @Override
    public void onError(String errorInfo) {
        showToast(errorInfo);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}

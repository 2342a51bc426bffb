/*
 * Lets the user edit their nickname and saves it through the personal-info presenter. init
 * prefills the field with the current name from the intent and opens the keyboard. The toolbar's
 * save text checks the input and sends it with the stored token. On a successful upload, the new
 * name goes back to the caller as the activity result and the screen closes. Only the upload
 * callbacks of PersonalInfoView do anything here.
 */
package com.hzy.baoxin.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.hzy.baoxin.R;
import com.hzy.baoxin.base.BaseActivity;
import com.hzy.baoxin.contest.Contest;
import com.hzy.baoxin.info.BaseInfo;
import com.hzy.baoxin.info.MemberInfo;
import com.hzy.baoxin.main.member.other.personalinfo.PersonalInfoContract;
import com.hzy.baoxin.main.member.other.personalinfo.PersonalInfoPersent;
import com.hzy.baoxin.util.InputUtils;
import com.hzy.baoxin.util.SPUtil;

import java.util.HashMap;
import java.util.Map;

public class ChangeNickNameActivity extends BaseActivity implements PersonalInfoContract.PersonalInfoView {


    @BindView(R.id.edt_change_name_new_name)
    EditText mEdtChangeNameNewName;
    private String mNewName;
    private PersonalInfoPersent mInfoPersent;

    @Override
    public int setLayout() {
        return R.layout.activity_change_nick_name;
    }

    @Override
    public void init() {
        mEdtChangeNameNewName.setFocusableInTouchMode(true);
        mEdtChangeNameNewName.requestFocus();
        // The presenter reports back to this activity through the PersonalInfoView callbacks.
        mInfoPersent = new PersonalInfoPersent(this, this);
        String oldNickName = getIntent().getStringExtra(Contest.NICK_NAME);
        if (!TextUtils.isEmpty(oldNickName)) {
            mEdtChangeNameNewName.setText(oldNickName);
            // Places the cursor after the prefilled name so typing continues at its end.
            mEdtChangeNameNewName.setSelection(mEdtChangeNameNewName.length());
        }
        InputUtils.openInput(mEdtChangeNameNewName, mContext);
    }

    /**
     * 更改昵称
     */
    private void changeNickName() {
        Map<String, String> map = new HashMap<>();
        // The token falls back to an empty string when none is stored, and is sent as it is.
        String token = (String) SPUtil.get(this, "token", "");
        map.put(Contest.NICK_NAME, mNewName);
        map.put("token", token);
        // Passes null as the second argument; only the map carries data from this screen.
        mInfoPersent.uploadPersonInfoByPersent(map, null);
    }

    @Override
    public void initToolbar() {
        setToolbar(getString(R.string.personal_account_change_name));
        mTvToolbarRightText.setVisibility(View.VISIBLE);
        mTvToolbarRightText.setText(getString(R.string.change_passwd_save));
        mTvToolbarRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed text is kept in mNewName so onSucceedByUpInfo can return exactly
                // what was sent. Whitespace-only input counts as empty.
                mNewName = mEdtChangeNameNewName.getText().toString().trim();
                if (!TextUtils.isEmpty(mNewName)) {
                    changeNickName();
                } else {
                    showToast(getString(R.string.personal_account_change_name_empty));
                }
            }
        });
    }

    @Override
    public void onSucceedByUpInfo(BaseInfo info) {
        Intent intent = new Intent();
        intent.putExtra(Contest.NICK_NAME, mNewName);
        // The caller receives the new name under Contest.NICK_NAME with result code
        // Contest.RESULT_NAME.
        setResult(Contest.RESULT_NAME, intent);
        finish();
    }

    @Override
    public void onErrorByUpInfo(String errorInfo) {
        showToast(errorInfo);
    }

    /**
     * Left empty because this screen only reacts to the upload result.
     */
    @Override
    public void onSucceed(MemberInfo info) {

    }

    @Override
    public void onError(String errorInfo) {

    }
}

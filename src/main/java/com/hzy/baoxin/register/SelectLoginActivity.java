/*
 * Shows the third-party login a user arrived with, as name, avatar and provider label. It then
 * lets the user either go on to QQOrWechatLogin or bind an account in LoginBindActivity. The
 * incoming intent's extras are read once in init, and that same intent, with name and photo set
 * again, is forwarded to the chosen screen. When that screen answers request Contest.ALL with
 * result Contest.ALL, its data is passed back to this screen's caller and this screen finishes.
 */
package com.hzy.baoxin.register;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hzy.baoxin.R;
import com.hzy.baoxin.base.BaseActivity;
import com.hzy.baoxin.contest.Contest;

public class SelectLoginActivity extends BaseActivity {
    @BindView(R.id.tv_login_type)
    TextView mTvLoginType;
    @BindView(R.id.simple_member_head)
    SimpleDraweeView mSimpleMemberHead;
    @BindView(R.id.tv_login_name)
    TextView mTvLoginName;
    @BindView(R.id.btn_login_register)
    Button mBtnLoginRegister;
    @BindView(R.id.btn_login_bind)
    Button mBtnLoginBind;
    /**
     * Read from the incoming intent so they can be put into the forwarded intent; either one may
     * be null.
     */
    private String loginName, headPhoto;

    @Override
    public int setLayout() {
        return R.layout.activity_select_login;
    }

    @Override
    public void init() {
        setLoginInfo();
    }

    @Override
    public void initToolbar() {
        setToolbar("绑定账号");

    }

    private void setLoginInfo() {

        loginName = getIntent().getStringExtra(Contest.NAME);
        headPhoto = getIntent().getStringExtra("photo");

        // The name is set whenever either value is present, so a photo without a name leaves the
        // name label empty. The avatar is loaded only when a photo string exists.
        if (!TextUtils.isEmpty(loginName)||!TextUtils.isEmpty(headPhoto)){
            if (!TextUtils.isEmpty(headPhoto)) mSimpleMemberHead.setImageURI(Uri.parse(headPhoto));
            mTvLoginName.setText(loginName);
        }

        // 1, 2 and 3 choose the provider label and icon. Any other value, including the default 0
        // when the extra is missing, leaves the label as the layout defines it.
        int mLoginType = getIntent().getIntExtra("type", 0);

        switch (mLoginType) {
            case 1:
                mTvLoginType.setText("QQ用户");
                Drawable drawable = getResources().getDrawable(R.mipmap.ic_shop_three_login_qq);
                // setCompoundDrawables draws nothing unless bounds are set first, so the
                // drawable's minimum size is used as its bounds.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mTvLoginType.setCompoundDrawables(drawable, null,null, null);

                break;
            case 2:
                mTvLoginType.setText("微信用户");
                Drawable drawable1 = getResources().getDrawable(R.mipmap.ic_shop_three_login_wechat);
                drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                mTvLoginType.setCompoundDrawables(drawable1, null,null, null);
                break;
            case 3:
                mTvLoginType.setText("新浪用户");
                Drawable drawable2 = getResources().getDrawable(R.mipmap.ic_shop_three_login_wechat_s);
                drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                mTvLoginType.setCompoundDrawables(drawable2, null,null, null);
                break;
        }
    }

    @Override
    @OnClick({R.id.btn_login_register, R.id.btn_login_bind})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_login_register:
                // getIntent() returns this screen's own intent, so every incoming extra, including
                // type, travels along and only the target class changes.
                Intent intent = getIntent();
                intent.setClass(mContext,QQOrWechatLogin.class);
                intent.putExtra(Contest.NAME,loginName);
                intent.putExtra("photo",headPhoto);
                startActivityForResult(intent, Contest.ALL);
                break;
            case R.id.btn_login_bind:
                // Same intent reuse as the register branch, so LoginBindActivity receives the same
                // extras.
                Intent bind = getIntent();
                bind.setClass(mContext,LoginBindActivity.class);
                bind.putExtra(Contest.NAME,loginName);
                bind.putExtra("photo",headPhoto);
                startActivityForResult(bind, Contest.ALL);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must equal Contest.ALL; a cancel or any other result leaves this screen open.
        if (requestCode == Contest.ALL && resultCode == Contest.ALL) {
            setResult(Contest.ALL, data);
            finish();
        }
    }
}

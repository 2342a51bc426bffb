/*
 * After-sales service screen with two rows: one opens BxSevesActivity, the other opens the phone
 * dialer with a fixed service number filled in.
 */
package com.hzy.baoxin.mineserve;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hzy.baoxin.R;
import com.hzy.baoxin.base.BaseActivity;
import com.hzy.baoxin.ui.activity.BxSevesActivity;

public class ServiceActivity extends BaseActivity {

    @BindView(R.id.rela_service)
    RelativeLayout mRelaService;
    @BindView(R.id.rela_service2)
    RelativeLayout mRelaService2;

    @Override
    public int setLayout() {
        return R.layout.ac_service;
    }

    @Override
    public void initToolbar() {
        setToolbar(getString(R.string.personal_account_Service));
    }

    @Override
    public void init() {

    }


    @OnClick({R.id.rela_service, R.id.rela_service2})
    @Override
    public void onClick(View view) {
        // The base handler runs first for every click, before the row-specific branch below.
        super.onClick(view);


        switch (view.getId()) {
            case R.id.rela_service: //售后服务范围
                startActivity(new Intent(this, BxSevesActivity.class));
                break;
            case R.id.rela_service2://拨打电话
                // ACTION_DIAL only fills in the number; the user still has to press call, so no
                // call permission is needed.
                Intent mIntent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + "400-0000000"));
                // NEW_TASK starts the dialer in its own task rather than on this screen's stack.
                mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(mIntent);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}

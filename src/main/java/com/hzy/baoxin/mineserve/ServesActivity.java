/*
 * Member-service menu screen that opens one sub-screen per tapped row: click-and-collect,
 * feedback, service or help. A single onClick, bound to the four rows and the toolbar back image,
 * picks the target by view id, and the back image closes this screen.
 */
package com.hzy.baoxin.mineserve;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hzy.baoxin.R;
import com.hzy.baoxin.base.BaseActivity;

public class ServesActivity extends BaseActivity {


    @BindView(R.id.lin_seves_service)
    LinearLayout mLinSevesErvice;
    @BindView(R.id.lin_seves_feedback)
    LinearLayout mLinSevesFeedback;
    @BindView(R.id.lin_seves_click_and_collect)
    LinearLayout mLinSevesClickAndCollect;
    @BindView(R.id.iv_toolbar_common_back)
    ImageView ivToolbarCommonBack;
    @BindView(R.id.lin_seves_help)
    LinearLayout mLinSevesHelp;


    @Override
    public int setLayout() {
        return R.layout.ac_seves;
    }

    @Override
    public void initToolbar() {
        setToolbar(getString(R.string.member_serve));
    }

    @Override
    public void init() {

    }


    /**
     * Only the ids listed in this annotation reach this method through the binding, and the switch
     * has no default, so any other id does nothing.
     */
    @OnClick({R.id.lin_seves_click_and_collect, R.id.lin_seves_feedback, R.id.lin_seves_service, R.id.iv_toolbar_common_back, R.id.lin_seves_help})
    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.lin_seves_click_and_collect:
                startActivity(new Intent(this, ClickandcollectActivity.class));
                break;
            case R.id.lin_seves_feedback:
                startActivity(new Intent(this, FeedbackActivity.class));
                break;
            case R.id.lin_seves_service:
                startActivity(new Intent(this, ServiceActivity.class));
                break;
            case R.id.lin_seves_help:
                startActivity(new Intent(this, HelpActivity.class));
                break;

            case R.id.iv_toolbar_common_back:
                finish();
                break;


        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate so the lookups see the views that call sets up;
        // without it the fields stay null and taps are not routed to onClick.
        ButterKnife.bind(this);
    }


}

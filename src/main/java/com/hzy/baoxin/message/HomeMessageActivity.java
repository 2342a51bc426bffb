/*
 * Shows the home message screen with two entries, each opening its own activity when tapped.
 * BaseActivity takes the layout from setLayout and calls initToolbar to set the titled toolbar,
 * and ButterKnife routes taps on both entries to onClick.
 */
package com.hzy.baoxin.message;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.hzy.baoxin.R;
import com.hzy.baoxin.announcement.BxMessageActivity;
import com.hzy.baoxin.base.BaseActivity;
import com.hzy.baoxin.ui.activity.BxSevesActivity;

public class HomeMessageActivity extends BaseActivity {
    @BindView(R.id.ll_homemessage_seves)
    LinearLayout mLlHomemessageSeves;
    @BindView(R.id.lin_homemessage)
    LinearLayout mLinHomemessage;

    @Override
    public int setLayout() {
        return R.layout.ac_homemessage;
    }

    @Override
    public void initToolbar() {
        // The base toolbar setup runs before the title is set on it.
        super.initToolbar();
        setToolbar(getString(R.string.home_message));
    }

    @Override
    public void init() {

    }

    /**
     * The base onClick runs first, then the view id picks the screen: ll_homemessage_seves opens
     * BxSevesActivity and lin_homemessage opens BxMessageActivity; any other id does nothing here.
     */
    @OnClick({R.id.ll_homemessage_seves, R.id.lin_homemessage})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.ll_homemessage_seves:
                Intent intent = new Intent(this, BxSevesActivity.class);
                startActivity(intent);
                break;
            case R.id.lin_homemessage:
                Intent intent1 = new Intent(this, BxMessageActivity.class);
                startActivity(intent1);
                break;
        }
    }
}

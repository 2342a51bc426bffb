/*
 * Shows the feedback screen: a fixed layout with a titled toolbar, and init does no further setup.
 */
package com.hzy.baoxin.mineserve;

import com.hzy.baoxin.R;
import com.hzy.baoxin.base.BaseActivity;

public class FeedbackActivity extends BaseActivity {


    @Override
    public int setLayout() {
        return R.layout.ac_feedback;
    }

    @Override
    public void initToolbar() {
        setToolbar(getString(R.string.personal_account_Feedback));
    }

    @Override
    public void init() {

    }


}

/*
 * Static tips dialog. It binds its views in onCreateView, lets the content text scroll within its
 * own bounds, and closes when its button is clicked.
 */
package com.hzy.treasure.ui.allcityaward;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hzy.treasure.R;
import com.hzy.treasure.base.BaseDialogFragment;

public class AwardTipsDialogFragment extends BaseDialogFragment {
    @BindView(R.color.abc_tint_default)
    LinearLayout mRlAwardTop;
    @BindView(com.hzy.baoxin.R.color.default_text_color)
    TextView mTvContent;
    @BindView(R.color.design_error)
    Button mBtnAwardTips;

    @Override
    public void setWindowsState() {

    }

    @Override
    public int getViewID() {
        return R.layout.dialog_award_tips;
    }

    @Override
    public void initData() {

        // ScrollingMovementMethod lets long tips scroll inside the TextView instead of being cut
        // off; mTvContent must already be bound.
        mTvContent.setMovementMethod(ScrollingMovementMethod.getInstance());

    }

    @Override
    protected void setCenter() {
        super.setCenter();
    }

    @OnClick(2131493088)
    public void onClick() {
        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Fields marked with BindView stay null until this call.
        ButterKnife.bind(this, rootView);
        return rootView;
    }
}

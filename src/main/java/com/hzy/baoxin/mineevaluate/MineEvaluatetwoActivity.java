/*
 * Shows the list of already reviewed goods in a fragment container and adds a toolbar link that
 * opens the order list on its to-be-reviewed tab. The base activity drives the setup through
 * setLayout, initToolbar and init. init adds the fragment, and onClick handles the toolbar tap
 * after the base class has handled its own clicks.
 */
package com.hzy.baoxin.mineevaluate;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.hzy.baoxin.R;
import com.hzy.baoxin.base.BaseActivity;
import com.hzy.baoxin.contest.Contest;
import com.hzy.baoxin.mineorder.MineOrderActivity;

/**
 * 我的评价：已评价的商品列表（HaveevaluationFragment），右上角"待评价"进入订单的待评价页
 */
public class MineEvaluatetwoActivity extends BaseActivity {

    /** 我的订单里"已完成（待评价）"页的位置 */
    private static final int ORDER_EVALUATE_POSITION = 4;

    /** 放已评价列表的容器 */
    @BindView(R.id.fl_mine_evaluate)
    FrameLayout mFlMineEvaluate;

    @Override
    public int setLayout() {
        return R.layout.activity_mine_evaluatetwo;
    }

    @Override
    public void initToolbar() {
        setToolbar("我的评价");
        // The right-hand toolbar text comes from the base activity and may be absent, so it is
        // shown and wired only when present.
        if (mTvToolbarRightText != null) {
            mTvToolbarRightText.setVisibility(View.VISIBLE);
            mTvToolbarRightText.setText("待评价");
            mTvToolbarRightText.setOnClickListener(this);
        }
    }

    @Override
    public void init() {
        // The fragment is added only when the container is empty, so a container restored with its
        // fragment after recreation does not get a second copy on top.
        if (getSupportFragmentManager().findFragmentById(mFlMineEvaluate.getId()) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(mFlMineEvaluate.getId(), new HaveevaluationFragment())
                    .commit();
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Only the right toolbar text opens the order screen; the tab position travels as an extra
        // under Contest.POSITION.
        if (view.getId() == R.id.tv_toolbar_right_text) {
            Intent intent = new Intent(this, MineOrderActivity.class);
            intent.putExtra(Contest.POSITION, ORDER_EVALUATE_POSITION);
            startActivity(intent);
        }
    }
}

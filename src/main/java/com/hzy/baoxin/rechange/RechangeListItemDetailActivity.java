/*
 * Return-detail screen: it inflates its layout, binds a recycler, three action buttons and a help
 * row through ButterKnife, and titles the toolbar, while setLayout, init and initToolbar fill in
 * the BaseActivity hooks.
 */
package com.hzy.baoxin.rechange;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.hzy.baoxin.R;
import com.hzy.baoxin.base.BaseActivity;

public class RechangeListItemDetailActivity extends BaseActivity {


    /**
     * ButterKnife binds these fields from the layout returned by setLayout, so each id must exist
     * in that layout or binding fails when the screen starts.
     */
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.btn_rechange_detail_cancel)
    Button mBtnRechangeDetailCancel;
    @BindView(R.id.btn_rechange_detail_remark)
    Button mBtnRechangeDetailRemark;
    @BindView(R.id.btn_rechange_detail_twice_rechange)
    Button mBtnRechangeDetailTwiceRechange;
    @BindView(R.id.ll_rechange_apply_detail_help)
    LinearLayout mLlRechangeApplyDetailHelp;


    @Override
    public int setLayout() {
        return R.layout.activity_rechange_apply_detail;
    }

    @Override
    public void init() {

    }

    @Override
    public void initToolbar() {
        setToolbar("退货详情");
    }

    @Override
    @OnClick({R.id.btn_rechange_detail_cancel, R.id.btn_rechange_detail_remark, R.id.btn_rechange_detail_twice_rechange, R.id.ll_rechange_apply_detail_help})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_rechange_detail_cancel:
                break;
            case R.id.btn_rechange_detail_remark:
                break;
            case R.id.btn_rechange_detail_twice_rechange:
                break;
            case R.id.ll_rechange_apply_detail_help:
                break;
        }
    }



}

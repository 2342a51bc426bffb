/*
 * Shows the member's point balance, frozen points and a paged point history, loaded through
 * PoiontshopPersent, which reports back through the PoiontshopView callbacks here. The page
 * counter mCurrentPager, inherited from BaseActivity, is shared by every request path:
 * pull-to-refresh resets it to 1, load-more increments it, and the error retry resends the current
 * page. Page 1 replaces the list and later pages are appended. Only the integral callbacks do
 * work; the history and shop callbacks are left empty.
 */
package com.hzy.baoxin.ui.activity.pointreward;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hzy.baoxin.R;
import com.hzy.baoxin.base.BaseActivity;
import com.hzy.baoxin.contest.Contest;
import com.hzy.baoxin.info.MyintegralInfo;
import com.hzy.baoxin.info.PoiontsShopInfo;
import com.hzy.baoxin.info.RecordofconversionInfo;
import com.hzy.stateLayout.StateLayout;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的积分
 */

public class MypointsActivity extends BaseActivity implements PoiontshopContract.PoiontshopView, StateLayout.OnErrorClickListener, BaseQuickAdapter.RequestLoadMoreListener, SpringView.OnFreshListener {


    @BindView(R.id.tv_toolbar_right_text)
    TextView mTvToolbarRightText;
    @BindView(R.id.recy_mypoints)
    RecyclerView mRecyMypoints;
    @BindView(R.id.sping_pion_view)
    SpringView mSpingPionView;
    @BindView(R.id.state_pion_layout)
    StateLayout mStatePionLayout;
    private RecyMypointsadapter mRecyMypointsadapter;
    /**
     * Starts empty and is handed to the adapter at construction; later pages reach the adapter
     * through setNewData and addData.
     */
    private List<MyintegralInfo.ResultBean.HistoryPageBean.ResultBean1> mList = new ArrayList<>();
    private PoiontshopPersent mPoiontshopPersent;
    private View mHeadView;
    private TextView mTv_member_point;
    private TextView mTv_frozen_point;
    private Button mBtn_head_integralmall;
    private Button mBtn_head_exchange;
    private LinearLayout mLin_mypoints;


    @Override
    public int setLayout() {
        return R.layout.ac_mypoints;
    }

    @Override
    public void initToolbar() {
        setToolbar(getString(R.string.my_point));
    }

    @Override
    public void init() {
        // Registered before the first request so that a failed load can be retried through
        // againLoadingData.
        mStatePionLayout.setErrorAction(this);
        mPoiontshopPersent = new PoiontshopPersent(this, this);
        mPoiontshopPersent.MyintegralByPresenter(mCurrentPager);
        initrecy();
    }

    private void initrecy() {
        mRecyMypoints.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyMypointsadapter = new RecyMypointsadapter(mList);
        mRecyMypoints.setAdapter(mRecyMypointsadapter);
        // Turns on adapter-driven paging with the shared page size; onLoadMoreRequested fires near
        // the list end until loadComplete is called.
        mRecyMypointsadapter.openLoadMore(Contest.PAGESIZE_NUMBER);
        mRecyMypointsadapter.setOnLoadMoreListener(this);
        // SpringView only handles pull-down from the top; further pages come from the adapter's
        // load-more, not from SpringView.
        mSpingPionView.setGive(SpringView.Give.TOP);
        mSpingPionView.setType(SpringView.Type.FOLLOW);
        mSpingPionView.setListener(this);
        // The header holds the balance texts, the empty-state block and the two navigation
        // buttons, and it scrolls with the list.
        mRecyMypointsadapter.addHeaderView(addHeaderView());
    }

    private View addHeaderView() {
        mHeadView = View.inflate(this, R.layout.item_head_mypoints, null);
        mTv_member_point = (TextView) mHeadView.findViewById(R.id.tv_member_point);
        mTv_frozen_point = (TextView) mHeadView.findViewById(R.id.tv_frozen_point);
        mBtn_head_integralmall = (Button) mHeadView.findViewById(R.id.btn_head_integralmall);
        mBtn_head_exchange = (Button) mHeadView.findViewById(R.id.btn_head_exchange);
        mLin_mypoints = (LinearLayout) mHeadView.findViewById(R.id.lin_mypoints);
        // Both buttons use the activity as their listener; onClick tells them apart by view id.
        mBtn_head_integralmall.setOnClickListener(this);
        mBtn_head_exchange.setOnClickListener(this);
        return mHeadView;
    }

    @Override
    public void onSucceemyintegral(MyintegralInfo info) {
        mStatePionLayout.showContentView();
        // Ends any running pull-to-refresh animation, whichever path started the request.
        mSpingPionView.onFinishFreshAndLoad();
        // A null or empty history page makes the empty-state block in the header visible.
        if (info.getResult().getHistory_page().getResult() == null || info.getResult().getHistory_page().getResult().size() == 0) {
            mLin_mypoints.setVisibility(View.VISIBLE);
        }
        // The balance texts are set whenever the history list is non-null, even when it is empty;
        // concatenating with "" turns the number into text.
        if (info.getResult().getHistory_page().getResult() != null) {
            mTv_member_point.setText(info.getResult().getMember_point() + "");
            mTv_frozen_point.setText("冻结" + info.getResult().getFrozen_point() + "积分");
        }
        // Page 1 (the first load or a refresh) replaces the rows; any other page is appended.
        if (mCurrentPager == 1) {
            mRecyMypointsadapter.setNewData(info.getResult().getHistory_page().getResult());
        } else {
            mRecyMypointsadapter.addData(info.getResult().getHistory_page().getResult());
        }
        // Stops load-more once the last page is reached: with totalPageCount 3, loading page 3
        // calls loadComplete and onLoadMoreRequested no longer fires.
        if (mCurrentPager >= info.getResult().getHistory_page().getTotalPageCount()) {
            mRecyMypointsadapter.loadComplete();
        }
    }

    @Override
    public void onErrormyintegral(String error) {
        // The error view appears only when isInited, inherited from BaseActivity, is true;
        // otherwise the failure leaves the layout as it is.
        if (isInited) {
            mStatePionLayout.showErrorView();
        }
    }

    @Override
    public void onSucceehistory(RecordofconversionInfo info) {

    }

    @Override
    public void onErrorhistory(String error) {

    }


    @Override
    public void onSucceed(PoiontsShopInfo info) {

    }

    @Override
    public void onError(String errorInfo) {

    }

    @Override
    public void onLoadMoreRequested() {
        // Advances the shared page before the request, so a successful reply takes the append
        // branch.
        mCurrentPager++;
        mPoiontshopPersent.MyintegralByPresenter(mCurrentPager);
    }

    @Override
    public void againLoadingData() {
        // Resends the same page that failed, without changing the counter.
        mPoiontshopPersent.MyintegralByPresenter(mCurrentPager);
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the reply replace the whole list instead of appending.
        mCurrentPager = 1;
        mPoiontshopPersent.MyintegralByPresenter(mCurrentPager);
    }

    @Override
    public void onLoadmore() {

    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first, so its own click handling still applies.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_head_integralmall://积分商城
                startActivity(new Intent(this, PointRewardActivity.class));
                break;
            case R.id.btn_head_exchange://兑换记录
                startActivity(new Intent(this, RecordofconversionActivity.class));
                break;
        }
    }
}

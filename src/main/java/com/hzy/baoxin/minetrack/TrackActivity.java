/*
 * Shows the member's browsing history as a two-column grid with pull-to-refresh and paged
 * load-more. Requests go through TrackPresenter to TrackModel, and results come back to onSucceed
 * or onError here. The page number lives in mCurrentPager: load-more increments it before each
 * request, and onSucceed reads it to decide whether to replace or append data and when to stop
 * paging.
 */
package com.hzy.baoxin.minetrack;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hzy.baoxin.R;
import com.hzy.baoxin.base.BaseActivity;
import com.hzy.baoxin.contest.Contest;
import com.hzy.baoxin.info.TrackInfo;
import com.hzy.baoxin.productdetail.ProductDetailActivity;
import com.hzy.baoxin.util.DividerGridItemDecorationNoHeard;
import com.hzy.stateLayout.StateLayout;
import com.liaoinstan.springview.container.AliHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

public class TrackActivity extends BaseActivity implements TrackContrect.TrackView,
        SpringView.OnFreshListener, StateLayout.OnErrorClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.recycler_track)
    RecyclerView mRecyclerTrack;
    @BindView(R.id.tv_toolbar_common_title)
    TextView mTvToolbarCommonTitle;
    @BindView(R.id.sping_track_view)
    SpringView spingTrackView;
    @BindView(R.id.state_track_layout)
    StateLayout stateTrackLayout;
    private TrackAdpater mTrackAdpater;
    private List<TrackInfo.ResultBean.BrListBean> mList = new ArrayList<>();
    private TrackPresenter mTrackPresenter;

    @Override
    public int setLayout() {
        return R.layout.ac_track;
    }

    @Override
    public void initToolbar() {
        setToolbar(getString(R.string.track));
    }

    @Override
    public void init() {

        stateTrackLayout.setEmptyAction(this);
        mTrackPresenter = new TrackPresenter(this,this);
        // The first request is sent before inirecy creates the adapter; onSucceed depends on
        // mTrackAdpater, which is set just below.
        mTrackPresenter.getCodeByPresenter(mCurrentPager);

        inirecy();


    }

    private void inirecy() {
        mRecyclerTrack.addItemDecoration(new DividerGridItemDecorationNoHeard(this));
        mRecyclerTrack.setLayoutManager(new GridLayoutManager(this, 2));
        mTrackAdpater = new TrackAdpater(mList);
        mRecyclerTrack.setAdapter(mTrackAdpater);
        // Turns on adapter load-more with the same page size constant the request sends, which
        // leads to onLoadMoreRequested calls.
        mTrackAdpater.openLoadMore(Contest.PAGESIZE_NUMBER);

        // Only a pull from the top is allowed; it shows the AliHeader and calls onRefresh, and
        // setEmptyView later turns pulling off.
        spingTrackView.setGive(SpringView.Give.TOP);
        spingTrackView.setType(SpringView.Type.FOLLOW);
        spingTrackView.setListener(this);
        spingTrackView.setHeader(new AliHeader(this, true));


        mRecyclerTrack.addOnItemTouchListener(new OnRecyclerViewItemClick());


    }


    @Override
    public void onSucceed(TrackInfo callBackInfo) {

        // The pull header is finished and the content view shown first, whatever the result.
        spingTrackView.onFinishFreshAndLoad();
        stateTrackLayout.showContentView();

        if (callBackInfo.getResult().getBrList() == null || callBackInfo.getResult().getBrList().size() == 0) {
            setEmptyView();
        } else {

            // Page 1 replaces the list, so a reload starts fresh; later pages are appended.
            if (mCurrentPager == 1) {
                mTrackAdpater.setNewData(callBackInfo.getResult().getBrList());
            } else {
                mTrackAdpater.addData(callBackInfo.getResult().getBrList());
            }

            // getTotalCount is treated as the last page number: with a value of 3, load-more stops
            // after page 3 arrives.
            if (mCurrentPager >= callBackInfo.getResult().getTotalCount()) {
                //数据全部加载完毕
                mTrackAdpater.loadComplete();
            }

        }
    }

    private void setEmptyView() {
        mTrackAdpater.setEmptyView(getEmptyView(mRecyclerTrack, "您还没有浏览记录喔"));

        // With nothing to show, pulling is disabled so the empty message stays put.
        spingTrackView.setGive(SpringView.Give.NONE);
        spingTrackView.setType(SpringView.Type.FOLLOW);
    }


    @Override
    public void onError(String errorInfo) {
        spingTrackView.onFinishFreshAndLoad();
        showToast(errorInfo);
    }


    @Override
    public void onLoadMoreRequested() {
        // The counter is advanced first, so the request asks for the next page and onSucceed
        // appends it.
        mCurrentPager++;
        mTrackPresenter.getCodeByPresenter(mCurrentPager);
    }

    @Override
    public void againLoadingData() {
        mTrackPresenter.getCodeByPresenter(mCurrentPager);
    }



    @Override
    public void onRefresh() {
        // Refresh re-requests whatever page mCurrentPager holds; only when that is 1 does
        // onSucceed replace the list.
        mTrackPresenter.getCodeByPresenter(mCurrentPager);
    }

    @Override
    public void onLoadmore() {

    }


    class OnRecyclerViewItemClick extends OnItemClickListener{
        @Override
        public void SimpleOnItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
            // Position i indexes the adapter's own data list, which holds every page loaded so
            // far.
            int goodsId = mTrackAdpater.getData().get(i).getGoods_id();
            Intent intent = new Intent(TrackActivity.this, ProductDetailActivity.class);
            intent.putExtra(Contest.GOODS_ID, goodsId);
            intent.putExtra("i",1);
            startActivity(intent);
        }
    }







}

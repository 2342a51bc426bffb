/*
 * Shows a paged list of application records inside a pull-to-refresh container, with a state
 * layout for empty and error screens. init hands the presenter an inner ApplicationrecordView and
 * requests page mCurrentPager. Reaching the list end advances the page and requests again, while
 * pull-to-refresh and error retry re-request the current page. Results come back through
 * ApplicationrecordView, which writes into the adapter that wraps mList.
 */
package com.hzy.baoxin.mineageneralize;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hzy.baoxin.R;
import com.hzy.baoxin.base.BaseActivity;
import com.hzy.baoxin.contest.Contest;
import com.hzy.baoxin.info.ApplicationrecordInfo;
import com.hzy.stateLayout.StateLayout;
import com.liaoinstan.springview.container.AliHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请记录
 */
public class ApplicationrecordActivity extends BaseActivity implements SpringView.OnFreshListener,StateLayout.OnErrorClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.recycler_applicationrecord)
    RecyclerView mRecyclerApplicationrecord;
    @BindView(R.id.sping_applicationrecord_view)
    SpringView mSpingApplicationrecordView;
    @BindView(R.id.state_applicationrecord_layout)
    StateLayout mStateApplicationrecordLayout;
    private ApplicationrecordAdapter mApplicationrecordAdapter;
    private GeneralizePresrnter mGeneralizePresrnter;
    private List<ApplicationrecordInfo.ResultBean.ApplyListBean> mList = new ArrayList<>();

    @Override
    public int setLayout() {
        return R.layout.ac_applicationrecord;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setToolbar(getString(R.string.member_applicationrecord));
    }

    @Override
    public void init() {
        mStateApplicationrecordLayout.setEmptyAction(this);
        mStateApplicationrecordLayout.setErrorAction(this);
        ApplicationrecordView applicationrecordView = new ApplicationrecordView();
        mGeneralizePresrnter = new GeneralizePresrnter(applicationrecordView, this);
        mGeneralizePresrnter.getApplicationrecordInfoPresenter(mCurrentPager);
        initrecy();
    }

    private void initrecy() {
        mRecyclerApplicationrecord.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mApplicationrecordAdapter = new ApplicationrecordAdapter(mList);
        mRecyclerApplicationrecord.setAdapter(mApplicationrecordAdapter);
        // The adapter calls onLoadMoreRequested when the list is scrolled to its end, using
        // Contest.PAGESIZE_NUMBER as the page size.
        mApplicationrecordAdapter.openLoadMore(Contest.PAGESIZE_NUMBER);
        // Only the top header is pulled, so refresh goes through onRefresh and bottom paging is
        // left to the adapter's load-more.
        mSpingApplicationrecordView.setGive(SpringView.Give.TOP);
        mSpingApplicationrecordView.setType(SpringView.Type.FOLLOW);
        mSpingApplicationrecordView.setListener(this);
        mSpingApplicationrecordView.setHeader(new AliHeader(this, true));
    }

    @Override
    public void onLoadMoreRequested() {
        // The counter advances before the request, so after a failed load, a retry asks for this
        // new page number again.
        mCurrentPager++;
        mGeneralizePresrnter.getApplicationrecordInfoPresenter(mCurrentPager);
    }

    /**
     * Receives the presenter's results and stops the refresh animation on both success and error,
     * so the header never stays spinning.
     */
    class ApplicationrecordView extends GeneralizeView {
        @Override
        public void onSucceeApplicationrecord(ApplicationrecordInfo info) {
            mSpingApplicationrecordView.onFinishFreshAndLoad();
            mStateApplicationrecordLayout.showContentView();
            // The empty view is set, but the list is still handed to the adapter below.
            if (info.getResult().getApplyList() == null || info.getResult().getApplyList().size() == 0) {
                showEmptyView();
            }
            // Page 1 replaces the adapter data, and any later page, for example page 3, is
            // appended.
            if (mCurrentPager == 1) {
                mApplicationrecordAdapter.setNewData(info.getResult().getApplyList());
            } else {
                mApplicationrecordAdapter.addData(info.getResult().getApplyList());
            }
            // From page 10 on, loadComplete ends load-more, so no further pages are requested by
            // scrolling.
            if (mCurrentPager >= 10) {
                mApplicationrecordAdapter.loadComplete();
            }
        }

        @Override
        public void onErrorApplicationrecord(String error) {
            mSpingApplicationrecordView.onFinishFreshAndLoad();
            mStateApplicationrecordLayout.showErrorView();
        }
    }

    @Override
    public void againLoadingData() {
        mGeneralizePresrnter.getApplicationrecordInfoPresenter(mCurrentPager);
    }

    /**
     * Reloads mCurrentPager as it stands: only when that is 1 is the list replaced, otherwise the
     * result is appended.
     */
    @Override
    public void onRefresh() {
        mGeneralizePresrnter.getApplicationrecordInfoPresenter(mCurrentPager);
    }

    /**
     * Left empty because bottom pulling is not enabled and paging comes from the adapter.
     */
    @Override
    public void onLoadmore() {
    }

    /**
     * 空数据布局
     */
    private void showEmptyView() {
        mApplicationrecordAdapter.setEmptyView(getEmptyView(mRecyclerApplicationrecord, "您还没有申请记录"));
    }
}

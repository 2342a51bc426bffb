/*
 * Shows the paged list of goods the user has already evaluated. The presenter is asked for page
 * mCurrentPager at init, pull-to-refresh resets it to 1, and the adapter's load-more hook
 * increments it before asking again; onSucceed then replaces or appends the list depending on the
 * page. mCurrentPager and isInited come from BaseFragment and are shared by all these paths.
 */
package com.hzy.baoxin.mineevaluate;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hzy.baoxin.R;
import com.hzy.baoxin.base.BaseFragment;
import com.hzy.baoxin.contest.Contest;
import com.hzy.baoxin.info.HaveevaluationInfo;
import com.hzy.baoxin.info.NoevaluationInfo;
import com.hzy.stateLayout.StateLayout;
import com.liaoinstan.springview.container.AliHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

public class HaveevaluationFragment extends BaseFragment implements
        MineEvaluateContract.MineEvaluateView,
        StateLayout.OnErrorClickListener,
        SpringView.OnFreshListener,
        BaseQuickAdapter.RequestLoadMoreListener{


    @BindView(R.id.recy_haveevaluaion)
    RecyclerView mRecyHaveevaluaion;
    @BindView(R.id.state_havevaluation_layout)
    StateLayout mStateHavevaluationLayout;
    @BindView(R.id.sping_progressdialog_view)
    SpringView mSpingProgressdialogView;
    MineEvaluatePresenter persenter;
    private Recy_HaveevaluationAdapter mRecy_haveevaluationAdapter;
    private List<HaveevaluationInfo.ResultBean.CommentListBean> mList=new ArrayList<>();

    @Override
    public int setLayout() {
        return R.layout.fr_haveevaluation;
    }

    @Override
    public void init() {
        persenter=new MineEvaluatePresenter(this,getActivity());
        persenter.getContentByPresenter(mCurrentPager);//获取分页数据
        //recycler的初始化
        initrecy();

    }
    private void initrecy() {
        mRecyHaveevaluaion.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRecy_haveevaluationAdapter = new Recy_HaveevaluationAdapter(mList);
        mRecyHaveevaluaion.setAdapter(mRecy_haveevaluationAdapter);
        mRecy_haveevaluationAdapter.openLoadMore(Contest.PAGESIZE_NUMBER);
        // springview 初始化
        mSpingProgressdialogView.setGive(SpringView.Give.TOP);
        mSpingProgressdialogView.setType(SpringView.Type.FOLLOW);
        mSpingProgressdialogView.setListener(this);
        //设置adapter的加载更多
        mRecy_haveevaluationAdapter.setOnLoadMoreListener(this);
        mSpingProgressdialogView.setHeader(new AliHeader(getActivity()));
    }
    @Override
    public void onSucceedEvaluate(NoevaluationInfo info) {

    }

    @Override
    public void onErrorEvaluate(String info) {
        // isInited picks the failure display: once a refresh has set it, the whole state layout
        // shows its error view; before that, only the adapter footer shows a load-more failure.
        if (isInited) {
            mStateHavevaluationLayout.showErrorView();
        } else {
            mRecy_haveevaluationAdapter.showLoadMoreFailedView();
        }
    }

    @Override
    public void onSucceed(HaveevaluationInfo info) {
        mStateHavevaluationLayout.showContentView();
        mSpingProgressdialogView.onFinishFreshAndLoad();
        // A null result or an empty comment list shows the empty view and returns before the page
        // check, on any page.
        if (info.getResult()==null||info.getResult().getCommentList().size()==0){
            showEmptyView();
            return;
        }
        // Page 1 replaces the adapter data, so a refresh drops earlier pages; later pages are
        // appended.
        if (mCurrentPager==1){
            mRecy_haveevaluationAdapter.setNewData(info.getResult().getCommentList());
        }else {
            mRecy_haveevaluationAdapter.addData(info.getResult().getCommentList());
        }
        // Stops further load-more once the last page arrives, e.g. with getTotaPage() of 3 the
        // third response calls loadComplete.
        if (mCurrentPager>=info.getResult().getTotaPage()){
            mRecy_haveevaluationAdapter.loadComplete();
        }

    }

    @Override
    public void onError(String errorInfo) {

    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request, so after the first load page 2 is asked for.
        mCurrentPager++;
        persenter.getContentByPresenter(mCurrentPager);
    }

    @Override
    public void againLoadingData() {

    }
    private void showEmptyView() {
        // The empty view is set only while isAddTo() is true; it also turns off pull gestures by
        // setting Give to NONE.
        if (isAddTo()) {
            mRecy_haveevaluationAdapter.setEmptyView(getEmptyView(mRecyHaveevaluaion, "没有评价商品"));
            mSpingProgressdialogView.setGive(SpringView.Give.NONE);
            mSpingProgressdialogView.setType(SpringView.Type.FOLLOW);
        }
    }
    @Override
    public void onRefresh() {
        // Marks the fragment as initialised so later failures show the full error view, and
        // restarts paging at page 1.
        isInited=true;
        mCurrentPager=1;
        persenter.getContentByPresenter(mCurrentPager);

    }

    @Override
    public void onLoadmore() {

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view= super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields to the view the base class returns.
        ButterKnife.bind(this,view);
        return view;
    }

}

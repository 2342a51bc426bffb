/*
 * Lists the posts the user has liked, page by page, with pull-to-refresh on the SpringView and
 * load-more from the adapter. Each request goes to ClubhomePresenter.DzpostPresenter with the
 * inherited mCurrentPager. MythumbupView reads that counter again when the answer arrives,
 * replacing the list on page 1 and appending otherwise. The page number must therefore not change
 * between a request and its answer.
 */
package com.hzy.baoxin.main.community;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hzy.baoxin.R;
import com.hzy.baoxin.base.BaseActivity;
import com.hzy.baoxin.contest.Contest;
import com.hzy.baoxin.info.DzInfo;
import com.hzy.stateLayout.StateLayout;
import com.liaoinstan.springview.container.AliHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的点赞：我点过赞的帖子，下拉刷新、上拉加载更多
 */
public class MythumbupActivity extends BaseActivity implements StateLayout.OnErrorClickListener, SpringView.OnFreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.recy_mythumbup)
    RecyclerView mRecyMythumbup;
    @BindView(R.id.sping_thumbup_view)
    SpringView mSpingThumbupView;
    @BindView(R.id.state_thumbup_layout)
    StateLayout mStateThumbupLayout;

    private ClubhomePresenter mPresenter;
    private Recy_Mythumbupadapter mAdapter;
    /**
     * Backing list given to the adapter at creation; later pages arrive through setNewData or
     * addData.
     */
    private List<DzInfo.ResultBean.ThumbupListBean> mThumbupList = new ArrayList<>();

    @Override
    public int setLayout() {
        return R.layout.ac_mythumbup;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setToolbar("我的点赞");
    }

    @Override
    public void init() {
        mStateThumbupLayout.setErrorAction(this);
        mStateThumbupLayout.setEmptyAction(this);
        mPresenter = new ClubhomePresenter(new MythumbupView(), this);
        initrecy();
        mStateThumbupLayout.showProgressView();
        // The first load shows the progress view until a success or error callback replaces it.
        mPresenter.DzpostPresenter(mCurrentPager);
    }

    private void initrecy() {
        mRecyMythumbup.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new Recy_Mythumbupadapter(mThumbupList);
        mRecyMythumbup.setAdapter(mAdapter);
        // Load-more is opened with the page size, and onLoadMoreRequested fires when the list is
        // scrolled to its end.
        mAdapter.openLoadMore(Contest.PAGESIZE_NUMBER);
        mAdapter.setOnLoadMoreListener(this);
        // Only the top edge can be pulled, so the SpringView drives refresh while paging comes
        // from the adapter.
        mSpingThumbupView.setGive(SpringView.Give.TOP);
        mSpingThumbupView.setType(SpringView.Type.FOLLOW);
        mSpingThumbupView.setHeader(new AliHeader(this, true));
        mSpingThumbupView.setListener(this);
    }

    private void setEmptyView() {
        mAdapter.setNewData(new ArrayList<DzInfo.ResultBean.ThumbupListBean>());
        mAdapter.setEmptyView(getEmptyView(mRecyMythumbup, "暂无点赞的帖子"));
        // After an empty first page, pulling is switched off with Give.NONE.
        mSpingThumbupView.setGive(SpringView.Give.NONE);
        mSpingThumbupView.setType(SpringView.Type.FOLLOW);
    }

    class MythumbupView extends PostView {
        @Override
        public void onSucceedDzpost(DzInfo info) {
            // Stops the pull header whether or not this answer came from a refresh.
            mSpingThumbupView.onFinishFreshAndLoad();
            mStateThumbupLayout.showContentView();
            List<DzInfo.ResultBean.ThumbupListBean> list = info.getResult() == null ? null : info.getResult().getThumbupList();
            // A missing or empty list on page 1 means no liked posts at all. On a later page it
            // only ends loading more.
            if (list == null || list.isEmpty()) {
                if (mCurrentPager == 1) {
                    setEmptyView();
                } else {
                    mAdapter.loadComplete();
                }
                return;
            }
            if (mCurrentPager == 1) {
                mAdapter.setNewData(list);
            } else {
                mAdapter.addData(list);
            }
            // 不足一页说明已经是最后一页
            if (list.size() < Contest.PAGESIZE_NUMBER) {
                mAdapter.loadComplete();
            }
        }

        @Override
        public void onErrorDzpost(String errorInfo) {
            mSpingThumbupView.onFinishFreshAndLoad();
            // A failed first page shows the error view, whose retry calls againLoadingData.
            if (mCurrentPager == 1) {
                mStateThumbupLayout.showErrorView();
            } else {
                // Steps the page back so the next load-more asks for the same page. For example,
                // with pages 1 and 2 shown, page 3 fails, the counter returns to 2, and the retry
                // asks for 3 again.
                mCurrentPager--;
                mAdapter.showLoadMoreFailedView();
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        mCurrentPager++;
        mPresenter.DzpostPresenter(mCurrentPager);
    }

    @Override
    public void againLoadingData() {
        // Retry from the error or empty view restarts at page 1 behind the progress view.
        mCurrentPager = 1;
        mStateThumbupLayout.showProgressView();
        mPresenter.DzpostPresenter(mCurrentPager);
    }

    @Override
    public void onRefresh() {
        mCurrentPager = 1;
        mPresenter.DzpostPresenter(mCurrentPager);
    }

    /**
     * Left empty because only the top edge is pulled; further pages come from onLoadMoreRequested.
     */
    @Override
    public void onLoadmore() {
    }
}

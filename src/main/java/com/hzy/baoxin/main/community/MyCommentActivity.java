/*
 * Shows the user's comments as a paged list that can be refreshed, and each item opens the post it
 * belongs to. init binds a MyCommentView callback to a ClubhomePresenter, requests page
 * mCurrentPager and builds the list. onSucceeComment replaces the data for page 1, appends it for
 * later pages, or shows an empty view when the page has no comments. Refresh resets mCurrentPager
 * to 1, load-more increments it, and againLoadingData repeats the current page.
 */
package com.hzy.baoxin.main.community;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hzy.baoxin.R;
import com.hzy.baoxin.base.BaseActivity;
import com.hzy.baoxin.contest.Contest;
import com.hzy.baoxin.info.CommentlistInfo;
import com.hzy.stateLayout.StateLayout;
import com.liaoinstan.springview.container.AliHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

public class MyCommentActivity extends BaseActivity implements SpringView.OnFreshListener, StateLayout.OnErrorClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.recy_mycomment)
    RecyclerView mRecyMycomment;
    @BindView(R.id.sping_comment_view)
    SpringView mSpingCommentView;
    @BindView(R.id.state_comment_layout)
    StateLayout mStateCommentLayout;
    private List<CommentlistInfo.ResultBean.CommListBean> mList = new ArrayList<>();
    private ClubhomePresenter mClubhomePresenter;
    private MyCommentView mMyCommentView;
    private Recy_Commentadapter mRecy_commentadapter;

    @Override
    public int setLayout() {
        return R.layout.ac_mycomment;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setToolbar(getString(R.string.community_mycomment));
    }

    @Override
    public void init() {
        mStateCommentLayout.setEmptyAction(this);
        mMyCommentView = new MyCommentView();
        mClubhomePresenter = new ClubhomePresenter(mMyCommentView, this);
        mClubhomePresenter.CommentPresenter(mCurrentPager);
        initrecy();
    }

    private void initrecy() {
        mRecyMycomment.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        mRecy_commentadapter = new Recy_Commentadapter(mList);

        mRecyMycomment.setAdapter(mRecy_commentadapter);
        // Load-more uses Contest.PAGESIZE_NUMBER as its page size and calls onLoadMoreRequested,
        // which raises the page before the request.
        mRecy_commentadapter.openLoadMore(Contest.PAGESIZE_NUMBER);
        mSpingCommentView.setGive(SpringView.Give.TOP);
        mSpingCommentView.setType(SpringView.Type.FOLLOW);
        mSpingCommentView.setListener(this);
        mRecy_commentadapter.setOnLoadMoreListener(this);
        mSpingCommentView.setHeader(new AliHeader(this, true));
        mRecyMycomment.addOnItemTouchListener(new mRecyCommentlistener());
    }

    @Override
    public void onLoadMoreRequested() {
        mCurrentPager++;
        mClubhomePresenter.CommentPresenter(mCurrentPager);
    }

    @Override
    public void againLoadingData() {
        // Repeats the request for the current page without resetting it, so a failed first load is
        // retried as that same page.
        mClubhomePresenter.CommentPresenter(mCurrentPager);
    }

    @Override
    public void onRefresh() {
        mCurrentPager = 1;
        mClubhomePresenter.CommentPresenter(mCurrentPager);
    }

    @Override
    public void onLoadmore() {

    }

    class MyCommentView extends PostView {
        @Override
        public void onSucceeComment(CommentlistInfo info) {
            mSpingCommentView.onFinishFreshAndLoad();
            mStateCommentLayout.showContentView();
            // Both a null and an empty commList lead to the empty view, whatever page was
            // requested.
            if (info.getResult().getCommList() != null && info.getResult().getCommList().size() != 0) {
                List<CommentlistInfo.ResultBean.CommListBean> comList = info.getResult().getCommList();
                if (mCurrentPager == 1) {
                    mRecy_commentadapter.setNewData(comList);
                } else {
                    mRecy_commentadapter.addData(comList);
                }
                // With getTotalPageCount 4, pages 1 to 3 keep load-more on and page 4 calls
                // loadComplete.
                if (mCurrentPager >= info.getResult().getTotalPageCount()) {
                    mRecy_commentadapter.loadComplete();
                }
            } else {
                setEmptyView();
            }
        }

        @Override
        public void onErrorComment(String errorInfo) {
            // Any failure replaces the whole screen with the error view.
            mStateCommentLayout.showErrorView();

        }
    }

    /**
     * Swaps in a message view and sets Give.NONE, so the empty list can no longer be pulled to
     * refresh.
     */
    private void setEmptyView() {
        mRecy_commentadapter.setEmptyView(getEmptyView(mRecyMycomment, "暂无相关评论"));
        mSpingCommentView.setGive(SpringView.Give.NONE);
        mSpingCommentView.setType(SpringView.Type.FOLLOW);
    }

    class mRecyCommentlistener extends OnItemClickListener {

        @Override
        public void SimpleOnItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
            Intent intent = new Intent(MyCommentActivity.this, PostDetailActivity.class);
            // The post_id, title and image passed on are read from the adapter data at the tapped
            // position.
            intent.putExtra("post_id", mRecy_commentadapter.getData().get(i).getPost_id());
            intent.putExtra("title", mRecy_commentadapter.getData().get(i).getTitle());
            intent.putExtra("image", mRecy_commentadapter.getData().get(i).getImage());
            startActivity(intent);
        }
    }

    class Recylistener extends OnItemClickListener {

        @Override
        public void SimpleOnItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

        }
    }
}

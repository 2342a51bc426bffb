/*
 * Lists the posts the user has favorited, as a paged list that can be refreshed, and lets each
 * item be opened or removed. init builds a MycollentView callback and a ClubhomePresenter around
 * it, requests page mCurrentPager and sets up the list; onSucceedCollentpost replaces the data on
 * page 1 and appends it on later pages. Tapping an item's delete icon sends that post's id to
 * FavoriteInfoPresenter, and a successful reply shows the server message as a toast and reloads
 * from page 1. Refresh and delete reset mCurrentPager to 1, and load-more increments it.
 */
package com.hzy.baoxin.main.community;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hzy.baoxin.R;
import com.hzy.baoxin.base.BaseActivity;
import com.hzy.baoxin.contest.Contest;
import com.hzy.baoxin.info.FavoriteInfo;
import com.hzy.baoxin.info.PostCollentInfo;
import com.hzy.stateLayout.StateLayout;
import com.liaoinstan.springview.container.AliHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

public class MyCollectActivity extends BaseActivity implements StateLayout.OnErrorClickListener, SpringView.OnFreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.recy_mycollect)
    RecyclerView mRecyMycollect;
    @BindView(R.id.sping_collent_view)
    SpringView mSpingCollentView;
    @BindView(R.id.state_collent_layout)
    StateLayout mStateCollentLayout;
    private MycollentView mMycollentView;
    private ClubhomePresenter mPresenter;
    private Recy_MyCollectadapter mRecy_myCollectadapter;
    private List<PostCollentInfo.ResultBean.FavoriteListBean> mFavoriteList = new ArrayList<>();

    @Override
    public int setLayout() {
        return R.layout.ac_mycollect;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setToolbar(getString(R.string.community_mycollect));
    }

    @Override
    public void init() {
        mStateCollentLayout.setEmptyAction(this);
        mMycollentView = new MycollentView();
        mPresenter = new ClubhomePresenter(mMycollentView, this);
        mPresenter.CollentpostPresenter(mCurrentPager);
        initrecy();
    }

    /**
     * 初始化recycleview
     */
    private void initrecy() {
        mRecyMycollect.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecy_myCollectadapter = new Recy_MyCollectadapter(mFavoriteList);
        mRecyMycollect.setAdapter(mRecy_myCollectadapter);

        // Load-more uses Contest.PAGESIZE_NUMBER as its page size and reports through
        // onLoadMoreRequested.
        mRecy_myCollectadapter.openLoadMore(Contest.PAGESIZE_NUMBER);
        mSpingCollentView.setGive(SpringView.Give.TOP);
        mSpingCollentView.setType(SpringView.Type.FOLLOW);
        mSpingCollentView.setHeader(new AliHeader(this, true));
        mSpingCollentView.setListener(this);
        mRecy_myCollectadapter.setOnLoadMoreListener(this);
        // Two touch listeners share the RecyclerView: this one reacts to taps on the whole item,
        // the next only to taps on child views such as the delete icon.
        mRecyMycollect.addOnItemTouchListener(new mRecyCollectlistener());
        mRecyMycollect.addOnItemTouchListener(new mRecydeletelistener());

    }

    /**
     * Puts a message view in place of the list and sets Give.NONE, so the list can no longer be
     * pulled to refresh.
     */
    private void setEmptyView() {
        mRecy_myCollectadapter.setEmptyView(getEmptyView(mRecyMycollect, "暂无收藏相关文章"));
        mSpingCollentView.setGive(SpringView.Give.NONE);
        mSpingCollentView.setType(SpringView.Type.FOLLOW);
    }

    @Override
    public void onLoadMoreRequested() {
        mCurrentPager++;
        mPresenter.CollentpostPresenter(mCurrentPager);
    }

    class MycollentView extends PostView {
        @Override
        public void onSucceedCollentpost(PostCollentInfo info) {

            mSpingCollentView.onFinishFreshAndLoad();
            //显示内容区域
            mStateCollentLayout.showContentView();
            // A null result and an empty favorite list both show the empty view; a null result
            // then returns, since there is nothing more to read.
            if (info.getResult() == null || info.getResult().getFavoriteList().size() == 0) {
                setEmptyView();
            }
            if (info.getResult() == null) {
                return;
            }
            List<PostCollentInfo.ResultBean.FavoriteListBean> favList = info.getResult().getFavoriteList();
            // Page 1 replaces the data, so the reload after a delete drops the removed post; later
            // pages are appended.
            if (mCurrentPager == 1) {
                mRecy_myCollectadapter.setNewData(favList);
            } else {
                mRecy_myCollectadapter.addData(favList);
            }
            // With getTotalPageCount 2, load-more stays on after page 1 and ends after page 2.
            if (mCurrentPager >= info.getResult().getTotalPageCount()) {
                mRecy_myCollectadapter.loadComplete();
            }
        }

        @Override
        public void onErrorCollentpost(String errorInfo) {
            // The error view appears only when isInited is true; otherwise the failure changes
            // nothing on screen.
            if (isInited) {
                mStateCollentLayout.showErrorView();
            }
        }

        @Override
        public void onSucceeFavorite(FavoriteInfo info) {
          // After a removal the list is fetched again from page 1 rather than edited in the
          // adapter.
          showToast(info.getMsg());
            mCurrentPager = 1;
            mPresenter.CollentpostPresenter(mCurrentPager);
        }

        @Override
        public void onErrorFavorite(String errorInfo) {

        }
    }

    @Override
    public void againLoadingData() {

    }

    @Override
    public void onRefresh() {
        mCurrentPager = 1;
        mPresenter.CollentpostPresenter(mCurrentPager);
    }

    @Override
    public void onLoadmore() {
        // Requests the current page again without changing mCurrentPager.
        mPresenter.CollentpostPresenter(mCurrentPager);
    }

    class mRecyCollectlistener extends OnItemClickListener {

        @Override
        public void SimpleOnItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
            Intent intent = new Intent(MyCollectActivity.this, PostDetailActivity.class);
            // Opens the post at the tapped position, passing its post_id, title and image.
            intent.putExtra("post_id", mRecy_myCollectadapter.getData().get(i).getPost_id());
            intent.putExtra("title", mRecy_myCollectadapter.getData().get(i).getTitle());
            intent.putExtra("image", mRecy_myCollectadapter.getData().get(i).getImage());
            startActivity(intent);
        }
    }

    class mRecydeletelistener extends OnItemChildClickListener {

        @Override
        public void SimpleOnItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
            switch (view.getId()) {
                case R.id.iv_item_delete:
                    // Sends the post id at the tapped position to FavoriteInfoPresenter; the reply
                    // arrives in onSucceeFavorite or onErrorFavorite.
                    mPresenter.FavoriteInfoPresenter(mRecy_myCollectadapter.getData().get(i).getPost_id());
                    break;
                default:
                    break;
            }
        }
    }
}

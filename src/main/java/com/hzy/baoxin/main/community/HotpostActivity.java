/*
 * Shows a paged list of community posts, filtered by the post_type and is_hot extras the activity
 * is started with. init() turns the extras into a request map, asks ClubhomePresenter for the
 * current page and sets up the list. HotpostView receives each page: page 1 replaces the list and
 * later pages are appended. Pull-down refresh goes back to page 1, and the adapter's load-more
 * callback fetches the next page with the same map.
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
import com.hzy.baoxin.info.HotpostInfo;
import com.hzy.stateLayout.StateLayout;
import com.liaoinstan.springview.container.AliHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HotpostActivity extends BaseActivity implements SpringView.OnFreshListener, StateLayout.OnErrorClickListener
        , BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.recy_hotpost)
    RecyclerView mRecyHotpost;
    @BindView(R.id.sping_hotpost_view)
    SpringView spingHotpostView;
    @BindView(R.id.state_hotpost_layout)
    StateLayout stateHotpostLayout;
    private Recy_hotpostadapter mRecy_hotpostadapter;
    private int mPost_type;
    private int mIs_hot;
    private ClubhomePresenter mClubhomePresenter;
    /**
     * Query parameters built once in init() and reused for every page request.
     */
    private Map<String, String> map;
    private List<HotpostInfo.ResultBean.PostListBean> postList = new ArrayList<>();
    /**
     * Initial backing list for the adapter; pages arrive through setNewData and addData.
     */
    private List<HotpostInfo.ResultBean.PostListBean> topList = new ArrayList<>();


    @Override
    public int setLayout() {
        return R.layout.ac_hotpost;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setToolbar(getString(R.string.community_hotpost));
    }

    @Override
    public void init() {
        stateHotpostLayout.setEmptyAction(this);
        Intent intent = getIntent();
        mPost_type = intent.getIntExtra("post_type", 0);
        mIs_hot = intent.getIntExtra("is_hot", 0);
        HotpostView hotpostView = new HotpostView();//帖子列表
        mClubhomePresenter = new ClubhomePresenter(hotpostView, this);
        map = new HashMap<>();
        map.put("post_type", mPost_type + "");
        // is_hot 3 means no hot filter, so the key is sent with an empty value; any other value is
        // sent as-is.
        if (mIs_hot != 3) {
            map.put("is_hot", mIs_hot + "");
        }else {
            map.put("is_hot","");
        }
        mClubhomePresenter.HotpostPresenter(mCurrentPager, map);
        initrecy();
        // This title replaces the one set in initToolbar(): is_hot 1 shows 火爆热帖 and any other
        // value shows 每日最新.
        if (mIs_hot == 1) {
            setToolbar("火爆热帖");
        } else {
            setToolbar("每日最新");
        }
    }

    private void initrecy() {
        mRecyHotpost.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecy_hotpostadapter = new Recy_hotpostadapter(topList);
        mRecyHotpost.setAdapter(mRecy_hotpostadapter);
        // Load-more is enabled with the page size; onLoadMoreRequested is registered below as its
        // listener.
        mRecy_hotpostadapter.openLoadMore(Contest.PAGESIZE_NUMBER);
        spingHotpostView.setGive(SpringView.Give.TOP);
        spingHotpostView.setType(SpringView.Type.FOLLOW);
        spingHotpostView.setListener(this);
        mRecy_hotpostadapter.setOnLoadMoreListener(this);
        spingHotpostView.setHeader(new AliHeader(this, true));
        mRecyHotpost.addOnItemTouchListener(new mRecypostlistener());
    }

    class HotpostView extends PostView {
        @Override
        public void onSucceeHotpost(HotpostInfo info) {
            stateHotpostLayout.showContentView();
            spingHotpostView.onFinishFreshAndLoad();
            List<HotpostInfo.ResultBean.PostListBean> topListBeen = info.getResult().getPostList();
            // Page 1, from the first load or a refresh, replaces the list; later pages are
            // appended.
            if (mCurrentPager == 1) {
                mRecy_hotpostadapter.setNewData(topListBeen);
            } else {
                mRecy_hotpostadapter.addData(topListBeen);
            }

            // Stops further load-more once the last page is in. For example, with totalPageCount
            // 3, loading page 3 gives 3 >= 3 and calls loadComplete().
            if (mCurrentPager >= info.getResult().getTotalPageCount()) {
                mRecy_hotpostadapter.loadComplete();
            }
        }

        @Override
        public void onErrorHotpost(String errorInfo) {
            stateHotpostLayout.showErrorView();
        }
    }

    @Override
    public void againLoadingData() {

    }

    @Override
    public void onRefresh() {
        // Going back to page 1 makes the response replace the list rather than append to it.
        mCurrentPager = 1;
        mClubhomePresenter.HotpostPresenter(mCurrentPager, map);
    }

    @Override
    public void onLoadmore() {

    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request, so the response is appended as the next page.
        mCurrentPager++;
        mClubhomePresenter.HotpostPresenter(mCurrentPager, map);
    }

    /**
     * Opens PostDetailActivity for the tapped post, passing its id, title and image from the
     * adapter's data.
     */
    class mRecypostlistener extends OnItemClickListener {

        @Override
        public void SimpleOnItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
            Intent intent = new Intent(HotpostActivity.this, PostDetailActivity.class);
            intent.putExtra("post_id", mRecy_hotpostadapter.getData().get(i).getPost_id());
            intent.putExtra("title", mRecy_hotpostadapter.getData().get(i).getTitle());
            intent.putExtra("image", mRecy_hotpostadapter.getData().get(i).getImage());
            startActivity(intent);
        }
    }

}

/*
 * Shows the signed-in user's own posts as a paged list, under a header that holds the saved name,
 * the avatar and three counters, each of which opens another activity. init creates the Minepost
 * callback and a ClubhomePresenter bound to it, asks for page mCurrentPager, then builds the list.
 * Replies arrive in Minepost.onSucceedMin, which fills the header and either replaces the list for
 * page 1 or appends to it for later pages. Refresh and the Publicshpostbus event reset
 * mCurrentPager to 1 and load-more increments it, so that shared counter decides between replacing
 * and appending.
 */
package com.hzy.baoxin.main.community;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hzy.baoxin.R;
import com.hzy.baoxin.base.BaseFragment;
import com.hzy.baoxin.contest.Contest;
import com.hzy.baoxin.event.Publicshpostbus;
import com.hzy.baoxin.info.MinpostInfo;
import com.hzy.baoxin.login.LoginActivity;
import com.hzy.baoxin.util.SPUtil;
import com.hzy.stateLayout.StateLayout;
import com.liaoinstan.springview.container.AliHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * description：我的页面
 */
public class MineFragment extends BaseFragment implements View.OnClickListener, SpringView.OnFreshListener, StateLayout.OnErrorClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.recy_mine)
    RecyclerView mRecyMine;
    @BindView(R.id.sping_mine_view)
    SpringView mSpingMineView;
    @BindView(R.id.state_mine_layout)
    StateLayout mStateMineLayout;
    private LinearLayout mViewById;
    private TextView mTv_fxCount;
    private TextView mTv_plCount;
    private ClubhomePresenter mPresenter;
    private Minepost mMinepost;
    private Recy_mineadapter mRecy_mineadapter;
    private View mHaedView;
    private LinearLayout mLin_collect;
    private LinearLayout mIncl_lin;
    private SimpleDraweeView mSimp_mine_face;

    /**
     * List handed to the adapter at construction; onSucceedMin passes it back to setNewData when
     * page 1 comes back empty.
     */
    private List<MinpostInfo.ResultBean.PostListBean> mPostList = new ArrayList<>();
    private TextView tv_dzCount;
    private TextView tv_minepostname;
    /**
     * Empty-state text inside the header: shown when page 1 has no posts and hidden when page 1
     * has posts.
     */
    private TextView mLin_mine;


    @Override
    public int setLayout() {
        return R.layout.fr_mine;
    }

    @Override
    public void init() {
        mStateMineLayout.setEmptyAction(this);
        mMinepost = new Minepost();
        mPresenter = new ClubhomePresenter(mMinepost, getActivity());
        // The reply arrives in Minepost.onSucceedMin, which writes into header views that
        // addHeaderView creates during initrecy.
        mPresenter.MinhomePresenter(mCurrentPager);
        initrecy();
    }

    /**
     * 初始化recycleview
     */
    private void initrecy() {
        mRecyMine.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRecy_mineadapter = new Recy_mineadapter(mPostList);
        mRecyMine.setAdapter(mRecy_mineadapter);
        // addHeaderView also stores each header child in a field, and onSucceedMin updates the
        // header through those fields.
        mRecy_mineadapter.addHeaderView(addHeaderView());
        mRecyMine.addOnItemTouchListener(new mRecyhotlistener());
        // Turns on load-more with Contest.PAGESIZE_NUMBER as the page size; reaching the end of
        // the list calls onLoadMoreRequested.
        mRecy_mineadapter.openLoadMore(Contest.PAGESIZE_NUMBER);
        // Only the top edge can be pulled, so SpringView handles refresh and the adapter's
        // load-more handles paging.
        mSpingMineView.setGive(SpringView.Give.TOP);
        mSpingMineView.setType(SpringView.Type.FOLLOW);
        mSpingMineView.setListener(this);
        mRecy_mineadapter.setOnLoadMoreListener(this);
        mSpingMineView.setHeader(new AliHeader(mActivity, true));

    }

    /**
     * Any Publicshpostbus event reloads from page 1; the event's contents are not read.
     */
    @Subscribe
    public void onEventMainThread(Publicshpostbus position) {
        mCurrentPager = 1;
        mPresenter.MinhomePresenter(mCurrentPager);
    }

    private View addHeaderView() {
        // Name and avatar URL come from SPUtil with empty-string defaults; an empty face leaves
        // the avatar view as it is.
        String name = (String) SPUtil.get(getActivity(), Contest.NAME, "");
        String face = (String) SPUtil.get(getActivity(), "face", "");
        mHaedView = View.inflate(mActivity, R.layout.head_mine, null);
        mViewById = (LinearLayout) mHaedView.findViewById(R.id.lin_incl_dianzan);
        mLin_collect = (LinearLayout) mHaedView.findViewById(R.id.lin_collect);
        mIncl_lin = (LinearLayout) mHaedView.findViewById(R.id.incl_lin);
        mTv_fxCount = (TextView) mHaedView.findViewById(R.id.tv_fxCount);
        mTv_plCount = (TextView) mHaedView.findViewById(R.id.tv_plCount);
        tv_dzCount = (TextView) mHaedView.findViewById(R.id.tv_dzCount);
        tv_minepostname = (TextView) mHaedView.findViewById(R.id.tv_minepostname);
        mLin_mine = (TextView) mHaedView.findViewById(R.id.tv_common_empty_text);
        mSimp_mine_face = (SimpleDraweeView) mHaedView.findViewById(R.id.simp_mine_face);
        if (!TextUtils.isEmpty(face)) {
            mSimp_mine_face.setImageURI(Uri.parse(face));

        }

        tv_minepostname.setText(name);
        //监听
        mViewById.setOnClickListener(this);
        mIncl_lin.setOnClickListener(this);
        mLin_collect.setOnClickListener(this);
        return mHaedView;

    }

    @Override
    public void onClick(View view) {
        // onClick maps each of the three header containers by id to its activity; other ids fall
        // to default and do nothing.
        switch (view.getId()) {
            case R.id.lin_incl_dianzan:
                startActivity(new Intent(getActivity(), MythumbupActivity.class));
                break;
            case R.id.incl_lin:
                startActivity(new Intent(getActivity(), MyCommentActivity.class));
                break;
            case R.id.lin_collect:
                startActivity(new Intent(getActivity(), MyCollectActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void againLoadingData() {

    }

    @Override
    public void onRefresh() {
        // Setting page 1 before the request makes onSucceedMin replace the list rather than append
        // to it.
        mCurrentPager = 1;
        mPresenter.MinhomePresenter(mCurrentPager);
    }

    @Override
    public void onLoadmore() {

    }

    /**
     * Presenter callback for the post list; each success reads name and face from SPUtil again, so
     * values saved elsewhere show on the next load.
     */
    class Minepost extends PostView {
        @Override
        public void onSucceedMin(MinpostInfo info) {
            String name = (String) SPUtil.get(getActivity(), Contest.NAME, "");
            String face = (String) SPUtil.get(getActivity(), "face", "");
            // Counts become text through string concatenation; tv_fxCount shows comments_num and
            // tv_plCount shows favorite_num.
            mTv_fxCount.setText(info.getResult().getComments_num() + "");
            mTv_plCount.setText(info.getResult().getFavorite_num() + "");
            tv_dzCount.setText(info.getResult().getThumb_up_num() + "");
            tv_minepostname.setText(name);
            if (!TextUtils.isEmpty(face)) {
                mSimp_mine_face.setImageURI(Uri.parse(face));

            }
            // Stops the refresh or load animation before the data is touched, whichever branch
            // follows.
            mSpingMineView.onFinishFreshAndLoad();
            mStateMineLayout.showContentView();
            mRecy_mineadapter.notifyDataSetChanged();
            // An empty page shows the empty text only on page 1, but on every page calls
            // loadComplete to end load-more.
            if (info.getResult().getPostList().size() == 0) {
                if (mCurrentPager == 1) {
                    mLin_mine.setVisibility(View.VISIBLE);
                    mRecy_mineadapter.setNewData(mPostList);
                }
                mRecy_mineadapter.loadComplete();

            } else {
                List<MinpostInfo.ResultBean.PostListBean> data = info.getResult().getPostList();
                if (mCurrentPager == 1) {
                    mLin_mine.setVisibility(View.GONE);
                    mRecy_mineadapter.setNewData(data);
                } else {
                    mRecy_mineadapter.addData(data);
                }
                // Paging ends once the requested page reaches the total; with getTotalPageCount 3,
                // pages 1 and 2 keep load-more on and page 3 calls loadComplete.
                if (mCurrentPager >= info.getResult().getTotalPageCount()) {
                    mRecy_mineadapter.loadComplete();
                }
            }
        }

        @Override
        public void onErrorMin(String errorInfo) {
            // Any failure switches the whole state layout to its error view, whatever page was
            // requested.
            mStateMineLayout.showErrorView();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is raised before the request, so the reply for page 2 or later goes through
        // addData.
        mCurrentPager++;
        mPresenter.MinhomePresenter(mCurrentPager);
    }

    private void Login() {
        Intent mIntent = new Intent(getActivity(), LoginActivity.class);
        startActivity(mIntent);
        // Finishing the host activity after starting LoginActivity removes it from the back stack.
        getActivity().finish();
    }

    /**
     * Item taps open PostDetailActivity with post_id, title and image read from the adapter data
     * at the tapped position.
     */
    class mRecyhotlistener extends OnItemClickListener {

        @Override
        public void SimpleOnItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
            Intent intent = new Intent(getActivity(), PostDetailActivity.class);
            intent.putExtra("post_id", mRecy_mineadapter.getData().get(i).getPost_id());
            intent.putExtra("title", mRecy_mineadapter.getData().get(i).getTitle());
            intent.putExtra("image", mRecy_mineadapter.getData().get(i).getImage());
            startActivity(intent);
        }
    }
}

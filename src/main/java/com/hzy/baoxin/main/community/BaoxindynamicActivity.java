/*
 * Shows a paged list of posts for one forum section, with a banner header built from the adverts
 * passed in. init reads cat_id, the title and mAdvList from the intent, then asks the presenter
 * for the page held in the inherited mCurrentPager. Results come back through BaoxindynameicView:
 * page 1 replaces the adapter data, later pages append to it, and loading more stops once the
 * total page count is reached. Pull-to-refresh resets the counter to 1, and scrolling to the end
 * increments it. Tapping a row opens PostDetailActivity for that post.
 */
package com.hzy.baoxin.main.community;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hzy.baoxin.R;
import com.hzy.baoxin.base.BaseActivity;
import com.hzy.baoxin.contest.Contest;
import com.hzy.baoxin.info.AdvListBean;
import com.hzy.baoxin.info.PostCatInfo;
import com.hzy.baoxin.util.GlideImageLoader;
import com.hzy.stateLayout.StateLayout;
import com.liaoinstan.springview.container.AliHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

//包信动态
public class BaoxindynamicActivity extends BaseActivity implements SpringView.OnFreshListener, StateLayout.OnErrorClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.recy_baoxindynami)
    RecyclerView mRecyBaoxindynami;
    @BindView(R.id.sping_postcat_view)
    SpringView spingPostcatView;
    @BindView(R.id.state_postcat_layout)
    StateLayout statePostcatLayout;
    @BindView(R.id.tv_toolbar_common_title)
    TextView tvToolbarCommonTitle;


    private List<PostCatInfo.ResultBean.PostListBean> mList=new ArrayList<>();
    private Recy_baoxindynamicadapter mRecy_baoxindynamicadapter;
    private Banner mBanner_bxdynamic;
    private ClubhomePresenter clubhomePresenter;
    private int cat_id;//分区ID
    private List<AdvListBean> mAdvList=new ArrayList<>();
    private List<String> strings=new ArrayList<>();
    /**
     * Header view holding the banner and mLin_baoxin; mLin_baoxin is shown only when a response
     * has no posts.
     */
    private View mHaedView;
    private LinearLayout mLin_baoxin;

    @Override
    public int setLayout() {
        return R.layout.ac_baoxindynamic;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setToolbar(getString(R.string.Baoxindynamic));
    }

    @Override
    public void init() {
        Intent intent=getIntent();
        // Must be non-null before initrecy runs, because addHeaderView loops over it to build the
        // banner.
        mAdvList= (List<AdvListBean>) intent.getSerializableExtra("mAdvList");
        statePostcatLayout.setEmptyAction(this);
        cat_id=intent.getIntExtra("cat_id",0);
        String name=intent.getStringExtra("name");
        tvToolbarCommonTitle.setText(name);
        BaoxindynameicView baoxindynameicView=new BaoxindynameicView();
        // The view callback object is handed to the presenter, which reports results back through
        // onSucceePostCat or onErrorPostCat.
        clubhomePresenter=new ClubhomePresenter(baoxindynameicView,this);
        clubhomePresenter.PostCatPresenter(cat_id,mCurrentPager);
        initrecy();
    }

    private void initrecy() {
        mRecyBaoxindynami.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecy_baoxindynamicadapter=new Recy_baoxindynamicadapter(mList);
        mRecyBaoxindynami.setAdapter(mRecy_baoxindynamicadapter);
        mRecy_baoxindynamicadapter.addHeaderView(addHeaderView());
        // Turns on the adapter's load-more footer using the shared page size; reaching it calls
        // onLoadMoreRequested.
        mRecy_baoxindynamicadapter.openLoadMore(Contest.PAGESIZE_NUMBER);
        mRecy_baoxindynamicadapter.setOnLoadMoreListener(this);
        // Only the top edge can be pulled, and the pull drives onRefresh.
        spingPostcatView.setGive(SpringView.Give.TOP);
        spingPostcatView.setType(SpringView.Type.FOLLOW);
        spingPostcatView.setListener(this);
        spingPostcatView.setHeader(new AliHeader(this,true));
        mRecyBaoxindynami.addOnItemTouchListener(new mRecyCommentlistener());
    }


    //轮播图
    private View addHeaderView() {
        mHaedView = View.inflate(this, R.layout.head_baoxindynamic, null);
        mBanner_bxdynamic = (Banner) mHaedView.findViewById(R.id.banner_bxdynamic);
        // Each banner slide stays for 3000 ms.
        mBanner_bxdynamic.setDelayTime(3000);
        mLin_baoxin = (LinearLayout) mHaedView.findViewById(R.id.lin_baoxin);
        mBanner_bxdynamic.setBannerStyle(3);
        mBanner_bxdynamic.setIndicatorGravity(2);
        // Titles are built in the same order as the images, so title i belongs to advert i.
        for (int i = 0; i < mAdvList.size(); i++) {
            strings.add(mAdvList.get(i).getName());
        }
        mBanner_bxdynamic.setBannerTitles(strings);
        mBanner_bxdynamic.setImages(mAdvList).setImageLoader(new GlideImageLoader()).start();
        return mHaedView;
    }

    @Override
    public void againLoadingData() {
        // Retry from the error view repeats the request for the current page without changing the
        // counter.
        clubhomePresenter.PostCatPresenter(cat_id,mCurrentPager);
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes the success callback replace the list rather than append to
        // it.
        mCurrentPager = 1;
        clubhomePresenter.PostCatPresenter(cat_id,mCurrentPager);
    }

    @Override
    public void onLoadmore() {

    }


    @Override
    public void onLoadMoreRequested() {
        // The counter is advanced before the request so the response is treated as a page after
        // the first and appended.
        mCurrentPager++;
        clubhomePresenter.PostCatPresenter(cat_id,mCurrentPager);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    //空view
    private void setEmptyView() {
        mRecy_baoxindynamicadapter.setEmptyView(getEmptyView(mRecyBaoxindynami, "暂无收藏相关文章"));
        // Pulling is switched off while the empty view is shown.
        spingPostcatView.setGive(SpringView.Give.NONE);
        spingPostcatView.setType(SpringView.Type.FOLLOW);
    }

    class BaoxindynameicView extends PostView{
        @Override
        public void onSucceePostCat(PostCatInfo info) {
            spingPostcatView.onFinishFreshAndLoad();
            statePostcatLayout.showContentView();
            // Any empty or missing post list, on any page, goes to the empty view. For example, an
            // empty page 3 shows the empty view rather than just ending the list.
            if (info.getResult().getPostList()==null||info.getResult().getPostList().size()==0){
                setEmptyView();
                mLin_baoxin.setVisibility(View.VISIBLE);
            }else {
                List<PostCatInfo.ResultBean.TopListBean> topList=info.getResult().getTopList();
                List<PostCatInfo.ResultBean.PostListBean> postListBeanList = info.getResult().getPostList();
                // mCurrentPager is read when the response arrives, so it decides whether the data
                // replaces or extends the list.
                if(mCurrentPager==1){
                    mRecy_baoxindynamicadapter.setNewData(postListBeanList);
                }else {
                    mRecy_baoxindynamicadapter.addData(postListBeanList);
                }
                // With a total of 3 pages, page 2 leaves loading on; page 3 calls loadComplete so
                // the list asks for no more pages.
                if(mCurrentPager>=info.getResult().getTotalPageCount()){
                    mRecy_baoxindynamicadapter.loadComplete();
                }
            }
        }

        @Override
        public void onErrorPostCat(String errorInfo) {
            statePostcatLayout.showErrorView();
        }
    }


    /**
     * Reads the tapped row from the adapter's current data and passes its id, title and image to
     * the detail screen.
     */
    class mRecyCommentlistener extends OnItemClickListener {
        @Override
        public void SimpleOnItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
            Intent intent =new Intent(BaoxindynamicActivity.this,PostDetailActivity.class);
            intent.putExtra("post_id", mRecy_baoxindynamicadapter.getData().get(i).getPost_id());
            intent.putExtra("title", mRecy_baoxindynamicadapter.getData().get(i).getTitle());
            intent.putExtra("image", mRecy_baoxindynamicadapter.getData().get(i).getImage());
            startActivity(intent);
        }
    }
}

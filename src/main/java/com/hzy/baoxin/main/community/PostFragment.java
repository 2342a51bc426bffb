/*
 * Builds the community home screen from a single presenter request. That request fills a header
 * with an ad banner, a hot-post list and a horizontal topic list, and also fills the main list of
 * new posts below it. ClubhomeView handles the result: on page 1 it replaces every list and
 * restarts the banner, and on other pages it only appends posts. On each success it keeps a copy
 * of the ad list, which banner taps and topic taps read later. Pull-to-refresh and the error
 * view's retry both send the same home request again. Taps on rows open PostDetailActivity with
 * post_id, title and image extras, and the buttons open the publish, hot and essence screens.
 */
package com.hzy.baoxin.main.community;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hzy.baoxin.R;
import com.hzy.baoxin.announcement.AnnouncementActivity;
import com.hzy.baoxin.base.BaseFragment;
import com.hzy.baoxin.contest.Contest;
import com.hzy.baoxin.info.AdvListBean;
import com.hzy.baoxin.info.ClubhomeInfo;
import com.hzy.baoxin.productdetail.ProductDetailActivity;
import com.hzy.baoxin.ui.activity.hotsale.HotSaleActivity;
import com.hzy.baoxin.util.GlideImageLoader;
import com.hzy.stateLayout.StateLayout;
import com.liaoinstan.springview.container.AliHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 贴吧主页
 */
public class PostFragment extends BaseFragment implements View.OnClickListener,
        SpringView.OnFreshListener , StateLayout.OnErrorClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    private PostrecyAdapter mPostrecyAdapter;
    /**
     * These are the initial backing lists for the adapters; setNewData later replaces the data
     * with the lists from the response.
     */
    private List<ClubhomeInfo.ResultBean.NewListBean> mNewList = new ArrayList<>();
    private List<ClubhomeInfo.ResultBean.HotListBean> mListhot = new ArrayList<>();
    private List<ClubhomeInfo.ResultBean.CatListBean> mCatList = new ArrayList<>();
    /**
     * Holds the ad list from the latest success; the banner click handler indexes into it and
     * topic taps pass it on.
     */
    private List<AdvListBean > advListBeans = new ArrayList<>();
    @BindView(R.id.recy_post)
    RecyclerView mRecyPost;
    @BindView(R.id.sping_post_view)
    SpringView mSpingPostView;
    @BindView(R.id.state_post_layout)
    StateLayout mStatePostLayout;
    @BindView(R.id.image_club_publish)
    ImageView mImageClubPublish;

    private Recyclub_hotadapter mRecyclub_hotadapter; //热门
    private Recyclub_classifyadapter mRecyclub_classifyadapter;
    private ClubhomePresenter mPresenter;

    private ClubhomeView mClubhomeView;
    private Banner mBanner_find;
    private RecyclerView mRecy_club_hot;
    private TextView mTv_hotpost_more;
    private TextView mTv_the_daily_more;
    private RecyclerView mRecy_find_classify;
    private View mHaedView;
    /**
     * Banner titles, rebuilt from the ad names on every page-1 success so they stay aligned
     * one-to-one with the banner images.
     */
    private List<String> strings = new ArrayList<>();


    @Override
    public int setLayout() {
        return R.layout.fr_post;
    }

    @Override
    public void init() {
        mClubhomeView = new ClubhomeView();
        mPresenter = new ClubhomePresenter(mClubhomeView,getActivity());
        // The success callback uses mPostrecyAdapter and the header adapters, which are only
        // created further down in this method.
        mPresenter.ClubhomePresenter(); //请求贴吧主页
        mStatePostLayout.setErrorAction(this);//失败重试

        mRecyPost.setLayoutManager(new LinearLayoutManager(getActivity() , RecyclerView.VERTICAL , false));
        mPostrecyAdapter = new PostrecyAdapter(mNewList);
        mRecyPost.setAdapter(mPostrecyAdapter);
        // Building the header also creates the hot and topic adapters and the banner that
        // ClubhomeView fills.
        mPostrecyAdapter.addHeaderView(addHeaderView());//添加HeaderView
        //设置事件监听
        mRecyPost.addOnItemTouchListener(new mRecypostlistener());
        mPostrecyAdapter.openLoadMore(Contest.PAGESIZE_NUMBER); //设置一页展示的总条数
        //设置SpringView的一些参数
        mSpingPostView.setGive(SpringView.Give.TOP);//只能下拉刷新
        mSpingPostView.setType(SpringView.Type.FOLLOW);
        mSpingPostView.setListener(this);
        mSpingPostView.setHeader(new AliHeader(mActivity,true));
        mImageClubPublish.setOnClickListener(this);//发表新帖
    }

    private View addHeaderView() {
        mHaedView = View.inflate(mActivity, R.layout.item_club_haed, null); //Haed图

        // 热门
        mRecy_club_hot = (RecyclerView) mHaedView.findViewById(R.id.recy_club_hot);
        mRecy_club_hot.setLayoutManager(new LinearLayoutManager(getActivity(),RecyclerView.VERTICAL,false));
        mRecyclub_hotadapter = new Recyclub_hotadapter(mListhot);
        mRecy_club_hot.setAdapter(mRecyclub_hotadapter);

        // Banner
        mBanner_find = (Banner) mHaedView.findViewById(R.id.banner_find);
        // The banner advances every 3000 ms.
        mBanner_find.setDelayTime(3000);
        mBanner_find.setBannerStyle(3);
        mBanner_find.setIndicatorGravity(2);
        mBanner_find.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {

                // The code treats the banner position as 1-based, so position 1 reads advListBeans
                // index 0.
                String  url = advListBeans.get(position-1).getUrl();  //goods-453.html
                Log.e("urlurlurl", url);

                // Links are routed by content: "goods-" opens product detail, otherwise "cat="
                // opens the category list, and anything else opens a web page.
                if (url.contains("goods-")){
                    // Example: for "x/goods-12.html", indexOf gives 2, so start is 8; the next "."
                    // is at 10, so goods_id is "12". Integer.valueOf throws if that text is not
                    // numeric.
                    int start = url.indexOf("goods-") + 6;
                    String goods_id = url.substring(start, url.indexOf(".", start));
                    int  integer = Integer.valueOf(goods_id);

                    // "exgoods-" also contains "goods-", so such links reach this branch. They get
                    // extra "i" set to 0, while plain goods links get 1.
                    if (url.contains("exgoods-")){
                        startActivity(new Intent(getActivity(),ProductDetailActivity.class).putExtra(Contest.GOODS_ID,integer)
                                .putExtra("i",0));
                    }else {
                        startActivity(new Intent(getActivity(),ProductDetailActivity.class).putExtra(Contest.GOODS_ID,integer)
                                .putExtra("i",1));
                    }
                }else if (url.contains("cat=")){
                    Intent intent = new Intent(mActivity, HotSaleActivity.class);

                    // Everything after "cat=" up to the end of the string is kept as text, e.g.
                    // "list?cat=7" gives "7"; any later parameters stay in the value.
                    String substring = url.substring(url.indexOf("cat=") + 4);
                    // isHotSale is 0 for "exchange_list" links and 1 otherwise; "home" is 5 in
                    // both cases.
                    if (url.contains("exchange_list")){
                        intent.putExtra(Contest.CAT_ID, substring);
                        intent.putExtra("isHotSale", 0);
                        intent.putExtra("home",5);
                    }else {
                        intent.putExtra(Contest.CAT_ID, substring);
                        intent.putExtra("isHotSale", 1);
                        intent.putExtra("home",5);
                    }
                    Log.e("catcatcatcat", url);
                    startActivity(intent);

                }else {
                    Intent intent = new Intent(getActivity(),AnnouncementActivity.class) ;
                    // Adds app=1 as a query parameter: "a.html" becomes "a.html?app=1" and
                    // "a.html?x=2" becomes "a.html?x=2&app=1".
                    if (url.contains("?")){
                        intent.putExtra("url",url+"&app=1");
                    }else {
                        intent.putExtra("url",url+"?app=1");
                    }
                    startActivity(intent);
                }

            }
        });


        // 今日话题
        mTv_hotpost_more = (TextView) mHaedView.findViewById(R.id.tv_hotpost_more);
        mTv_the_daily_more = (TextView) mHaedView.findViewById(R.id.tv_the_daily_more);
        mRecy_find_classify = (RecyclerView) mHaedView.findViewById(R.id.recy_find_classify);
        mRecy_find_classify.setLayoutManager(new LinearLayoutManager(getActivity(),RecyclerView.HORIZONTAL,false));
        mRecyclub_classifyadapter = new Recyclub_classifyadapter(mCatList);
        mRecy_find_classify.setAdapter(mRecyclub_classifyadapter);

        //热门
        mRecy_club_hot.addOnItemTouchListener(new mRecyhotlistener());
        //今日话题
        mRecy_find_classify.addOnItemTouchListener(new mRecyclasslistener());
        mTv_hotpost_more.setOnClickListener(this);//热门更多
        mTv_the_daily_more.setOnClickListener(this);//精华帖
        return mHaedView;
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()){
            //发布帖子
            case R.id.image_club_publish:
                Intent intent1 = new Intent(getActivity(), PublishpostActivity.class);
                // The publish screen gets post_type 1.
                intent1.putExtra("post_type",1);
                startActivity(intent1);
                break;
            //热门
            case R.id.tv_hotpost_more:
                Intent intenthotpost = new Intent(getActivity(), HotpostActivity.class);
                intenthotpost.putExtra("post_type",1);
                // Hot and essence both open HotpostActivity and differ only in is_hot, which is 1
                // here and 3 below.
                intenthotpost.putExtra("is_hot",1);
                startActivity(intenthotpost);
                break;
            //精华
            case R.id.tv_the_daily_more:
                Intent intenthotpost1 = new Intent(getActivity(), HotpostActivity.class);
                intenthotpost1.putExtra("post_type",1);
                intenthotpost1.putExtra("is_hot",3);
                startActivity(intenthotpost1);
                break;
        }
    }

    /**
     *  点击话题  进入话题详情
     */
    class mRecyclasslistener extends OnItemClickListener {
        @Override
        public void SimpleOnItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
            Intent intent = new Intent(getActivity(),BaoxindynamicActivity.class);
            Bundle mBundle = new Bundle();
            // Passes the topic's id and name along with the whole current ad list, serialized as
            // "mAdvList"; the cast works because advListBeans is an ArrayList.
            intent.putExtra("cat_id",mRecyclub_classifyadapter.getData().get(i).getCat_id());
            intent.putExtra("name",mRecyclub_classifyadapter.getData().get(i).getCat_name());
            mBundle.putSerializable("mAdvList", (Serializable) advListBeans);
            intent.putExtras(mBundle);
            startActivity(intent);
        }
    }

    /**
     *  点击热门  进入帖子详情
     */
    class mRecyhotlistener extends OnItemClickListener {
        @Override
        public void SimpleOnItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
            Intent intent = new Intent(getActivity() , PostDetailActivity.class);
            // These three extras are exactly what PostDetailActivity.initList reads.
            intent.putExtra("post_id",mRecyclub_hotadapter.getData().get(i).getPost_id());
            intent.putExtra("title",mRecyclub_hotadapter.getData().get(i).getTitle());
            intent.putExtra("image",mRecyclub_hotadapter.getData().get(i).getImage());
            startActivity(intent);
        }
    }

    /**
     *    点击主页下面的 帖子详情
     */
    class mRecypostlistener extends OnItemClickListener {
        @Override
        public void SimpleOnItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
            Intent intent = new Intent(getActivity() , PostDetailActivity.class);
            intent.putExtra("post_id",mPostrecyAdapter.getData().get(i).getPost_id());
            intent.putExtra("title",mPostrecyAdapter.getData().get(i).getTitle());
            intent.putExtra("image",mPostrecyAdapter.getData().get(i).getImage());
            startActivity(intent);
        }
    }

    class ClubhomeView extends PostView {


        @Override
        public void onSucceed(ClubhomeInfo clubhomeInfo) {
            // The content view is shown and the refresh indicator stopped even when the result is
            // null.
            mStatePostLayout.showContentView();
            mSpingPostView.onFinishFreshAndLoad();

            if (clubhomeInfo.getResult()!=null){
                // The ad copy is replaced on every success, not only on page 1.
                advListBeans.clear();
                advListBeans.addAll(clubhomeInfo.getResult().getAdvList());
                // Page 1 replaces the posts, the hot list, the topics and the banner; any other
                // page only appends posts.
                if (mCurrentPager==1){//第一页或刷新
                    //帖子列表
                    mPostrecyAdapter.setNewData(clubhomeInfo.getResult().getNewList());
                    //热门
                    mRecyclub_hotadapter.setNewData(clubhomeInfo.getResult().getHotList());
                    //话题
                    mRecyclub_classifyadapter.setNewData(clubhomeInfo.getResult().getCatList());

                    strings.clear();
                    for (int i = 0; i < clubhomeInfo.getResult().getAdvList().size(); i++) {
                        strings.add(clubhomeInfo.getResult().getAdvList().get(i).getName());
                    }
                    mBanner_find.setBannerTitles(strings);
                    // start() runs again on each page-1 success, so a refresh restarts the banner
                    // with the new ads.
                    mBanner_find.setImages(clubhomeInfo.getResult().getAdvList()).setImageLoader(new GlideImageLoader()).start();
                }else {
                    mPostrecyAdapter.addData(clubhomeInfo.getResult().getNewList());
                }
            }

        }

        @Override
        public void onError(String errorInfo) {
            // The error view replaces the content; its retry action was set in init and calls
            // againLoadingData.
            mStatePostLayout.showErrorView();
            showToast(errorInfo);
        }
    }

    /**
     * 重新加载数据
     */
    @Override
    public void againLoadingData() {
        // Retry sends the same unpaged home request as pull-to-refresh.
        mPresenter.ClubhomePresenter();
    }

    @Override
    public void onRefresh() {
        mPresenter.ClubhomePresenter();
    }

    @Override
    public void onLoadmore() {

    }

    @Override
    public void onLoadMoreRequested() {

    }
}

/*
 * Drives the home screen: a pull-to-refresh list whose header holds an ad banner, a horizontal row
 * of category icons and a flipping notice strip, followed by floor sections built from the server
 * result. init wires the toolbar, list and header before the first content request. Results arrive
 * through the HomeView callbacks onSucceed and onError, and refresh, retry and becoming visible
 * again all repeat that same request. onSucceed refills the shared lists that the banner, icon and
 * notice click handlers index by position, so those lists and the displayed views must be rebuilt
 * together. Floor items are grouped on a worker thread and handed to the adapter through mHandler.
 */
package com.hzy.baoxin.main.homefragment;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hzy.baoxin.R;
import com.hzy.baoxin.announcement.AnnouncementActivity;
import com.hzy.baoxin.base.BaseFragment;
import com.hzy.baoxin.contest.Contest;
import com.hzy.baoxin.info.BaseInfo;
import com.hzy.baoxin.info.HomeInfo1;
import com.hzy.baoxin.message.HomeMessageActivity;
import com.hzy.baoxin.productdetail.ProductDetailActivity;
import com.hzy.baoxin.search.SearchActivity;
import com.hzy.baoxin.theagentcooperation.TheagentcooperationActivity;
import com.hzy.baoxin.ui.activity.hotsale.HotSaleActivity;
import com.hzy.baoxin.ui.activity.pointreward.PointRewardActivity;
import com.hzy.baoxin.view.ClearEditText;
import com.hzy.stateLayout.StateLayout;
import com.hzy.treasure.ui.allcityaward.AllCityAwardActivity;
import com.liaoinstan.springview.container.AliHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
public class HomeFragment1 extends BaseFragment implements View.OnClickListener, HomeContract.HomeView,
        SpringView.OnFreshListener, StateLayout.OnErrorClickListener, BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.tv_toolbar_right_text)
    ImageView mTvToolbarRightText;
    @BindView(R.id.cl_toolbar_edit)
    ClearEditText mClToolbarEdit;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.lin_toolbar_edit)
    LinearLayout mLltoolbaredit;

    @BindView(R.id.iv_toolbar_common_back)
    ImageView mIvToolbarCommonBack;

    @BindView(R.id.sping_home_view)
    SpringView spingHomeView;
    @BindView(R.id.state_home_layout)
    StateLayout stateHomeLayout;


    /**
     * Ad carousel inside the header; its pages come from mAdvDataList, so a click position indexes
     * that list.
     */
    private ConvenientBanner mBanner;
    private View mFootView;
    private LinearLayout ll_home_integral;
    private RecyclerView mHome_head_recy;
    private List<HomeInfo1.ResultBean.FloorDataBean> mList = new ArrayList<>();

    private LinearLayout mLl_member_evaluate;

    private LinearLayout mLl_member_pay;

    private LinearLayout mLl_member_rechange;


    private HomeAdapter1 mMAdapter;
    private HomePresenter mHomePresenter;
    /**
     * Backs both the banner pages and the banner click handler; onSucceed clears and refills it on
     * every load.
     */
    private List<HomeInfo1.ResultBean.AdvDataBean> mAdvDataList = new ArrayList<>();/*广告图*/
    /**
     * Icon row data: three fixed entries first, then the server's categories; Headrecylistener
     * depends on that order.
     */
    private List<HomeInfo1.ResultBean.CatDataBean> mCatDataList = new ArrayList<>();/*图标*/
    private Recy_crtAdapter mRecy_crtAdapter;
    private LinearLayout lin_g;
    /**
     * noticeDataBeen is filled from the result first and mNoticeDataBeen copies it; the flipper
     * click handler reads mNoticeDataBeen by displayed child index, which matches because one view
     * is added per notice in the same order.
     */
    private List<HomeInfo1.ResultBean.NoticeDataBean> mNoticeDataBeen = new ArrayList<>();
    private ViewFlipper home_vf;

    private List<String> imalist = new ArrayList<>();
    private List<HomeInfo1.ResultBean.NoticeDataBean> noticeDataBeen = new ArrayList<>();
    private boolean isInTop = true;

    @Override
    public int setLayout() {
        return R.layout.fragment_home1;
    }

    @Override
    public void init() {
        // Registers this fragment as the handler for the empty and error views' actions.
        stateHomeLayout.setEmptyAction(this);
        stateHomeLayout.setErrorAction(this);
        initToolbar();
        // iniList must run before the first request: it builds the header that creates home_vf,
        // mBanner and mRecy_crtAdapter, which onSucceed uses.
        iniList();
        mHomePresenter = new HomePresenter(this, mActivity);
        mHomePresenter.getContentByPresenter();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Hiding pauses the notice flipper; showing again restarts it and reloads the whole page,
        // so returning to this screen always refreshes content.
        if (hidden) {
            home_vf.stopFlipping();
            System.out.println("界面不可见");
        } else {
            home_vf.startFlipping();
            mHomePresenter.getContentByPresenter();

            System.out.println("界面可见");
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only stops flipping; nothing here restarts it.
        if (!isVisibleToUser) {
            home_vf.stopFlipping();
        }

    }

    private void iniList() {
        // Vertical list of floor sections; it starts empty, because getHomeList returns a new
        // empty list, and is replaced wholesale by mHandler after each load.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        mMAdapter = new HomeAdapter1(getHomeList(), mActivity);
        mRecyclerView.setAdapter(mMAdapter);
        // Enables the adapter's load-more using the shared page-size constant.
        mMAdapter.openLoadMore(Contest.PAGESIZE_NUMBER);
        //禁止上拉加载
        spingHomeView.setGive(SpringView.Give.TOP);
        spingHomeView.setType(SpringView.Type.FOLLOW);
        //刷新设置监听
        spingHomeView.setListener(this);
        //设置刷新头部
        spingHomeView.setHeader(new AliHeader(getActivity(), true));
        // The banner, icon row and notice strip form one header view placed above the floor rows.
        mMAdapter.addHeaderView(addHeaderView());
    }

    public void initToolbar() {
        // Shows the message icon and search bar and hides the back arrow; both visible views send
        // taps to onClick.
        mTvToolbarRightText.setVisibility(View.VISIBLE);
        mLltoolbaredit.setVisibility(View.VISIBLE);
        mIvToolbarCommonBack.setVisibility(View.GONE);
        mLltoolbaredit.setOnClickListener(this);
        mTvToolbarRightText.setOnClickListener(this);


    }

    private List<MultipleItem1> getHomeList() {
        List<MultipleItem1> list = new ArrayList<>();

        return list;
    }

    /**
     * Builds the single header view and keeps its banner, icon row and flipper in fields for later
     * loads; the returned view is also stored in mFootView.
     */
    private View addHeaderView() {
        //头部轮播图控件
        mFootView = View.inflate(mActivity, R.layout.haed_shopcar_history, null);
        mBanner = (ConvenientBanner) mFootView.findViewById(R.id.banner);
        //图标的一个布局
        mHome_head_recy = (RecyclerView) mFootView.findViewById(R.id.home_head_recy);
        lin_g = (LinearLayout) mFootView.findViewById(R.id.lin_g);
        //加载图标的一个列表
        mHome_head_recy.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

        // The icon adapter shares mCatDataList itself, so onSucceed only has to refill the list
        // and call notifyDataSetChanged.
        mRecy_crtAdapter = new Recy_crtAdapter(mCatDataList);
        //展示文本
        home_vf = (ViewFlipper) mFootView.findViewById(R.id.home_vf);

        // One listener covers the whole flipper; it works out which notice was tapped from the
        // displayed child.
        home_vf.setOnClickListener(new ViewFlipperListener());


/*
 * 图片点击事件
 * */
        mBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes mAdvDataList, the same list that was passed to setPages.
                String url = mAdvDataList.get(position).getUrl();
                String cname = mAdvDataList.get(position).getCname();
                String aname = mAdvDataList.get(position).getAname();
                Log.e("urlurlurl", url);
                // Three link kinds: goods pages open product detail, category links open
                // HotSaleActivity, and anything else opens in AnnouncementActivity. Example: for
                // "/goods-123.html" start lands just after "goods-", the id is read up to the next
                // dot, giving 123.
                if (url.contains("goods-")) {
                    int start = url.indexOf("goods-") + 6;
                    String goods_id = url.substring(start, url.indexOf(".", start));
                    int integer = Integer.valueOf(goods_id);
                    // "exgoods-" also contains "goods-", so exchange goods reach this branch too
                    // and are told apart only here, by extra "i": 0 for exchange goods, 1 for
                    // ordinary ones.
                    if (url.contains("exgoods-")) {
                        startActivity(new Intent(getActivity(), ProductDetailActivity.class)
                                .putExtra(Contest.GOODS_ID, integer)
                                .putExtra("i", 0));
                    } else {
                        startActivity(new Intent(getActivity(), ProductDetailActivity.class)
                                .putExtra(Contest.GOODS_ID, integer)
                                .putExtra("i", 1));
                    }
                } else if (url.contains("cat=")) {
                    Intent intent = new Intent(mActivity, HotSaleActivity.class);
                    // Everything after "cat=" becomes the category id, e.g. "list?cat=45" gives
                    // "45"; isHotSale is 0 for exchange_list links and 1 otherwise, and home is 5
                    // either way.
                    String substring = url.substring(url.indexOf("cat=") + 4);
                    if (url.contains("exchange_list")) {
                        intent.putExtra(Contest.CAT_ID, substring);
                        intent.putExtra("isHotSale", 0);
                        intent.putExtra("home", 5);
                    } else {
                        intent.putExtra(Contest.CAT_ID, substring);
                        intent.putExtra("isHotSale", 1);
                        intent.putExtra("home", 5);
                    }
                    Log.e("catcatcatcat", url);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), AnnouncementActivity.class);
                    // Adds the app=1 flag with the right separator: "a/b" becomes "a/b?app=1",
                    // while "a?x=1" becomes "a?x=1&app=1".
                    if (url.contains("?")) {
                        intent.putExtra("url", url + "&app=1");
                    } else {

                        intent.putExtra("url", url + "?app=1");
                    }
                    startActivity(intent);
                }
            }
        });
        mHome_head_recy.setAdapter(mRecy_crtAdapter);
        mHome_head_recy.addOnItemTouchListener(new Headrecylistener());
        return mFootView;
    }

    private View addHeaderViewcra() {
        // Inflates the item_headcra layout and stores it in mFootView, replacing the reference
        // kept by addHeaderView.
        mFootView = View.inflate(mActivity, R.layout.item_headcra, null);
        return mFootView;
    }

    private void initclick() {
        mLl_member_evaluate.setOnClickListener(this);
        mLl_member_pay.setOnClickListener(this);
        mLl_member_rechange.setOnClickListener(this);
        ll_home_integral.setOnClickListener(this);
    }

    private void BannerHoem() {
    }

    /**
     * 加载轮播图
     *
     * @param advDataBean
     */
    private void initBannner(final List<HomeInfo1.ResultBean.AdvDataBean> advDataBean) {
        // Each page gets a DetailImgHolder1 that loads that AdvDataBean's image; the list passed
        // in is mAdvDataList, which the click handler indexes.
        mBanner.setPages(new CBViewHolderCreator<DetailImgHolder1>() {
            @Override
            public DetailImgHolder1 createHolder() {
                return new DetailImgHolder1();
            }
        }, advDataBean);
        //多于一张时显示指示器并自动翻页
        if (advDataBean.size() > 1) {
            mBanner.setPageIndicator(new int[]{R.mipmap.ic_banner_round_gray, R.mipmap.ic_banner_rount_blue});
            // Turns pages every 3000 ms.
            mBanner.startTurning(3000L);
        }
    }

    /**
     * 图标点击事件
     */
    class Headrecylistener extends com.chad.library.adapter.base.listener.OnItemClickListener {

        @Override
        public void SimpleOnItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
            // Position i maps onto mCatDataList, whose first three entries are the fixed icons
            // added in onSucceed: 0 opens AllCityAwardActivity, 1 PointRewardActivity, 2
            // TheagentcooperationActivity; 3 and up open HotSaleActivity for that server category.
            // A position of -1 does nothing.
            switch (i) {
                case -1:
                    break;
                case 1:
                    startActivity(new Intent(getActivity(), PointRewardActivity.class));
                    break;
                case 2:
                    startActivity(new Intent(getActivity(), TheagentcooperationActivity.class));
                    break;

                default:
                    if (i == 0) {
                        Intent intent = new Intent(mActivity, AllCityAwardActivity.class);
                        startActivity(intent);
                    } else {
                        // Example: with two server categories, i = 3 reads the first of them, and
                        // its numeric cat_id is sent as a string together with its name.
                        int cat_id = mCatDataList.get(i).getCat_id();
                        String name = mCatDataList.get(i).getName();


                        Intent intent = new Intent(mActivity, HotSaleActivity.class);

                        intent.putExtra(Contest.CAT_ID, cat_id + "");
                        intent.putExtra(Contest.NAME, mCatDataList.get(i).getName());
                        intent.putExtra("isHotSale", 1);
                        startActivity(intent);
                    }
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only the message icon, the search bar and the ll_member_evaluate row are handled; any
        // other id does nothing.
        switch (v.getId()) {
            case R.id.tv_toolbar_right_text:
                Intent intent1 = new Intent(getActivity(), HomeMessageActivity.class);
                startActivity(intent1);
                break;
            case R.id.lin_toolbar_edit:
                int type = 1;
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                intent.putExtra("type", type);
                startActivity(intent);
                break;
            case R.id.ll_member_evaluate:
                startActivity(new Intent(getActivity(), TheagentcooperationActivity.class));
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh repeats the first-load request; onSucceed or onError then closes the
        // header.
        mHomePresenter.getContentByPresenter();

    }

    @Override
    public void onLoadmore() {
    }

    /**
     * 底部数据加载
     */
    @Override
    public void onLoadMoreRequested() {
    }

    @Override
    public void onSucceed(final HomeInfo1 info) {


        // Closes the refresh header and switches back to the content view before the new data is
        // applied.
        spingHomeView.onFinishFreshAndLoad();
        stateHomeLayout.showContentView();
        //清空数据
        if (mAdvDataList != null) {
            mAdvDataList.clear();
        }
        if (mCatDataList != null) {
            mCatDataList.clear();
        }
        if (noticeDataBeen.size() != 0) {
            noticeDataBeen.clear();
        }
        mNoticeDataBeen.clear();
        home_vf.removeAllViews();

        // With a null result the cleared lists stay empty and the floor list keeps its previous
        // rows.
        if (info.getResult() != null) {
            noticeDataBeen.addAll(info.getResult().getNotice_data());
            mNoticeDataBeen.addAll(noticeDataBeen);

            mAdvDataList.addAll(info.getResult().getAdv_data());
            //公告
            for (int i = 0; i < noticeDataBeen.size(); i++) {
                home_vf.addView(getMessageView(noticeDataBeen.get(i).getTitle()));
            }


            //加入图标
            HomeInfo1.ResultBean.CatDataBean catDataBean = new HomeInfo1.ResultBean.CatDataBean();
            catDataBean.setCat_id(-1);
            catDataBean.setResLogo(R.mipmap.quanc);
            catDataBean.setName("全城寻宝");
            HomeInfo1.ResultBean.CatDataBean catDataBean1 = new HomeInfo1.ResultBean.CatDataBean();
            catDataBean1.setCat_id(-2);
            catDataBean1.setResLogo(R.mipmap.jifen);
            catDataBean1.setName("积分换礼");

            HomeInfo1.ResultBean.CatDataBean catDataBean2 = new HomeInfo1.ResultBean.CatDataBean();
            catDataBean2.setCat_id(-3);
            catDataBean2.setResLogo(R.mipmap.hezuo);
            catDataBean2.setName("合作代理");
            mCatDataList.add(catDataBean);
            mCatDataList.add(catDataBean1);
            mCatDataList.add(catDataBean2);
            mCatDataList.addAll(info.getResult().getCat_data());
            mRecy_crtAdapter.notifyDataSetChanged();

            initBannner(mAdvDataList);
            //加入列表
            new Thread(new Runnable() {
                @Override
                public void run() {
                    List<MultipleItem1> list = new ArrayList<>();
                    HomeInfo1.ResultBean result = info.getResult();
                    List<HomeInfo1.ResultBean.FloorDataBean> floor_data = result.getFloor_data();
                    for (HomeInfo1.ResultBean.FloorDataBean data :
                            floor_data) {
                        // show_type 1 to 4 each become an item of that same type; any other value
                        // is dropped.
                        if (data.getShow_type() == 1) {
                            list.add(new MultipleItem1(1, data));
                        } else if (data.getShow_type() == 2) {

                            list.add(new MultipleItem1(2, data));
                        } else if (data.getShow_type() == 3) {
                            list.add(new MultipleItem1(3, data));

                        } else if (data.getShow_type() == 4) {
                            list.add(new MultipleItem1(4, data));

                        }

                    }
                    Message message = new Message();
                    message.obj = list;
                    mHandler.sendMessageDelayed(message, 2000L);

                }
            }).start();
        }


    }

    /**
     * Created without a looper argument, so it uses the looper of the thread constructing the
     * fragment; each message replaces the whole floor list with msg.obj.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            List<MultipleItem1> list = (List<MultipleItem1>) msg.obj;
            mMAdapter.setNewData(list);
        }
    };

    @Override
    public void onSucceedAddInCar(BaseInfo info, ImageView goods) {

    }

    @Override
    public void onSucceedLoadMore(HomeInfo1 info) {
    }

    @Override
    public void onError(String errorInfo) {
        // Stops the refresh animation so a failed pull does not keep spinning, then shows the
        // error view.
        spingHomeView.onFinishFreshAndLoad();
        stateHomeLayout.showErrorView();
    }

    @Override
    public void againLoadingData() {
        // Repeats the full content request used by init and refresh.
        mHomePresenter.getContentByPresenter();

    }

    @Override
    public void onErrorAddInCar(String error) {
    }

    @Override
    public void onErrorLoadMore(String errorInfo) {
    }

    /*
     *
     * 轮播图
     *
     * */
    class DetailImgHolder1 implements com.bigkoo.convenientbanner.holder.Holder<HomeInfo1.ResultBean.AdvDataBean> {
        /**
         * One ImageView per holder, made in createView and reused by UpdateUI for whichever page
         * the holder shows.
         */
        private ImageView iv;

        @Override
        public View createView(Context context) {
            iv = new ImageView(context);
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            return iv;
        }

        @Override
        public void UpdateUI(Context context, int position, HomeInfo1.ResultBean.AdvDataBean data) {
            // The same image shows while loading and on failure; FIT_XY stretches the picture to
            // the page size.
            Picasso.with(context)
                    .load(data.getAtturl())
                    .error(R.mipmap.ic_shop_errorview)
                    .placeholder(R.mipmap.ic_shop_errorview)
                    .into(iv);

        }
    }

    /*
     * 监听公告点击详情
     * */
    class ViewFlipperListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Returns early when no notice matches the shown child, e.g. when the list is empty
            // after a load with no notices.
            int displayedChild = home_vf.getDisplayedChild();
            if (displayedChild < 0 || displayedChild >= mNoticeDataBeen.size()) {
                return;
            }
            Intent intent = new Intent(getActivity(), AnnouncementActivity.class);
            // The notice's skip_url is passed to AnnouncementActivity unchanged, without the app=1
            // flag the banner adds.
            intent.putExtra("url", mNoticeDataBeen.get(displayedChild).getSkip_url());
            startActivity(intent);
        }
    }

    //展示轮播消息文本
    private View getMessageView(String message) {
        // Inflates a new text row on each call; onSucceed adds one per notice to home_vf.
        View view = View.inflate(getActivity(), R.layout.item_homeviewflipper_text, null);
        TextView tvMessage = (TextView) view.findViewById(R.id.tv);
        tvMessage.setText(message);
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}

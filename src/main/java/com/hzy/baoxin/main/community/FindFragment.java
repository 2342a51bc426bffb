/*
 * Shows the DIY community page: a pull-to-refresh list of the newest posts, with a header that
 * holds an ad banner and a list of hot posts. init() connects a ClubhomePresenter to the inner
 * FindView callback and requests the page. A successful response refills the hot, new and ad lists
 * and notifies both adapters; a failure shows the error view and a toast. Banner taps parse the ad
 * URL to open a product, category or web page screen, and the header links open HotpostActivity
 * with different filters.
 */
package com.hzy.baoxin.main.community;

import android.content.Intent;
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
import com.hzy.baoxin.info.DiyInfo;
import com.hzy.baoxin.productdetail.ProductDetailActivity;
import com.hzy.baoxin.ui.activity.hotsale.HotSaleActivity;
import com.hzy.baoxin.util.GlideImageLoader;
import com.hzy.stateLayout.StateLayout;
import com.liaoinstan.springview.container.AliHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 特色DIY
 */

public class FindFragment extends BaseFragment implements View.OnClickListener, SpringView.OnFreshListener, StateLayout.OnErrorClickListener {
    @BindView(R.id.recy_find)
    RecyclerView mRecyFind;
    @BindView(R.id.sping_find_view)
    SpringView mSpingFindView;
    @BindView(R.id.image_diy_publish)
    ImageView mImageDiyPublish;
    @BindView(R.id.state_find_layout)
    StateLayout mStateFindLayout;
    private Recy_findadapter mFindrecyAdapter;
    private RecyclerView mRecy_diy_hot;
    private Recydiy_hotadapter mRecydiy_hotadapter;
    private TextView mTv_head_find;
    private View mHaedView;
    private TextView mTv_the_diy_more;
    /**
     * Hot posts shown in the header list, refilled on each successful load.
     */
    private List<DiyInfo.ResultBean.HotListBean> mHotList = new ArrayList<>();
    /**
     * Newest posts backing the main list.
     */
    private List<DiyInfo.ResultBean.NewListBean> mNewList = new ArrayList<>();
    private ClubhomePresenter mPresenter;
    private Banner mBanner_head_find;
    /**
     * Banner titles, kept in the same order as mAdvList.
     */
    private List<String> strings = new ArrayList<>();
    /**
     * Ads from the last response; banner clicks read their URLs from here.
     */
    private List<AdvListBean> mAdvList=new ArrayList<>();
    /**
     * Receives the presenter's DIY-page results for this fragment.
     */
    class FindView extends  PostView{
        @Override
        public void onSucceedDiy(DiyInfo info) {
            mStateFindLayout.showContentView();
            // Ends the pull-down animation whether the request came from init() or a refresh.
            mSpingFindView.onFinishFreshAndLoad();
            // Both lists are cleared before adding, so a refresh replaces the previous response
            // instead of appending duplicates.
            if(mHotList!=null){
                mHotList.clear();
                mNewList.clear();
            }
            mHotList.addAll(info.getResult().getHotList());
            mNewList.addAll(info.getResult().getNewList());
            // Notify only after both lists are refilled, so each adapter redraws from the new
            // contents.
            mFindrecyAdapter.notifyDataSetChanged();
            mRecydiy_hotadapter.notifyDataSetChanged();
            //横幅----
            strings.clear();
            mAdvList.clear();
            // One title per ad, in image order, so title i labels image i.
            for (int i = 0; i < info.getResult().getAdvList().size(); i++) {
                strings.add(info.getResult().getAdvList().get(i).getName());
            }
            mAdvList.addAll(info.getResult().getAdvList());
            mBanner_head_find.setBannerTitles(strings);
            // Titles and images are set before start() so the banner begins with the new ads.
            mBanner_head_find.setImages(info.getResult().getAdvList())
                    .setImageLoader(new GlideImageLoader()).start();
        }

        @Override
        public void onErrorDiy(String errorInfo) {
            // Ends the refresh gesture and shows the error view, whose tap calls
            // againLoadingData(), then toasts the message.
            mSpingFindView.onFinishFreshAndLoad();
            mStateFindLayout.showErrorView();
            showToast(errorInfo);
        }

    }

    @Override
    public int setLayout() {
        return R.layout.fr_find;
    }

    @Override
    public void init() {
        // The request sent below is answered through onSucceedDiy or onErrorDiy on this object.
        FindView postView = new FindView();
        mPresenter = new ClubhomePresenter(postView, getActivity());
        mPresenter.DiyhomePresenter();
        // Tapping the error view re-requests the page through againLoadingData().
        mStateFindLayout.setErrorAction(this);
        mImageDiyPublish.setOnClickListener(this);
        initrecy();

    }


    /**
     * Sets up the main list of newest posts with the banner and hot-post header, and the
     * SpringView pull-down that calls onRefresh().
     */
    private void initrecy() {
        //firstadapter-----
        mRecyFind.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false));
        mFindrecyAdapter = new Recy_findadapter(mNewList);
        mRecyFind.setAdapter(mFindrecyAdapter);
        // The header is built once here and holds the banner and the hot-post list.
        mFindrecyAdapter.addHeaderView(addHeaderView());
        mRecyFind.addOnItemTouchListener(new mRecyFind());
        mFindrecyAdapter.openLoadMore(Contest.PAGESIZE_NUMBER);
        // Pull is enabled at the top edge, so pulling down triggers onRefresh().
        mSpingFindView.setGive(SpringView.Give.TOP);
        mSpingFindView.setType(SpringView.Type.FOLLOW);
        mSpingFindView.setListener(this);
        mSpingFindView.setHeader(new AliHeader(mActivity, true));
    }
    /**
     * Inflates the header layout, finds its views, and wires banner clicks, banner timing, the
     * hot-post list and the two header links.
     */
    private View addHeaderView() {
        mHaedView = View.inflate(mActivity, R.layout.head_find, null);
        mRecy_diy_hot = (RecyclerView) mHaedView.findViewById(R.id.recy_diy_hot);
        mTv_head_find = (TextView) mHaedView.findViewById(R.id.tv_head_find);
        mTv_the_diy_more = (TextView) mHaedView.findViewById(R.id.tv_the_diy_more);
        mBanner_head_find = (Banner) mHaedView.findViewById(R.id.banner_head_find);
        mBanner_head_find.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {
                // Banner positions are one ahead of list indices here: position 1 reads
                // mAdvList.get(0).
                String url = mAdvList.get(position - 1).getUrl();
                Log.e("urlurlurl", url);
                // For product links, the id is the text between "goods-" and the next dot. For
                // example, "exgoods-45.html" yields goods_id "45" and integer 45. "exgoods-" also
                // contains "goods-", so both kinds of link pass this check; the extra "i" is 0 for
                // exgoods links and 1 for the others.
                if (url.contains("goods-")) {
                    int start = url.indexOf("goods-") + 6;
                    String goods_id = url.substring(start, url.indexOf(".", start));
                    // Integer.valueOf throws NumberFormatException if that text is not a number,
                    // and substring throws if no dot follows "goods-".
                    int integer = Integer.valueOf(goods_id);
                    if (url.contains("exgoods-")){
                        startActivity(new Intent(getActivity(), ProductDetailActivity.class).putExtra(Contest.GOODS_ID, integer).putExtra("i", 0));
                    }else {
                        startActivity(new Intent(getActivity(), ProductDetailActivity.class).putExtra(Contest.GOODS_ID, integer).putExtra("i", 1));
                    }


                } else if (url.contains("cat=")) {
                    // For category links, everything after "cat=" up to the end of the URL is the
                    // category id; for example, "...cat=12" gives "12". isHotSale is 0 when the
                    // URL contains exchange_list and 1 otherwise, and home is 5 in both cases.
                    Intent intent = new Intent(mActivity, HotSaleActivity.class);
                    String substring = url.substring((url.indexOf("cat=") + 4));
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
                    // Any other link opens in AnnouncementActivity with app=1 appended, joined by
                    // & when the URL already has a query and by ? otherwise.
                    Intent intent = new Intent(getActivity(), AnnouncementActivity.class);
                    if (url.contains("?")) {
                        intent.putExtra("url", url + "&app=1");
                    } else {
                        intent.putExtra("url", url + "?app=1");
                    }
                    startActivity(intent);
                }

            }
        });
        // The banner advances every 3000 ms.
        mBanner_head_find.setDelayTime(3000);
        mBanner_head_find.setBannerStyle(3);
        mBanner_head_find.setIndicatorGravity(2);
        //secondadapter------
        mRecy_diy_hot.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false));
        mRecydiy_hotadapter = new Recydiy_hotadapter(mHotList);
        mRecy_diy_hot.setAdapter(mRecydiy_hotadapter);
        mRecy_diy_hot.addOnItemTouchListener(new mRecyhotlistener());
        // Both header links are handled in onClick().
        mTv_head_find.setOnClickListener(this);
        mTv_the_diy_more.setOnClickListener(this);
        return mHaedView;
    }

    @Override
    public void onClick(View view) {
        // Every target gets post_type 2. tv_head_find passes is_hot 1. The more link passes 3,
        // which HotpostActivity turns into an empty is_hot filter and the 每日最新 title.
        switch (view.getId()) {
            case R.id.image_diy_publish://社区发帖
                Intent intent = new Intent(getActivity(), PublishpostActivity.class);
                intent.putExtra("post_type",2);
                startActivity(intent);
                break;
            case R.id.tv_head_find://火爆热帖
                Intent intenthotpost = new Intent(getActivity(), HotpostActivity.class);
                intenthotpost.putExtra("post_type",2);
                intenthotpost.putExtra("is_hot",1);
                startActivity(intenthotpost);
                break;
            case R.id.tv_the_diy_more://DIY更多
                Intent intenthotpost1 = new Intent(getActivity(), HotpostActivity.class);
                intenthotpost1.putExtra("post_type",2);
                intenthotpost1.putExtra("is_hot",3);
                startActivity(intenthotpost1);
                break;
        }
    }

    /**
     * Opens PostDetailActivity for the tapped newest post, passing the id, title and image read
     * from the adapter's data at position i.
     */
    class mRecyFind extends OnItemClickListener {

        @Override
        public void SimpleOnItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
            Intent intent = new Intent(getActivity(), PostDetailActivity.class);
            intent.putExtra("post_id", mFindrecyAdapter.getData().get(i).getPost_id());
            intent.putExtra("title", mFindrecyAdapter.getData().get(i).getTitle());
            intent.putExtra("image", mFindrecyAdapter.getData().get(i).getImage());
            startActivity(intent);
        }
    }

    /**
     * Same as mRecyFind, but for the hot-post list in the header.
     */
    class mRecyhotlistener extends OnItemClickListener {

        @Override
        public void SimpleOnItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
            Intent intent = new Intent(getActivity(), PostDetailActivity.class);
            intent.putExtra("post_id", mRecydiy_hotadapter.getData().get(i).getPost_id());
            intent.putExtra("title", mRecydiy_hotadapter.getData().get(i).getTitle());
            intent.putExtra("image", mRecydiy_hotadapter.getData().get(i).getImage());
            startActivity(intent);
        }
    }


    @Override
    public void againLoadingData() {
        mPresenter.DiyhomePresenter();
    }

    @Override
    public void onRefresh() {
        mPresenter.DiyhomePresenter();
    }

    @Override
    public void onLoadmore() {

    }
}

/*
 * Runs the points-exchange center screen. init creates a presenter and requests the shop data,
 * then builds a two-column grid of hot exchange goods. The grid's header holds an ad banner, a
 * horizontal category strip and three floor images sized from the screen width. onSucceed copies
 * the response into the lists already handed to the adapters and banner, refreshes them and wires
 * the floor images' click targets. Each click handler builds an Intent for the product detail
 * screen, a category goods list, a web page, or the points and exchange-record screens.
 */
package com.hzy.baoxin.ui.activity.pointreward;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hzy.baoxin.R;
import com.hzy.baoxin.announcement.AnnouncementActivity;
import com.hzy.baoxin.base.BaseActivity;
import com.hzy.baoxin.contest.Contest;
import com.hzy.baoxin.info.MyintegralInfo;
import com.hzy.baoxin.info.PoiontsShopInfo;
import com.hzy.baoxin.info.RecordofconversionInfo;
import com.hzy.baoxin.productdetail.ProductDetailActivity;
import com.hzy.baoxin.ui.activity.hotsale.HotSaleActivity;
import com.hzy.baoxin.util.DisplayUtil;
import com.hzy.baoxin.view.GridItemDecoration;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
* Description:积分兑换中心的逻辑实现
*/
public class PointRewardActivity extends BaseActivity implements PoiontshopContract.PoiontshopView {


    @BindView(R.id.tv_toolbar_common_title)
    TextView mTvToolbarCommonTitle;//标题
    @BindView(R.id.tv_toolbar_right_text)
    TextView mTvToolbarRightText;//右边文字的展示的地方

    @BindView(R.id.recy_pointeward)
    RecyclerView mRecyPointeward;//热门兑换的part

    @BindView(R.id.rela_mypointeward)
    /*我的积分的部分*/ RelativeLayout mRelaMypointeward;
    @BindView(R.id.rela_record_of_conversion)
    /*积分兑换记录*/ RelativeLayout mRelaRecordOfConversion;

    private View mHeadView;
    private ConvenientBanner mBanner;
    private RecyPointewardadapter mPointewardadapter;

    private List<String> mList = new ArrayList<>();
    private List<String> imalist = new ArrayList<>();
    private List<String> mListLebed = new ArrayList<>();


    private RecyclerView mRecy_pointewardlebed;
    private Recy_pointewardlebedAdapter mRecy_pointewardlebedAdapter;

    private PoiontshopPersent mPoiontshopPersent;
    private List<PoiontsShopInfo.ResultBean.AdvListBean> mAdvListBeen = new ArrayList<>();//积分banner广告
    private List<PoiontsShopInfo.ResultBean.ExchangeCatListBean> mExchangeCatListBeen = new ArrayList<>();//积分分类（Result）
    private List<PoiontsShopInfo.ResultBean.HotGoodsListBean> mHotCatListBeen = new ArrayList<>();//积分热门兑换
    private SimpleDraweeView mSmip_goods_thumbnail1;
    private SimpleDraweeView mSmip_goods_thumbnail2;
    private SimpleDraweeView smip_goods_thumbnail3;


    @Override
    public int setLayout() {
        return R.layout.ac_pointeward;
    }

    @Override
    public void initToolbar() {
        setToolbar(getString(R.string.point_reward));
    }

    @Override
    public void init() {
        inittoolbar();
        initRecy();

    }


    private void initRecy() {
        // The request is sent before the adapters and header below exist, and onSucceed uses them,
        // so the response must not be delivered before initRecy returns.
        mPoiontshopPersent = new PoiontshopPersent(this, this);
        mPoiontshopPersent.getPoiontshopByPresenter();
        mRecyPointeward.addItemDecoration(new GridItemDecoration(this, R.drawable.divider_bg, true));
        mRecyPointeward.setLayoutManager(new GridLayoutManager(this, 2));
        // The adapter keeps the hot-goods list field itself, so onSucceed only has to addAll and
        // notify; replacing the field with a new list would leave the grid showing the old one.
        mPointewardadapter = new RecyPointewardadapter(mHotCatListBeen);
        mRecyPointeward.setAdapter(mPointewardadapter);
        // The header scrolls with the grid and sits above the hot-goods items.
        mPointewardadapter.addHeaderView(addHeaderView());
        mRecyPointeward.addOnItemTouchListener(new RecyhotCilk());

    }

    public void inittoolbar() {

    }


    /**
    * 获取头部布局
    * */
    private View addHeaderView() {
        // Inflated without a parent, so the banner, category strip and thumbnails must be looked
        // up from mHeadView rather than from the activity layout.
        mHeadView = View.inflate(this, R.layout.haed_pointeward, null);
        mBanner = (ConvenientBanner) mHeadView.findViewById(R.id.banner);
        mRecy_pointewardlebed = (RecyclerView) mHeadView.findViewById(R.id.recy_pointewardlebed);//分类
        mRecy_pointewardlebedAdapter = new Recy_pointewardlebedAdapter(mExchangeCatListBeen);
        mRecy_pointewardlebed.setAdapter(mRecy_pointewardlebedAdapter);
        mRecy_pointewardlebed.addOnItemTouchListener(new RecyLebed());
        mSmip_goods_thumbnail1 = (SimpleDraweeView) mHeadView.findViewById(R.id.smip_goods_thumbnail1);
        mSmip_goods_thumbnail2 = (SimpleDraweeView) mHeadView.findViewById(R.id.smip_goods_thumbnail2);
        smip_goods_thumbnail3 = (SimpleDraweeView) mHeadView.findViewById(R.id.smip_goods_thumbnail3);
        //测量广告图片的高度
        int width = DisplayUtil.getDisplayWidth(mContext);
        //       前两张图片（宽和高是一样的,第三张图片高是前面两张的2倍）
        int iv3Hegiht= (width -
                DisplayUtil.dip2px(mContext
                , mContext.getResources().getDimension(R.dimen.kf5_dimen_10dp))-
                DisplayUtil.dip2px(mContext
                , mContext.getResources().getDimension(R.dimen.kf5_dimen_5dp))
                          ) / 3;
        // Each small image is one third of the screen width minus the two gaps, and the third
        // image is twice that tall. For example, a width of 1080 with gaps of 30 and 15 pixels
        // gives (1080 - 30 - 15) / 3 = 345 for the first two images and 690 for the third.
        mSmip_goods_thumbnail1.getLayoutParams().height=
                iv3Hegiht;
        mSmip_goods_thumbnail2.getLayoutParams().height=
                iv3Hegiht;
        smip_goods_thumbnail3.getLayoutParams().height=
                iv3Hegiht*2;
        inithaedrecy();
        mBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The clicked page's url chooses the destination. The checks run in order, so a
                // url holding both "goods-" and "cat=" opens the product page.
                String url = mAdvListBeen.get(position).getUrl();
                mAdvListBeen.get(position).getCname();
                mAdvListBeen.get(position).getAname();
                Log.e("urlurlurl", url);
                if (url.contains("goods-")) {
                    // The goods id is the text between "goods-" and the next dot. For example,
                    // ".../goods-123.html" gives 123. A url with no dot after it, or with
                    // non-digits there, makes substring or valueOf throw.
                    int start = url.indexOf("goods-") + 6;
                    String s = url.substring(start, url.indexOf(".", start));
                    int integer = Integer.valueOf(s);
                    // "exgoods-" also contains "goods-", so it reaches this branch too; it opens
                    // the detail screen with i=0, and plain goods urls get i=1.
                    if (url.contains("exgoods-")) {
                        startActivity(new Intent(PointRewardActivity.this, ProductDetailActivity.class)
                                .putExtra(Contest.GOODS_ID, integer).putExtra("i", 0));
                    } else {
                        startActivity(new Intent(PointRewardActivity.this, ProductDetailActivity.class)
                                .putExtra(Contest.GOODS_ID, integer).putExtra("i", 1));
                    }
                } else if (url.contains("cat=")){
                    Intent intent= new Intent(PointRewardActivity.this, HotSaleActivity.class);
                    // Everything after "cat=" to the end of the url is taken as the id. For
                    // example, "...exchange_list&cat=7" gives "7" with isHotSale 0, and a url
                    // without exchange_list gives isHotSale 1.
                    String s = url.substring(url.indexOf("cat=") + 4);

                    if (url.contains("exchange_list")){
                        intent.putExtra(Contest.CAT_ID, s);
                        intent.putExtra("isHotSale", 0);
                        intent.putExtra("home", 5);
                    }else{
                        intent.putExtra(Contest.CAT_ID, s);
                        intent.putExtra("isHotSale", 1);
                        intent.putExtra("home", 5);
                    }
                    Log.e("catcatcatcat", url);
                    startActivity(intent);
                }else {
                    Intent intent= new Intent(PointRewardActivity.this, AnnouncementActivity.class);
                    // Any other url opens as a web page with app=1 added, joined by "&" when the
                    // url already has a query string and by "?" otherwise.
                    if (url.contains("?")){
                        intent.putExtra("url", url + "&app=1");
                    }else {
                        intent.putExtra("url", url + "?app=1");
                    }
                    startActivity(intent);
                 }
            }
        });

        return mHeadView;
    }

    //头部的分类的点击事件
    class RecyLebed extends com.chad.library.adapter.base.listener.OnItemClickListener {

        @Override
        public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {

            int isHotSale = 0;
            Intent intent = new Intent(PointRewardActivity.this, HotSaleActivity.class);
            // The category id is sent as a String, matching the banner and floor-image paths.
            // isHotSale is always 0 here.
            intent.putExtra(Contest.CAT_ID, "" + mRecy_pointewardlebedAdapter.getData().
                    get(position).getCat_id());
            intent.putExtra(Contest.NAME, mRecy_pointewardlebedAdapter.getData().
                    get(position).getName());
            intent.putExtra("isHotSale", isHotSale);
            startActivity(intent);

        }
    }



    //热门兑换的recycleview的点击事件
    class RecyhotCilk extends com.chad.library.adapter.base.listener.OnItemClickListener {

        @Override
        public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
            Intent intent = new Intent(PointRewardActivity.this, ProductDetailActivity.class);
            // Hot goods open the detail screen with i=0, the same flag the banner uses for
            // exchange goods.
            intent.putExtra(Contest.GOODS_ID, mHotCatListBeen.get(position).getGoods_id());
            intent.putExtra("i", 0);
            startActivity(intent);

        }


    }

    //封装数据，然后在广告栏中显示出来
    private void initBannner(final List<PoiontsShopInfo.ResultBean.AdvListBean> data) {
        // The banner gets the same list instance that onSucceed fills, and each page is drawn by a
        // new DetailImgHolder1.
        mBanner.setPages(new CBViewHolderCreator<DetailImgHolder1>() {
            @Override
            public DetailImgHolder1 createHolder() {
                return new DetailImgHolder1();
            }
        }, data);
        // Dots and the 3000 ms auto-turn are set only when there are two or more pages, so a
        // single ad stays still with no indicator.
        if (data.size() > 1) {
            mBanner.setPageIndicator(new int[]{R.mipmap.ic_banner_round_gray, R.mipmap.ic_banner_rount_blue});
            mBanner.startTurning(3000);
        }
    }

    //只去显示一张图片
    class DetailImgHolder1 implements com.bigkoo.convenientbanner.holder.Holder<PoiontsShopInfo.ResultBean.AdvListBean> {

        /**
         * Each holder owns one ImageView, created in createView and reused by UpdateUI for
         * whichever page it shows.
         */
        private ImageView iv;

        @Override
        public View createView(Context context) {
            iv = new ImageView(context);
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            return iv;
        }

        @Override
        public void UpdateUI(Context context, int position, PoiontsShopInfo.ResultBean.AdvListBean data) {
            // The same image is used while loading and on failure. FIT_XY stretches the picture to
            // the banner's size.
            Picasso.with(context).load(data.getAtturl()).error(R.mipmap.ic_shop_errorview).placeholder(R.mipmap.ic_shop_errorview).into(iv);
        }
    }

    //分类列表横向排列
    private void inithaedrecy() {
        mRecy_pointewardlebed.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    }

    /**
     * Called through the binding's click listeners for the "my points" and exchange-record rows.
     * super.onClick runs first, then the view id picks the screen.
     */
    @Override
    @OnClick({R.id.rela_mypointeward, R.id.rela_record_of_conversion})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.rela_mypointeward:
                startActivity(new Intent(this, MypointsActivity.class));

                break;
            case R.id.rela_record_of_conversion:

                startActivity(new Intent(this, RecordofconversionActivity.class));
                break;
        }
    }


    @Override
    public void onSucceed(PoiontsShopInfo poiontsShopInfo) {
        // Clearing the banner list makes each response replace the ad pages. The category and
        // hot-goods lists below are appended to without clearing.
        if (mAdvListBeen != null || mAdvListBeen.size() != 0) {
            //清楚原来的数据
            mAdvListBeen.clear();

        }
        //链接数据
        if (poiontsShopInfo.getResult() != null) {

            // These addAll calls fill the list instances held by the two adapters and the banner,
            // so notifyDataSetChanged and initBannner show the new data without new adapters.
            mAdvListBeen.addAll(poiontsShopInfo.getResult().getAdv_list());
            mExchangeCatListBeen.addAll(poiontsShopInfo.getResult().getExchange_cat_list());
            mHotCatListBeen.addAll(poiontsShopInfo.getResult().getHot_goods_list());
            mRecy_pointewardlebedAdapter.notifyDataSetChanged();
            mPointewardadapter.notifyDataSetChanged();
            initBannner(mAdvListBeen);

            //加载图片
            if (poiontsShopInfo.getResult().getFloor_data().getOthers().getAdv_list().size() != 0) {
                // The first floor ad feeds thumbnail 1, and the second feeds thumbnail 2 only when
                // the list has more than one entry. An empty list leaves both images unset.
                mSmip_goods_thumbnail1.setImageURI(
                        Uri.parse(poiontsShopInfo.getResult().getFloor_data().getOthers().getAdv_list().get(0).getAtturl()));
                if (poiontsShopInfo.getResult().getFloor_data().getOthers().getAdv_list().size() > 1) {
                    mSmip_goods_thumbnail2.setImageURI(
                            Uri.parse(poiontsShopInfo.getResult().getFloor_data().getOthers().getAdv_list().get(1).getAtturl()));
                }

            }
            // Thumbnail 3, the tall image, shows the first floor category's image.
            if (poiontsShopInfo.getResult().getFloor_data().getOthers().getCat_list().size() != 0) {
                smip_goods_thumbnail3.setImageURI(
                        Uri.parse(poiontsShopInfo.getResult().getFloor_data().getOthers().getCat_list().get(0).getImage()));

            }



            //添加点击事件
            //分别获取cat_id和goods_id
            if (poiontsShopInfo.getResult().getFloor_data().getOthers().getAdv_list().size() != 0) {
                // Each floor ad's skip type, goods id and category id are captured in its own
                // listener. An image gets a listener only when its entry exists.
                int type1 = poiontsShopInfo.getResult().getFloor_data().getOthers().getAdv_list().get(0).getAdv_skip().getType();
                int Goods_id1 = poiontsShopInfo.getResult().getFloor_data().getOthers().getAdv_list().get(0).getAdv_skip().getGoods_id();
                String Cat_id1 = poiontsShopInfo.getResult().getFloor_data().getOthers().getAdv_list().get(0).getAdv_skip().getCat_id();
                mSmip_goods_thumbnail1.setOnClickListener(new Simponclick(type1, Goods_id1, Cat_id1));
            }
            if (poiontsShopInfo.getResult().getFloor_data().getOthers().getAdv_list().size() > 1) {
                int type2 = poiontsShopInfo.getResult().getFloor_data().getOthers().getAdv_list().get(1).getAdv_skip().getType();
                int Goods_id2 = poiontsShopInfo.getResult().getFloor_data().getOthers().getAdv_list().get(1).getAdv_skip().getGoods_id();
                String Cat_id2 = poiontsShopInfo.getResult().getFloor_data().getOthers().getAdv_list().get(1).getAdv_skip().getCat_id();
                mSmip_goods_thumbnail2.setOnClickListener(new Simponclick(type2, Goods_id2, Cat_id2));
            }
            if (poiontsShopInfo.getResult().getFloor_data().getOthers().getCat_list().size() != 0) {
                // The tall image opens its category by name and id through classimagcilck.
                String name = poiontsShopInfo.getResult().getFloor_data().getOthers().getCat_list().get(0).getName();
                int Cat_id = poiontsShopInfo.getResult().getFloor_data().getOthers().getCat_list().get(0).getCat_id();
                smip_goods_thumbnail3.setOnClickListener(new classimagcilck(name, Cat_id));
            }
        }
    }


    //去做图片的跳转,传goods_id和cat——id
    class Simponclick implements View.OnClickListener {
        /**
         * Values are fixed at construction from one floor ad's skip data and read on each click.
         */
        int type;
        int Goods_id1;
        String Cat_id1;


        public Simponclick(int type, int goods_id1, String cat_id1) {
            this.type = type;
            Goods_id1 = goods_id1;
            Cat_id1 = cat_id1;
        }


        @Override
        public void onClick(View view) {
            // Type 1 opens the goods detail with i=0. Every other type opens the category list
            // with the string category id and isHotSale 0, so Goods_id1 is then ignored.
            if (type == 1) {
                Intent intent = new Intent(mContext, ProductDetailActivity.class);
                intent.putExtra(Contest.GOODS_ID, Goods_id1);
                intent.putExtra("i", 0);
                mContext.startActivity(intent);
            } else {

                Intent intent = new Intent(mContext, HotSaleActivity.class);
                intent.putExtra(Contest.CAT_ID, Cat_id1);
                intent.putExtra("isHotSale", 0);
                mContext.startActivity(intent);


            }

        }

    }

    //进入热销分类页面
    class classimagcilck implements View.OnClickListener {
        String name;
        int Cat_id;

        public classimagcilck(String name, int cat_id) {
            this.name = name;
            this.Cat_id = cat_id;
        }

        @Override
        public void onClick(View view) {
            Intent intent = new Intent(mContext, HotSaleActivity.class);
            // The int id is turned into a String, the form HotSaleActivity receives from the other
            // category paths here.
            intent.putExtra(Contest.CAT_ID, "" + Cat_id);
            intent.putExtra(Contest.NAME, name);
            intent.putExtra("isHotSale", 0);
            mContext.startActivity(intent);
        }
    }


    @Override
    public void onError(String error) {

    }

    @Override
    public void onSucceemyintegral(MyintegralInfo info) {

    }

    @Override
    public void onErrormyintegral(String error) {

    }

    @Override
    public void onSucceehistory(RecordofconversionInfo info) {

    }

    @Override
    public void onErrorhistory(String error) {

    }

}

/*
 * Renders the top section of a product detail page from one ProdectDetailInfo1.ResultBean, which
 * newInstance stores in the fragment arguments and init reads back. init fills the image banner,
 * picks a points-redeemable or a priced layout from the exchange points, and fills a preview of
 * one member comment with its photo grid and a horizontal list of recommended goods. Clicks go to
 * the comment list, the image browser or another product detail screen. The fragment also
 * registers itself as scroll listener, so every scroll of the root view asks the hosting
 * ProductDetailActivity to update its toolbar alpha.
 */
package com.hzy.baoxin.productdetail;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hzy.baoxin.R;
import com.hzy.baoxin.base.BaseFragment;
import com.hzy.baoxin.contest.Contest;
import com.hzy.baoxin.info.ProdectDetailInfo1;
import com.hzy.baoxin.mineevaluate.EvaulatePhotoAdapter;
import com.hzy.baoxin.util.BrowseImageActivity;
import com.hzy.baoxin.view.ProductDetailScrollView;
import com.hzy.baoxin.view.UserGridView;
import com.squareup.picasso.Picasso;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements ScrollListener so that mScrollRoot, once init has registered this fragment, reports
 * each scroll offset to scrollOritention.
 */
public class ProductDetailTopFragment extends BaseFragment implements ProductDetailScrollView.ScrollListener {
    @BindView(R.id.banner)
    ConvenientBanner mBanner;
    @BindView(R.id.tv_product_detail_top_name)
    TextView mTvProductDetailTopName;
    @BindView(R.id.tv_product_detail_top_price)
    TextView mTvProductDetailTopPrice;
    @BindView(R.id.tv_product_detail_top_country)
    TextView mTvProductDetailTopCountry;
    @BindView(R.id.tv_product_detail_top_evlaute)
    TextView mTvProductDetailTopEvlaute;
    @BindView(R.id.simple_product_detail_head)
    SimpleDraweeView mSimpleProductDetailHead;
    @BindView(R.id.tv_product_detail_top_usname)
    TextView mTvProductDetailTopUsname;
    @BindView(R.id.tv_product_detail_top_time)
    TextView mTvProductDetailTopTime;
    @BindView(R.id.tv_product_detail_top_content)
    TextView mTvProductDetailTopContent;
    @BindView(R.id.btn_producet_detail_more_evaluate)
    Button mBtnProducetDetailMoreEvaluate;
    @BindView(R.id.ll_product_detail_top_evaluate)
    LinearLayout mLlProductDetailTopEvaluate;
    @BindView(R.id.recycler_shop_car_history)
    RecyclerView mRecyclerShopCarHistory;
    @BindView(R.id.gv_evaluate_img)
    UserGridView mGvEvaluateImg;
    @BindView(R.id.scroll_root)
    ProductDetailScrollView mScrollRoot;
    @BindView(R.id.tv_product_detail_top_marketprice)
    TextView mTvProductDetailTopMarketprice;
    @BindView(R.id.ratingBar)
    RatingBar mRatingBar;
    @BindView(R.id.iv_view1)
    ImageView ivView1;
    @BindView(R.id.tv_product_detail_top_num)
    TextView tvProductDetailTopNum;
    @BindView(R.id.tv_tv_jifen1)
    TextView tvTvJifen1;
    @BindView(R.id.tv_jifen2)
    TextView tvJifen2;
    @BindView(R.id.view_product_detail_top_evlaute)
    View viewProductDetailTopEvlaute;


    private OnShareClickListener mShareClickListener;
    private ProductDetailHistoryAdapter mAdapter;
    /**
     * Number of comment gallery images handed to EvaulatePhotoAdapter; initGv sets it to 0 when
     * the gallery list is null.
     */
    private int size;

    @Override
    public int setLayout() {
        return R.layout.fragment_product_detail_top;
    }

    /**
     * The bean every fill method reads; init sets it from the arguments before any of them run.
     */
    private ProdectDetailInfo1.ResultBean mDetailContent;
    private ArrayList<String> mList = new ArrayList<>();

    @Override
    public void init() {
        // The GOODS_ID key holds the whole serialized bean, not an id, matching newInstance; a
        // fragment built without newInstance has no arguments and fails here.
        mDetailContent = (ProdectDetailInfo1.ResultBean) getArguments().getSerializable(Contest.GOODS_ID);
        //广告
        initBanner();
        //商品详细
        if (mDetailContent.getGoods_detail().getExchange_point() != 0) {//是积分商品
            mTvProductDetailTopPrice.setVisibility(View.VISIBLE);
            // For example, exchange_point 200 gives the text "200积分".
            mTvProductDetailTopPrice.setText(mDetailContent.getGoods_detail().getExchange_point() + "积分");
            mTvProductDetailTopMarketprice.setText("市场参考价: ¥" + mDetailContent.getGoods_detail().getMktprice());
            tvTvJifen1.setText("兑换");
            tvJifen2.setVisibility(View.GONE);
            // Appending "" turns the int into a String; passing the int itself would call
            // setText(int), which treats it as a string resource id.
            tvProductDetailTopNum.setText(mDetailContent.getGoods_detail().getExchange_count() + "");
            mLlProductDetailTopEvaluate.setVisibility(View.GONE);
            mTvProductDetailTopEvlaute.setVisibility(View.GONE);
            viewProductDetailTopEvlaute.setVisibility(View.GONE);
            ivView1.setVisibility(View.GONE);
        } else {    //不是积分商品
            mTvProductDetailTopPrice.setText("¥" + mDetailContent.getGoods_detail().getPrice());
            mTvProductDetailTopMarketprice.setVisibility(View.GONE);
            // initEvaulate runs only in this branch, so listEntity is set only for priced items.
            initEvaulate(mDetailContent.getMember_comment());
            tvProductDetailTopNum.setText(mDetailContent.getGoods_detail().getBuy_count() + "");
            tvJifen2.setText("销量");
            tvTvJifen1.setVisibility(View.GONE);
        }
        mTvProductDetailTopName.setText(mDetailContent.getGoods_detail().getName());
        //初始化Gallery
        initGv();
        //初始化浏览记录
        initHistoryList();

        // Every later scroll of mScrollRoot calls scrollOritention on this fragment.
        mScrollRoot.setScrollListener(this);
    }

    /**
     * Comment bean saved by initEvaulate; onClick reads its grade when opening the full comment
     * list.
     */
    private ProdectDetailInfo1.ResultBean.MemberCommentBean listEntity;
    private void initGv() {
        // A null gallery list gives size 0, so the adapter is told there are no images.
        if (mDetailContent.getMember_comment().getComments_gally() != null) {
            size = mDetailContent.getMember_comment().getComments_gally().size();
        }else {
            size=0;
        }
        mGvEvaluateImg.setAdapter(new EvaulatePhotoAdapter(mDetailContent.getMember_comment(), size,getActivity()));
    }

    /**
     * Fills the comment header and the preview. For example, comment_num 12 gives "商品评价(12)". A
     * comment with grade 0 and an empty nickname is treated as no comment, and the rating, name
     * and avatar are hidden.
     */
    private void initEvaulate(ProdectDetailInfo1.ResultBean.MemberCommentBean commoentList) {
         listEntity = commoentList;
        int count = listEntity.getComment_num();
        mTvProductDetailTopEvlaute.setText("商品评价(" + count + ")");
        mTvProductDetailTopTime.setText(listEntity.getDateline());

        String face = listEntity.getFace();
        listEntity.getComments_gally();
        // The avatar is only loaded when face is non-empty; otherwise the view is left as it is.
        if (!TextUtils.isEmpty(face)) {
            mSimpleProductDetailHead.setImageURI(Uri.parse(face));
        }
        String content = listEntity.getContent();
        mTvProductDetailTopContent.setText(content);
        //没有评论时把评论信息隐藏
        String nickname = listEntity.getNickname();
        // Both conditions must hold; a grade of 0 with a nickname still shows the name and a zero
        // rating.
        if (listEntity.getGrade() == 0 && TextUtils.isEmpty(nickname)) {
            mRatingBar.setVisibility(View.GONE);
            mTvProductDetailTopUsname.setVisibility(View.GONE);
            mSimpleProductDetailHead.setVisibility(View.GONE);
        } else {
            mRatingBar.setRating(listEntity.getGrade());
            mTvProductDetailTopUsname.setText(nickname);
        }

    }

    /**
     * Shows one DetailImgHolder page per gallery entry. Indicator dots and auto-turning every 3000
     * ms are only set up for two or more images, so one image, or none, stays static. A tap opens
     * BrowseImageActivity with the full list and the tapped position.
     */
    private void initBanner() {
        List<ProdectDetailInfo1.ResultBean.GoodsGalleyBean> galleryList = mDetailContent.getGoods_galley();
        mBanner.setPages(new CBViewHolderCreator<DetailImgHolder>() {
            @Override
            public DetailImgHolder createHolder() {
                return new DetailImgHolder();
            }
        }, galleryList);
        if (galleryList.size() > 1) {
            mBanner.setPageIndicator(new int[]{R.mipmap.ic_banner_round_gray, R.mipmap.ic_banner_rount_blue});
            mBanner.startTurning(3000);
        }

        mBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(getActivity(), BrowseImageActivity.class);
                Bundle mBundle = new Bundle();
                // The cast needs the runtime list object to implement Serializable; if it does
                // not, the tap throws ClassCastException.
                mBundle.putSerializable("url", (Serializable) galleryList);
                intent.putExtras(mBundle);
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });
    }


    /**
     * Factory the fragment needs: it stores the bean under Contest.GOODS_ID, the key init reads.
     */
    public static ProductDetailTopFragment newInstance(ProdectDetailInfo1.ResultBean commodityBena) {
        ProductDetailTopFragment top = new ProductDetailTopFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(Contest.GOODS_ID, commodityBena);
        top.setArguments(bundle);
        return top;
    }


    /**
     * Horizontal list of recommend_list goods; the touch listener maps a tap to the item's goods
     * id.
     */
    private void initHistoryList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerShopCarHistory.setLayoutManager(layoutManager);
        mAdapter = new ProductDetailHistoryAdapter(R.layout.item_shop_car_history, mDetailContent.getRecommend_list());
        mRecyclerShopCarHistory.addOnItemTouchListener(new OnHistoryViewItemClick());
        mRecyclerShopCarHistory.setAdapter(mAdapter);
    }

    /**
     * The more-comments button opens ProductEvaluateActivity with the goods id and the preview
     * comment's grade. A tap on the evaluation row is handled but does nothing.
     */
    @OnClick({R.id.btn_producet_detail_more_evaluate, R.id.ll_product_detail_top_evaluate})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_producet_detail_more_evaluate:
                Intent intent = new Intent(mActivity, ProductEvaluateActivity.class);
                int goods_id = mDetailContent.getGoods_detail().getGoods_id();
                intent.putExtra(Contest.GOODS_ID,goods_id);
                intent.putExtra("grade",listEntity.getGrade());
                startActivity(intent);
                break;
            case R.id.ll_product_detail_top_evaluate:

                break;
        }
    }

    /**
     * t is the vertical scroll offset. The second argument is the bottom edge of the recommend
     * list inside the scroll content; for example, a list at y 1200 with height 300 passes 1500.
     * The cast throws ClassCastException if the host activity is not a ProductDetailActivity.
     */
    @Override
    public void scrollOritention(int l, int t, int oldl, int oldt) {
        ProductDetailActivity activity = (ProductDetailActivity) mActivity;

        activity.setToolbarAlpha(t, mRecyclerShopCarHistory.getY() + mRecyclerShopCarHistory.getHeight());

        System.out.println("l="+l+",t="+t+",oldl="+oldl+",oldt="+oldt);

    }

    /**
     * i indexes the adapter's current data, so the opened goods id always belongs to the tapped
     * row; the new ProductDetailActivity also gets the extra "i" set to 1.
     */
    class OnHistoryViewItemClick extends com.chad.library.adapter.base.listener.OnItemClickListener {

        @Override
        public void SimpleOnItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
            int goods_id = mAdapter.getData().get(i).getGoods_id();
            Intent intent = new Intent(mActivity, ProductDetailActivity.class);
            intent.putExtra(Contest.GOODS_ID, goods_id);
            intent.putExtra("i",1);
            startActivity(intent);
        }

    }

    /**
     * Binds the annotated fields to the root view that the base class inflates from setLayout;
     * init uses these fields, so they must be bound before it runs.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    interface OnShareClickListener {
        void onShareClick();
    }

    public void setOnShareClickListener(OnShareClickListener listener) {
        mShareClickListener = listener;
    }

    /**
     * Banner page holder: createView builds one ImageView per page, and UpdateUI later loads into
     * that same view. FIT_XY stretches the image to fill the page.
     */
    public static class DetailImgHolder implements com.bigkoo.convenientbanner.holder.Holder<ProdectDetailInfo1.ResultBean.GoodsGalleyBean> {

        private ImageView iv;

        @Override
        public View createView(Context context) {
            iv = new ImageView(context);
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            return iv;
        }

        @Override
        public void UpdateUI(Context context, int position, ProdectDetailInfo1.ResultBean.GoodsGalleyBean data) {
            // Shows the error image as a placeholder while the thumbnail loads, and again if
            // loading fails.
            Picasso.with(context).load(data.getThumbnail()).error(R.mipmap.ic_shop_errorview).placeholder(R.mipmap.ic_shop_errorview).into(iv);
        }
    }
}

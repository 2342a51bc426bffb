/*
 * Shows one product's detail page. It reads a goods id and a mode flag from the launching Intent,
 * asks ProductDetailPresenter to load the product, and on success fills a top and a bottom
 * fragment inside a DragLayout. Mode 0 is a points-exchange flow, where the buy button submits one
 * unit directly; otherwise add and buy both open an attribute popup for choosing spec and
 * quantity. The popup view is inflated once and reused, and its confirm button goes through
 * addShoppingcart, which picks a presenter call by whether a variant id has been set. Presenter
 * results come back through the ProductDetailView callbacks, which toast, track collect state or
 * navigate.
 */
package com.hzy.baoxin.productdetail;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hzy.baoxin.R;
import com.hzy.baoxin.base.BaseActivity;
import com.hzy.baoxin.contest.Contest;
import com.hzy.baoxin.event.Addshopbus;
import com.hzy.baoxin.event.Homeshopbus;
import com.hzy.baoxin.info.BaseInfo;
import com.hzy.baoxin.info.ProdectDetailInfo1;
import com.hzy.baoxin.main.MainActivity;
import com.hzy.baoxin.mineorder.enterorder.EnterOrderActivity;
import com.hzy.baoxin.ui.activity.BxSevesActivity;
import com.hzy.baoxin.view.DragLayout;
import com.hzy.stateLayout.StateLayout;
import com.cyvelix.config.CYVELIXActivityParamsManager;
import com.cyvelix.config.CYVELIXActivityUIManager;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ProductDetailActivity extends BaseActivity implements StateLayout.OnErrorClickListener, ProductDetailContract.ProductDetailView, ProductDetailAttrAdapter.OnSizeClickListner, ProductDetailTopFragment.OnShareClickListener {

    @BindView(R.id.iv_product_detail_help)
    TextView mIvProductDetailHelp;
    @BindView(R.id.state_layout)
    StateLayout mStateLayout;
    @BindView(R.id.dg_product_detail_content)
    DragLayout mDgProductDetailContent;
    @BindView(R.id.iv_product_detail_back)
    ImageView mIvProductDetailBack;
    @BindView(R.id.toolbar_common)
    RelativeLayout mToolbarCommon;
    @BindView(R.id.ll_product_detail_bottom)
    LinearLayout mLlProductDetailBottom;
    @BindView(R.id.rl_product_detail_toolbar)
    RelativeLayout mRlProductDetailToolbar;

    @BindView(R.id.btn_product_detail_add)
    Button mBtnProductDetailAdd;
    @BindView(R.id.btn_product_detail_buy)
    Button mBtnProductDetailBuy;
    @BindView(R.id.iv_product_detail_share)
    TextView mIvProductDetailShare;
    @BindView(R.id.tv_prodect_shop1)
    TextView mTvProdectShop1;
    @BindView(R.id.lin_prodect1)
    RelativeLayout mLinProdect1;
    @BindView(R.id.fl_product_detail_top)
    FrameLayout mFlProductDetailTop;
    @BindView(R.id.fl_product_detail_bottom)
    FrameLayout mFlProductDetailBottom;
    @BindView(R.id.tv_toolbar_common_title)
    TextView mTvToolbarCommonTitle;
    @BindView(R.id.status_bar_fix)
    View mStatusBarFix;
    @BindView(R.id.rela_common)
    RelativeLayout mRelaCommon;
    @BindView(R.id.iv_toolbar_common_back)
    ImageView ivToolbarCommonBack;
    private ProductDetailPresenter mDetailPresenter;
    private int mBuyProductCount = 1;
    /**
     * Result of the last successful load. The popup, share and add-to-cart paths dereference it
     * without a null check, so they need a load to have filled it first.
     */
    private ProdectDetailInfo1.ResultBean mDetail;
    private List<ProdectDetailInfo1.ResultBean> mDetail1;
    private ProdectDetailInfo1.ResultBean mDetail_two;
    /**
     * Goods id from the Intent; 0 means none was passed.
     */
    private int mGoods_id;
    /**
     * Popup content view, inflated on the first showSelectAttrWindows call and reused after; the
     * popup child-view fields below stay null until then.
     */
    private View mAttrView;
    /**
     * Becomes true once the product has a spec block; it adds havespec=1 to the variant request in
     * addShoppingcart.
     */
    private boolean isHaveType = false;
    private ProductDetailAttrAdapter mAttrAdapter;
    private ProductDetailSpecAdapter mMAttrSpecAdapter;
    private ImageView mIvAttrReduceCount;
    private SimpleDraweeView mSimpleAttrPhoto;
    private TextView mTvAttrName;
    private TextView mTvAttrPrice;
    private TextView mTvAttrExtraCount;
    private TextView mTvAttrBuyCount;
    private ListView mLvAttrList;
    private ImageView mIvAttrAddCount;
    /**
     * Chosen variant id, set through getProduct_id and reset to 0 by clearProduct_id, after a
     * confirm, and when the product has no spec; 0 makes addShoppingcart post goods_id instead.
     */
    private int product_id;
    private String mNum;
    /**
     * True when the popup was opened from the add button and false from the buy button, so
     * onSucceedAddInCar knows whether to toast or navigate.
     */
    private boolean isAddCar;
    private Button mBtnAttrEnterBuy;
    /**
     * 1 after a collect succeeds and 0 after a cancel succeeds; changeCollectState picks its
     * presenter call from it.
     */
    private int isCollection=0;
    /**
     * Mode from the Intent extra "i", defaulting to 0; the code tests it for 0 and for 1.
     */
    private int mY;

    @Override
    public int setLayout() {
        return R.layout.activity_product_detail;
    }

    @Override
    public void initToolbar() {
        setToolbar(null);
    }

    @Override
    public void init() {
        RelativeLayout rela_toolbar = (RelativeLayout) mToolbarCommon.findViewById(R.id.rela_toolbar);
        rela_toolbar.setBackgroundColor(getResources().getColor(R.color.homelebed));
        mStateLayout.setErrorAction(this);
        mGoods_id = getIntent().getIntExtra(Contest.GOODS_ID, 0);
        Log.e("hahahahhaha", ">" + mGoods_id);
        mY = getIntent().getIntExtra("i", 0);
        // Mode 0 relabels the buy button for the exchange flow.
        if (mY == 0) {
            mBtnProductDetailBuy.setText("立即兑换");

        }
        // Without a goods id the presenter is never created, so againLoadingData does nothing for
        // this page.
        if (mGoods_id == 0) {
            mStateLayout.showErrorView();
        } else {
            mDetailPresenter = new ProductDetailPresenter(ProductDetailActivity.this, this);
            mDetailPresenter.getContentProductByPresenter(mY,mGoods_id);
            // The toolbar starts fully transparent; setToolbarAlpha later sets its alpha from a
            // scroll distance.
            mToolbarCommon.setAlpha(0);
            inittoolbar();
        }
    }

    private void inittoolbar() {
        // In mode 0 the add button is only restyled; its click case acts only when mY is 1.
        if (mY == 0) {
            mBtnProductDetailAdd.setBackgroundColor(getResources().getColor(R.color.white));
        }
    }

    @OnClick({R.id.iv_product_detail_help, R.id.iv_product_detail_back, R.id.tv_prodect_shop1, R.id.iv_product_detail_share, R.id.btn_product_detail_add, R.id.btn_product_detail_buy, R.id.iv_product_detail_collect})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            // The popup's reduce, add and confirm controls register this activity as their
            // listener, so their ids reach this same switch even though they are not in the
            // @OnClick list.
            case R.id.iv_product_detail_help:
                Intent intent = new Intent(mContext, BxSevesActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_product_detail_back:
                finish();
                break;
            case R.id.tv_prodect_shop1:
                EventBus.getDefault().post(new Homeshopbus());
                startActivity(new Intent(ProductDetailActivity.this, MainActivity.class));
                break;
            case R.id.iv_product_detail_share:
                onShareClick();
                break;
            case R.id.iv_product_detail_collect:
                changeCollectState();
                break;
            case R.id.btn_product_detail_add:
                if (mY == 1) {
                    isAddCar=true;
                    showSelectAttrWindows();
                }
                break;
            case R.id.btn_product_detail_buy:
                if (mY == 0) {
                    addShoppingcart();
                } else {
                    isAddCar=false;
                    showSelectAttrWindows();
                }
                break;
            // Keeps the count at 1 or more: with 1, count - 1 is 0 and nothing changes; with 3 the
            // text becomes 2.
            case R.id.iv_product_detail_attr_reduce:
                int count = getTopEditContent();
                if (count - 1 != 0) {
                    mTvAttrBuyCount.setText(--count + "");
                }
                break;
            // No upper bound is applied here; stock is not checked when incrementing.
            case R.id.iv_product_detail_attr_add:
                int i = getTopEditContent();
                i++;
                mTvAttrBuyCount.setText(i + "");
                break;
            case R.id.btn_product_detail_enter_buy:
                // Counts the spec entries, treating a missing spec block or list as 0.
                int spec_list = (mDetail.getGoods_spec() == null || mDetail.getGoods_spec().getSpec_list() == null) ? 0 : mDetail.getGoods_spec().getSpec_list().size();
                if (spec_list == 0) {
                    addShoppingcart();
                } else {
                    if (product_id == 0) {
                        showToast("请选择规格");
                        // Leaves the popup open so the user can still pick a variant.
                        break;
                    } else {
                        addShoppingcart();
                    }
                }
                // After a submit the popup header goes back to the base product's price, stock and
                // name, and the static selection map and product_id are cleared so the next
                // opening starts unselected.
                mAttrPopupWindow.dismiss();
                mTvAttrPrice.setText(mDetail.getGoods_detail().getPrice()+"");
                mTvAttrExtraCount.setText("库存:" + mDetail.getGoods_detail().getEnable_store());
                mTvAttrName.setText(mDetail.getGoods_detail().getName());
                ProductDetailAttrAdapter.selectedMap=null;
                product_id=0;
                break;
        }
    }

    /**
     * 获取产品图片url
     */
    private String getPicUrl() {
        // Returns the first gallery image's thumbnail, or an empty string when there is no detail
        // or the gallery is empty.
        ProdectDetailInfo1.ResultBean data = mDetail;
        String thumbnail = "";
        if (data==null){
            thumbnail="";
        } else {
            List<ProdectDetailInfo1.ResultBean.GoodsGalleyBean> list = data.getGoods_galley();
            if (list.size() > 0) {
                ProdectDetailInfo1.ResultBean.GoodsGalleyBean bean = list.get(0);
                 thumbnail = bean.getThumbnail();
            }
        }
        return thumbnail;
    }

    /**
     * Handed to the popup and dismisses it when triggered.
     */
    private View.OnClickListener attrItemOnclick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mAttrPopupWindow.dismiss();
        }
    };
    private ProductDetailAttrPopupWindow mAttrPopupWindow;

    /**
     * The first call inflates the popup and fills its header: mode 0 shows the exchange points and
     * any other mode shows the price. Every call rebuilds the attribute list when the product has
     * specs, otherwise clears product_id, and then creates a new popup anchored bottom-center.
     */
    private void showSelectAttrWindows() {
        if (mAttrView == null) {
            mAttrView = View.inflate(mContext, R.layout.item_shop_fragment_attr_windows, null);
            mSimpleAttrPhoto = (SimpleDraweeView) mAttrView.findViewById(R.id.simple_product_detail_attr_photo);
            mTvAttrName = (TextView) mAttrView.findViewById(R.id.tv_product_detail_attr_name);
            mTvAttrPrice = (TextView) mAttrView.findViewById(R.id._product_detail_attr_price);
            mTvAttrExtraCount = (TextView) mAttrView.findViewById(R.id._product_detail_attr_extra);
            mTvAttrBuyCount = (TextView) mAttrView.findViewById(R.id.tv_product_detail_attr_count);
            mLvAttrList = (ListView) mAttrView.findViewById(R.id.lv_product_detail_attr_content);
            mIvAttrReduceCount = (ImageView) mAttrView.findViewById(R.id.iv_product_detail_attr_reduce);
            mIvAttrAddCount = (ImageView) mAttrView.findViewById(R.id.iv_product_detail_attr_add);
            mBtnAttrEnterBuy = (Button) mAttrView.findViewById(R.id.btn_product_detail_enter_buy);
            mBtnAttrEnterBuy.setOnClickListener(this);
            mIvAttrReduceCount.setOnClickListener(this);
            mIvAttrAddCount.setOnClickListener(this);

            mSimpleAttrPhoto.setImageURI(Uri.parse(mDetail.getGoods_detail().getThumbnail()));
            if (mY == 0) {
                mTvAttrPrice.setText(mDetail.getGoods_detail().getExchange_point() + "积分");
            } else {
                mTvAttrPrice.setText("￥" + mDetail.getGoods_detail().getPrice());
            }
            mTvAttrName.setText(mDetail.getGoods_detail().getName());
            mTvAttrExtraCount.setText("库存:" + mDetail.getGoods_detail().getEnable_store());
        }
        if (mDetail.getGoods_spec() != null) {
            isHaveType = true;
            initAttrList();
        } else {
            product_id = 0;
        }
        mAttrPopupWindow = new ProductDetailAttrPopupWindow(ProductDetailActivity.this, mAttrView, attrItemOnclick);
        mAttrPopupWindow.showAtLocation(getParentView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 加入购物车
     */
    private void addShoppingcart() {
        // Mode 0 never reads the count because its buy button submits without opening the popup,
        // so the count view may not exist yet.
        if (mY != 0) {
            mNum = mTvAttrBuyCount.getText().toString();
        }
        Map<String, String> map = new HashMap<>();
        // No variant chosen: posts goods_id through addGOODSByPresenter, with a fixed num of 1 and
        // flag true in mode 0, or the popup quantity and false otherwise. With a variant it posts
        // product_id, num and havespec through addInCarByPresenter.
        if (product_id == 0) {
            map.put("goods_id", "" + mDetail.getGoods_detail().getGoods_id());
            if (mY == 0) {
                map.put("num", "1");
                mDetailPresenter.addGOODSByPresenter(map, true);
            } else {
                map.put("num", mNum);
                mDetailPresenter.addGOODSByPresenter(map, false);
            }
        } else {
            map.put(Contest.PRODUCT_ID, "" + product_id);
            map.put("num", mNum);
            if (isHaveType) {
                map.put("havespec", "1");
            }
            mDetailPresenter.addInCarByPresenter(map, false);
        }
    }

    /**
     * Returns a freshly inflated copy of the page layout rather than the on-screen view;
     * showSelectAttrWindows uses it as the popup anchor.
     */
    @Override
    protected View getParentView() {
        return View.inflate(ProductDetailActivity.this, R.layout.activity_product_detail, null);
    }

    /**
     * Parses the popup count text; Integer.parseInt throws NumberFormatException if the text is
     * not an integer. This code only writes integers into it.
     */
    private int getTopEditContent() {
        String content = mTvAttrBuyCount.getText().toString();
        int size = Integer.parseInt(content);
        return size;
    }

    /**
     * With no spec list, a spec adapter is built from the product list; with one, an attribute
     * adapter gets both lists. Only mAttrAdapter is given this activity as size-click listener and
     * bound to the list view.
     */
    private void initAttrList() {
        if (mDetail.getGoods_spec().getSpec_list() == null) {
            List<ProdectDetailInfo1.ResultBean.GoodsSpecBean.ProductListBean> product_list = mDetail.getGoods_spec().getProductList();
            mMAttrSpecAdapter = new ProductDetailSpecAdapter(this, product_list);
        } else {
            List<ProdectDetailInfo1.ResultBean.GoodsSpecBean.SpecListBean> spec_list = mDetail.getGoods_spec().getSpec_list();
            List<ProdectDetailInfo1.ResultBean.GoodsSpecBean.ProductListBean> product_list = mDetail.getGoods_spec().getProductList();
            mAttrAdapter = new ProductDetailAttrAdapter(this, spec_list, product_list);
        }

        if (mAttrAdapter != null) {
            mAttrAdapter.setOnSizeClickListner(this);
            mLvAttrList.setAdapter(mAttrAdapter);
        }
    }

    /**
     * Divides as floats because way is widened first: way 150 with maxHeight 300 gives alpha 0.5.
     * The result is not clamped, and the toolbar's back icon is hidden on every call.
     */
    public void setToolbarAlpha(int way, float maxHeight) {
        float alpha = way;
        alpha = alpha / maxHeight;
        com.umeng.socialize.utils.Log.d("alpha", alpha + "");
        mToolbarCommon.setAlpha(alpha);
        ivToolbarCommonBack.setVisibility(View.GONE);
    }

    /**
     * Returns the popup header views in the fixed order name, price, stock, photo; every entry is
     * null before the popup has been shown once.
     */
    public List<View> getTopView() {
        List<View> viewList = new ArrayList<>();
        viewList.add(0, mTvAttrName);
        viewList.add(1, mTvAttrPrice);
        viewList.add(2, mTvAttrExtraCount);
        viewList.add(3, mSimpleAttrPhoto);
        return viewList;
    }

    /**
     * 改变收藏标识
     */
    private void changeCollectState(){
        // Toggles the state: 1 means collected, so it cancels; any other value collects.
        // isCollection only changes in the success callbacks.
        if (isCollection==1){
            mDetailPresenter.cancelCollectByPresent(mGoods_id);
        } else {
            mDetailPresenter.collectByPresent(mGoods_id);
        }
    }
    /**
     * Retry hook for the state layout's error view; it reloads through getContentByPresenter.
     */
    @Override
    public void againLoadingData() {
        if (mDetailPresenter != null) {
            mDetailPresenter.getContentByPresenter(mGoods_id);
        }
    }

    @Override
    public void onSucceed(ProdectDetailInfo1 data) {
        // Skips view updates once the activity is finishing. This path only stores the detail and
        // shows content; it builds no fragments.
        if (!ProductDetailActivity.this.isFinishing()) {
            mStateLayout.showContentView();
            mDetail = data.getResult();
        }
    }

    @Override
    public void onError(String errorInfo) {
        mStateLayout.showErrorView();
    }

    @Override
    public void onSucceedAddInCar(BaseInfo data) {
        // The add button's flow only reports the server message. The buy flow in mode 0 leaves
        // isAddCar false, so it reaches the order screen.
        if (isAddCar) {
            showToast(data.getMsg());
        } else {
            if (mY == 0) {
                Intent intent = new Intent(this, EnterOrderActivity.class);
                // Passes the goods' getCat_id value as the cartids extra, along with the exchange
                // points and the mode.
                String carID = mDetail.getGoods_detail().getCat_id() + "";
                intent.putExtra("cartids", carID);
                intent.putExtra("exchange_point", mDetail.getGoods_detail().getExchange_point() + "");
                intent.putExtra("mY",mY);
                startActivity(intent);
            } else {
                Intent intent1 = new Intent(mContext, MainActivity.class);
                // Returns to an existing MainActivity with KEYWORD 3 and posts Addshopbus so
                // subscribers can react to the cart change.
                intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent1.putExtra(Contest.KEYWORD, 3);
                startActivity(intent1);
                EventBus.getDefault().post(new Addshopbus());
            }
        }

    }

    @Override
    public void onErrorAddInCar(String data) {
        showToast(data);
    }

    @Override
    public void onSucceedCancelCollect(BaseInfo data) {
        isCollection=0;
    }

    @Override
    public void onErrorCancelCollect(String data) {
        showToast(data);
    }

    @Override
    public void onSucceedCollect(BaseInfo data) {
        isCollection=1;
    }

    @Override
    public void onErrorCollect(String data) {
        showToast(data);
    }

    @Override
    public void onSucceedProductDetail(ProdectDetailInfo1 data) {
        // mDetail is stored even while finishing; the fragments and drag listener are set up only
        // when the activity is still live.
        mDetail = data.getResult();
        if (!ProductDetailActivity.this.isFinishing()) {
            mStateLayout.showContentView();
            mDetail_two = data.getResult();

            final ProductDetailBottomFragment bottomFragment = ProductDetailBottomFragment.newInstance(mDetail_two);
            ProductDetailTopFragment topFragment = ProductDetailTopFragment.newInstance(mDetail_two);

            topFragment.setOnShareClickListener(this);

            // Both fragments are added on each successful load, into the top and bottom
            // containers.
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.fl_product_detail_top, topFragment)
                    .add(R.id.fl_product_detail_bottom, bottomFragment)
                    .commit();
            DragLayout.ShowNextPageNotifier nextIntf = new DragLayout.ShowNextPageNotifier() {
                @Override
                public void onDragNext() {
                    // The bottom fragment loads its web content only when the user drags to the
                    // next page.
                    bottomFragment.loadUrl();
                }
            };
            //设置监听
            mDgProductDetailContent.setNextPageListener(nextIntf);

        }
    }

    @Override
    public void onErrorProductDetail(String data) {
        // Replaces the page with a fallback: the bottom bar, state layout and floating back button
        // are hidden, and the shop link and common toolbar are shown.
        mStateLayout.showContentView();
        mLlProductDetailBottom.setVisibility(View.GONE);
        mStateLayout.setVisibility(View.GONE);
        mIvProductDetailBack.setVisibility(View.GONE);
        mLinProdect1.setVisibility(View.VISIBLE);
        mRelaCommon.setVisibility(View.VISIBLE);
    }

    /**
     * Stores the variant id reported by the attribute selection; 0 still means none.
     */
    @Override
    public void getProduct_id(int product_id) {
        this.product_id = product_id;
    }

    /**
     * Clears the variant so addShoppingcart falls back to the goods_id request.
     */
    @Override
    public void clearProduct_id() {
       product_id=0;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // selectedMap is static, so it is cleared here to keep one page's selection from carrying
        // into the next product page. It also resets the activity UI and params config managers.
        ProductDetailAttrAdapter.selectedMap = null;
        CYVELIXActivityUIManager.resetActivityUIConfig();
        CYVELIXActivityParamsManager.resetActivityParamsConfig();
    }

    @Override
    public void onShareClick() {
        // Share link is built from the goods id, the image is the first gallery thumbnail, and the
        // title is the product name. These are set before the share popup opens.
        setShareInfo(
                //分享链接
                "http://wap.shop.example/goods-" + mDetail.getGoods_detail().getGoods_id() + ".html",
                //分享图片
                getPicUrl(),
                //分享标题
                mDetail.getGoods_detail().getName());
        showSharePopupWind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards every activity result to the share SDK so its login and share callbacks can
        // complete.
        super.onActivityResult(requestCode, resultCode, data);
        // 将结果交给友盟分享处理
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binds the @BindView fields and @OnClick handler after the base class has run its own
        // creation.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}

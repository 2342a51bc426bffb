/*
 * Shows a paged two-column grid of goods fetched through HotSalePresenter, with four sort tabs
 * above it and, depending on intent extras, a search box or a category title in the toolbar. Every
 * fetch builds its request with getParm from the shared keyword or category, sort code, order and
 * page fields, then calls getContentByPresenter. Results come back through onSucceed or onError.
 * The isInited flag separates a fresh query, which replaces the grid, from a load-more, which
 * appends. The search and sort paths set it and reset mCurrentPager to 1 before fetching.
 */
package com.hzy.baoxin.ui.activity.hotsale;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hzy.baoxin.R;
import com.hzy.baoxin.base.BaseActivity;
import com.hzy.baoxin.contest.Contest;
import com.hzy.baoxin.info.BaseInfo;
import com.hzy.baoxin.info.HotSaleInfo;
import com.hzy.baoxin.info.PointHotsaleInfo;
import com.hzy.baoxin.productdetail.ProductDetailActivity;
import com.hzy.baoxin.search.SearchActivity;
import com.hzy.baoxin.util.DividerGridItemDecorationNoHeard;
import com.hzy.baoxin.view.ClearEditText;
import com.hzy.stateLayout.StateLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the presenter's view, the adapter's load-more listener, the state layout's error-retry
 * handler and an editor action listener.
 */
public class HotSaleActivity extends BaseActivity implements HotSaleContract.HotSaleView, BaseQuickAdapter.RequestLoadMoreListener, StateLayout.OnErrorClickListener, TextView.OnEditorActionListener {


    @BindView(R.id.tv_sort_all)
    TextView mTvSortAll;
    @BindView(R.id.iv_sort_all)
    ImageView mIvSortAll;
    @BindView(R.id.ll_sort_all)
    LinearLayout mLlSortAll;
    @BindView(R.id.tv_sort_new)
    TextView mTvSortNew;
    @BindView(R.id.iv_sort_new)
    ImageView mIvSortNew;
    @BindView(R.id.ll_sort_new)
    LinearLayout mLlSortNew;
    @BindView(R.id.tv_sort_count)
    TextView mTvSortCount;
    @BindView(R.id.iv_sort_count)
    ImageView mIvSortCount;
    @BindView(R.id.ll_sort_count)
    LinearLayout mLlSortCount;
    @BindView(R.id.tv_sort_price)
    TextView mTvSortPrice;
    @BindView(R.id.iv_sort_price)
    ImageView mIvSortPrice;
    @BindView(R.id.ll_sort_price)
    LinearLayout mLlSortPrice;
    @BindView(R.id.recycler_content_list)
    RecyclerView mRecyclerContentList;
    @BindView(R.id.state_layout)
    StateLayout mStateLayout;
    @BindView(R.id.cl_toolbar_edit)
    ClearEditText mClToolbarEdit;
    @BindView(R.id.iv_sort_sale_icon)
    ImageView mIvSortSaleIcon;
    @BindView(R.id.iv_sort_price_icon)
    ImageView mIvSortPriceIcon;
    /**
     * Passed to HotSaleAdapter in initRecycle; later pages reach the grid through the adapter's
     * setNewData and addData.
     */
    private List<HotSaleInfo.ResultBean.ResultBean1> dataList = new ArrayList<>();
    private HotSaleAdapter mAdapter;
    private HotSalePresenter mHotSalePresenter;
    /**
     * Read from the "isHotSale" extra, defaulting to 0. It is passed on every fetch and picks the
     * "i" extra sent to the product detail screen.
     */
    private int mIsHotSale;//是否是热卖，用于区分是积分兑换还是热卖

    /**
     * Together with a category id, the value 5 turns the toolbar into a box that opens the search
     * screen when tapped.
     */
    private int mHome;
    /**
     * When non-empty, getParm sends this and leaves out mCar_id.
     */
    private String mKeyWord;
    private String mCar_id;
    /**
     * Sent as "sort" on every request; it stays "0" until a tab is tapped.
     */
    private String goods_sort = "0";//排序的属性
    private Map<String, String> mMap;
    /**
     * Id of the last tapped sort tab, 0 until the first tap; isCurrent compares against it to
     * detect a repeat tap.
     */
    private int mCurrentWidget;
    /**
     * True after a repeat tap on the all or new tab, which skips the refetch at the end of
     * onClick; every other branch sets it back to false.
     */
    private boolean isSame = false;
    /**
     * Toggle for repeated price taps: true means the next repeat tap shows the up icon and sends
     * order 0.
     */
    private boolean isPriceUp= true;
    private boolean isSaleUp = true;
    /**
     * Only the price tab changes this: 1 on the first tap, then alternating 0 and 1 on repeat
     * taps.
     */
    private int order = 1;//按价格排序时传入的顺序值

    @Override
    public int setLayout() {
        return R.layout.activity_hot_sale;
    }

    @Override
    public void init() {
        mIsHotSale = getIntent().getIntExtra("isHotSale", 0);
        // The adapter and the presenter must exist before the first fetch, because the fetch's
        // callbacks use both.
        initRecycle();
        mHotSalePresenter = new HotSalePresenter(this, this);
        mStateLayout.setErrorAction(this);
        // The first request goes out with sort "0" and the page counter's current value.
        mHotSalePresenter.getContentByPresenter(mIsHotSale, getParm());
    }

    @Override
    public void initToolbar() {
        setToolbar(getString(R.string.hot_sale));
        mHome = getIntent().getIntExtra("home", 0);//个人中心首页与搜索框同时进入  可以判断不同的来源
        mKeyWord = getIntent().getStringExtra(Contest.KEYWORD);
        mCar_id = getIntent().getStringExtra(Contest.CAT_ID);
        // Search entry: the title is hidden and the edit box's search key reruns the query with
        // the new keyword.
        if (!TextUtils.isEmpty(mKeyWord)) {//说明是从搜索框进入
            mTvToolbarTitle.setVisibility(View.GONE);
            mClToolbarEdit.setVisibility(View.VISIBLE);
            mClToolbarEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {//修改回车键功能
                        String keyword = mClToolbarEdit.getText().toString();
                        // Empty text returns false, so the key event is not consumed and no
                        // request is sent.
                        if (!TextUtils.isEmpty(keyword)) {
                            mKeyWord = keyword;
                            // Marks a fresh query on page 1, so onSucceed replaces the grid
                            // instead of appending to it.
                            isInited = true;
                            mCurrentPager = 1;
                            mHotSalePresenter.getContentByPresenter(mIsHotSale, getParm());
                            return true;
                        }
                    }
                    return false;
                }
            });
        } else if (!TextUtils.isEmpty(mCar_id)) {
            if (mHome == 5) {//说明是个人中心首页进入的
                // The edit box works here as a button: the cursor is hidden and a tap opens
                // SearchActivity with type 1.
                mClToolbarEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
                mClToolbarEdit.setInputType(InputType.TYPE_CLASS_TEXT);
                mClToolbarEdit.setCursorVisible(false);
                mClToolbarEdit.setHint("搜索你想搜的");
                mTvToolbarTitle.setVisibility(View.GONE);
                mClToolbarEdit.setVisibility(View.VISIBLE);
                mClToolbarEdit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(HotSaleActivity.this, SearchActivity.class);
                        intent.putExtra("type", 1);
                        startActivity(intent);
                    }
                });
            } else {
                // Category entry from any other source: the NAME extra replaces the default title.
                String name = getIntent().getStringExtra(Contest.NAME);//如果是从分类进入  title的内容有变化
                setToolbar(name);
            }
        }
    }

    /**
     * The all and new tabs ignore repeat taps, while the count and price tabs flip direction on a
     * repeat tap. Any tap that is not ignored ends with page 1, the progress view and a new fetch.
     */
    @OnClick({R.id.ll_sort_all, R.id.ll_sort_new, R.id.ll_sort_count, R.id.ll_sort_price})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_sort_all:
                // A repeat tap returns before the refetch, so the grid and page position stay as
                // they are.
                if (isCurrent(R.id.ll_sort_all)) {
                    isSame = true;
                    return;
                }
                isInited = true;
                isSame = false;
                goods_sort = "1";
                changeTextColor(mTvSortAll, mIvSortAll);
                break;
            case R.id.ll_sort_new:
                if (isCurrent(R.id.ll_sort_new)) {
                    isSame = true;
                    return;
                }
                isInited = true;
                isSame = false;
                goods_sort = "8";
                changeTextColor(mTvSortNew, mIvSortNew);
                break;
            case R.id.ll_sort_count:
                if (isCurrent(R.id.ll_sort_count)) {
                    // Repeat taps alternate the code. The first tap sends "6" with the down icon.
                    // The second sends "7" with the up icon. The third sends "6" again.
                    if (isSaleUp) {
                        mIvSortSaleIcon.setImageResource(R.mipmap.ic_shop_sort_up);
                        goods_sort = "7";
                    } else {
                        mIvSortSaleIcon.setImageResource(R.mipmap.ic_shop_sort_down);
                        goods_sort = "6";
                    }
                    isSaleUp = !isSaleUp;
                } else {
                    goods_sort = "6";
                    mIvSortSaleIcon.setImageResource(R.mipmap.ic_shop_sort_down);
                    isSaleUp = true;
                }
                isInited = true;
                isSame = false;
                // Clears the price arrow so only the sales arrow shows a direction.
                mIvSortPriceIcon.setImageResource(R.mipmap.ic_shop_sort_no);
                changeTextColor(mTvSortCount, mIvSortCount);
                break;
            case R.id.ll_sort_price:
                // Set before the branch, so every price tap refetches, including repeats.
                isSame = false;
                if (isCurrent(R.id.ll_sort_price)) {
                    // The sort code stays "3" and only order flips. The first tap sends order 1
                    // with the down icon, the second sends 0 with up, the third sends 1 again.
                    if (isPriceUp) {
                        mIvSortPriceIcon.setImageResource(R.mipmap.ic_shop_sort_up);
                        goods_sort = "3";
                        order = 0;
                    } else {
                        mIvSortPriceIcon.setImageResource(R.mipmap.ic_shop_sort_down);
                        goods_sort = "3";
                        order = 1;
                    }
                    isPriceUp = !isPriceUp;
                } else {
                    goods_sort = "3";
                    order = 1;
                    mIvSortPriceIcon.setImageResource(R.mipmap.ic_shop_sort_down);
                    isPriceUp = true;
                }
                isInited = true;
                mIvSortSaleIcon.setImageResource(R.mipmap.ic_shop_sort_no);
                changeTextColor(mTvSortPrice, mIvSortPrice);
                break;
        }
        if (!isSame) {
            // getParm reads mCurrentPager, so without this reset a new sort would start at
            // whatever page the old one had reached.
            mCurrentPager = 1;//注意初始化页码
            mStateLayout.showProgressView();
            mHotSalePresenter.getContentByPresenter(mIsHotSale, getParm());
        }
    }

    /**
     * Sets up a two-column grid whose adapter requests more once the user reaches the end, using
     * Contest.PAGESIZE_NUMBER as the page size. Item taps go to OnRecyclerViewItemClick.
     */
    private void initRecycle() {
        mRecyclerContentList.addItemDecoration(new DividerGridItemDecorationNoHeard(this));
        mRecyclerContentList.setLayoutManager(new GridLayoutManager(this, 2));
        mAdapter = new HotSaleAdapter(R.layout.item_search_content, dataList);
        mRecyclerContentList.setAdapter(mAdapter);
        mAdapter.openLoadMore(Contest.PAGESIZE_NUMBER);
        mAdapter.setOnLoadMoreListener(this);
        mRecyclerContentList.addOnItemTouchListener(new OnRecyclerViewItemClick());
    }

    private boolean isCurrent(int id) {
        if ((id != R.id.ll_sort_price) || (id != R.id.ll_sort_count)) {
            mIvSortSaleIcon.setImageResource(R.mipmap.ic_shop_sort_no);
            mIvSortPriceIcon.setImageResource(R.mipmap.ic_shop_sort_no);
        }
        // On a miss the id is recorded as current, so the next tap on the same tab returns true.
        boolean result = false;
        if (mCurrentWidget == id) {
            result = true;
        } else {
            mCurrentWidget = id;
        }
        return result;
    }

    /**
     * Resets all four labels to the normal color and hides all four indicators, then highlights
     * the chosen label and shows its indicator, so exactly one tab is marked.
     */
    private void changeTextColor(TextView textID, ImageView lineID) {
        mTvSortAll.setTextColor(getLocalColor());
        mTvSortCount.setTextColor(getLocalColor());
        mTvSortPrice.setTextColor(getLocalColor());
        mTvSortNew.setTextColor(getLocalColor());
        mIvSortAll.setVisibility(View.INVISIBLE);
        mIvSortCount.setVisibility(View.INVISIBLE);
        mIvSortNew.setVisibility(View.INVISIBLE);
        mIvSortPrice.setVisibility(View.INVISIBLE);

        textID.setTextColor(getResources().getColor(R.color.saffron));
        lineID.setVisibility(View.VISIBLE);
    }

    private int getLocalColor() {
        return getResources().getColor(R.color.else_text_color);
    }

    @Override
    public void onSucceedAddInCar(BaseInfo info) {
        // Shows the server's message from the add-to-car result.
        showToast(info.getMsg());
    }

    @Override
    public void onErrorAddInCar(String content) {
        showToast(content);
    }

    @Override
    public void onSucceedPoint(PointHotsaleInfo info) {

    }

    @Override
    public void onErrorPoint(String content) {

    }

    @Override
    public void onSucceed(HotSaleInfo info) {
        // Stored on every response; the end-of-list check below compares the page counter against
        // it.
        mTotalPager = info.getResult().getTotalPageCount();
        mStateLayout.showContentView();
        List<HotSaleInfo.ResultBean.ResultBean1> list = info.getResult().getResult();
        // A null list and an empty list are treated alike. On a load-more the existing items stay
        // and only the empty view is set.
        if (list == null || list.size() == 0) {
            if (isInited) {
                isInited = false;
                // Clearing is needed so that a new sort or search with no results does not leave
                // the previous query's items on screen.
                mAdapter.setNewData(new ArrayList<HotSaleInfo.ResultBean.ResultBean1>());
            }
            showEmptyView();
        } else {
            if (isInited) {
                isInited = false;
                mStateLayout.showContentView();
                mAdapter.setNewData(list);
            } else {
                mAdapter.addData(list);
            }
            // Example: with 3 total pages, after page 3 is appended 3 >= 3, so load-more is
            // switched off.
            if (mCurrentPager >= mTotalPager) {
                mAdapter.loadComplete();
            }
        }
    }

    /**
     * Builds a new map on every call and also keeps it in mMap. If the keyword is empty, CAT_ID is
     * put even when mCar_id is null, which a HashMap accepts. Example: keyword set, first price
     * tap, page 2 gives keyword, sort "3", pageNo "2", order "1" and the page size.
     */
    private Map<String, String> getParm() {
        mMap = new HashMap<>();
        if (!TextUtils.isEmpty(mKeyWord)) {
            mMap.put(Contest.KEYWORD, mKeyWord);
        } else {
            mMap.put(Contest.CAT_ID, mCar_id);
        }
        mMap.put("sort", goods_sort);
        mMap.put("pageNo", "" + mCurrentPager);
        mMap.put("order", "" + order);
        mMap.put(Contest.PAGESIZE, "" + Contest.PAGESIZE_NUMBER);
        return mMap;
    }

    @Override
    public void onError(String errorInfo) {
        // A failed load-more rolls the page counter back, so the next load-more asks for the same
        // page again. A failed fresh query shows the full error view. In that case isInited stays
        // true, so the retry's result replaces the grid.
        if (!isInited) {
            mCurrentPager--;
            mAdapter.showLoadMoreFailedView();
        } else {
            mStateLayout.showErrorView();
        }
    }

    private void showEmptyView() {
        mAdapter.setEmptyView(getEmptyView(mRecyclerContentList, "搜索内容为空"));
    }

    @Override
    public void onLoadMoreRequested() {
        // Increments before building the request; onError undoes the step if the request fails.
        mCurrentPager++;
        mHotSalePresenter.getContentByPresenter(mIsHotSale, getParm());
    }

    @Override
    public void againLoadingData() {//错误重新加载
        // Resends the current parameters unchanged, including the current page number.
        mHotSalePresenter.getContentByPresenter(mIsHotSale, getParm());
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returns true, consuming the event, for the send action or an Enter key event; other
        // actions return false.
        return actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER);
    }

    /**
     * Opens the product detail for the tapped goods. The "i" extra is 0 when mIsHotSale is 0 and 1
     * for any other value.
     */
    class OnRecyclerViewItemClick extends OnItemClickListener {

        @Override
        public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
            int goods_id = ((HotSaleInfo.ResultBean.ResultBean1) mAdapter.getData().get(position)).getGoods_id();
            Intent intent = new Intent(mContext, ProductDetailActivity.class);
            intent.putExtra(Contest.GOODS_ID, goods_id);
            if (mIsHotSale == 0) {
                intent.putExtra("i", 0);
            } else {
                intent.putExtra("i", 1);
            }
            startActivity(intent);
        }
    }

    /**
     * Sends the tapped item's goods id as a string to addInCarByPresenter with loading shown. The
     * result arrives in onSucceedAddInCar or onErrorAddInCar.
     */
    class OnRecyclerViewItemChildClick extends OnItemChildClickListener {

        @Override
        public void SimpleOnItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            int goods_id = ((HotSaleInfo.ResultBean.ResultBean1) mAdapter.getData().get(position)).getGoods_id();
            Map<String, String> map = new HashMap<>();
            map.put(Contest.GOODS_ID, goods_id + "");
            mHotSalePresenter.addInCarByPresenter(map, true);
        }
    }
}

/*
 * Shows a product's reviews: a header with the satisfaction rating and per-grade counts, four
 * filter tabs, and a paged list with pull-to-refresh and load-more. Every fetch builds its
 * parameters in getParm from the goods id, the current page and the selected tab's grade code, and
 * goes through ProductEvaluatePresenter, which answers in onSucceed or onError. The isInited flag
 * marks a first, tab-switch or refresh load: onSucceed then redraws the rating and checks for an
 * empty list, and onError shows the full error view instead of the load-more failure.
 * mCurrentPager rises on load-more and is reset to 1 on every fresh load.
 */
package com.hzy.baoxin.productdetail;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.hzy.baoxin.R;
import com.hzy.baoxin.base.BaseActivity;
import com.hzy.baoxin.contest.Contest;
import com.hzy.baoxin.info.ProductEvaluateInfo;
import com.hzy.stateLayout.StateLayout;
import com.liaoinstan.springview.container.AliHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductEvaluateActivity extends BaseActivity implements StateLayout.OnErrorClickListener, ProductEvaluateContract.ProductEvaluateView,
        BaseQuickAdapter.RequestLoadMoreListener , SpringView.OnFreshListener {

    @BindView(R.id.ratingBar)
    RatingBar mRatingBar;
    @BindView(R.id.tv_product_detail_eavaluate_grade)
    TextView mTvProductDetailEavaluateGrade;
    @BindView(R.id.tv_evaulate_all_top)
    TextView mTvEvaulateAllTop;
    @BindView(R.id.tv_evaluate_all_count)
    TextView mTvEvaluateAllCount;
    @BindView(R.id.ll_evaulate_all)
    LinearLayout mLlEvaulateAll;
    @BindView(R.id.tv_evaulate_good_top)
    TextView mTvEvaulateGoodTop;
    @BindView(R.id.tv_evaulate_good_count)
    TextView mTvEvaulateGoodCount;
    @BindView(R.id.ll_evaulate_good)
    LinearLayout mLlEvaulateGood;
    @BindView(R.id.tv_evaluate_middle_top)
    TextView mTvEvaluateMiddleTop;
    @BindView(R.id.tv_evaluate_middle_count)
    TextView mTvEvaluateMiddleCount;
    @BindView(R.id.ll_evaulate_middle)
    LinearLayout mLlEvaulateMiddle;
    @BindView(R.id.tv_evaluate_bad_top)
    TextView mTvEvaluateBadTop;
    @BindView(R.id.tv_evaluate_bad_count)
    TextView mTvEvaluateBadCount;
    @BindView(R.id.ll_evaulate_bad)
    LinearLayout mLlEvaulateBad;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.state_layout)
    StateLayout mStateLayout;
    @BindView(R.id.sping_track_view)
    SpringView mSpingTrackView;

    /**
     * Goods id from the intent, kept as a string; an absent extra yields "0".
     */
    private String mGoods_id;
    private ProductEvaluateAdapter mAdapter;
    /**
     * Id of the selected tab layout; init sets it to the all tab after the first request, so
     * tapping that tab again does not refetch.
     */
    private int mCurrentId;
    private ProductEvaluatePresenter mEvaluatePresenter;
    private int grade;
    /**
     * List handed to the adapter at creation and passed again by showEmptyView.
     */
    private List<ProductEvaluateInfo.ResultBean.DataBean.ResultBean1> orderList = new ArrayList<>();
    //需要获取的类型
    private int typeKind = 0;
    /**
     * Cleared by isCheckSame when the tapped tab is already selected, so onClick skips the
     * request.
     */
    private boolean isGetConten = true;

    @Override
    public int setLayout() {
        return R.layout.activity_product_evaluate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void init() {
        mGoods_id = "" + getIntent().getIntExtra(Contest.GOODS_ID, 0);
        grade = getIntent().getIntExtra("grade", 0);
        initRecycle();
        mStateLayout.setErrorAction(this);
        mEvaluatePresenter = new ProductEvaluatePresenter(this, this);
        // Set before the request so onSucceed fills the rating header and checks for an empty
        // list.
        isInited = true;
        mEvaluatePresenter.getContentByPresenter(getParm());

        mCurrentId = R.id.ll_evaulate_all;
    }

    @Override
    public void initToolbar() {
        setToolbar("评价");
    }

    private Map<String, String> getParm() {
        Map<String, String> map = new HashMap<>();
        map.put("pageNo", "" + mCurrentPager);
        map.put(Contest.PAGESIZE, "" + Contest.PAGESIZE_NUMBER);
        map.put(Contest.GOODS_ID, mGoods_id);
        map.put("grade", "" + typeKind);
        return map;
    }

    private void initRecycle() {
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecycler.addOnItemTouchListener(new OnRecyclerViewItemChildClick());
        mAdapter = new ProductEvaluateAdapter(R.layout.item_product_evaulate, orderList, mContext);
        mRecycler.setAdapter(mAdapter);
        // Turns on the adapter's load-more, passing the page size; reaching the list end then
        // calls onLoadMoreRequested.
        mAdapter.openLoadMore(Contest.PAGESIZE_NUMBER);
        mAdapter.setOnLoadMoreListener(this);

        // Pull only from the top, with the AliHeader following the list; the refresh gesture calls
        // onRefresh.
        mSpingTrackView.setGive(SpringView.Give.TOP);
        mSpingTrackView.setType(SpringView.Type.FOLLOW);
        mSpingTrackView.setListener(this);
        AliHeader header = new AliHeader(this, true);
        mSpingTrackView.setHeader(header);
    }

    @OnClick({R.id.ll_evaulate_all, R.id.ll_evaulate_good, R.id.ll_evaulate_middle, R.id.ll_evaulate_bad})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Grade codes per tab: all 0, bad 1, middle 2, good 3; these go out as the grade
        // parameter.
        switch (v.getId()) {
            case R.id.ll_evaulate_all:
                typeKind = 0;
                isCheckSame(R.id.ll_evaulate_all);
                initTextColor(mTvEvaulateAllTop, mTvEvaluateAllCount);
                break;
            case R.id.ll_evaulate_good:
                typeKind = 3;
                isCheckSame(R.id.ll_evaulate_good);
                initTextColor(mTvEvaulateGoodTop, mTvEvaulateGoodCount);
                break;
            case R.id.ll_evaulate_middle:
                typeKind = 2;
                isCheckSame(R.id.ll_evaulate_middle);
                initTextColor(mTvEvaluateMiddleTop, mTvEvaluateMiddleCount);
                break;
            case R.id.ll_evaulate_bad:
                typeKind = 1;
                isCheckSame(R.id.ll_evaulate_bad);
                initTextColor(mTvEvaluateBadTop, mTvEvaluateBadCount);
                break;
        }
        // A tab change resets to page 1 and sets isInited, so the result replaces the list and
        // redoes the header and empty check.
        if (isGetConten) {
            isInited = true;
            mCurrentPager = 1;
            mEvaluatePresenter.getContentByPresenter(getParm());
        }
    }

    /**
     * Compares the tapped tab with the selected one: a repeat tap clears isGetConten, a new tab
     * sets it and becomes selected. E.g. tapping good while all is selected switches mCurrentId
     * and fetches; tapping good again does not.
     */
    private void isCheckSame(int id) {
        if (mCurrentId == id) {
            isGetConten = false;
        } else {
            isGetConten = true;
            mCurrentId = id;
        }
    }

    /**
     * Resets all eight tab labels to the content color, then paints the tapped tab's title and
     * count in price red, so exactly one tab looks selected.
     */
    private void initTextColor(TextView tvTop, TextView tvCount) {
        mTvEvaluateAllCount.setTextColor(getContentColor());
        mTvEvaulateAllTop.setTextColor(getContentColor());
        mTvEvaulateGoodTop.setTextColor(getContentColor());
        mTvEvaulateGoodCount.setTextColor(getContentColor());
        mTvEvaluateMiddleCount.setTextColor(getContentColor());
        mTvEvaluateMiddleTop.setTextColor(getContentColor());
        mTvEvaluateBadCount.setTextColor(getContentColor());
        mTvEvaluateBadTop.setTextColor(getContentColor());
        tvCount.setTextColor(getPriceRedColor());
        tvTop.setTextColor(getPriceRedColor());
    }

    private int getContentColor() {
        return getResources().getColor(R.color.content_text_color);
    }

    private int getPriceRedColor() {
        return getResources().getColor(R.color.price_red);
    }

    /**
     * Retry from the StateLayout error view; isInited is still true after a failed fresh load, so
     * a success here redraws the header.
     */
    @Override
    public void againLoadingData() {
        mCurrentPager = 1;
        mEvaluatePresenter.getContentByPresenter(getParm());
    }

    @Override
    public void onSucceed(ProductEvaluateInfo info) {
        // Stops any pull-to-refresh or SpringView load animation before showing results.
        mSpingTrackView.onFinishFreshAndLoad();
        mStateLayout.showContentView();
        // Counts are written on every response, wrapped in parentheses, e.g. 12 good reviews shows
        // "(12)".
        mTvEvaluateAllCount.setText("(" + info.getResult().getAll() + ")");
        mTvEvaulateGoodCount.setText("(" + info.getResult().getGood() + ")");
        mTvEvaluateMiddleCount.setText("(" + info.getResult().getCenter() + ")");
        mTvEvaluateBadCount.setText("(" + info.getResult().getBad() + ")");
        final List<ProductEvaluateInfo.ResultBean.DataBean.ResultBean1> commentList = info.getResult().getData().getResult();
        if (isInited) {
            isInited = false;
            // The rating comes from the string form of satisfaction parsed as a Float.
            Float aFloat = Float.valueOf("" + info.getResult().getSatisfaction());
            mRatingBar.setRating(aFloat);
            // One fixed decimal plus a literal trailing space, so a satisfaction of 4 renders as
            // "4.0 分".
            DecimalFormat df = new DecimalFormat("###############0.0 ");
            String temp = df.format(info.getResult().getSatisfaction());
            mTvProductDetailEavaluateGrade.setText(temp + "分");
            // An empty result on a fresh load shows the empty view and returns before the list
            // data is replaced.
            if (commentList.size() == 0) {
                showEmptyView();
                return;
            }
        }
        // Page 1 replaces the adapter data; later pages append.
        if (mCurrentPager == 1) {
            mAdapter.setNewData(commentList);
        } else {
            mAdapter.addData(commentList);
        }
        // Load-more is closed once the page number equals the reported totalCount; e.g. totalCount
        // 3 ends it when page 3 arrives.
        if (mCurrentPager == info.getResult().getData().getTotalCount()) {
            mAdapter.loadComplete();
        }
    }

    @Override
    public void onError(String errorInfo) {
        // A failed fresh load shows the full error view; a failed load-more steps mCurrentPager
        // back so the next attempt asks for the same page.
        if (isInited) {
            mStateLayout.showErrorView();
        } else {
            mCurrentPager--;
            mAdapter.showLoadMoreFailedView();
        }
    }

    private void showEmptyView() {
        mAdapter.setNewData(orderList);
        mAdapter.setEmptyView(getEmptyView(mRecycler, "商品评价为空"));
    }

    /**
     * Advances the page before building parameters, so page 2 is requested after page 1.
     */
    @Override
    public void onLoadMoreRequested() {
        mCurrentPager++;
        mEvaluatePresenter.getContentByPresenter(getParm());
    }

    @Override
    public void onRefresh() {
        // Refresh counts as a fresh load: page 1 replaces the list and the header is redrawn.
        isInited = true;
        mCurrentPager = 1;
        mEvaluatePresenter.getContentByPresenter(getParm());
    }

    /**
     * SpringView's load callback resends the current parameters without changing the page.
     */
    @Override
    public void onLoadmore() {
        mEvaluatePresenter.getContentByPresenter(getParm());
    }

    class OnRecyclerViewItemChildClick extends OnItemChildClickListener {

        @Override
        public void SimpleOnItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        }
    }
}

/*
 * Lists the user's redeemed treasures one page at a time. init builds the list and requests page
 * mCurrentPager, and replies go to onSucceed. Load-more and retry change that page counter before
 * they request again. The counter decides everything: page 1 replaces the data and controls the
 * empty and error views, later pages append, and a failed later page rolls the counter back.
 * Tapping a row opens the treasure detail. The bottom button returns to the city-wide hunt screen
 * and finishes with a result code.
 */
package com.hzy.treasure.ui.minetreasure;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hzy.baoxin.base.requestcallback.JsonCallback;
import com.hzy.stateLayout.StateLayout;
import com.hzy.treasure.R;
import com.hzy.treasure.base.BaseActivity;
import com.hzy.treasure.info.MineTreasureInfo;
import com.hzy.treasure.ui.allcityaward.AllCityAwardActivity;
import com.hzy.treasure.ui.productedetail.TreasureProductDetailActivity;
import com.lzy.okhttputils.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 我的宝藏：兑换到的宝藏（分页），点击查看宝藏详情；"继续寻宝"回到全城寻宝
 * 传入 treasure_id 时加载完第一页后滚动到这件宝藏
 */
public class MineTreasureActivity extends BaseActivity implements StateLayout.OnErrorClickListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    /** 回到全城寻宝时返回给兑奖中心的结果码，兑奖中心收到后关闭 */
    public static final int RESULT_TO_TREASURE = 13;

    private RecyclerView mRecycler;
    private StateLayout mStateLayout;
    private MineTreasureAdapter mAdapter;
    /**
     * Comes from the "treasure_id" extra. It is 0 when the extra is absent, and 0 turns off the
     * scroll-to step.
     */
    private int mTreasureId;

    @Override
    public int setLayout() {
        return R.layout.activity_mine_treasure;
    }

    @Override
    public void initToolbar() {
        setToolbar("我的宝藏");
    }

    @Override
    public void init() {
        mTreasureId = getIntent().getIntExtra("treasure_id", 0);
        mRecycler = (RecyclerView) findViewById(R.id.recycler);
        mStateLayout = (StateLayout) findViewById(R.id.state_layout);
        Button btnToTreasure = (Button) findViewById(R.id.btn_to_treasure);
        btnToTreasure.setText("继续寻宝");
        btnToTreasure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toTreasure();
            }
        });
        mStateLayout.setErrorAction(this);

        // Starts empty. The first page replaces this list through setNewData, and later pages
        // append to it.
        mAdapter = new MineTreasureAdapter(new ArrayList<MineTreasureInfo.ResultBean.TreasurelistBean>());
        mAdapter.setOnLoadMoreListener(this);
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // Position i indexes the adapter's data directly. The detail screen gets the treasure id
        // plus a flag marking that it was opened from this list.
        mRecycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                Intent intent = new Intent(mContext, TreasureProductDetailActivity.class);
                intent.putExtra("treasure_id", mAdapter.getData().get(i).getTreasure_id());
                intent.putExtra("mine_treasure", true);
                startActivity(intent);
            }
        });
        mRecycler.setAdapter(mAdapter);

        // The progress view stays until the first reply switches to the content view or the error
        // view.
        mStateLayout.showProgressView();
        getMineTreasure();
    }

    private void getMineTreasure() {
        OkHttpUtils.post("http://www.shop.example/api/getbaoapp/mytreasure.do")
                .tag(this)
                .params("pageno", mCurrentPager)
                .execute(new JsonCallback<MineTreasureInfo>(MineTreasureInfo.class) {
                    @Override
                    public void onSuccess(MineTreasureInfo info, Call call, Response response) {
                        onSucceed(info);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        showToast(e.getMessage());
                        // A failed first page has nothing to keep, so the whole screen shows the
                        // error view, whose retry calls againLoadingData. A failed later page
                        // undoes the increment from onLoadMoreRequested, so the next attempt asks
                        // for the same page again.
                        if (mCurrentPager == 1) {
                            mStateLayout.showErrorView();
                        } else {
                            mCurrentPager--;
                            mAdapter.showLoadMoreFailedView();
                        }
                    }
                });
    }

    private void onSucceed(MineTreasureInfo info) {
        mStateLayout.showContentView();
        MineTreasureInfo.ResultBean result = info.getResult();
        // A missing result or a missing list is treated as an empty page.
        List<MineTreasureInfo.ResultBean.TreasurelistBean> data = result == null ? null : result.getTreasurelist();
        if (data == null) {
            data = new ArrayList<>();
        }
        // For example, page 1 with 3 items replaces the list and opens load-more with page size
        // 10. Page 2 with 10 items is appended below.
        if (mCurrentPager == 1) {
            mAdapter.setNewData(data);
            if (data.size() == 0) {
                mAdapter.setEmptyView(getEmptyView(mRecycler, "暂无宝藏"));
            } else {
                // Load-more is switched on only when the first page has items, so an empty list
                // shows the empty view without a loading footer.
                mAdapter.openLoadMore(10);
                // Runs only after page 1, so it searches just the first page's entries.
                scrollToTreasure();
            }
        } else {
            mAdapter.addData(data);
        }
        // With totalPageCount 3, the replies for pages 1 and 2 leave loading open and page 3 ends
        // it. A missing result also ends it.
        if (result == null || result.getTotalPageCount() <= mCurrentPager) {
            mAdapter.loadComplete();
        }
    }

    /** 滚动到传入的宝藏 */
    private void scrollToTreasure() {
        if (mTreasureId == 0) {
            return;
        }
        List<MineTreasureInfo.ResultBean.TreasurelistBean> data = mAdapter.getData();
        // Scrolls to the first entry with a matching id. If no entry matches, nothing moves.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getTreasure_id() == mTreasureId) {
                mRecycler.scrollToPosition(i);
                break;
            }
        }
    }

    /** 回到全城寻宝 */
    private void toTreasure() {
        Intent intent = new Intent(mContext, AllCityAwardActivity.class);
        // If the city-hunt screen is already in the task, the screens above it are closed instead
        // of a new copy being stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        // Set before finish so the caller receives it when this screen closes.
        setResult(RESULT_TO_TREASURE);
        finish();
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request, so the callbacks see the page they are handling.
        mCurrentPager++;
        getMineTreasure();
    }

    @Override
    public void againLoadingData() {
        // Retry always restarts at page 1, so a successful reply replaces the list rather than
        // appending to it.
        mCurrentPager = 1;
        mStateLayout.showProgressView();
        getMineTreasure();
    }
}

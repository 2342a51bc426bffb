/*
 * Lists the account's income and payment records page by page, with a toolbar popup that filters
 * between all records, income and payment. Each request names the current type and page. While the
 * inherited isInited flag is set, a non-empty reply replaces the adapter. Otherwise the rows are
 * appended when the list asks for more. isInited also picks how a failure is shown: the full error
 * view for a first load, or a step back of mCurrentPager for a failed later page.
 */
package com.hzy.baoxin.ui.activity.accountcharge.income;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hzy.baoxin.R;
import com.hzy.baoxin.base.BaseActivity;
import com.hzy.baoxin.contest.Contest;
import com.hzy.baoxin.info.IncomeInfo;
import com.hzy.stateLayout.StateLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 收支明细
 */
public class IncomeActivity extends BaseActivity implements
        BaseQuickAdapter.RequestLoadMoreListener,
        IncomeContract.IncomeView, StateLayout.OnErrorClickListener {
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.iv_toolbar_common_menu)
    ImageView mIvToolbarCommonDelete;

    @BindView(R.id.state_layout)
    StateLayout mStateLayout;
    private IncomeAdapter mAdapter;


    private View mContentView;
    private PopupWindow mPopWindow;

    private IncomePresenter mIncomePresenter;
    /**
     * The filter sent to the server: empty for all records, "1" for income and "2" for payment,
     * matching the popup rows.
     */
    private String type = "";
    /**
     * Starts empty and backs the first adapter; it is handed back to the adapter only when a page
     * comes back with no records.
     */
    private List<IncomeInfo.DetailEntity.RechageListEntity.ResultEntity> dataList = new ArrayList<>();


    @Override
    public int setLayout() {
        return R.layout.activity_income;
    }

    @Override
    public void init() {
        mStateLayout.setErrorAction(this);
        initList();
        mIncomePresenter = new IncomePresenter(this, this);
        mIncomePresenter.getContentByPrsenter(type, mCurrentPager);


    }

    private void initList() {
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
            }
        });
        mAdapter = new IncomeAdapter(R.layout.item_mine_income, dataList);
        mRecycler.setAdapter(mAdapter);
        // Load more is set up with the page size, and onLoadMoreRequested supplies the next pages.
        mAdapter.openLoadMore(Contest.PAGESIZE_NUMBER);
        mAdapter.setOnLoadMoreListener(this);

    }

    @Override
    public void initToolbar() {
        setToolbar("收支明细");
        mIvToolbarCommonDelete.setVisibility(View.VISIBLE);
        mIvToolbarCommonDelete.setImageResource(R.mipmap.ic_launcher);
    }


    @OnClick(R.id.iv_toolbar_common_menu)
    public void onClick() {
        // showSelect sets mContentView and mPopWindow together, so a non-null view means the popup
        // exists and can be checked.
        if (mContentView != null && mPopWindow.isShowing()) {
            mPopWindow.dismiss();
        } else {
            showSelect();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The page number goes up before the request, and onError lowers it again if this load
        // fails, so a retry asks for the same page.
        mCurrentPager++;
        mIncomePresenter.getContentByPrsenter(type, mCurrentPager);
    }

    private void showSelect() {
        // The popup is inflated and wired once, then reused for every later tap.
        if (mContentView == null) {
            mContentView = LayoutInflater.from(mContext).inflate(R.layout.popuplayout_income, null);
            mPopWindow = new PopupWindow(mContentView);
            mPopWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
            mPopWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
            mContentView.findViewById(R.id.ll_income_all).setOnClickListener(new OnSelectClick());
            mContentView.findViewById(R.id.ll_income_come).setOnClickListener(new OnSelectClick());
            mContentView.findViewById(R.id.ll_income_pay).setOnClickListener(new OnSelectClick());
        }
        mPopWindow.showAsDropDown(mIvToolbarCommonDelete);
    }

    @Override
    public void onSucceed(IncomeInfo info) {
        IncomeInfo.DetailEntity.RechageListEntity list = info.getDetail().getRechage_list();
        mStateLayout.showContentView();
        // With no records, the list is reset to dataList and a hint that there are no recharge
        // records is shown.
        if (list.getResult().size() == 0) {
            mAdapter.setNewData(dataList);
            mAdapter.setEmptyView(getEmptyView(mRecycler, "暂无充值记录"));
        } else {
            // After a filter change a new adapter replaces the old one so the previous type's rows
            // vanish, and load more must be set up again on it.
            if (isInited) {
                isInited = false;
                mAdapter = new IncomeAdapter(R.layout.item_mine_income, list.getResult());
                mRecycler.setAdapter(mAdapter);
                mAdapter.openLoadMore(Contest.PAGESIZE_NUMBER);
                mAdapter.setOnLoadMoreListener(this);
            } else {
                mAdapter.addData(list.getResult());
            }
            // Example: with mCurrentPager 3 and a total page count of 3, loadComplete stops
            // further load-more requests.
            if (mCurrentPager >= list.getTotalPageCount()) {
                mAdapter.loadComplete();
            }
        }
    }

    @Override
    public void onError(String errorInfo) {
        // When isInited is false a later page has failed, so the page is rolled back and the
        // adapter shows its retry footer. Otherwise the error state is shown, and its retry calls
        // againLoadingData.
        if (!isInited) {
            mCurrentPager--;
            mAdapter.showLoadMoreFailedView();
        } else {
            mStateLayout.showErrorView();
        }
    }

    @Override
    public void againLoadingData() {
        mIncomePresenter.getContentByPrsenter(type, mCurrentPager);
    }


    class OnSelectClick implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            String str = "";
            switch (view.getId()) {
                case R.id.ll_income_all:
                    str = "";
                    break;
                case R.id.ll_income_come:
                    str = "1";
                    break;
                case R.id.ll_income_pay:
                    str = "2";
                    break;
            }
            mPopWindow.dismiss();
            // Picking the current filter only closes the popup. A new filter restarts at page 1 as
            // a first load and shows the progress view until the reply.
            if (type.equals(str)) {
                return;
            }
            type = str;
            isInited = true;
            mCurrentPager = 1;
            mStateLayout.showProgressView();
            mIncomePresenter.getContentByPrsenter(type, mCurrentPager);
        }
    }
}

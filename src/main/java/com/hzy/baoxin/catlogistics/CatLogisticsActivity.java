/*
 * Shows tracking information for one order. init reads the order id from the intent, sets up the
 * list and asks the presenter to load data. The presenter answers through onSucceedLogistics or
 * onErrorLogistics, and both rebuild the rows with getData and attach a fresh LogisticsAdapter. On
 * error the stored result keeps its earlier value, which is null when nothing has loaded yet, so a
 * failed first request shows the EMPTY5 placeholder. onEmpty, onError and onContent do nothing
 * here.
 */
package com.hzy.baoxin.catlogistics;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.hzy.baoxin.R;
import com.hzy.baoxin.base.BaseActivity;
import com.hzy.baoxin.contest.Contest;
import com.hzy.baoxin.info.Logistics1Info;
import com.hzy.baoxin.info.LogisticsInfo;

import java.util.ArrayList;
import java.util.List;

public class CatLogisticsActivity extends BaseActivity implements CatLogisticsContract.LogisticsView {

    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    private CatLogisticsPresenter mPresenter;
    private View mHeaderView;
    private LogisticsAdapter mAdapter;

    private List<Logistics1Info.ResultBean.ExpressInfoBean.DataBean> mExpressList = new ArrayList<>();
    private List<Logistics1Info.ResultBean.BroListBean> mBroList = new ArrayList<>();
    /**
     * The latest server result; it stays null until a request succeeds, and getData reads it.
     */
    private Logistics1Info.ResultBean mDeliveryInfoBeanList;

    @Override
    public int setLayout() {
        return R.layout.activity_logistics;
    }


    @Override
    public void init() {

        String order_id = getIntent().getStringExtra(Contest.ORDER_ID);
        mPresenter = new CatLogisticsPresenter(this, this);
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // The order id goes through unchanged, including null when the intent lacks the extra.
        mPresenter.getLogisticsPresenter(order_id);

    }

    // Builds the list items: an empty placeholder when there is no tracking data,
    // otherwise header, latest step and the remaining steps
    private List<LogisticsMultipleItem> getData() {
        List<LogisticsMultipleItem> mData = new ArrayList<>();
        if (mDeliveryInfoBeanList!=null) {
            // With no steps, EMPTY is chosen when delivery info exists, so number and company can
            // still be shown; otherwise EMPTY5. getExpress_info() is read without a null check.
            if (mDeliveryInfoBeanList.getExpress_info().getData().size() == 0) {
                if (mDeliveryInfoBeanList.getDelivery_info() == null) {
                    mData.add(0, new LogisticsMultipleItem(LogisticsMultipleItem.EMPTY5, mDeliveryInfoBeanList));
                } else {
                    mData.add(0, new LogisticsMultipleItem(LogisticsMultipleItem.EMPTY, mDeliveryInfoBeanList));
                }
            } else {
                // Only i = 0, 1 and 2 add rows, so this branch always yields exactly three:
                // HEADER, END (latest step) and THEN (the rest).
                for (int i = 0; i < 10; i++) {
                    if (i == 0) {
                        mData.add(i, new LogisticsMultipleItem(LogisticsMultipleItem.HEADER, mDeliveryInfoBeanList));
                    } else if (i == 1) {
                        mData.add(i, new LogisticsMultipleItem(LogisticsMultipleItem.END, mDeliveryInfoBeanList));
                    } else if (i == 2) {
                        mData.add(i, new LogisticsMultipleItem(LogisticsMultipleItem.THEN, mDeliveryInfoBeanList));
                    }
                }
            }
        } else {
            mData.add(0, new LogisticsMultipleItem(LogisticsMultipleItem.EMPTY5,mDeliveryInfoBeanList));
        }
        return mData;
    }

    @Override
    public void initToolbar() {
        setToolbar("物流信息");
    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void onError(String errorInfo) {

    }

    @Override
    public void onContent(LogisticsInfo model) {
    }

    @Override
    public void onSucceedLogistics(Logistics1Info info) {
        mDeliveryInfoBeanList = info.getResult();
        // A new adapter replaces any earlier one instead of updating its data.
        mAdapter = new LogisticsAdapter(getData());
        mRecycler.setAdapter(mAdapter);
    }

    @Override
    public void onErrorLogistics(String errorInfo) {
        // Builds from whatever result is already stored, so an error after an earlier success
        // redisplays that success.
        mAdapter = new LogisticsAdapter(getData());
        mRecycler.setAdapter(mAdapter);

    }

}

/*
 * Shows a picker of international areas and hands the chosen one back to the activity that started
 * it. init builds the list, then asks SelectCountryPresenter to load the areas. The model posts
 * the request, and the result comes back through onSucceed or onError, which switch StateLayout to
 * its content or error view. A row tap puts the area name and code into a result Intent and closes
 * the screen.
 */
package com.hzy.baoxin.ui.activity.selectcountry;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hzy.baoxin.R;
import com.hzy.baoxin.base.BaseActivity;
import com.hzy.baoxin.contest.Contest;
import com.hzy.baoxin.info.SelectCountryInfo;
import com.hzy.stateLayout.StateLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择国家地区
 */
public class SelectCountryActivity extends BaseActivity implements StateLayout.OnErrorClickListener,SelectCountryContract.SelectCountryView{

    @BindView(R.id.state_layout)
    StateLayout mStateLayout;
    @BindView(R.id.recycler)
    RecyclerView     mRecycler;
    /**
     * The adapter starts on this empty list. Rows appear only after onSucceed passes the server's
     * list to setNewData.
     */
    private List<SelectCountryInfo.DetailEntity.IntlAreaListEntity> areaList = new ArrayList<>();
    private SelectCountryAdapter mAdapter;
    private SelectCountryPresenter mCountryPresenter;

    @Override
    public int setLayout() {
        return R.layout.activity_select_country;
    }

    @Override
    public void init() {
        // The adapter must exist before the request starts, because onSucceed calls
        // mAdapter.setNewData with no null check.
        initRecycle();
        mStateLayout.setErrorAction(this);
        // The activity is passed twice: once as the view that receives callbacks, and once as the
        // Activity that the model tags the HTTP request with.
        mCountryPresenter = new SelectCountryPresenter(this, this);
        mCountryPresenter.getCountryListByPresenter();

    }

    private void initRecycle() {
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecycler.addOnItemTouchListener(new OnRecyclerViewItemClick());
        mAdapter = new SelectCountryAdapter(R.layout.item_select_address, areaList);
        mRecycler.setAdapter(mAdapter);
    }
    @Override
    public void initToolbar() {
        setToolbar("选择地区");
    }
    @Override
    public void againLoadingData() {
    }
    @Override
    public void onSucceed(SelectCountryInfo info) {
        // Switch away from the loading or error state first, then fill the list with
        // intl_area_list from the response detail.
        mStateLayout.showContentView();
        mAdapter.setNewData(info.getDetail().getIntl_area_list());
    }
    @Override
    public void onError(String errorInfo) {
        mStateLayout.showErrorView();
    }
    class OnRecyclerViewItemClick extends OnItemClickListener {

        @Override
        public void SimpleOnItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
            // The adapter's current data is read rather than areaList, because after onSucceed it
            // holds the list given to setNewData.
            String intl_area = mAdapter.getData().get(position).getIntl_area();
            String intl_code = mAdapter.getData().get(position).getIntl_code();
            Intent intent=new Intent();
            intent.putExtra(Contest.INTL_AREA,intl_area);
            intent.putExtra(Contest.INTL_CODE,intl_code);
            // The caller receives Contest.AREA as the result code in onActivityResult, with the
            // area name and code under the Contest.INTL_AREA and Contest.INTL_CODE extras.
            setResult(Contest.AREA,intent);
            finish();
        }
    }


}

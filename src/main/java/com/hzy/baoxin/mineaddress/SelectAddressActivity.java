/*
 * Lets the user drill down through region levels to pick an address. The screen starts by loading
 * the top level. Each tapped row adds that region's name and id to the running selection, updates
 * the title, and loads the tapped region's children. When a level comes back empty, the collected
 * ids and names go back to the caller with Contest.RESULT_ADDRESS and the screen finishes.
 */
package com.hzy.baoxin.mineaddress;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hzy.baoxin.R;
import com.hzy.baoxin.base.BaseActivity;
import com.hzy.baoxin.contest.Contest;
import com.hzy.baoxin.info.AddressAreaInfo;
import com.hzy.baoxin.info.AddressInfo;
import com.hzy.baoxin.info.BaseInfo;
import com.hzy.baoxin.info.MineAddressInfo;
import com.hzy.stateLayout.StateLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 模式：MVP
 * 名称：地址选择
 */

public class SelectAddressActivity extends BaseActivity implements MineAdressContract.MineAdressView, StateLayout.OnErrorClickListener {

    @BindView(R.id.recycler_select_list)
    RecyclerView mRecyclerSelectList;
    @BindView(R.id.state_layout)
    StateLayout mStateLayout;
    //页面顶部地址说明
    @BindView(R.id.tv_select_address_title)
    TextView mTvSelectAddressTitle;

    private List<String> addressList = new ArrayList<>();
    private MineAdressPresenter mAdressPersent;
    private SelectAddressAdapter mAddressAdapter;
    /**
     * Region names joined with no separator, shown in the title.
     */
    private String address = "";//选择地址-展示
    /**
     * Each pick adds "," and then the id, so the string starts with a comma: picking 11 and then
     * 22 gives ",11,22".
     */
    private String ids = "";// 地址id 以,分割
    private String addressStr = "";// 地址名字， 以,分割

    @Override
    public int setLayout() {
        return R.layout.activity_select_address;
    }

    @Override
    public void init() {
        mAdressPersent = new MineAdressPresenter(this,this);
        mRecyclerSelectList.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        mRecyclerSelectList.addOnItemTouchListener(new OnRecyclerItemClick());
        // An empty id asks for the first region level.
        mAdressPersent.getAreaListByPresenter("");
        mStateLayout.setErrorAction(this);
    }

    /**
     * A new adapter is built for every level, so the list shows only the level loaded last.
     */
    private void initRecycler(AddressAreaInfo info){
        mAddressAdapter = new SelectAddressAdapter(R.layout.item_select_address,info.getResult());
        mRecyclerSelectList.setAdapter(mAddressAdapter);
    }


    /**
     * Reloads the top level but keeps the names and ids already collected.
     */
    @Override
    public void againLoadingData() {
        mAdressPersent.getAreaListByPresenter("");
    }


    @Override
    public void initToolbar() {
        setToolbar(getString(R.string.address_select_address));
    }

    /**
     * The address-list, edit, delete and add callbacks stay empty because this screen only asks
     * for region lists.
     */
    @Override
    public void onSucceed(MineAddressInfo info) {

    }

    @Override
    public void onError(String errorInfo) {

    }


    @Override
    public void onSucceedEditAddress(BaseInfo info) {

    }

    @Override
    public void onErrorEditAddress(String error) {

    }

    @Override
    public void onSucceedDelete(BaseInfo info) {

    }

    @Override
    public void onErrorDelete(String errrorInfo) {

    }

    @Override
    public void onSucceedGetAreaList(AddressAreaInfo info) {
        mStateLayout.showContentView();
       initRecycler(info);
     // 没有下一级地址时返回已选结果
        if (info.getResult().size()==0){
            // Returns the comma-led ids under Contest.REGION_ID and the comma-led names under
            // Contest.ADDR_ID, for example ",11,22" for the ids.
            Intent intent = new Intent();
            intent.putExtra(Contest.REGION_ID,ids);
            intent.putExtra(Contest.ADDR_ID,addressStr);
            SelectAddressActivity.this.setResult(Contest.RESULT_ADDRESS,intent);
            SelectAddressActivity.this.finish();
        }


    }

    @Override
    public void onErrorGetAreaList(String error) {
        // Only a failure while isInited is set switches to the error view, and the flag is then
        // cleared. Later failures keep the current list and only show a toast.
        if (isInited){
            isInited = false;
            mStateLayout.showErrorView();
        }
        showToast(error);
    }

    @Override
    public void onSucceedAddAddress(AddressInfo info) {

    }

    @Override
    public void onErrorAddAddress(String errorInfo) {

    }

    /**
     * 地址选择页面点击事件
     */
    class OnRecyclerItemClick extends OnItemClickListener{

        @Override
        public void SimpleOnItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
            // position indexes the current adapter's data, which holds only the level on screen.
            AddressAreaInfo.ResultBean detailEntity = mAddressAdapter.getData().get(position);
            String addressName = detailEntity.getLocal_name();
            address = address + addressName;
            addressStr = addressStr + "," + addressName;
            int region_id = detailEntity.getRegion_id();
            ids = ids + "," + region_id;
            mTvSelectAddressTitle.setText(address);
            // The region id is sent as a string. The reply comes back in onSucceedGetAreaList,
            // which shows the next level or finishes.
            mAdressPersent.getAreaListByPresenter(region_id+"");

        }
    }

}

/*
 * Shows the user's delivery addresses and handles setting the default, editing, deleting and
 * adding them through MineAdressPresenter. The same screen also works as a picker: when the intent
 * carries a non-empty keyword, tapping a row returns that address to the caller. Adding and
 * editing open AddAddressActivity for a result, and a RESULT_ADDRESS reply reloads the list.
 * Presenter callbacks update the StateLayout between progress, content, empty and error views.
 */
package com.hzy.baoxin.mineaddress;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hzy.baoxin.R;
import com.hzy.baoxin.base.BaseActivity;
import com.hzy.baoxin.contest.Contest;
import com.hzy.baoxin.event.Adressbus;
import com.hzy.baoxin.info.AddressAreaInfo;
import com.hzy.baoxin.info.AddressInfo;
import com.hzy.baoxin.info.BaseInfo;
import com.hzy.baoxin.info.MineAddressInfo;
import com.hzy.stateLayout.StateLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的收货地址
 */

public class MineAdressActivity extends BaseActivity implements MineAdressContract.MineAdressView,StateLayout.OnErrorClickListener {

    @BindView(R.id.state_layout)
    StateLayout mStateLayout;
    @BindView(R.id.recycler_address_list)
    RecyclerView mRecyclerAddressList;
    @BindView(R.id.btn_mine_address_empty_add)
    Button mBtnMineAddressEmptyAdd;

    private MineAddressListAdapter mAdapter;

    private List<MineAddressInfo.ResultBean.AddressListBean> addressList = new ArrayList<>();

    private MineAdressPresenter mMineAdressPersent;

    /**
     * Position of the row from the most recent delete request, which onSucceedDelete removes once
     * the server confirms.
     */
    private int removePosition;

    /**
     * True when the caller wants a row chosen and returned rather than just a list to manage.
     */
    private boolean isSelect = false;
    /**
     * Passed through unchanged in the Adressbus event posted when a default is set.
     */
    private String mCombo_id;


    @Override
    public int setLayout() {
        return R.layout.activity_mine_adress;
    }

    @Override
    public void initToolbar() {
        setToolbar(getString(R.string.address_mine));
    }

    @Override
    public void init() {
        String selectAddress = getIntent().getStringExtra(Contest.KEYWORD);
        mCombo_id = getIntent().getStringExtra("mCombo_id");
        if (!TextUtils.isEmpty(selectAddress)){
            isSelect = true;
        }
        mMineAdressPersent = new MineAdressPresenter(this,this);
        // Requests the first page; its reply arrives in onSucceed or onError.
        mMineAdressPersent.getAddressListByPresenter(1);

        mStateLayout.setErrorAction(this);
        mRecyclerAddressList.setLayoutManager(new LinearLayoutManager(mContext,
                LinearLayoutManager.VERTICAL,false));
        mAdapter = new MineAddressListAdapter(R.layout.item_mine_addresslist,addressList);
        mRecyclerAddressList.setAdapter(mAdapter);
        // Row taps and taps on child views inside a row are handled by separate listeners: one
        // returns a choice, the other manages the address.
        mRecyclerAddressList.addOnItemTouchListener(new OnRecyclerViewItemClick());
        mRecyclerAddressList.addOnItemTouchListener(new OnRecyclerViewItemChildClick());
    }

    /**
     * Inflates with the list's parent only to get layout params; attachToRoot is false, so the
     * view is not added there.
     */
    private View getFooterView(){
        return getLayoutInflater().inflate(R.layout.item_mine_add,
                (ViewGroup)mRecyclerAddressList.getParent(),false);
    }

    private void showEmptyView(){
        mAdapter.setEmptyView(getEmptyView(mRecyclerAddressList,"收货地址为空"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // AddAddressActivity sends RESULT_ADDRESS after a successful add or edit; the list is
        // reloaded from the server, not patched locally.
        if (requestCode == Contest.REQUEST_ADDRESS && resultCode == Contest.RESULT_ADDRESS){
            mStateLayout.showProgressView();
            mMineAdressPersent.getAddressListByPresenter(1);
        }
    }

    @Override
    public void onSucceed(MineAddressInfo info) {
        List<MineAddressInfo.ResultBean.AddressListBean> mAddress_list = info.getResult().getAddressList();
        mStateLayout.showContentView();
        // An empty list swaps in the empty view; otherwise setNewData replaces the adapter's rows
        // with the server list.
        if (mAddress_list.size() == 0){
            showEmptyView();
        }else {
            mAdapter.setNewData(mAddress_list);
            if (mAddress_list.size()<10){
            }
        }
    }

    @Override
    public void onError(String errorInfo) {
        mStateLayout.showErrorView();

    }

    @Override
    public void againLoadingData() {
        // Called by the StateLayout's error action, registered in init, to retry the list request.
        mMineAdressPersent.getAddressListByPresenter(1);

    }

    @Override
    public void onSucceedEditAddress(BaseInfo info) {
        // Setting a default changes the flag on two rows, so the whole list is fetched again.
        mMineAdressPersent.getAddressListByPresenter(1);
    }

    @Override
    public void onErrorEditAddress(String error) {
        showToast(error);
    }

    @Override
    public void onSucceedDelete(BaseInfo info) {
        // Removes the stored position, assuming the list has not changed since the delete was
        // requested.
        mAdapter.remove(removePosition);
        if (mAdapter.getData().size()==0){
            showEmptyView();
        }
    }

    @Override
    public void onErrorDelete(String errrorInfo) {
        showToast(errrorInfo);

    }

    @Override
    public void onSucceedGetAreaList(AddressAreaInfo info) {

    }

    @Override
    public void onErrorGetAreaList(String error) {

    }

    @Override
    public void onSucceedAddAddress(AddressInfo info) {

    }

    @Override
    public void onErrorAddAddress(String errorInfo) {

    }

    @OnClick({R.id.btn_mine_address_empty_add})
    public void onClick() {
        Intent intent = new Intent(mContext,AddAddressActivity.class);
        startActivityForResult(intent,Contest.REQUEST_ADDRESS);
    }

    class OnRecyclerViewItemChildClick extends OnItemChildClickListener{
        @Override
        public void SimpleOnItemChildClick(final BaseQuickAdapter baseQuickAdapter, View view, final int position) {
            Map<String,String> addressMap = new HashMap<>();
            int addr_id = mAdapter.getData().get(position).getAddr_id();
            switch (view.getId()){
                // Sends only the address id with edit flag 0 to make this row the default. The
                // EventBus event is posted right away, before the server replies.
                case R.id.ll_address_default:
                    addressMap.put(Contest.ADDR_ID,addr_id+"");
                    mMineAdressPersent.editAddressByPresenter(addressMap,0);
                    EventBus.getDefault().post(new Adressbus(mCombo_id));
                    break;
                case R.id.tv_addresslist_edit:
                    //跳转页面
                    Intent intent = new Intent(mContext,AddAddressActivity.class);
                    Bundle bundle = new Bundle();
                    MineAddressInfo.ResultBean.AddressListBean addressListEntity = mAdapter.getData().get(position);
                    if (addressListEntity != null){
                        // The entity is wrapped in a Bundle under Contest.ADDRESS, matching how
                        // AddAddressActivity reads it with getBundleExtra and getSerializable.
                        bundle.putSerializable(Contest.ADDRESS,addressListEntity);
                        intent.putExtra(Contest.ADDRESS,bundle);
                        startActivityForResult(intent,Contest.REQUEST_ADDRESS);
                    }
                    break;
                case R.id.tv_addresslist_delete:
                    //删除
                    removePosition = position;
                    mMineAdressPersent.deleteAddressByPresenter(addr_id);

                    break;
            }

        }
    }

    class OnRecyclerViewItemClick extends OnItemClickListener{

        @Override
        public void SimpleOnItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
            // Outside picker mode a row tap does nothing. In picker mode the joined address, name,
            // mobile and default flag go back with the ids as strings, and the screen closes with
            // RESULT_ADDRESS.
            if (isSelect){
                Intent intent = new Intent();
                MineAddressInfo.ResultBean.AddressListBean addressListEntity = mAdapter.getData().get(position);
                int addr_id = addressListEntity.getAddr_id();
                String address = addressListEntity.getProvince()+addressListEntity.getCity()+addressListEntity.getRegion()+
                        addressListEntity.getAddr();
                String name = addressListEntity.getName();
                String mobile = addressListEntity.getMobile();
                int region_id= addressListEntity.getRegion_id();
                int defaultAddress = addressListEntity.getDef_addr();
                intent.putExtra(Contest.ADDRESS,address);
                intent.putExtra(Contest.NAME,name);
                intent.putExtra(Contest.MOBILE,mobile);
                intent.putExtra(Contest.DEF_ADDR,defaultAddress);
                intent.putExtra(Contest.ADDR_ID,addr_id+"");
                intent.putExtra(Contest.REGION_ID,region_id+"");
                setResult(Contest.RESULT_ADDRESS,intent);
                finish();
            }

        }
    }

}

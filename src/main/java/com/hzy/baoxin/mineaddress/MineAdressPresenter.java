/*
 * Connects the address view to MineAdressModel. Each presenter method calls the matching model
 * method with an anonymous BaseCallBack, which passes success or error straight to the view's
 * callback for that operation. The presenter owns its model, builds it from the Activity given at
 * construction, and keeps no other state.
 */
package com.hzy.baoxin.mineaddress;

import android.app.Activity;

import base.callback.BaseCallBack;

import com.hzy.baoxin.info.AddressAreaInfo;
import com.hzy.baoxin.info.AddressInfo;
import com.hzy.baoxin.info.BaseInfo;
import com.hzy.baoxin.info.MineAddressInfo;

import java.util.Map;

/**
 * 模式：MVP
 * 名称：我的地址管理-Presenter
 */

public class MineAdressPresenter implements MineAdressContract.MineAdressPresenterImpl {

    private MineAdressModel mMineAdressModel;
    private MineAdressContract.MineAdressView mMineAdressView;
    /**
     * The view and the Activity can be the same object; SelectAddressActivity passes itself for
     * both.
     */
    public MineAdressPresenter(MineAdressContract.MineAdressView mineAdressView, Activity activity){
        mMineAdressView = mineAdressView;
        mMineAdressModel = new MineAdressModel(activity);

    }

    @Override
    public void getAddressListByPresenter(int page) {
        // List results go to the generic onSucceed and onError from BaseView, not to a
        // list-specific pair.
        mMineAdressModel.getAddressListByModel(page, new BaseCallBack<MineAddressInfo>() {
            @Override
            public void onSucceed(MineAddressInfo info) {
                mMineAdressView.onSucceed(info);
            }

            @Override
            public void onError(String errorInfo) {
                mMineAdressView.onError(errorInfo);
            }
        });
    }

    @Override
    public void editAddressByPresenter(Map<String, String> addressMap, int type) {
        // type is passed through unchanged; the model uses it to choose the endpoint.
        mMineAdressModel.editAddressByModel(addressMap, type, new BaseCallBack<BaseInfo>() {
            @Override
            public void onSucceed(BaseInfo info) {
                mMineAdressView.onSucceedEditAddress(info);
            }

            @Override
            public void onError(String errorInfo) {
                mMineAdressView.onErrorEditAddress(errorInfo);
            }
        });
    }

    @Override
    public void deleteAddressByPresenter(int addr_id) {
        mMineAdressModel.deleteAddressByModel(addr_id, new BaseCallBack<BaseInfo>() {
            @Override
            public void onSucceed(BaseInfo info) {
                mMineAdressView.onSucceedDelete(info);
            }

            @Override
            public void onError(String errorInfo) {
                mMineAdressView.onErrorDelete(errorInfo);
            }
        });
    }

    @Override
    public void getAreaListByPresenter(String region_id) {
        // region_id may be empty to ask for the top level, because the model then sends no region
        // parameter.
        mMineAdressModel.getAreaListByModel(region_id, new BaseCallBack<AddressAreaInfo>() {
            @Override
            public void onSucceed(AddressAreaInfo info) {
                mMineAdressView.onSucceedGetAreaList(info);
            }

            @Override
            public void onError(String errorInfo) {
                mMineAdressView.onErrorGetAreaList(errorInfo);
            }
        });
    }

    @Override
    public void addAddressByPresenter(Map<String, String> map) {
        mMineAdressModel.addAddressByModel(map, new BaseCallBack<AddressInfo>() {
            @Override
            public void onSucceed(AddressInfo info) {
                mMineAdressView.onSucceedAddAddress(info);
            }

            @Override
            public void onError(String errorInfo) {
                mMineAdressView.onErrorAddAddress(errorInfo);
            }
        });
    }
}

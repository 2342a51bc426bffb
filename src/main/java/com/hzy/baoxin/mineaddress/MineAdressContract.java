/*
 * Declares the MVP contracts for address management. The presenter interface takes requests from
 * the UI. The model interface performs each request and answers through a BaseCallBack. The view
 * interface gets a success and an error callback for each operation.
 */
package com.hzy.baoxin.mineaddress;

import base.callback.BaseCallBack;
import base.callback.BaseView;

import com.hzy.baoxin.info.AddressAreaInfo;
import com.hzy.baoxin.info.AddressInfo;
import com.hzy.baoxin.info.BaseInfo;
import com.hzy.baoxin.info.MineAddressInfo;

import java.util.Map;

/**
 * 模式：MVP
 * 名称：我的地址管理类
 */

public class MineAdressContract {

    interface MineAdressPresenterImpl{
        void getAddressListByPresenter(int page);
        /**
         * type selects the server action: in MineAdressModel, 1 means edit and any other value
         * goes to the yz_set_defaul.do action.
         */
        void editAddressByPresenter(Map<String,String> map,int type);
        void deleteAddressByPresenter(int id);
        /**
         * An empty pid asks for the top level of regions; otherwise pid is the parent region whose
         * children are returned.
         */
        void getAreaListByPresenter(String pid);
        void addAddressByPresenter(Map<String,String> map);
    }

    interface MineAdressModelImpl{
        void getAddressListByModel(int page,BaseCallBack<MineAddressInfo> baseCallBack);
        void editAddressByModel(Map<String,String> map,int type,BaseCallBack<BaseInfo> baseCallBack);
        void deleteAddressByModel(int id,BaseCallBack<BaseInfo> baseCallBack);
        void getAreaListByModel(String pid,BaseCallBack<AddressAreaInfo> baseCallBack);
        void addAddressByModel(Map<String,String> map,BaseCallBack<AddressInfo> baseCallBack);
    }

    /**
     * Address-list results arrive through the onSucceed and onError inherited from BaseView, so no
     * list-specific callbacks are declared here.
     */
    interface MineAdressView extends BaseView<MineAddressInfo>{

       void onSucceedEditAddress(BaseInfo info);
       void onErrorEditAddress(String error);
       void onSucceedDelete(BaseInfo info);
       void onErrorDelete(String errrorInfo);
       void onSucceedGetAreaList(AddressAreaInfo info);
       void onErrorGetAreaList(String error);
       void onSucceedAddAddress(AddressInfo info);
       void onErrorAddAddress(String errorInfo);
    }
}

/*
 * Sends each address operation as a POST through OkHttpUtils and hands the parsed reply to the
 * caller's BaseCallBack. Every request is tagged with the Activity given to the constructor. The
 * two reads, the address list and the region list, parse their replies with JsonCallback. The
 * writes (edit, yz_set_defaul, delete and add) use DialogCallback, which also receives the
 * Activity; delete and add also pass it a message string. Each error handler runs the base
 * callback's own handling first and then forwards the exception message, which may be null.
 */
package com.hzy.baoxin.mineaddress;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import base.callback.BaseCallBack;

import com.hzy.baoxin.base.requestcallback.DialogCallback;
import com.hzy.baoxin.base.requestcallback.JsonCallback;
import com.hzy.baoxin.contest.Contest;
import com.hzy.baoxin.info.AddressAreaInfo;
import com.hzy.baoxin.info.AddressInfo;
import com.hzy.baoxin.info.BaseInfo;
import com.hzy.baoxin.info.MineAddressInfo;
import com.lzy.okhttputils.OkHttpUtils;

import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 模式：MVP
 * 名称：我的地址管理-Model
 */

public class MineAdressModel implements MineAdressContract.MineAdressModelImpl {
    /**
     * Serves as the tag on every request and as the Activity given to each DialogCallback.
     */
    private Activity mActivity;
    public MineAdressModel(Activity activity){
        mActivity = activity;

    }

    @Override
    public void getAddressListByModel(int page, final BaseCallBack<MineAddressInfo> baseCallBack) {
        // The caller supplies the page number, and the page size is always
        // Contest.PAGESIZE_NUMBER, so page 2 asks for the second block of that size.
        OkHttpUtils.post("https://www.shop.example/api/member-address/list.do")
                .tag(mActivity)
                .params(Contest.PAGE, page)
                .params(Contest.PAGESIZE, Contest.PAGESIZE_NUMBER)
                .execute(new JsonCallback<MineAddressInfo>(MineAddressInfo.class) {
                    @Override
                    public void onSuccess(MineAddressInfo mineAddressInfo, Call call, Response response) {
                        baseCallBack.onSucceed(mineAddressInfo);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // super runs first, so JsonCallback's own error handling finishes before
                        // the caller is told.
                        super.onError(call, response, e);
                        baseCallBack.onError(e.getMessage());
                    }
                });
    }

    @Override
    public void editAddressByModel(Map<String, String> map, int type, final BaseCallBack<BaseInfo> baseCallBack) {
        // Only type 1 reaches yz_edit.do; 0, 2 or any other value posts the same map to
        // yz_set_defaul.do.
        if (type == 1){
            OkHttpUtils.post("https://www.shop.example/api/member-address/yz_edit.do")
                    .tag(mActivity)
                    .params(map)
                    .execute(new DialogCallback<BaseInfo>(mActivity,BaseInfo.class) {
                        @Override
                        public void onSuccess(BaseInfo baseInfo, Call call, Response response) {
                            baseCallBack.onSucceed(baseInfo);
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            baseCallBack.onError(e.getMessage());
                        }
                    });
        }else {
            OkHttpUtils.post("https://www.shop.example/api/member-address/yz_set_defaul.do")
                    .tag(mActivity)
                    .params(map)
                    .execute(new DialogCallback<BaseInfo>(mActivity,BaseInfo.class) {
                        @Override
                        public void onSuccess(BaseInfo baseInfo, Call call, Response response) {
                            baseCallBack.onSucceed(baseInfo);
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            baseCallBack.onError(e.getMessage());
                        }
                    });
        }



    }

    @Override
    public void deleteAddressByModel(int id, final BaseCallBack<BaseInfo> baseCallBack) {
        // Only the address id is posted, under the Contest.ADDR_ID key.
        OkHttpUtils.post("https://www.shop.example/api/member-address/yz_delete_addr.do")
                .tag(mActivity)
                .params(Contest.ADDR_ID,id)
                .execute(new DialogCallback<BaseInfo>(mActivity,BaseInfo.class,"正在删除") {
                    @Override
                    public void onSuccess(BaseInfo baseInfo, Call call, Response response) {
                        baseCallBack.onSucceed(baseInfo);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        baseCallBack.onError(e.getMessage());
                    }
                });
    }

    @Override
    public void getAreaListByModel(String pid, final BaseCallBack<AddressAreaInfo> baseCallBack) {
        Log.e("ssssss","sssss"+pid);
        // A null or empty pid sends no region parameter, and SelectAddressActivity uses that to
        // load the first level. A non-empty pid is sent under Contest.REGION_ID.
        if(TextUtils.isEmpty(pid)){
            OkHttpUtils.post("https://www.shop.example/api/regions/get-region.do")
                    .tag(mActivity)
                    .execute(new JsonCallback<AddressAreaInfo>(AddressAreaInfo.class) {
                        @Override
                        public void onSuccess(AddressAreaInfo addressAreaInfo, Call call, Response response) {
                            baseCallBack.onSucceed(addressAreaInfo);
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            baseCallBack.onError(e.getMessage());
                        }
                    });
        }else {
            OkHttpUtils.post("https://www.shop.example/api/regions/get-region.do")
                    .tag(mActivity)
                    .params(Contest.REGION_ID,pid)
                    .execute(new JsonCallback<AddressAreaInfo>(AddressAreaInfo.class) {
                        @Override
                        public void onSuccess(AddressAreaInfo addressAreaInfo, Call call, Response response) {
                            baseCallBack.onSucceed(addressAreaInfo);
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            baseCallBack.onError(e.getMessage());
                        }
                    });
        }
    }

    @Override
    public void addAddressByModel(Map<String, String> map, final BaseCallBack<AddressInfo> baseCallBack) {
        // The caller-built map is posted as it is, and the reply is parsed as AddressInfo rather
        // than BaseInfo.
        OkHttpUtils.post("https://www.shop.example/api/member-address/yz_add.do")
                .tag(mActivity)
                .params(map)
                .execute(new DialogCallback<AddressInfo>(mActivity,AddressInfo.class,"正在添加") {
                    @Override
                    public void onSuccess(AddressInfo addressInfo, Call call, Response response) {
                        baseCallBack.onSucceed(addressInfo);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        baseCallBack.onError(e.getMessage());
                    }
                });
    }
}

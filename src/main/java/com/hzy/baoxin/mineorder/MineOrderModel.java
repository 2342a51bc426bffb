/*
 * Sends the order screen's HTTP POST requests through OkHttpUtils and hands each result to a
 * BaseCallBack. Every request is tagged with the activity given to the constructor. Every response
 * handler runs its parent's onError before passing the exception message on, so the callback
 * classes' own error handling still runs. Order lists arrive as raw strings through
 * DialogStringCallback, while the order-action and payment calls are parsed by DialogCallback into
 * BaseInfo, AlipayInfo or WechatInfo. The payment calls choose a sek value from the pay type,
 * where 3 takes one branch and every other value the other.
 */
package com.hzy.baoxin.mineorder;

import android.app.Activity;
import android.support.v4.app.Fragment;

import base.callback.BaseCallBack;

import com.hzy.baoxin.base.requestcallback.DialogCallback;
import com.hzy.baoxin.base.requestcallback.DialogStringCallback;
import com.hzy.baoxin.contest.Contest;
import com.hzy.baoxin.info.AlipayInfo;
import com.hzy.baoxin.info.BaseInfo;
import com.hzy.baoxin.info.WechatInfo;
import com.lzy.okhttputils.OkHttpUtils;

import okhttp3.Call;
import okhttp3.Response;

/**
 *
 * 负责和网络通讯的Model层
 */
public class MineOrderModel implements MineOrderContract.MineOrderModelImpl {

    /**
     * Set once in the constructor. It is the tag of every request and is passed to every callback
     * constructor below.
     */
    private Activity mActivity;
    private Fragment mFragment;

    public MineOrderModel(Activity activity){
        this.mActivity = activity;
    }

    @Override
    public void getContentByModel(String status, int page, final BaseCallBack<String> baseCallBack) {
        // The page number is sent as its decimal string, so page 2 becomes pageNo "2", along with
        // the shared page-size parameter from Contest.
        OkHttpUtils.post("https://www.shop.example/api/order/yz_orderlist.do")
                .tag(mActivity)
                .params("status",status)
                .params("pageNo",""+page)
                .params(Contest.PAGESIZE,Contest.PAGESIZE_NUMBER)
                .execute(new DialogStringCallback(mActivity,false) {
            // The response body is handed on as an unparsed string, and the presenter passes it to
            // the view still unparsed.
            @Override
            public void onSuccess(String s, Call call, Response response) {
                baseCallBack.onSucceed(s);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // The parent's onError runs first, and then only the exception's message reaches
                // the caller. Exception.getMessage can return null, so the callback may receive
                // null.
                super.onError(call, response, e);
                baseCallBack.onError(e.getMessage());
            }

        });
    }

    // 确认收货
    @Override
    public void onReceiveByModel(String order_id, final BaseCallBack<BaseInfo> baseCallBack) {
        OkHttpUtils.post("https://www.shop.example/api/order/yz_rog_confirm.do")
                .tag(mActivity)
                .params(Contest.ORDER_ID,order_id)
                .execute(new DialogCallback<BaseInfo>(mActivity,BaseInfo.class) {
                    @Override
                    public void onSuccess(BaseInfo response, Call call, Response response1) {
                        baseCallBack.onSucceed(response);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        baseCallBack.onError(e.getMessage());
                    }

                });
    }

    @Override
    public void getSecondContentByModel(String status, int page, final BaseCallBack<String> baseCallBack) {
        // Same endpoint and parameters as getContentByModel, except that pageNo is passed as the
        // int itself rather than as a string. Results go to a separate callback so the presenter
        // can route them to the second-request view methods.
        OkHttpUtils.post("https://www.shop.example/api/order/yz_orderlist.do")
                .tag(mActivity)
                .params("status",status)
                .params("pageNo",page)
                .params(Contest.PAGESIZE,Contest.PAGESIZE_NUMBER)
                .execute(new DialogStringCallback(mActivity,false) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        baseCallBack.onSucceed(s);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        baseCallBack.onError(e.getMessage());
                    }

                });
    }

    @Override
    public void warmSentByModel(String order_id, final BaseCallBack<BaseInfo> baseCallBack) {
        OkHttpUtils.post("https://www.shop.example/")
                .tag(mActivity)
                .params(Contest.ORDER_ID,order_id)
                .execute(new DialogCallback<BaseInfo>(mActivity,BaseInfo.class) {
                    @Override
                    public void onSuccess(BaseInfo response, Call call, Response response1) {
                        baseCallBack.onSucceed(response);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        baseCallBack.onError(e.getMessage());
                    }

                });
    }

    @Override
    public void cancelOrderByModel(String order_id, final BaseCallBack<BaseInfo> baseCallBack) {
        // Sends only order_id. The list position for the view is held by the presenter, not by
        // this request.
        OkHttpUtils.post("https://www.shop.example/api/order/yz_order_cancel.do")
                .tag(mActivity)
                .params(Contest.ORDER_ID,order_id)
                .execute(new DialogCallback<BaseInfo>(mActivity,BaseInfo.class) {
                    @Override
                    public void onSuccess(BaseInfo response, Call call, Response response1) {
                        baseCallBack.onSucceed(response);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        baseCallBack.onError(e.getMessage());
                    }

                });
    }

    // 支付类型为 3 时 sek 传 "e"，否则传 "s"
    @Override
    public void selectAlipayByModel(String sn, int type, final BaseCallBack<AlipayInfo> baseCallBack) {

        // Both branches post sn to the same endpoint and parse the reply into AlipayInfo,
        // differing only in sek. Any pay type other than 3, including zero or a negative value,
        // takes the else branch.
        if (type == 3){
            OkHttpUtils.post("https://www.shop.example/api/aplayApp/yz_Aipayapp.do")
                    .tag(mActivity)
                    .params("sn",sn)
                    .params("sek","e")
                    .execute(new DialogCallback<AlipayInfo>(mActivity,AlipayInfo.class) {
                        @Override
                        public void onSuccess(AlipayInfo response, Call call, Response response1) {
                            baseCallBack.onSucceed(response);
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            baseCallBack.onError(e.getMessage());
                        }

                    });
        }else {
            OkHttpUtils.post("https://www.shop.example/api/aplayApp/yz_Aipayapp.do")
                    .tag(mActivity)
                    .params("sn",sn)
                    .params("sek","s")
                    .execute(new DialogCallback<AlipayInfo>(mActivity,AlipayInfo.class) {
                        @Override
                        public void onSuccess(AlipayInfo response, Call call, Response response1) {
                            baseCallBack.onSucceed(response);
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            baseCallBack.onError(e.getMessage());
                        }

                    });


        }


    }

    // 支付类型为 3 时 sek 传 "ea"，否则传 "sa"
    @Override
    public void selectWechatByModel(String sn, int type, final BaseCallBack<WechatInfo> baseCallBack) {

        // Same structure as the Alipay selection but against the WeChat endpoint, with the reply
        // parsed into WechatInfo. For example, pay type 3 sends "ea", while pay type 1 falls to
        // the else branch and sends "sa".
        if (type == 3){
            OkHttpUtils.post("https://www.shop.example/api/aplayApp/yz_weixinAplay.do")
                    .tag(mActivity)
                    .params("sn",sn)
                    .params("sek","ea")
                    .execute(new DialogCallback<WechatInfo>(mActivity,WechatInfo.class) {
                        @Override
                        public void onSuccess(WechatInfo response, Call call, Response response1) {
                            baseCallBack.onSucceed(response);
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            baseCallBack.onError(e.getMessage());
                        }

                    });

        }else {
            OkHttpUtils.post("https://www.shop.example/api/aplayApp/yz_weixinAplay.do")
                    .tag(mActivity)
                    .params("sn",sn)
                    .params("sek","sa")
                    .execute(new DialogCallback<WechatInfo>(mActivity,WechatInfo.class) {
                        @Override
                        public void onSuccess(WechatInfo response, Call call, Response response1) {
                            baseCallBack.onSucceed(response);
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            baseCallBack.onError(e.getMessage());
                        }

                    });
        }
    }


}

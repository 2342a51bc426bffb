/*
 * Network and dialog layer for returns: each method either posts a form request through
 * OkHttpUtils and gives the JSON-parsed object to the caller's BaseCallBack, or shows an action
 * sheet and reports the chosen refund type as a number. Every request is tagged with the hosting
 * Activity, so it can be cancelled by that tag. The two paged calls send the cookie stored through
 * SPUtil as a form parameter. The id-based and map-based calls post fixed endpoints with only what
 * the caller passes. Within this class, results reach the callback only through onSucceed; request
 * failures are left to JsonCallback's own onError.
 */
package com.hzy.baoxin.rechange;

import android.app.Activity;

import base.callback.BaseCallBack;

import com.hzy.baoxin.base.requestcallback.JsonCallback;
import com.hzy.baoxin.contest.Contest;
import com.hzy.baoxin.impl.CommonModel;
import com.hzy.baoxin.info.RechangeHistoryInfo;
import com.hzy.baoxin.info.RechangedetailsInfo;
import com.hzy.baoxin.info.ReturngoodslistInfo;
import com.hzy.baoxin.info.SellbackKondInfo;
import com.hzy.baoxin.util.SPUtil;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.request.PostRequest;

import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import torvonor.iosdialog.widget.ActionSheetDialog;

public class RechangeModel extends CommonModel implements RechangeContract.RechangeModelImpl {
    /**
     * Held as well as being passed to the superclass, so the preference lookups, request tags and
     * the dialog all use this same Activity.
     */
    private Activity mActivity;

    public RechangeModel(Activity activity) {
        super(activity);
        mActivity = activity;
    }

    @Override
    public void getContenByModel(int page, String url, final BaseCallBack<RechangeHistoryInfo> callBack) {   //  这里是得到退货记录
        // The cast is needed because SPUtil.get takes a default of the type it returns; here an
        // empty string is that default.
        String mCookie = (String) SPUtil.get(mActivity, Contest.COOKIE, "");
        OkHttpUtils.post(url)
                .tag(mActivity)
                .params(Contest.PAGE, page)
                .params(Contest.COOKIE, mCookie)
                .params(Contest.PAGESIZE, Contest.PAGESIZE_NUMBER)
                .execute(new JsonCallback<RechangeHistoryInfo>(RechangeHistoryInfo.class) {
                    @Override
                    public void onSuccess(RechangeHistoryInfo rechangeHistoryInfo, Call call, Response response) {
                        callBack.onSucceed(rechangeHistoryInfo);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Only JsonCallback's handling runs here; the BaseCallBack passed in is
                        // not told of the failure.
                        super.onError(call, response, e);
                    }
                });

    }

    @Override
    public void sellbackkindByModel(int page, String url, final BaseCallBack<SellbackKondInfo> callBack) {   //这里是得到第一列 印章退换货  的信息
        String mCookie = (String) SPUtil.get(mActivity, Contest.COOKIE, "");
        OkHttpUtils.post(url)
                .tag(mActivity)
                .params(Contest.PAGE, page)
                .params(Contest.COOKIE, mCookie)
                .params(Contest.PAGESIZE, Contest.PAGESIZE_NUMBER)
                .execute(new JsonCallback<SellbackKondInfo>(SellbackKondInfo.class) {
                    @Override
                    public void onSuccess(SellbackKondInfo sellbackKondInfo, Call call, Response response) {
                        callBack.onSucceed(sellbackKondInfo);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }

    @Override
    public void showRechangMoneyKindByModel(final BaseCallBack<Integer> callBack) {//这里是选择退款方式
        new ActionSheetDialog(mActivity)
                .builder()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addSheetItem("支付宝", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        // The codes are fixed by position and ignore which: first option 1, bank
                        // card 2, saved account 3. Callers rely on these numbers, so changing the
                        // order or values changes what they mean.
                        callBack.onSucceed(1);
                    }
                })
                .addSheetItem("银行卡", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                callBack.onSucceed(2);
                            }
                        })
                .addSheetItem("已添加账户", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                callBack.onSucceed(3);
                            }
                        })
                .show();
    }

    @Override
    public void ReturngoodslistByModel(String id, final BaseCallBack<ReturngoodslistInfo> callBack) {    //这里是得到退换货列表
        OkHttpUtils.post("http://www.shop.example/api/sellback/yz_return_goods_list.do")
                .tag(mActivity)
                .params("id", id)
                .execute(new JsonCallback<ReturngoodslistInfo>(ReturngoodslistInfo.class) {
                    @Override
                    public void onSuccess(ReturngoodslistInfo returngoodslistInfo, Call call, Response response) {
                        callBack.onSucceed(returngoodslistInfo);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }

    @Override
    public void RechangedetailsModel(Map<String, String> params, final BaseCallBack<RechangedetailsInfo> callBack) {  //这里是退货详情页面
        OkHttpUtils.post("http://www.shop.example/api/sellback/yz_back_detail.do")
                .tag(mActivity)
                .params(params)
                .execute(new JsonCallback<RechangedetailsInfo>(RechangedetailsInfo.class) {
                    @Override
                    public void onSuccess(RechangedetailsInfo rechangedetailsInfo, Call call, Response response) {
                        callBack.onSucceed(rechangedetailsInfo);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });


    }
}

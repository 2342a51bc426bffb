/*
 * Performs the favourites network calls: each method posts a form request with OkHttpUtils, lets
 * JsonCallback parse the reply into the given info class, and forwards the parsed object or the
 * exception message to the BaseCallBack the presenter supplied. Requests are tagged with
 * mActivity, and the add-to-cart request comes from the CommonModel base class.
 */
package com.hzy.baoxin.minecollect;

import android.app.Activity;

import base.callback.BaseCallBack;

import com.hzy.baoxin.base.requestcallback.JsonCallback;
import com.hzy.baoxin.contest.Contest;
import com.hzy.baoxin.impl.CommonModel;
import com.hzy.baoxin.info.BaseInfo;
import com.hzy.baoxin.info.MineCollectInfo;
import com.lzy.okhttputils.OkHttpUtils;

import okhttp3.Call;
import okhttp3.Response;

public class MineCollectModel extends CommonModel implements MineCollectContract.MineCollectModelImpl {
    private Activity mActivity;

    public MineCollectModel(Activity activity) {

        super(activity);
    }

    @Override
    public void getContentByModel(int page, final BaseCallBack<MineCollectInfo> callBack) {
        // Requests one page of the favourites list; the page number goes under Contest.PAGE and
        // the size comes from Contest.PAGESIZE_NUMBER, so the caller tracks only the page index.
        OkHttpUtils
                .post("http://www.mall.example/app/shop/collect!collect_list.do")
                .tag(mActivity)
                .params(Contest.PAGE,page)
                .params(Contest.PAGESIZE, Contest.PAGESIZE_NUMBER)
                .execute(new JsonCallback<MineCollectInfo>(MineCollectInfo.class) {
                    @Override
                    public void onSuccess(MineCollectInfo mineCollectInfo, Call call, Response response) {
                        callBack.onSucceed(mineCollectInfo);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // The base JsonCallback handling runs first, then just the exception
                        // message reaches the presenter, so the response itself is not passed on.
                        super.onError(call, response, e);
                        callBack.onError(e.getMessage());
                    }
                });

    }

    @Override
    public void delCollectInfoByModel(String goods_id, final BaseCallBack<BaseInfo> callBack) {
        // Removes a favourite; the id is sent as goods_ids and the reply is parsed as a plain
        // BaseInfo status object.
        OkHttpUtils
                .post("http://www.mall.example/app/shop/collect!collect_del.do")
                .tag(mActivity)
                .params("goods_ids",goods_id)
                .execute(new JsonCallback<BaseInfo>(BaseInfo.class) {
                    @Override
                    public void onSuccess(BaseInfo info, Call call, Response response) {
                        callBack.onSucceed(info);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        callBack.onError(e.getMessage());
                    }
                });
    }



}

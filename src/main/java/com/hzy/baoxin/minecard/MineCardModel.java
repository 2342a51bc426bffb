/*
 * Sends three POST requests to the shop API through OkHttpUtils and hands each parsed JSON reply
 * to a caller-supplied BaseCallBack. Every request is tagged with the activity given at
 * construction, which is the only state the class holds. Each JsonCallback is built with its reply
 * class so the body is parsed into that type. On success the parsed object goes to onSucceed; on
 * error the base JsonCallback handling runs first, then the exception message goes to onError.
 */
package com.hzy.baoxin.minecard;

import android.app.Activity;

import base.callback.BaseCallBack;

import com.hzy.baoxin.base.requestcallback.JsonCallback;
import com.hzy.baoxin.info.MineCardInfo;
import com.hzy.baoxin.info.YouhuiqInfo;
import com.hzy.baoxin.main.shopcarfragment.YouhuijsyInfo;
import com.lzy.okhttputils.OkHttpUtils;

import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class MineCardModel implements MineCardContract.MineCardModelImpl {

  /**
   * Used only as the request tag, so every request made by this model is grouped under the owning
   * activity.
   */
  private Activity mActivity;

  public MineCardModel(Activity activity) {
    this.mActivity = activity;
  }

  @Override public void getContentByModel(Map<String, String> user, final BaseCallBack<MineCardInfo> callBack) {
    // Every entry of the user map becomes a form parameter of the request.
    OkHttpUtils.post("https://www.shop.example/api/member/yz_get_bonus.do")
        .tag(mActivity)
        .params(user)
        .execute(new JsonCallback<MineCardInfo>(MineCardInfo.class) {

          @Override
          public void onSuccess(MineCardInfo mineCardInfo, Call call, Response response) {
            callBack.onSucceed(mineCardInfo);
          }

          @Override
          public void onError(Call call, Response response, Exception e) {
            // Lets JsonCallback do its own error handling before the caller is told.
            super.onError(call, response, e);
            callBack.onError(e.getMessage());
          }
        });
  }

  @Override public void YzyouhuiqModel(final BaseCallBack<YouhuiqInfo> callBack) {
    // No parameters are added; the request carries only the tag.
    OkHttpUtils.post("https://www.shop.example/api/orderConfrim/yz_youhuiq.do")
            .tag(mActivity)
            .execute(new JsonCallback<YouhuiqInfo>(YouhuiqInfo.class) {

              @Override
              public void onSuccess(YouhuiqInfo mineCardInfo, Call call, Response response) {
                callBack.onSucceed(mineCardInfo);
              }

              @Override
              public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                callBack.onError(e.getMessage());
              }
            });
  }

  @Override public void YzuseoneModel(int bonusid, final BaseCallBack<YouhuijsyInfo> callBack) {
    OkHttpUtils.post("https://www.shop.example/api/orderConfrim/yz_andruse-one.do")
            .tag(mActivity)
            .params("bounsid", bonusid)
            .execute(new JsonCallback<YouhuijsyInfo>(YouhuijsyInfo.class) {

              @Override
              public void onSuccess(YouhuijsyInfo mineCardInfo, Call call, Response response) {
                callBack.onSucceed( mineCardInfo);
              }

              @Override
              public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                callBack.onError(e.getMessage());
              }
            });
  }

}

/*
 * Fetches the home page content and further search result pages from the shop's server and passes
 * the parsed HomeInfo1 to a BaseCallBack. A successful home request is saved as JSON under the
 * "home" key through SPUtil. When a later home request fails, that saved copy is parsed and
 * delivered through onSucceed as if it were fresh, so the screen can still show the last content
 * it loaded. Every request is tagged with the activity given to CommonModel.
 */
package com.hzy.baoxin.main.homefragment;

import android.app.Activity;
import android.text.TextUtils;

import base.callback.BaseCallBack;

import com.google.gson.Gson;
import com.hzy.baoxin.base.requestcallback.JsonCallback;
import com.hzy.baoxin.impl.CommonModel;
import com.hzy.baoxin.info.HomeInfo1;
import com.hzy.baoxin.util.SPUtil;
import com.lzy.okhttputils.OkHttpUtils;

import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class HomeModel extends CommonModel implements HomeContract.HomeModelImpl {

    public HomeModel(Activity activity) {
        super(activity);
    }

    @Override
    public void getContentByModel(final BaseCallBack<HomeInfo1> callBack) {

        // Tagging with mActivity groups this request under the activity in OkHttpUtils, so
        // requests can be looked up or cancelled by that tag.
        OkHttpUtils.post("http://www.shop.example/api/index/index.do").tag(mActivity)
                .execute(new JsonCallback<HomeInfo1>(HomeInfo1.class,"http://www.shop.example/api/index/index.do") {
                    @Override
                    public void onSuccess(HomeInfo1 homeInfo, Call call, Response response) {

                        // Each success overwrites the previous copy, so the fallback below always
                        // holds the most recent good response.
                        SPUtil.put(mActivity, "home", new Gson().toJson(homeInfo));
                        callBack.onSucceed(homeInfo);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // fall back to the cached home data if the request fails
                        String result = (String) SPUtil.get(mActivity, "home", "");
                        // An empty string is the default when nothing was cached. In that case, or
                        // when the cached JSON fails to parse, the caller gets the request error's
                        // message instead.
                        if (!TextUtils.isEmpty(result)) {
                            Gson gson = new Gson();
                            try {
                                HomeInfo1 homeInfo = gson.fromJson(result, HomeInfo1.class);
                                callBack.onSucceed(homeInfo);
                            } catch (Exception ex) {
                                callBack.onError(e.getMessage());
                            }
                        } else {
                            callBack.onError(e.getMessage());
                        }

                    }
                });
    }

    @Override
    public void loadMoreDataByModel(Map<String, String> params, final BaseCallBack<HomeInfo1> callBack) {
        // Search results are not cached, so a failure goes straight to onError. The map entries
        // are sent as POST parameters.
        OkHttpUtils.post("http://www.shop.example/api/goods/serch_goods.do").tag(mActivity)
                .params(params)
                .execute(new JsonCallback<HomeInfo1>(HomeInfo1.class) {
                    @Override
                    public void onSuccess(HomeInfo1 homeInfo, Call call, Response response) {
                        callBack.onSucceed(homeInfo);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        callBack.onError(e.getMessage());
                    }
                });
    }
}

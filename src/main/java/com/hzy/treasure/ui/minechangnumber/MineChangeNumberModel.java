/*
 * Posts the caller's parameter map to the my-redemption-codes endpoint. The JSON reply is
 * converted into MineChangeNumberInfo by JsonCallback, and the parsed object or the exception
 * message is reported to the given callback. The parameter rules are in the method's own comment.
 */
package com.hzy.treasure.ui.minechangnumber;

import android.app.Activity;

import base.callback.BaseCallBack;

import com.hzy.baoxin.base.requestcallback.JsonCallback;
import com.hzy.treasure.base.BaseModel;
import com.hzy.treasure.info.MineChangeNumberInfo;
import com.lzy.okhttputils.OkHttpUtils;

import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class MineChangeNumberModel extends BaseModel implements MineChangeNumberContract.MineChangeNumberModelImpl {

    public MineChangeNumberModel(Activity activity) {
        super(activity);
    }

    /**
     * 我的兑换码（pageno，status 为空时全部，0 未使用，1 已使用，2 已过期）
     */
    @Override
    public void getInfoByModel(Map<String, String> data, final BaseCallBack<MineChangeNumberInfo> callBack) {
        // Tagging with the activity groups the request under that tag, so it can be cancelled
        // along with the screen's other requests.
        OkHttpUtils.post("http://www.shop.example/api/getbaoapp/myyazm.do")
                .tag(mActivity)
                .params(data)
                .execute(new JsonCallback<MineChangeNumberInfo>(MineChangeNumberInfo.class) {
                    @Override
                    public void onSuccess(MineChangeNumberInfo info, Call call, Response response) {
                        // The parsed object is passed on unchecked. Null handling is left to the
                        // presenter and view.
                        callBack.onSucceed(info);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // The base callback's own error handling runs first. The caller then gets
                        // only the message text, which can be null for some exceptions.
                        super.onError(call, response, e);
                        callBack.onError(e.getMessage());
                    }
                });
    }
}

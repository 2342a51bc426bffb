/*
 * Sends the two menu requests as POSTs through OkHttpUtils, tagged with the activity, and
 * JsonCallback parses each JSON reply into its info class. On success the parsed object goes to
 * the BaseCallBack. On failure JsonCallback first runs its own error handling, and then the
 * exception message is passed on. Both calls use the same endpoint; only the list call adds paging
 * and id parameters.
 */
package com.hzy.baoxin.ui.activity.deliciousmenu;

import android.app.Activity;

import base.callback.BaseCallBack;

import com.hzy.baoxin.base.requestcallback.JsonCallback;
import com.hzy.baoxin.contest.Contest;
import com.hzy.baoxin.info.DeliciousMenuInfo;
import com.hzy.baoxin.info.DeliciousMenuListInfo;
import com.lzy.okhttputils.OkHttpUtils;

import okhttp3.Call;
import okhttp3.Response;

public class DeliciousMenuModel implements DeliciousMenuContract.DeliciousMenuModelImpl {
    /**
     * Used only as the request tag, so requests can be identified by this activity.
     */
    private Activity mActivity;
    public DeliciousMenuModel(Activity activity) {
     mActivity=activity;
    }

    @Override
    public void getDeliciousMenuByModel(final BaseCallBack<DeliciousMenuInfo> callBack) {
        OkHttpUtils.post("http://www.menu-site.example/")
                .tag(mActivity)
                .execute(new JsonCallback<DeliciousMenuInfo>(DeliciousMenuInfo.class) {
                    @Override
                    public void onSuccess(DeliciousMenuInfo deliciousMenuInfo, Call call, Response response) {
                        callBack.onSucceed(deliciousMenuInfo);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // super runs first, so the base callback's error handling happens before
                        // the caller is told.
                        super.onError(call, response, e);
                        // The message can be null for an exception created without one; it is
                        // passed on unchanged.
                        callBack.onError(e.getMessage());
                    }
                });
    }

    @Override
    public void getDeliciousMenuListByModel(int page, int id, final BaseCallBack<DeliciousMenuListInfo> callBack) {
        // Sends the page, the fixed page size shared with the adapter's load-more setting, and the
        // list id. For example, the second tab's first request sends page 1 and id 1.
        OkHttpUtils.post("http://www.menu-site.example/")
                .tag(mActivity)
                .params(Contest.PAGE,page)
                .params(Contest.PAGESIZE,Contest.PAGESIZE_NUMBER)
                .params("id",id)
                .execute(new JsonCallback<DeliciousMenuListInfo>(DeliciousMenuListInfo.class) {
                    @Override
                    public void onSuccess(DeliciousMenuListInfo info, Call call, Response response) {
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

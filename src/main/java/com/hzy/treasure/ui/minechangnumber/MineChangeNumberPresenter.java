/*
 * Passes the code-list request parameters to a model bound to the activity. It relays the parsed
 * reply or the error message to the view, unless onDestory has already cleared the view.
 */
package com.hzy.treasure.ui.minechangnumber;

import android.app.Activity;

import base.callback.BaseCallBack;

import com.hzy.treasure.base.BasePresneter;
import com.hzy.treasure.info.MineChangeNumberInfo;

import java.util.Map;

public class MineChangeNumberPresenter extends BasePresneter implements MineChangeNumberContract.MineChangeNumberPresenterImpl {

    private MineChangeNumberContract.MineChangeNumberView mView;
    private MineChangeNumberModel mModel;

    public MineChangeNumberPresenter(MineChangeNumberContract.MineChangeNumberView view, Activity activity) {
        mView = view;
        // Each presenter builds its own model from the activity, and the model tags its requests
        // with that activity.
        mModel = new MineChangeNumberModel(activity);
    }

    @Override
    public void getInfoByPresenter(Map<String, String> data) {
        mModel.getInfoByModel(data, new BaseCallBack<MineChangeNumberInfo>() {
            @Override
            public void onSucceed(MineChangeNumberInfo info) {
                // The null check drops replies that land after the screen has been torn down.
                if (mView != null) {
                    mView.onSucceed(info);
                }
            }

            @Override
            public void onError(String errorInfo) {
                if (mView != null) {
                    mView.onError(errorInfo);
                }
            }
        });
    }

    @Override
    public void onDestory() {
        // Clearing the view is the only teardown here. A request in flight still finishes, but its
        // result is ignored.
        mView = null;
    }
}

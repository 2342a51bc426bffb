/*
 * Connects a DeliciousMenuView to a DeliciousMenuModel that it builds from the given Activity.
 * Each presenter call starts a model request and maps its two callbacks onto view methods. Menu
 * results go to onSucceed and onError, and list results go to onSucceedGetMenuList and
 * onErrorGetMenuList. It holds no state beyond these two references.
 */
package com.hzy.baoxin.ui.activity.deliciousmenu;

import android.app.Activity;

import base.callback.BaseCallBack;

import com.hzy.baoxin.info.DeliciousMenuInfo;
import com.hzy.baoxin.info.DeliciousMenuListInfo;

public class DeliciousMenuPersent implements DeliciousMenuContract.DeliciousMenuPersentImpl {
    private DeliciousMenuContract.DeliciousMenuView mDeliciousMenuView;
    private DeliciousMenuModel mMenuModel;
    /**
     * Each presenter builds its own model, so the activity and every fragment each own a separate
     * one.
     */
    public DeliciousMenuPersent(DeliciousMenuContract.DeliciousMenuView view, Activity activity) {
    mDeliciousMenuView=view;
        mMenuModel=new DeliciousMenuModel(activity);
    }

    @Override
    public void getDeliciousMenuByPersent() {
        mMenuModel.getDeliciousMenuByModel(new BaseCallBack<DeliciousMenuInfo>() {
            @Override
            public void onSucceed(DeliciousMenuInfo info) {
                mDeliciousMenuView.onSucceed(info);
            }

            @Override
            public void onError(String errorInfo) {
                mDeliciousMenuView.onError(errorInfo);
            }
        });
    }

    @Override
    public void DeliciousMenuListByPersent( int page, int id) {
        // List errors go to onErrorGetMenuList rather than onError, so a screen can handle them
        // apart from menu errors.
        mMenuModel.getDeliciousMenuListByModel(page,id, new BaseCallBack<DeliciousMenuListInfo>() {
            @Override
            public void onSucceed(DeliciousMenuListInfo info) {
                mDeliciousMenuView.onSucceedGetMenuList(info);
            }

            @Override
            public void onError(String errorInfo) {
                mDeliciousMenuView.onErrorGetMenuList(errorInfo);
            }
        });
    }


}

/*
 * Connects the member view to MemberModel. getMemberInfoByPresenter passes the map to the model
 * and relays the model's success or error unchanged to the view.
 */
package com.hzy.baoxin.main.member;

import android.app.Activity;

import base.callback.BaseCallBack;

import com.hzy.baoxin.info.MemberInfo;

import java.util.Map;

public class MemberPresenter implements MemberContract.MemberPresenterImpl{

    private MemberContract.MemberView mMemberView;
    private MemberModel mMemberModel;

    public MemberPresenter(MemberContract.MemberView memberView, Activity activity){
        this.mMemberView=memberView;
        // Each presenter builds its own model around the same Activity.
        mMemberModel=new MemberModel(activity);
    }

    @Override
    public void getMemberInfoByPresenter(Map<String,String> map) {
        mMemberModel.getMemberInfoByModel(map,new BaseCallBack<MemberInfo>() {
            @Override
            public void onSucceed(MemberInfo memberInfo) {
                mMemberView.onSucceed(memberInfo);
            }

            @Override
            public void onError(String errorInfo) {
                mMemberView.onError(errorInfo);
            }
        });

    }
}

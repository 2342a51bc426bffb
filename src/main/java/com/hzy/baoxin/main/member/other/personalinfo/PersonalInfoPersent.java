/*
 * Presenter for the personal-info screen. It forwards each request to a PersonalInfoModel built
 * from the given Activity, then relays the model's callback to the matching view method. Fetching
 * the member record reports through onSucceed/onError. Both the profile upload and the head upload
 * report through the same onSucceedByUpInfo/onErrorByUpInfo pair. No state is kept beyond the two
 * references set in the constructor.
 */
package com.hzy.baoxin.main.member.other.personalinfo;

import android.app.Activity;

import base.callback.BaseCallBack;

import com.hzy.baoxin.info.BaseInfo;
import com.hzy.baoxin.info.MemberInfo;

import java.util.List;
import java.util.Map;

public class PersonalInfoPersent implements PersonalInfoContract.PersonalInfoPersentImpl {
    private PersonalInfoContract.PersonalInfoView mPersonalInfoView;
    private PersonalInfoModel mPersonalInfoModel;

    /**
     * Each presenter builds and owns its own model from the Activity, and holds the view reference
     * for its whole lifetime.
     */
    public PersonalInfoPersent(PersonalInfoContract.PersonalInfoView personalInfoView, Activity activity) {
        this.mPersonalInfoView = personalInfoView;
        this.mPersonalInfoModel = new PersonalInfoModel(activity);
    }

    /**
     * 获得用户信息
     */
    @Override
    public void getPersonInfoByPersent(Map<String, String> paramsMap) {
        // The model answers through this anonymous callback, and each branch passes the result
        // straight to the view without any change.
        mPersonalInfoModel.getPersonInfoByModel(paramsMap, new BaseCallBack<MemberInfo>() {
            @Override
            public void onSucceed(MemberInfo info) {
                mPersonalInfoView.onSucceed(info);
            }

            @Override
            public void onError(String info) {
                mPersonalInfoView.onError(info);
            }
        });
    }

    /**
     * 修改基本资料
     */
    @Override
    public void uploadPersonInfoByPersent(Map<String, String> dataMap, List<String> paramsMap) {
        mPersonalInfoModel.uploadPersonInfoByModel(dataMap, paramsMap, new BaseCallBack<BaseInfo>() {
            @Override
            public void onSucceed(BaseInfo info) {
                mPersonalInfoView.onSucceedByUpInfo(info);
            }

            @Override
            public void onError(String info) {
                mPersonalInfoView.onErrorByUpInfo(info);
            }
        });
    }

    @Override
    public void uploadPersonHeadPersent(Map<String, String> dataMap, List<String> paramsMap) {
        // This uses the same view callbacks as uploadPersonInfoByPersent, so onSucceedByUpInfo
        // also fires when a head upload finishes.
        mPersonalInfoModel.uploadPersonHeadModel(dataMap, paramsMap, new BaseCallBack<BaseInfo>() {
            @Override
            public void onSucceed(BaseInfo info) {
                mPersonalInfoView.onSucceedByUpInfo(info);
            }

            @Override
            public void onError(String info) {
                mPersonalInfoView.onErrorByUpInfo(info);
            }
        });
    }
}

/*
 * Declares the three roles of the profile screen. The view receives load results through BaseView
 * and update results through its own two methods. The model makes the HTTP calls and reports
 * through a BaseCallBack, and the presenter is what the activity calls.
 */
package com.hzy.baoxin.main.member.other.personalinfo;

import base.callback.BaseCallBack;
import base.callback.BaseView;

import com.hzy.baoxin.info.BaseInfo;
import com.hzy.baoxin.info.MemberInfo;

import java.util.List;
import java.util.Map;

public class PersonalInfoContract {
    /**
     * Load results use BaseView's MemberInfo callbacks; the two methods below report profile and
     * avatar updates.
     */
    public interface PersonalInfoView extends BaseView<MemberInfo> {
        void onSucceedByUpInfo(BaseInfo info);

        void onErrorByUpInfo(String errorInfo);

    }

    /**
     * In PersonalInfoModel, imgs may be null, and a file is attached only when the list holds
     * exactly one path.
     */
    public interface PersonalInfoModelImpl {
//获取当前用户的信息
public void getPersonInfoByModel(Map<String, String> mMap, BaseCallBack<MemberInfo> baseCallBack);

    //修改用户的信息
    public void uploadPersonInfoByModel(Map<String, String> map, List<String> imgs, BaseCallBack<BaseInfo> baseCallBack);
    //修改用户的头像
    public void uploadPersonHeadModel(Map<String, String> map, List<String> imgs, BaseCallBack<BaseInfo> baseCallBack);
    }

    public interface PersonalInfoPersentImpl  {
        //获取当前用户的信息
        public void getPersonInfoByPersent(Map<String, String> mMap);
    //上传用户的信息
            public void uploadPersonInfoByPersent(Map<String, String> map, List<String> imgs);
    //上传用户的头像
    public void uploadPersonHeadPersent(Map<String, String> map, List<String> imgs);
    }

}

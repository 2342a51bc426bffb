/*
 * Groups the view, model and presenter interfaces for loading member info: the presenter takes a
 * request map, and the model returns a MemberInfo through a BaseCallBack.
 */
package com.hzy.baoxin.main.member;

import base.callback.BaseCallBack;
import base.callback.BaseView;

import com.hzy.baoxin.info.MemberInfo;

import java.util.Map;

public class MemberContract {
    interface MemberView extends BaseView<MemberInfo>{

    }

    //数据Model层
    interface MemberModelImpl {
        void getMemberInfoByModel(Map<String, String > map, BaseCallBack<MemberInfo> listener);
    }

    //逻辑处理Presenter层
    interface MemberPresenterImpl {
        void getMemberInfoByPresenter(Map<String, String> map);
    }
}

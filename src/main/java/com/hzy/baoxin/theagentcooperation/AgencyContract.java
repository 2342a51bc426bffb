/*
 * Declares the three contracts of the agency combo screens: a model that runs each request and
 * answers through BaseCallBack, a presenter that starts those requests, and a view with one
 * success method and one error method for each request.
 */
package com.hzy.baoxin.theagentcooperation;

import base.callback.BaseCallBack;
import base.callback.BaseView;

import com.hzy.baoxin.info.AgencyProductdetailInfo;
import com.hzy.baoxin.info.AgencyRecycleInfo;
import com.hzy.baoxin.info.ComBoInfo;

public class AgencyContract {
    /**
     * The inherited BaseView methods receive the template list, and the four added methods serve
     * the combo list and the combo detail requests.
     */
    interface AgencyRecycleView extends BaseView<AgencyRecycleInfo>{
        void onSucceedAgency(ComBoInfo comBoInfo);
        void onErrorAgency(String errorAgencyInfo);
        void onSucceedAgencyProductdetail(AgencyProductdetailInfo detailInfo);
        void onErrorAgencyProductdetail(String errorDetailInfo);
    }
    interface  AgencyPresenterImpl{
        void AgencyPresenter();
        void AgencyComboPresenter(int tpl_id,int page);
        void AgencyProductdetailPresenter(int combo_id);
    }
    interface  AgencyModelImpl{
        void AgencyPerfectInformation(BaseCallBack<AgencyRecycleInfo> baseCallBack);
        void AgencyComboPerfectInformation(int tpl_id, int page,BaseCallBack<ComBoInfo> baseCallBack);
        void AgencyProductdetailModel(int combo_id,BaseCallBack<AgencyProductdetailInfo> baseCallBack);
    }
}

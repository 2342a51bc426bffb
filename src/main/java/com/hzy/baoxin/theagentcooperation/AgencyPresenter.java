/*
 * Connects one view to an AgencyModel that the presenter creates itself. It starts each request on
 * the model and routes each success or error to the view method that matches that request. The
 * presenter keeps no state of its own, so repeated calls simply issue new requests, and the view
 * receives each answer as it comes.
 */
package com.hzy.baoxin.theagentcooperation;

import android.app.Activity;

import base.callback.BaseCallBack;

import com.hzy.baoxin.info.AgencyProductdetailInfo;
import com.hzy.baoxin.info.AgencyRecycleInfo;
import com.hzy.baoxin.info.ComBoInfo;

public class AgencyPresenter implements AgencyContract.AgencyPresenterImpl{
    //View
    AgencyContract.AgencyRecycleView agencyRecycleView;
    //Model
    AgencyModel agencyModel;

    /**
     * The model is built from the Activity, so its requests are tagged with that screen.
     */
    public AgencyPresenter(AgencyContract.AgencyRecycleView agencyRecycleView, Activity activity) {
        this.agencyRecycleView = agencyRecycleView;
        this.agencyModel = new AgencyModel(activity);
    }

    @Override
    public void AgencyPresenter() {
      agencyModel.AgencyPerfectInformation(new BaseCallBack<AgencyRecycleInfo>() {
          @Override
          public void onSucceed(AgencyRecycleInfo info) {
             agencyRecycleView.onSucceed(info);
          }

          @Override
          public void onError(String errorInfo) {
              agencyRecycleView.onError(errorInfo);
          }
      });
    }

    @Override
    public void AgencyComboPresenter(int page, int tpl_id) {
        // Arguments pass on by position: the caller's first value fills the model's tpl_id and the
        // second fills its page, whatever the local parameter names say.
        agencyModel.AgencyComboPerfectInformation(page,tpl_id, new BaseCallBack<ComBoInfo>() {
            @Override
            public void onSucceed(ComBoInfo info) {
                agencyRecycleView.onSucceedAgency(info);
            }

            @Override
            public void onError(String errorInfo) {
                agencyRecycleView.onErrorAgency(errorInfo);
            }
        });
    }

    @Override
    public void AgencyProductdetailPresenter(int combo_id) {
     agencyModel.AgencyProductdetailModel(combo_id, new BaseCallBack<AgencyProductdetailInfo>() {
         @Override
         public void onSucceed(AgencyProductdetailInfo info) {
             agencyRecycleView.onSucceedAgencyProductdetail(info);
         }

         @Override
         public void onError(String errorInfo) {
        agencyRecycleView.onErrorAgencyProductdetail(errorInfo);
         }
     });
    }
}

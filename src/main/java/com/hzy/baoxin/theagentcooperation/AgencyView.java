/*
 * Gives every callback of AgencyContract.AgencyRecycleView an empty body, so a subclass overrides
 * only the results it handles and the rest are silently ignored. The dealer screen's inner view,
 * for example, overrides four callbacks and leaves both product-detail ones as no-ops.
 */
package com.hzy.baoxin.theagentcooperation;

import com.hzy.baoxin.info.AgencyProductdetailInfo;
import com.hzy.baoxin.info.AgencyRecycleInfo;
import com.hzy.baoxin.info.ComBoInfo;

/**
* 经销商合作上下文
*/
public class AgencyView implements AgencyContract.AgencyRecycleView{

    @Override
    public void onSucceed(AgencyRecycleInfo agencyRecycleInfo) {

    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void onSucceedAgency(ComBoInfo comBoInfo) {

    }

    @Override
    public void onErrorAgency(String error) {

    }

    @Override
    public void onSucceedAgencyProductdetail(AgencyProductdetailInfo agencyProductdetailInfo) {

    }

    @Override
    public void onErrorAgencyProductdetail(String error) {

    }
}

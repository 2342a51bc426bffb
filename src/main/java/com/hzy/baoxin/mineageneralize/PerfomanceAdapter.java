/*
 * Binds each distributor entry from MyGeneralizeInfo to an item_perfomance row. Nickname,
 * promotion type, amount spent and time go into four text views, each prefixed with a fixed label.
 * PerformanceActivity replaces the whole list through setNewData after every response.
 */
package com.hzy.baoxin.mineageneralize;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hzy.baoxin.R;
import com.hzy.baoxin.info.MyGeneralizeInfo;

import java.util.List;

public class PerfomanceAdapter extends BaseQuickAdapter<MyGeneralizeInfo.ResultBean.DistributorListBean> {


    public PerfomanceAdapter(List<MyGeneralizeInfo.ResultBean.DistributorListBean> data) {
        super(R.layout.item_perfomance,data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MyGeneralizeInfo.ResultBean.DistributorListBean distributorListBean) {

        // Values are joined with plain string concatenation, so a null getter result shows as the
        // text null after its label.
        baseViewHolder.setText(R.id.tv_perfomance_uname,"昵称 :"+distributorListBean.getUname())
                .setText(R.id.tv_type,"推广类型 :"+distributorListBean.getTpl_name())
                .setText(R.id.tv_order_price,"消费金额 :"+distributorListBean.getConsumption_price())
                .setText(R.id.tv_perfomance_time,"时间 :"+distributorListBean.getRegtime())
        ;


    }
}

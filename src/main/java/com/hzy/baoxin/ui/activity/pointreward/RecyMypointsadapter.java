/*
 * Renders one points-history row with the point amount, its reason and its time.
 */
package com.hzy.baoxin.ui.activity.pointreward;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hzy.baoxin.R;
import com.hzy.baoxin.info.MyintegralInfo;

import java.util.List;

public class RecyMypointsadapter extends BaseQuickAdapter<MyintegralInfo.ResultBean.HistoryPageBean.ResultBean1> {

    public RecyMypointsadapter(List<MyintegralInfo.ResultBean.HistoryPageBean.ResultBean1> data) {
        super(R.layout.item_recymypoints, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MyintegralInfo.ResultBean.HistoryPageBean.ResultBean1 o) {
        // Concatenating with an empty string turns the amount into text, so the text setter is
        // used; an amount of 50 shows as 50.
        baseViewHolder.setText(R.id.tv_recymypoints_pion,""+o.getMp())//积分
                .setText(R.id.tv_recymypoints_reason,o.getReason())//原因
                .setText(R.id.tv_recymypoints_time,o.getTime());//时间

    }
}

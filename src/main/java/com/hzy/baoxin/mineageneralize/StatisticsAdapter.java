/*
 * Binds each statistics order to an item_perfomance row. The order number, order price and
 * creation time are shown behind Chinese labels, and the commission is shown on its own as plain
 * text.
 */
package com.hzy.baoxin.mineageneralize;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hzy.baoxin.R;
import com.hzy.baoxin.info.StatisticsInfo;

import java.util.List;

public class StatisticsAdapter extends BaseQuickAdapter<StatisticsInfo.ResultBean.OrderListBean> {
    public StatisticsAdapter(List<StatisticsInfo.ResultBean.OrderListBean> data) {
        super(R.layout.item_perfomance, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, StatisticsInfo.ResultBean.OrderListBean distributorListBean) {
        // Appending "" turns the commission into text, so the CharSequence setText is used
        // whatever its type.
        baseViewHolder.setText(R.id.tv_perfomance_uname,"订单编号 :"+distributorListBean.getSn())
                .setText(R.id.tv_type,"订单金额 :"+distributorListBean.getOrder_price())
                .setText(R.id.tv_order_price,distributorListBean.getCommission()+"")
                .setText(R.id.tv_perfomance_time,"时间 :"+distributorListBean.getCreate_time());
    }
}

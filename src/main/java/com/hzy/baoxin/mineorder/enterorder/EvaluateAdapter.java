/*
 * Renders one order per row of an evaluation-stage order list. It fills the order number, status,
 * item count and total, nests a list of the order's items, and shows a logistics button and an
 * evaluate button. Clicks on those buttons go through BaseQuickAdapter's child-click handling, so
 * the hosting screen decides what they do.
 */
package com.hzy.baoxin.mineorder.enterorder;

import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hzy.baoxin.R;
import com.hzy.baoxin.info.EvaluateOrderInfo;
import com.hzy.baoxin.mineorder.CheckStateUtils;
import com.hzy.baoxin.mineorder.EvaluateOrderAdapter;
import com.hzy.baoxin.view.ListView4ScrollView;

import java.util.List;

public class EvaluateAdapter extends BaseQuickAdapter<EvaluateOrderInfo.DetailEntity.OrderListEntity> {
    public EvaluateAdapter(int layoutResId, List<EvaluateOrderInfo.DetailEntity.OrderListEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EvaluateOrderInfo.DetailEntity.OrderListEntity item) {

        // The count is the size of the order's item list, so three entries show "共3件商品". A null
        // item list would throw here and again at the nested adapter below.
        helper.setText(R.id.tv_order_number, "订单号:" + item.getSn())
                .setText(R.id.tv_order_state, CheckStateUtils.checkState(item.getStatus()))
                .setText(R.id.tv_order_count_bottom, "共" + (item.getOrder_item_list().size()) + "件商品")
                .setText(R.id.tv_order_sum_price, "合计" + item.getOrder_amount());
        // A new EvaluateOrderAdapter is set on every bind, so a recycled row never keeps the
        // previous order's items.
        ListView4ScrollView listView4ScrollView = helper.getView(R.id.gdv_order_order_list);
        listView4ScrollView.setAdapter(new EvaluateOrderAdapter(mContext, item.getOrder_item_list(), R.layout.item_order_list));

        // Both buttons are forced visible and relabelled on each bind. addOnClickListener only
        // registers the ids; the click is handled by whoever listens for child clicks on this
        // adapter.
        helper.setVisible(R.id.btn_order_button_cancel_white, true)
                .setText(R.id.btn_order_button_cancel_white, "查看物流")
                .addOnClickListener(R.id.btn_order_button_cancel_white);
        helper.setVisible(R.id.btn_order_button_evaluate_blue, true)
                .setText(R.id.btn_order_button_evaluate_blue, "评价")
                .addOnClickListener(R.id.btn_order_button_evaluate_blue);
        // The countdown row is made INVISIBLE rather than GONE, so it still keeps its space in the
        // row layout.
        LinearLayout llCountTime = helper.getView(R.id.ll_count_time);
        llCountTime.setVisibility(View.INVISIBLE);

    }
}

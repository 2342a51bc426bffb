/*
 * Draws one return-history order per row: order number, amount to pay, a nested goods list and
 * buttons that depend on status. Each bind first resets the blue button and all three labels, then
 * the status switch sets only what that status needs, so a reused row does not keep another
 * order's state. Button taps are registered with BaseQuickAdapter's child-click mechanism, so the
 * host screen handles them by view id.
 */
package com.hzy.baoxin.rechange;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hzy.baoxin.R;
import com.hzy.baoxin.info.RechangeHistoryInfo;
import com.hzy.baoxin.view.ListView4ScrollView;

import java.util.List;

public class RechangeapplistAdapter extends BaseQuickAdapter<RechangeHistoryInfo.ResultBean.OrderListBean> {
    /**
     * These point at the views of whichever row is being bound; each convert overwrites them, so
     * they do not stay tied to one row.
     */
    private Button btn_order_button_evaluate_blue;
    private TextView mTv_order_state;
    private Button btn_order_button_comment_orange;
    private Button mBtn_order_button_evaluate_orange;

    public RechangeapplistAdapter(int layoutResId, List<RechangeHistoryInfo.ResultBean.OrderListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, RechangeHistoryInfo.ResultBean.OrderListBean orderListBean) {
        int position=baseViewHolder.getPosition();
        btn_order_button_evaluate_blue = baseViewHolder.getView(R.id.btn_order_button_evaluate_blue);
        mBtn_order_button_evaluate_orange = baseViewHolder.getView(R.id.btn_order_button_evaluate_orange);
        btn_order_button_comment_orange = baseViewHolder.getView(R.id.btn_order_button_comment_orange);
        mTv_order_state=baseViewHolder.getView(R.id.tv_order_state);
        ListView4ScrollView gdv = baseViewHolder.getView(R.id.gdv_order_order_list);
        // A new goods adapter is built on every bind, so the nested list always shows this order's
        // goods.
        gdv.setAdapter(new RechangeOrderAdapter(mContext, orderListBean.getGoods_list(), R.layout.item_order_list));

        baseViewHolder.setText(R.id.tv_order_number, "订单号:" + orderListBean.getSn())
                .setText(R.id.tv_rechange_price, "¥" + orderListBean.getNeed_pay_money());
        // The reset must run before the switch: status 4 and any status the switch does not list
        // rely on it for a hidden blue button and empty labels.
        btn_order_button_evaluate_blue.setVisibility(View.GONE);
        mTv_order_state.setText("");
        mBtn_order_button_evaluate_orange.setText("");
        btn_order_button_comment_orange.setText("");
        // Example: status 2 shows the blue button, sets the orange evaluate button to a shipping
        // reminder and the state to awaiting shipment; 5 and 8 set the orange comment button for a
        // review; other values keep the reset.
        switch (orderListBean.getStatus()) {
            case 2:
                //待发货
                btn_order_button_evaluate_blue.setVisibility(View.VISIBLE);
                mBtn_order_button_evaluate_orange.setText("提醒发货");
                mTv_order_state.setText("待发货");
                // Only statuses that register child clicks have their buttons reported to the
                // adapter's child-click listener.
                baseViewHolder.addOnClickListener(R.id.btn_order_button_evaluate_orange);
                baseViewHolder.addOnClickListener(R.id.btn_order_button_evaluate_blue);
                break;
            // Only the state text changes; the buttons keep the reset values.
            case 4:
                mTv_order_state.setText("已收货");
                break;
            case 5:
                btn_order_button_evaluate_blue.setVisibility(View.VISIBLE);
                btn_order_button_comment_orange.setText("评价");
                mTv_order_state.setText("交易完成");
                //评价
                baseViewHolder.addOnClickListener(R.id.btn_order_button_evaluate_blue)
                        .addOnClickListener(R.id.btn_order_button_comment_orange);
                break;
            // Same buttons and listeners as status 5; only the state text differs.
            case 8:
                btn_order_button_evaluate_blue.setVisibility(View.VISIBLE);
                btn_order_button_comment_orange.setText("评价");
                mTv_order_state.setText("已完成");
                baseViewHolder.addOnClickListener(R.id.btn_order_button_evaluate_blue)
                        .addOnClickListener(R.id.btn_order_button_comment_orange);
                break;

        }
    }



}

/*
 * Renders one row per sellback request in the history list. convert fills a nested list with the
 * request's goods through RechangeAddonlistAdapter, writes the order number and amount, and
 * registers the button for child clicks. It picks the status label from one of two tables: type 1
 * uses the refund table in getState, and any other type uses the return table in getState1.
 */
package com.hzy.baoxin.rechange;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hzy.baoxin.R;
import com.hzy.baoxin.info.SellbackKondInfo;
import com.hzy.baoxin.view.ListView4ScrollView;

import java.util.List;

public class RechangeHistorySellbackindAdapter extends BaseQuickAdapter<SellbackKondInfo.ResultBean.SellbacklistBean> {

    public RechangeHistorySellbackindAdapter(@LayoutRes int layoutResId, @Nullable List<SellbackKondInfo.ResultBean.SellbacklistBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SellbackKondInfo.ResultBean.SellbacklistBean sellbacklistBean) {

        ListView4ScrollView scrollView = baseViewHolder.getView(R.id.gdv_order_order_list);
        // A fresh inner adapter is set on each bind, because a reused holder may have shown
        // another request's goods.
        scrollView.setAdapter(new RechangeAddonlistAdapter(mContext, sellbacklistBean.getGoods_list(), R.layout.item_order_list));
        int type = sellbacklistBean.getType();
        // tradestatus is read as an int and mapped by whichever table below matches the type.
        int tradestatus = sellbacklistBean.getTradestatus();
        TextView tv_order_state = baseViewHolder.getView(R.id.tv_order_state);
        if (type == 1) {
            //  1退款 2 退货
            tv_order_state.setText(getState(tradestatus));
        } else {
            tv_order_state.setText(getState1(tradestatus));
        }
        // Taps on this button reach child-click listeners; the history fragment's child-click
        // handler has an empty body.
        baseViewHolder.addOnClickListener(R.id.btn_rechange_cat);
        // The order number gets a label in front and the price a yen sign; for example, 99.5 shows
        // as "¥ 99.5".
        baseViewHolder.setText(R.id.tv_order_number, "订单号:" + sellbacklistBean.getOrdersn())
                .setText(R.id.tv_rechange_price, "¥ " + sellbacklistBean.getApply_alltotal());
    }

    /**
     * Refund labels are 0 applied, 1 approved, 2 and 4 rejected, and 6 refunded; 3, 5 and any
     * other code give an empty string.
     */
    private String getState(int state) {
        String stateText = "";
        switch (state) {
            case 0:
                stateText = "申请退款";
                break;
            case 1:
                stateText = "审核通过";
                break;
            case 2:
                stateText = "审核不通过";
                break;
            case 4:
                stateText = "审核不通过";
                break;
            case 6:
                stateText = "已退款";
                break;
        }

        return stateText;
    }

    /**
     * Return labels are 0 applied, 1 and 2 approved, 3 refund stocked in, 4 rejected, 5 in
     * progress, and 6 refunded; any other code gives an empty string.
     */
    private String getState1(int state) {
        String stateText = "";
        switch (state) {
            case 0:
                stateText = "申请退货";
                break;
            case 1:
                stateText = "审核通过";
                break;
            case 2:
                stateText = "审核通过";
                break;
            case 3:
                stateText = "退款入库";
                break;
            case 4:
                stateText = "审核不通过";
                break;
            case 5:
                stateText = "正在处理";
                break;
            case 6:
                stateText = "已退款";
                break;
        }

        return stateText;
    }
}

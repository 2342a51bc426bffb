/*
 * Fills each row of an order's item list from one ItemListBean: the image from its URI, the name,
 * either exchange points or a price, and the quantity prefixed with X. The state code passed to
 * the constructor is kept for the adapter's whole life and never changes afterwards.
 */
package com.hzy.baoxin.mineorder;

import android.content.Context;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hzy.baoxin.R;
import com.hzy.baoxin.info.OrderDetailInfo;
import com.hzy.baoxin.util.CommonAdapter;
import com.hzy.baoxin.util.ViewHolder;

import java.util.List;

public class OrderDetailAdapter extends CommonAdapter<OrderDetailInfo.ResultBean.ItemListBean> {
    /**
     * Order state code taken from the constructor; convert compares it with 7 and 2.
     */
    private int state = 0;

    private RechangeClickListener mListener;

    /**
     * layoutId must be a row layout containing every id that convert looks up.
     */
    public OrderDetailAdapter(Context context, List<OrderDetailInfo.ResultBean.ItemListBean> list, int layoutId, int state) {
        super(context, list, layoutId);
        this.state = state;
    }


    @Override
    public void convert(ViewHolder helper, ViewGroup parent, OrderDetailInfo.ResultBean.ItemListBean entity, int position) {
        SimpleDraweeView simpleDraweeView = helper.getView(R.id.simple_order_photo);
        // getImage must not return null, because Uri.parse throws on null input.
        simpleDraweeView.setImageURI(Uri.parse(entity.getImage()));
        TextView tvName = helper.getView(R.id.tv_order_goods_name);
        TextView tvPrice = helper.getView(R.id.tv_order_price);
        TextView tvCount = helper.getView(R.id.tv_order_count);
        tvName.setText(entity.getName());
        // Point-exchange items show their points, all others their price
        if (entity.getExchange_point() != null && entity.getExchange_point() > 0) {
            tvPrice.setText(entity.getExchange_point() + " 积分");
        } else {
            tvPrice.setText("￥" + entity.getPrice());
        }

        // For example, num 3 shows "X3".
        tvCount.setText("X" + entity.getNum());
        TextView tvAttr = helper.getView(R.id.tv_order_attr);
        if (state == 7 | state == 2) {
            entity.getState();
        }
    }

    /**
     * Maps an item state code to a fixed label. Codes 1, 2, 3, 4 and 8 each have their own label;
     * any other code returns an empty string.
     */
    private String checkState(int state) {
        String returnState = "";
        switch (state) {
            case 1:
                returnState = "退货中";
                break;
            case 2:
                returnState = "已退货";
                break;
            case 3:
                returnState = "申请换货中";
                break;
            case 4:
                returnState = "已换货";
                break;
            case 8:
                returnState = "交易完成";
                break;
        }
        return returnState;
    }

    /**
     * Replaces any listener set earlier.
     */
    public void setRechangeClickListener(RechangeClickListener rechangeClickListener) {
        mListener = rechangeClickListener;
    }

    /**
     * Callback that takes an item id, a unit price and a quantity.
     */
    interface RechangeClickListener {
        void rechange(int id, double price, int num);
    }
}

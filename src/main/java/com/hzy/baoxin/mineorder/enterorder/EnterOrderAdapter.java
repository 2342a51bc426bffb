/*
 * Fills one row of the order's goods list from a GoodsListBean, reading the display mode and
 * points value from the hosting EnterOrderActivity. CommonAdapter calls convert for each row with
 * a ViewHolder for the given layoutId. The row shows either a points price with a fixed quantity
 * of one, or the money price, quantity and optional spec text.
 */
package com.hzy.baoxin.mineorder.enterorder;

import android.content.Context;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hzy.baoxin.R;
import com.hzy.baoxin.info.EnterOrderInfo;
import com.hzy.baoxin.util.AttrUtils;
import com.hzy.baoxin.util.CommonAdapter;
import com.hzy.baoxin.util.ViewHolder;

import java.util.List;

public class EnterOrderAdapter extends CommonAdapter<EnterOrderInfo.ResultBean.GoodsListBean> {
    public EnterOrderAdapter(Context context, List<EnterOrderInfo.ResultBean.GoodsListBean> items, int layoutId) {
        super(context, items, layoutId);
    }
    @Override
    public void convert(ViewHolder holder, ViewGroup parent, EnterOrderInfo.ResultBean.GoodsListBean enterOrder, int position) {
        // The context given to the constructor must be an EnterOrderActivity; any other Context
        // makes these casts throw ClassCastException.
        int mY = ((EnterOrderActivity) context).mY;
        String exchange_point = ((EnterOrderActivity) context).mExchange_point;
        TextView mTvGoodsTitle = (TextView) holder.getView(R.id.tv_order_goods_name);
        TextView mTvGoodsPrice = (TextView) holder.getView(R.id.tv_order_price);
        TextView mTvGoodsAttr  = (TextView) holder.getView(R.id.tv_order_attr);
        TextView mTvGoodsCount = (TextView) holder.getView(R.id.tv_order_count);
        SimpleDraweeView mIvGoodsOrde = (SimpleDraweeView) holder.getView(R.id.simple_order_photo);
        // Uri.parse throws on a null string, so every goods item needs an image value.
        Uri parse = Uri.parse(enterOrder.getImage());
        mIvGoodsOrde.setImageURI(parse);
        mTvGoodsTitle.setText(enterOrder.getName());
        // mY == 0: the item is redeemed with points
        if(mY==0) {
            // In this branch the spec line is not written, and the count shows one whatever getNum
            // holds.
            mTvGoodsPrice.setText(exchange_point + "积分");
            mTvGoodsCount.setText("X1");
        }else {
            // Spec text is set only when addon is present; otherwise the TextView keeps whatever
            // text it already had.
            if (enterOrder.getAddon() != null) {
                mTvGoodsAttr.setText("规格 :" + AttrUtils.getAttr5(enterOrder.getAddon()));
            }
            mTvGoodsPrice.setText("￥" + enterOrder.getPrice());
            mTvGoodsCount.setText("X" + enterOrder.getNum());
        }
    }
}

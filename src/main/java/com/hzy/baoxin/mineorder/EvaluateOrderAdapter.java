/*
 * Adapts the items of an order being evaluated to list rows through the project's CommonAdapter.
 * convert fills each row's picture, name, price, quantity and attribute text from one order item
 * entity.
 */
package com.hzy.baoxin.mineorder;

import android.content.Context;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hzy.baoxin.R;
import com.hzy.baoxin.info.EvaluateOrderInfo;
import com.hzy.baoxin.util.AttrUtils;
import com.hzy.baoxin.util.CommonAdapter;
import com.hzy.baoxin.util.ViewHolder;

import java.util.List;

public class EvaluateOrderAdapter extends CommonAdapter<EvaluateOrderInfo.DetailEntity.OrderListEntity.OrderItemListEntity>{

    /**
     * Takes a raw List, so the element type is not checked here; each element must be an
     * OrderItemListEntity or the cast in convert fails at runtime.
     */
    public EvaluateOrderAdapter(Context context, List Items, int LayoutId) {
        super(context, Items, LayoutId);
    }

    @Override
    public void convert(ViewHolder holder, ViewGroup parent, EvaluateOrderInfo.DetailEntity.OrderListEntity.OrderItemListEntity data, int position) {
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) holder.getView(R.id.simple_order_photo);
        // The item's image string is parsed directly into a Uri for the Fresco drawee view to
        // load.
        Uri uri = Uri.parse(data.getImage());
        simpleDraweeView.setImageURI(uri);
        TextView mTvOrderName = (TextView) holder.getView(R.id.tv_order_goods_name);
        TextView mTvOrderPrice = (TextView) holder.getView(R.id.tv_order_price);
        TextView mTvOrderCount = (TextView) holder.getView(R.id.tv_order_count);
        mTvOrderName.setText(data.getName());
        mTvOrderPrice.setText("￥"+data.getPrice());
        // The quantity is shown with an X prefix, so a quantity of 3 reads "X3", and the price
        // follows the same pattern with a yen sign, such as "￥8".
        mTvOrderCount.setText("X"+data.getNum());
        TextView mTvOrderAttr = (TextView) holder.getView(R.id.tv_order_attr);
        // The attribute line is the text AttrUtils.getAttr builds from the item's addon data.
        mTvOrderAttr.setText(AttrUtils.getAttr(data.getAddon()));
    }


}

/*
 * Adapts the goods of an order being confirmed to list rows through the project's CommonAdapter.
 * For each item, convert fills the row's picture, name and price from the bean. The list and row
 * layout passed to the constructor go straight to the base class.
 */
package com.hzy.baoxin.mineorder;

import android.content.Context;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hzy.baoxin.R;
import com.hzy.baoxin.info.EnterOrderConfrimInfo;
import com.hzy.baoxin.util.CommonAdapter;
import com.hzy.baoxin.util.ViewHolder;

import java.util.List;

/**
 * Description:确认订单中的商品列表适配器
 */

public class ComboOrderAdapter  extends CommonAdapter<EnterOrderConfrimInfo.ResultBean.GoodslistBean> {

    /**
     * LayoutId is the row layout and must contain the simple_order_photo, tv_order_goods_name,
     * tv_order_price, tv_order_count and tv_order_attr ids looked up in convert.
     */
    public ComboOrderAdapter(Context context, List<EnterOrderConfrimInfo.ResultBean.GoodslistBean> Items, int LayoutId) {
        super(context, Items, LayoutId);
    }

    @Override
    public void convert(ViewHolder holder, ViewGroup parent, EnterOrderConfrimInfo.ResultBean.GoodslistBean goodslistBean, int position) {
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) holder.getView(R.id.simple_order_photo);
        // The image string is parsed as-is into a Uri and handed to Fresco's SimpleDraweeView,
        // which loads the picture.
        Uri uri = Uri.parse(goodslistBean.getImage());
        simpleDraweeView.setImageURI(uri);
        TextView mTvOrderName = (TextView) holder.getView(R.id.tv_order_goods_name);
        TextView mTvOrderPrice = (TextView) holder.getView(R.id.tv_order_price);
        TextView mTvOrderCount = (TextView) holder.getView(R.id.tv_order_count);
        mTvOrderName.setText(goodslistBean.getName());
        // The price is shown with a yen sign prefixed, for example a price of 12.5 becomes
        // "￥12.5".
        mTvOrderPrice.setText("￥"+goodslistBean.getPrice());
        TextView mTvOrderAttr = (TextView) holder.getView(R.id.tv_order_attr);
    }
}

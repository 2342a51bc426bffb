/*
 * Fills one goods row inside a return-history order. It shows the image, the name, attribute text
 * built from the add-on list, the price with a yuan sign and the quantity prefixed with X.
 * CommonAdapter supplies the ViewHolder and the item for each position.
 */
package com.hzy.baoxin.rechange;

import android.content.Context;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hzy.baoxin.R;
import com.hzy.baoxin.info.RechangeHistoryInfo;
import com.hzy.baoxin.util.AttrUtils;
import com.hzy.baoxin.util.CommonAdapter;
import com.hzy.baoxin.util.ViewHolder;

import java.util.List;

public class RechangeOrderAdapter extends CommonAdapter<RechangeHistoryInfo.ResultBean.OrderListBean.GoodsListBean> {
    /**
     * The list has no element type here, but convert receives each item as GoodsListBean, so it
     * must hold only that type.
     */
    public RechangeOrderAdapter(Context context, List Items, int LayoutId) {
        super(context, Items, LayoutId);
    }

    @Override
    public void convert(ViewHolder holder, ViewGroup parent, RechangeHistoryInfo.ResultBean.OrderListBean.GoodsListBean data, int position) {
        SimpleDraweeView simpleDraweeView = holder.getView(R.id.simple_order_photo);
        TextView tv_order_attr = holder.getView(R.id.tv_order_attr);
        // Uri.parse throws on a null string, so each goods item needs a non-null image value.
        simpleDraweeView.setImageURI(Uri.parse(data.getImage()));
        TextView tvName = holder.getView(R.id.tv_order_goods_name);
        TextView tvPrice = holder.getView(R.id.tv_order_price);
        TextView tvCount = holder.getView(R.id.tv_order_count);
        tvName.setText(data.getName());
        // AttrUtils.getAttr2 turns the item's add-on list into the single line of text shown under
        // the name.
        tv_order_attr.setText(AttrUtils.getAttr2(data.getAddonList()));
        tvPrice.setText("￥" + data.getPrice());
        tvCount.setText("X" + data.getNum());
        TextView view = holder.getView(R.id.tv_order_attr);

    }
}

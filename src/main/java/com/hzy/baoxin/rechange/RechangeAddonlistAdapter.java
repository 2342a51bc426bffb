/*
 * List adapter for the goods in a sell-back entry. Each row shows the goods image, name, price
 * with a ￥ prefix, count with an X prefix, and attribute text from the addon list. Views are
 * looked up by id through CommonAdapter's ViewHolder.
 */
package com.hzy.baoxin.rechange;

import android.content.Context;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hzy.baoxin.R;
import com.hzy.baoxin.info.SellbackKondInfo;
import com.hzy.baoxin.util.AttrUtils;
import com.hzy.baoxin.util.CommonAdapter;
import com.hzy.baoxin.util.ViewHolder;

import java.util.List;

/**
 * Element type is the goods-list bean nested under a sell-back entry, not the entry itself.
 */
public class RechangeAddonlistAdapter extends CommonAdapter<SellbackKondInfo.ResultBean.SellbacklistBean.GoodsListBean> {

    public RechangeAddonlistAdapter(Context context, List<SellbackKondInfo.ResultBean.SellbacklistBean.GoodsListBean> Items, int LayoutId) {
        super(context, Items, LayoutId);
    }

    @Override
    public void convert(ViewHolder holder, ViewGroup parent, SellbackKondInfo.ResultBean.SellbacklistBean.GoodsListBean sellbacklistBean, int position) {
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) holder.getView(R.id.simple_order_photo);
        // The image string is parsed with no null check.
        simpleDraweeView.setImageURI(Uri.parse(sellbacklistBean.getImage()));

        TextView tvName = (TextView) holder.getView(R.id.tv_order_goods_name);
        TextView tvPrice = (TextView) holder.getView(R.id.tv_order_price);
        TextView tvCount = (TextView) holder.getView(R.id.tv_order_count);
        tvName.setText(sellbacklistBean.getName());
        // Price and count are concatenated as raw values; a price of 12.5 displays as "￥12.5".
        tvPrice.setText("￥" + sellbacklistBean.getPrice());
        tvCount.setText("X" + sellbacklistBean.getNum());
        TextView tvAddon = (TextView) holder.getView(R.id.tv_order_attr);
        // Attribute text uses AttrUtils.getAttr3, and it is set only when an addon list is
        // present.
        if (sellbacklistBean.getAddonList() != null) {
            tvAddon.setText(AttrUtils.getAttr3(sellbacklistBean.getAddonList()));
        }
    }
}

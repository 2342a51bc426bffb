/*
 * List adapter that fills one row per returned item of a return/exchange record. For each item it
 * shows the image, name, price with a ￥ prefix, return quantity with an X prefix, and attribute
 * text. Row views come from CommonAdapter's ViewHolder by id.
 */
package com.hzy.baoxin.rechange;

import android.content.Context;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hzy.baoxin.R;
import com.hzy.baoxin.info.RechangedetailsInfo;
import com.hzy.baoxin.util.AttrUtils;
import com.hzy.baoxin.util.CommonAdapter;
import com.hzy.baoxin.util.ViewHolder;

import java.util.List;

public class RechanelistAdapter extends CommonAdapter<RechangedetailsInfo.ResultBean.ListBean> {

    public RechanelistAdapter(Context context, List<RechangedetailsInfo.ResultBean.ListBean> Items, int LayoutId) {
        super(context, Items, LayoutId);
    }

    @Override
    public void convert(ViewHolder holder, ViewGroup parent, RechangedetailsInfo.ResultBean.ListBean listBean, int position) {
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) holder.getView(R.id.simple_order_photo);
        TextView view = (TextView) holder.getView(R.id.tv_rechange_tradestatus);
        TextView tv_order_attr = (TextView) holder.getView(R.id.tv_order_attr);
        // Uri.parse is only reached with a non-null image string.
        if (listBean.getGoods_image() != null) {
            simpleDraweeView.setImageURI(Uri.parse(listBean.getGoods_image()));
        }

        TextView tvName = (TextView) holder.getView(R.id.tv_order_goods_name);
        TextView tvPrice = (TextView) holder.getView(R.id.tv_order_price);
        TextView tvCount = (TextView) holder.getView(R.id.tv_order_count);
        tvName.setText(listBean.getGoods_name());
        // Price is joined as given, with no formatting.
        tvPrice.setText("￥" + listBean.getPrice());
        tvCount.setText("X" + listBean.getReturn_num());
        // AttrUtils.getAttr4 turns the item's addon list into the attribute line.
        if (listBean.getAddonlist() != null) {
            tv_order_attr.setText(AttrUtils.getAttr4(listBean.getAddonlist()));
        }
    }
}

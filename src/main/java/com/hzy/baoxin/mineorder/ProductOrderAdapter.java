/*
 * Fills one row of an order's item list from an item bean: it loads the photo from the item's
 * image string as a URI and shows the goods name, the quantity after "X" and a price. The price is
 * a points amount when the item has exchange points and a yuan amount otherwise. The spec line is
 * filled only when the item carries add-on attributes, formatted by AttrUtils.
 */
package com.hzy.baoxin.mineorder;

import android.content.Context;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hzy.baoxin.R;
import com.hzy.baoxin.info.AllOrderInfotwo;
import com.hzy.baoxin.util.AttrUtils;
import com.hzy.baoxin.util.CommonAdapter;
import com.hzy.baoxin.util.ViewHolder;

import java.util.List;

public class ProductOrderAdapter extends CommonAdapter<AllOrderInfotwo.ResultBean.OrdersListBean.ItemListBean> {
	public ProductOrderAdapter(Context context, List Items, int LayoutId) {
		super(context, Items, LayoutId);
	}
	
	@Override
	public void convert(ViewHolder holder, ViewGroup parent, AllOrderInfotwo.ResultBean.OrdersListBean.ItemListBean data, int position) {
		SimpleDraweeView simple_order_photo = holder.getView(R.id.simple_order_photo);
		TextView tv_order_attr = holder.getView(R.id.tv_order_attr);
		simple_order_photo.setImageURI(Uri.parse(data.getImage()));
		
		TextView tv_order_goods_name = holder.getView(R.id.tv_order_goods_name);
		TextView tv_order_price = holder.getView(R.id.tv_order_price);
		TextView tv_order_count = holder.getView(R.id.tv_order_count);
		
		tv_order_goods_name.setText(data.getName());
		int exchange_point=data.getExchange_point();
		// A positive point value wins, so 200 shows "200 积分"; zero or a negative value falls back
		// to "￥" plus getPrice().
		if (exchange_point>0){
			tv_order_price.setText(data.getExchange_point()+" 积分");
		}else {
			tv_order_price.setText("￥" + data.getPrice());
		}
		tv_order_count.setText("X" + data.getNum());
		TextView tv_order_price1 = holder.getView(R.id.tv_order_attr);
		
		// Null or empty add-ons leave the attribute view's text unchanged.
		if (data.getAddon() != null && data.getAddon().size() != 0)
			tv_order_attr.setText("规格 :" + AttrUtils.getAttr1(data.getAddon()));
	}
}

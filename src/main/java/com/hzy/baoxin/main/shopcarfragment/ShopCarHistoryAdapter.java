/*
 * Fills one row of the browsing-history list with an item's image, name and price; the base
 * adapter calls convert for each row it binds.
 */
package com.hzy.baoxin.main.shopcarfragment;

import android.net.Uri;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hzy.baoxin.R;
import com.hzy.baoxin.info.ShopCarInfo;

import java.util.List;

public class ShopCarHistoryAdapter extends BaseQuickAdapter<ShopCarInfo.ResultBean.BrowseListBean
        > {

    /**
     * The list is untyped, so an element that is not a BrowseListBean fails only when convert
     * receives it.
     */
    public ShopCarHistoryAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ShopCarInfo.ResultBean.BrowseListBean data) {
        SimpleDraweeView simpleDraweeView = holder.getView(R.id.simple_kind_photo1);
        simpleDraweeView.setImageURI(Uri.parse(data.getImage()));
        // The price is appended after the ¥ sign as is, so a price of 12.5 shows as ¥12.5.
        holder.setText(R.id.tv_kind_recycler_good_list_name,data.getName())
        .setText(R.id.tv_car_history_price,"¥"+data.getPrice());
    }
}

/*
 * Binds time-limited goods from HomeInfo to cells showing a photo, a name and a price. The buy
 * icon is registered as a child click, so the adapter's item-child click listener receives the tap
 * instead of this class.
 */
package com.hzy.baoxin.main.homefragment;

import android.net.Uri;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hzy.baoxin.R;
import com.hzy.baoxin.info.HomeInfo;

import java.util.List;

public class TimeGoodsAdapter extends BaseQuickAdapter<HomeInfo.DetailEntity.TimeLimitEntity.GoodsListEntity> {

    /**
     * The raw List is not type-checked, so its items must be GoodsListEntity or convert fails with
     * a ClassCastException.
     */
    public TimeGoodsAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder holder, HomeInfo.DetailEntity.TimeLimitEntity.GoodsListEntity data) {
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) holder.getView(R.id.simple_kind_photo1);
        simpleDraweeView.setImageURI(Uri.parse(data.getThumbnail()));

        // The price shown is getTjprice, prefixed with a full-width ￥ sign.
        holder.setText(R.id.tv_kind_recycler_good_list_name, data.getName())
              .setText(R.id.tv_kind_price,"￥"+data.getTjprice())
              .addOnClickListener(R.id.iv_kind_good_list_buy);
    }
}

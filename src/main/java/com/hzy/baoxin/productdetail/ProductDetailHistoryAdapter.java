/*
 * Binds recommended products into list items that show a thumbnail, a name and a price.
 */
package com.hzy.baoxin.productdetail;

import android.net.Uri;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hzy.baoxin.R;
import com.hzy.baoxin.info.ProdectDetailInfo1;

import java.util.List;

public class ProductDetailHistoryAdapter extends BaseQuickAdapter<ProdectDetailInfo1.ResultBean.RecommendListBean> {

    public ProductDetailHistoryAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ProdectDetailInfo1.ResultBean.RecommendListBean data) {
        SimpleDraweeView simpleDraweeView = holder.getView(R.id.simple_kind_photo1);
        // Uri.parse throws on a null string, so every item needs a thumbnail value.
        simpleDraweeView.setImageURI(Uri.parse(data.getThumbnail()));
        // Concatenating with "" turns the price into a String, so setText receives text rather
        // than a resource id.
        holder.setText(R.id.tv_kind_recycler_good_list_name, data.getName())
                .setText(R.id.tv_car_history_price, "" + data.getPrice());
    }
}

/*
 * Adapter that renders each browsing-history entry with the item_track layout: name, price and
 * product image.
 */
package com.hzy.baoxin.minetrack;

import android.net.Uri;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hzy.baoxin.R;
import com.hzy.baoxin.info.TrackInfo;

import java.util.List;

public class TrackAdpater extends BaseQuickAdapter<TrackInfo.ResultBean.BrListBean> {


    public TrackAdpater(List<TrackInfo.ResultBean.BrListBean> data) {
        super(R.layout.item_track, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrackInfo.ResultBean.BrListBean item) {

        SimpleDraweeView simple_track_image = helper.getView(R.id.simple_track_image);

        // The price is shown with 价格 appended, so a price of 99 becomes 99价格.
        helper.setText(R.id.tv_track_name,item.getName())
                .setText(R.id.tv_track_price,item.getPrice()+"价格");
        // Uri.parse turns the image string into the URI the drawee view loads.
        simple_track_image.setImageURI(Uri.parse(item.getImage()));

    }

}

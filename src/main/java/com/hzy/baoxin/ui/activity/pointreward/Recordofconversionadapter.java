/*
 * Binds each exchange-history row with the goods name, the exchange time and an image that
 * SimpleDraweeView loads from the row's image string. Rows come from the list given to the
 * constructor and from whatever the activity later sets or adds.
 */
package com.hzy.baoxin.ui.activity.pointreward;

import android.net.Uri;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hzy.baoxin.R;
import com.hzy.baoxin.info.RecordofconversionInfo;

import java.util.List;

public class Recordofconversionadapter extends BaseQuickAdapter<RecordofconversionInfo.ResultBean.ResultBean1> {

    public Recordofconversionadapter(List<RecordofconversionInfo.ResultBean.ResultBean1> data) {
        super(R.layout.item_recordofconvesion, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, RecordofconversionInfo.ResultBean.ResultBean1 o) {
        baseViewHolder.setText(R.id.tv_item_exchange_time_name,o.getGoods_name())
                .setText(R.id.tv_exchange_time,o.getExchange_time());
        SimpleDraweeView  simpitemimt =(SimpleDraweeView) baseViewHolder.getView(R.id.simp_item_exchange_time_image);
        // The image string is parsed as a URI, and the drawee view loads the image from it.
        simpitemimt.setImageURI(Uri.parse(o.getImage()));
    }
}

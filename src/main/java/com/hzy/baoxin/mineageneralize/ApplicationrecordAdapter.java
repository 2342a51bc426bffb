/*
 * Adapter that renders each application record into item_applicationrecord: convert loads the
 * thumbnail URI into a Fresco SimpleDraweeView and fills the text views from the record's fields.
 */
package com.hzy.baoxin.mineageneralize;

import android.net.Uri;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hzy.baoxin.R;
import com.hzy.baoxin.info.ApplicationrecordInfo;

import java.util.List;

public class ApplicationrecordAdapter extends BaseQuickAdapter<ApplicationrecordInfo.ResultBean.ApplyListBean> {
    public ApplicationrecordAdapter(List<ApplicationrecordInfo.ResultBean.ApplyListBean> data) {
        super(R.layout.item_applicationrecord, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ApplicationrecordInfo.ResultBean.ApplyListBean applyListBean) {
        SimpleDraweeView simple_applicationrecord_thumbnail = baseViewHolder.getView(R.id.simple_applicationrecord_thumbnail);
        simple_applicationrecord_thumbnail.setImageURI(Uri.parse(applyListBean.getThumbnail()));
        // Each setText returns the holder, so the calls chain; the serial number gets a label
        // prefix and the price a ¥ prefix, e.g. a price of 99 shows as ¥99.
        baseViewHolder.setText(R.id.tv_applicationrecord_sn, "申请记录 : " + applyListBean.getSn())
                .setText(R.id.tv_applicationrecord_price, "¥" + applyListBean.getPrice())
                .setText(R.id.tv_applicationrecord_name, applyListBean.getName())
                .setText(R.id.tv_applicationrecord_shipping_type, applyListBean.getShipping_type())
                .setText(R.id.tv_applicationrecord_combo_type, applyListBean.getCombo_type() + "")
                .setText(R.id.tv_applicationrecord_create_time, applyListBean.getCreate_time());
    }
}

/*
 * Binds each combo row in the right-hand list: the thumbnail from its URL, the name, and the price
 * with a yuan sign in front, so a price of 99 reads ¥99.
 */
package com.hzy.baoxin.theagentcooperation;

import android.net.Uri;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hzy.baoxin.R;
import com.hzy.baoxin.info.ComBoInfo;

import java.util.List;

public class AgencyRecycleadapter extends BaseQuickAdapter<ComBoInfo.ResultBean.ComboListBean> {


    public AgencyRecycleadapter(List<ComBoInfo.ResultBean.ComboListBean> data) {
        super(R.layout.item_agencyrecyclea, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ComBoInfo.ResultBean.ComboListBean item) {
        SimpleDraweeView simpleView = helper.getView(R.id.simple_combo_thumbnail);
        simpleView.setImageURI(Uri.parse(item.getThumbnail()));

        // setText returns the holder, so both text fields are set in one chain.
        helper.setText(R.id.tv_combo_name, item.getName())
        .setText(R.id.tv_combo_price, "¥" + item.getPrice());
    }
}

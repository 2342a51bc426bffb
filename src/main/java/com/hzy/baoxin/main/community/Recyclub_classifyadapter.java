/*
 * Binds each club category to an item_club_classify row, showing its name and an image that Fresco
 * loads from the category's image address. The constructor only passes the layout and data list to
 * BaseQuickAdapter, which calls convert for each bound row.
 */
package com.hzy.baoxin.main.community;

import android.net.Uri;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hzy.baoxin.R;
import com.hzy.baoxin.info.ClubhomeInfo;

import java.util.List;

public class Recyclub_classifyadapter extends BaseQuickAdapter<ClubhomeInfo.ResultBean.CatListBean>{
    public Recyclub_classifyadapter(List<ClubhomeInfo.ResultBean.CatListBean> data) {
        super(R.layout.item_club_classify,data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ClubhomeInfo.ResultBean.CatListBean catListBean) {
            baseViewHolder.setText(R.id.tv_clubpost_name,catListBean.getCat_name());
        SimpleDraweeView simp_clubpost_image = (SimpleDraweeView) baseViewHolder.getView(R.id.simp_clubpost_image);
        simp_clubpost_image.setImageURI(Uri.parse(catListBean.getImage()));
    }
}

/*
 * Shows each entry of the DIY page's hot list as an item_diy_hot row. The constructor passes the
 * layout and list to BaseQuickAdapter, whose convert calls fill creation time, member name, title
 * and read count, then load the entry's image through Fresco.
 */
package com.hzy.baoxin.main.community;

import android.net.Uri;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hzy.baoxin.R;
import com.hzy.baoxin.info.DiyInfo;

import java.util.List;

public class Recydiy_hotadapter extends BaseQuickAdapter<DiyInfo.ResultBean.HotListBean> {
    public Recydiy_hotadapter(List<DiyInfo.ResultBean.HotListBean> data) {
        super(R.layout.item_diy_hot, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DiyInfo.ResultBean.HotListBean newListBean) {
        // The read count is joined with an empty string so that setText receives text instead of
        // an int.
        baseViewHolder.setText(R.id.tv_diyhot_create_time, newListBean.getCreate_time())
                .setText(R.id.tv_diyhot_member_name, newListBean.getMember_name())
                .setText(R.id.tv_diyhot_title, newListBean.getTitle())
                .setText(R.id.tv_diyhot_read_num, newListBean.getRead_num() + "");
        SimpleDraweeView simp_diyhot_image = (SimpleDraweeView) baseViewHolder.getView(R.id.simp_diyhot_image);
        simp_diyhot_image.setImageURI(Uri.parse(newListBean.getImage()));

    }
}

/*
 * Shows each entry of the club home page's hot list as an item_club_hot row. BaseQuickAdapter
 * calls convert for each bound row, which fills title, member name, creation time and read count,
 * then gives the image address to Fresco's SimpleDraweeView.
 */
package com.hzy.baoxin.main.community;

import android.net.Uri;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hzy.baoxin.R;
import com.hzy.baoxin.info.ClubhomeInfo;

import java.util.List;

public class Recyclub_hotadapter extends BaseQuickAdapter<ClubhomeInfo.ResultBean.HotListBean>{
    public Recyclub_hotadapter(List<ClubhomeInfo.ResultBean.HotListBean> data) {
        super(R.layout.item_club_hot,data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ClubhomeInfo.ResultBean.HotListBean hotListBean) {
        // The empty-string append turns the integer read count into text for setText.
        baseViewHolder.setText(R.id.tv_hotpost_title,hotListBean.getTitle())
                .setText(R.id.tv_hotpost_member_name,hotListBean.getMember_name())
                .setText(R.id.tv_hotpost_create_time,hotListBean.getCreate_time())
            .setText(R.id.tv_hotpost_read_num,hotListBean.getRead_num()+"");
        SimpleDraweeView simp_hotpost_imag = (SimpleDraweeView) baseViewHolder.getView(R.id.simp_hotpost_imag);
        simp_hotpost_imag.setImageURI(Uri.parse(hotListBean.getImage()));
    }
}

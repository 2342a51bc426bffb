/*
 * Fills each item_find row from one NewListBean: creation time, author name, title and read count
 * as text. The image is loaded into a Fresco SimpleDraweeView from its parsed Uri.
 */
package com.hzy.baoxin.main.community;

import android.net.Uri;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hzy.baoxin.R;
import com.hzy.baoxin.info.DiyInfo;

import java.util.List;

public class Recy_findadapter extends BaseQuickAdapter<DiyInfo.ResultBean.NewListBean> {

    public Recy_findadapter(List<DiyInfo.ResultBean.NewListBean> data) {
        super(R.layout.item_find, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DiyInfo.ResultBean.NewListBean hotListBean) {
        // read_num is concatenated with "" so the count is shown as text rather than passed on as
        // a number.
        baseViewHolder.setText(R.id.tv_diy_create_time,hotListBean.getCreate_time())
                .setText(R.id.tv_diy_member_name,hotListBean.getMember_name())
                .setText(R.id.tv_diy_title,hotListBean.getTitle())
                .setText(R.id.tv_diy_read_num,""+hotListBean.getRead_num());
        SimpleDraweeView simp_diy_read_image = baseViewHolder.getView(R.id.simp_diy_read_image);
        simp_diy_read_image.setImageURI(Uri.parse(hotListBean.getImage()));

    }

}

/*
 * Binds each recommended post from the details reply to one item_postdetailtop row showing its
 * create time, member name, read count, title and cover image. PostdetailTopFragemt owns the list
 * and replaces it with setNewData when the details arrive.
 */
package com.hzy.baoxin.main.community;

import android.net.Uri;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hzy.baoxin.R;
import com.hzy.baoxin.info.PostdetailsInfo;

import java.util.List;

//话题详情顶部
public class Postdetailtopadapter extends BaseQuickAdapter<PostdetailsInfo.ResultBean.RecomListBean > {
    public Postdetailtopadapter(List<PostdetailsInfo.ResultBean.RecomListBean> data) {
        super(R.layout.item_postdetailtop,data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PostdetailsInfo.ResultBean.RecomListBean recomListBean) {
        // Appending "" turns the read count into a String, so the CharSequence form of setText is
        // chosen.
        baseViewHolder.setText(R.id.tv_details_item_create_time,recomListBean.getCreate_time())
                .setText(R.id.tv_details_item_member_name,recomListBean.getMember_name())
                //文章阅读人数
                .setText(R.id.tv_details_item_read_num,recomListBean.getRead_num()+"")
                .setText(R.id.tv_details_item_title,recomListBean.getTitle()+"");
        SimpleDraweeView simp_details_item_image= (SimpleDraweeView) baseViewHolder.getView(R.id.simp_details_item_image);
        // Uri.parse throws on a null string, so every recommended post needs an image value.
        simp_details_item_image.setImageURI(Uri.parse(recomListBean.getImage()));
    }
}

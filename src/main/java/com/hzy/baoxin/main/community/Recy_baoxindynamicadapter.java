/*
 * Fills each item_baoxindynamic row from one post in a category list: the author name, creation
 * time, read count as text, and title. The post image is loaded into a Fresco SimpleDraweeView
 * from its parsed Uri.
 */
package com.hzy.baoxin.main.community;

import android.net.Uri;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hzy.baoxin.R;
import com.hzy.baoxin.info.PostCatInfo;

import java.util.List;

public class Recy_baoxindynamicadapter extends BaseQuickAdapter<PostCatInfo.ResultBean.PostListBean> {

    public Recy_baoxindynamicadapter(List<PostCatInfo.ResultBean.PostListBean> data) {
        super(R.layout.item_baoxindynamic, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PostCatInfo.ResultBean.PostListBean resultBean) {

        // Each setText returns the holder, so all four text views are filled in a single chain.
        baseViewHolder.setText(R.id.tv_postcat_member_name,resultBean.getMember_name())
                .setText(R.id.tv_postcat_create_time,resultBean.getCreate_time())
                .setText(R.id.tv_postcat_read_num,""+resultBean.getRead_num())
                .setText(R.id.tv_postcat_title,resultBean.getTitle());
        SimpleDraweeView simp_postcat_image = baseViewHolder.getView(R.id.simp_postcat_image);
        simp_postcat_image.setImageURI(Uri.parse(resultBean.getImage()));

    }



}

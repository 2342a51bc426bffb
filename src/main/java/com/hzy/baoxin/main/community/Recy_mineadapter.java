/*
 * Shows each of the member's own posts as an item_mine row. BaseQuickAdapter takes the layout and
 * list from the constructor and calls convert for each bound row, which fills read count, creation
 * time, member name and title, then loads the post image through Fresco.
 */
package com.hzy.baoxin.main.community;

import android.net.Uri;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hzy.baoxin.R;
import com.hzy.baoxin.info.MinpostInfo;

import java.util.List;

public class Recy_mineadapter extends BaseQuickAdapter<MinpostInfo.ResultBean.PostListBean>{
    public Recy_mineadapter(List<MinpostInfo.ResultBean.PostListBean> data) {
        super(R.layout.item_mine, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MinpostInfo.ResultBean.PostListBean postListBean) {
        // Read count and member name are both joined with an empty string, so a null member name
        // appears as the word null rather than being passed on as null.
        baseViewHolder.setText(R.id.tv_minehot_create_read_num,postListBean.getRead_num()+"")
                .setText(R.id.tv_minehot_create_time,postListBean.getCreate_time())
                .setText(R.id.tv_minehot_member_name,postListBean.getMember_name()+"")
                .setText(R.id.tv_minehot_title,postListBean.getTitle())
               ;
        SimpleDraweeView simp_minehot_image = (SimpleDraweeView) baseViewHolder.getView(R.id.simp_minehot_image);
        simp_minehot_image.setImageURI(Uri.parse(postListBean.getImage()));
    }
}

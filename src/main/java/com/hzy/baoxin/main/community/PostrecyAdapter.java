/*
 * Renders each new-post entry of the club home result as an item_post row with title, author,
 * time, read count and image. BaseQuickAdapter calls convert once for each item it binds.
 */
package com.hzy.baoxin.main.community;

import android.net.Uri;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hzy.baoxin.R;
import com.hzy.baoxin.info.ClubhomeInfo;

import java.util.List;

public class PostrecyAdapter extends BaseQuickAdapter<ClubhomeInfo.ResultBean.NewListBean> {
    public PostrecyAdapter(List<ClubhomeInfo.ResultBean.NewListBean> data) {
        super(R.layout.item_post,data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ClubhomeInfo.ResultBean.NewListBean newListBean) {
        // Appending "" turns the read count into a String, so the CharSequence form of setText is
        // chosen.
        baseViewHolder.setText(R.id.tv_newpost_title,newListBean.getTitle())
                .setText(R.id.tv_newpost_member_name,newListBean.getMember_name())
                .setText(R.id.tv_newpost_member_create_time,newListBean.getCreate_time())
                .setText(R.id.tv_newpost_member_read_num,newListBean.getRead_num()+"");
        SimpleDraweeView simp_newpost_member_read_imag=(SimpleDraweeView) baseViewHolder.getView(R.id.simp_newpost_member_read_imag);
        // As in the recommended-post rows, a null image string makes Uri.parse throw.
        simp_newpost_member_read_imag.setImageURI(Uri.parse(newListBean.getImage()));
    }
}

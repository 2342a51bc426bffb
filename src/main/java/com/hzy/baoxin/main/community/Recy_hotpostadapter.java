/*
 * Shows each hot post as an item_hotpost row: the constructor passes that layout and the list to
 * BaseQuickAdapter, which calls convert once for each bound row with that row's bean. convert
 * writes title, creation time, member name and read count into the row's text views, then hands
 * the post's image address to Fresco's SimpleDraweeView.
 */
package com.hzy.baoxin.main.community;

import android.net.Uri;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hzy.baoxin.R;
import com.hzy.baoxin.info.HotpostInfo;

import java.util.List;

public class Recy_hotpostadapter extends BaseQuickAdapter<HotpostInfo.ResultBean.PostListBean>{
    public Recy_hotpostadapter(List<HotpostInfo.ResultBean.PostListBean> data) {
            super(R.layout.item_hotpost,data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, HotpostInfo.ResultBean.PostListBean postList) {
            // Appending an empty string turns the numeric read count into the text that setText
            // needs.
            baseViewHolder.setText(R.id.tv_hotpost_title,postList.getTitle())
                          .setText(R.id.tv_hotpost_create_time,postList.getCreate_time())
                          .setText(R.id.tv_hotpost_member_name,postList.getMember_name())
                        .setText(R.id.tv_hotpost_read_num,postList.getRead_num()+"");
            SimpleDraweeView simp_hotpost_imag = (SimpleDraweeView) baseViewHolder.getView(R.id.somp_hotpost_image);
            simp_hotpost_imag.setImageURI(Uri.parse(postList.getImage()));
    }
}

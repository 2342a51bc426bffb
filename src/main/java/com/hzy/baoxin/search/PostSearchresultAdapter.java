/*
 * Fills one item_postsearchresu row per post with its title, author name, creation time and read
 * count. It also loads the post's image string into a SimpleDraweeView. The list given to the
 * constructor is the adapter's starting data.
 */
package com.hzy.baoxin.search;

import android.net.Uri;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hzy.baoxin.R;
import com.hzy.baoxin.info.SearchPostInfo;

import java.util.List;

public class PostSearchresultAdapter extends BaseQuickAdapter<SearchPostInfo.ResultBean.PostListBean> {

    public PostSearchresultAdapter( List<SearchPostInfo.ResultBean.PostListBean> data) {
        super(R.layout.item_postsearchresu, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SearchPostInfo.ResultBean.PostListBean postListBean) {
        // Concatenating with "" makes setText receive a String for the read count whatever the
        // getter's type.
        baseViewHolder.setText(R.id.tv_postserchresu_title, postListBean.getTitle())
                .setText(R.id.tv_postserchresu_member_name, postListBean.getMember_name())
                .setText(R.id.tv_postserchresu_member_create_time, postListBean.getCreate_time())
                .setText(R.id.tv_postserchresu_member_read_num, postListBean.getRead_num() + "");
        SimpleDraweeView simp_postserchresu_member_read_imag = baseViewHolder.getView(R.id.simp_postserchresu_member_read_imag);
        simp_postserchresu_member_read_imag.setImageURI(Uri.parse(postListBean.getImage()));
    }
}

/*
 * Fills each item_mycomment row from one CommListBean. It shows the comment time and text, the
 * post's title, author, creation time and read count, and the post image in a Fresco
 * SimpleDraweeView.
 */
package com.hzy.baoxin.main.community;

import android.net.Uri;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hzy.baoxin.R;
import com.hzy.baoxin.info.CommentlistInfo;

import java.util.List;

public class Recy_Commentadapter extends BaseQuickAdapter<CommentlistInfo.ResultBean.CommListBean> {


    public Recy_Commentadapter(List<CommentlistInfo.ResultBean.CommListBean> data) {
        super(R.layout.item_mycomment, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CommentlistInfo.ResultBean.CommListBean commListBean) {
        // The calls are chained because each setText returns the same holder. read_num is
        // concatenated with "" so it is displayed as text.
        baseViewHolder.setText(R.id.tv_comment_comm_time, commListBean.getComm_time())
                .setText(R.id.tv_thumb_up_comm_content, commListBean.getComm_content())
                .setText(R.id.tv_comment_title, commListBean.getTitle())
                .setText(R.id.tv_comment_member_name, commListBean.getUname())
                .setText(R.id.tv_comment_create_time, commListBean.getCreate_time())
                .setText(R.id.tv_comment_read_num, ""+commListBean.getRead_num());
        SimpleDraweeView simp_comment_read_image = baseViewHolder.getView(R.id.simp_comment_read_image);
        // A null image sets a null Uri, which clears the view, so a recycled row does not keep the
        // previous row's picture.
        if (commListBean.getImage() != null)
            simp_comment_read_image.setImageURI(Uri.parse(commListBean.getImage()));
        else
            simp_comment_read_image.setImageURI((Uri) null);


    }


}

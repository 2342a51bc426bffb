/*
 * Shows the avatars of the users who thumbed up a comment, one item_postdetails_dzlist row each,
 * loaded through Fresco. BaseQuickAdapter takes the layout and list from the constructor and calls
 * convert for each bound row.
 */
package com.hzy.baoxin.main.community;

import android.net.Uri;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hzy.baoxin.R;
import com.hzy.baoxin.info.CommentDetailsInfo;

import java.util.List;

public class Recy_postdetailsdzlistAdapter extends BaseQuickAdapter<CommentDetailsInfo.ResultBean.ThumbUpListBean>{
    public Recy_postdetailsdzlistAdapter(List<CommentDetailsInfo.ResultBean.ThumbUpListBean> data) {
        super(R.layout.item_postdetails_dzlist,data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CommentDetailsInfo.ResultBean.ThumbUpListBean thumbUpListBean) {
        SimpleDraweeView simp_postdetails_image = (SimpleDraweeView) baseViewHolder.getView(R.id.simp_postdetails_image);
        // Uri.parse is reached only with a non-null face; for a null face the image view is left
        // as it was.
        if (thumbUpListBean.getFace()!=null){
            simp_postdetails_image.setImageURI(Uri.parse(thumbUpListBean.getFace()));
        }
    }
}

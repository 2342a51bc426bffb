/*
 * Fills each item_mythumbup row from one thumb-up entry: when it was liked, the post's author,
 * title, read count, creation time and image. The image view is looked up per row and loaded
 * through Fresco.
 */
package com.hzy.baoxin.main.community;

import android.net.Uri;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hzy.baoxin.R;
import com.hzy.baoxin.info.DzInfo;

import java.util.List;

public class Recy_Mythumbupadapter extends BaseQuickAdapter<DzInfo.ResultBean.ThumbupListBean> {
    /**
     * Overwritten on every convert call, so it only ever refers to the image view of the most
     * recently bound row.
     */
    private SimpleDraweeView mSimp_diy_read_image;

    public Recy_Mythumbupadapter(List<DzInfo.ResultBean.ThumbupListBean> data) {
        super(R.layout.item_mythumbup, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DzInfo.ResultBean.ThumbupListBean thumbupListBean) {
        // The read count is turned into a string by concatenating with "" before it is shown.
        baseViewHolder.setText(R.id.tv_thumb_up_time, thumbupListBean.getThumb_up_time())
                .setText(R.id.tv_dzlist_member_name, thumbupListBean.getUname())
                .setText(R.id.tv_dzlist_title, thumbupListBean.getTitle())
                .setText(R.id.tv_dzlist_read_num,""+thumbupListBean.getRead_num())
                .setText(R.id.tv_dzlist_create_time,thumbupListBean.getCreate_time())
                .setText(R.id.tv_dzlist_create_time,thumbupListBean.getCreate_time());
        mSimp_diy_read_image = baseViewHolder.getView(R.id.simp_diy_read_image);
        mSimp_diy_read_image.setImageURI(Uri.parse(thumbupListBean.getImage()));


    }

}

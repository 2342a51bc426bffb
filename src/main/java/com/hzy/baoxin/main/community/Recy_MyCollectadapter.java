/*
 * Fills each item_mycollect row from one favourite post: its title, author name, creation time and
 * image. It also registers the row's delete icon so taps on it reach the adapter's child-click
 * listener.
 */
package com.hzy.baoxin.main.community;

import android.net.Uri;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hzy.baoxin.R;
import com.hzy.baoxin.info.PostCollentInfo;

import java.util.List;

public class Recy_MyCollectadapter extends BaseQuickAdapter<PostCollentInfo.ResultBean.FavoriteListBean> {

    public Recy_MyCollectadapter(List<PostCollentInfo.ResultBean.FavoriteListBean> data) {
        super(R.layout.item_mycollect, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PostCollentInfo.ResultBean.FavoriteListBean favoriteListBean) {
        baseViewHolder.setText(R.id.tv_collent_title, favoriteListBean.getTitle())
                .setText(R.id.tv_collent_uname, favoriteListBean.getUname())
                .setText(R.id.tv_collent_data, favoriteListBean.getCreate_time());
        SimpleDraweeView simp_collent_image = baseViewHolder.getView(R.id.simp_collent_image);
        // The image string is parsed straight into a Uri and loaded by Fresco's SimpleDraweeView.
        simp_collent_image.setImageURI(Uri.parse(favoriteListBean.getImage()));
        // Only registers the icon. What a delete tap does is decided by whoever sets this
        // adapter's child-click listener.
        baseViewHolder.addOnClickListener(R.id.iv_item_delete);
    }


}

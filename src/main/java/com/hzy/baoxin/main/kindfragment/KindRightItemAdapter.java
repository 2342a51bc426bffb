/*
 * Binds each item of a subcategory to a grid cell with an image and a name, and every cell uses
 * the item_kind_right_grid_item layout. The image string is parsed into a URI and handed to the
 * SimpleDraweeView, which loads the picture itself.
 */
package com.hzy.baoxin.main.kindfragment;

import android.net.Uri;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hzy.baoxin.R;
import com.hzy.baoxin.info.KindInfo;

import java.util.List;

public class KindRightItemAdapter extends BaseQuickAdapter<KindInfo.ResultBean.CatListBean.ChildrenBean2.ChildrenBean1> {


    public KindRightItemAdapter(List<KindInfo.ResultBean.CatListBean.ChildrenBean2.ChildrenBean1> data) {
        super(R.layout.item_kind_right_grid_item, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, KindInfo.ResultBean.CatListBean.ChildrenBean2.ChildrenBean1 childrenBean1) {
        SimpleDraweeView simpleDraweeView = baseViewHolder.getView(R.id.simple_kind_right_photo);
        simpleDraweeView.setImageURI(Uri.parse(childrenBean1.getImage()));
        TextView tvName = (TextView) baseViewHolder.getView(R.id.tv_kind_right_name);
        tvName.setText(childrenBean1.getName());
    }
}

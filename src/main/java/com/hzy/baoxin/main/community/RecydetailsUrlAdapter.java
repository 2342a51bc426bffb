/*
 * Lays out each image of a post's detail page in an item_postdetailsurl row. When the bean carries
 * a height, the row's ImageView is resized to the reference width while keeping the image's own
 * aspect ratio; Picasso then loads the post_image address into it. Without a height the view keeps
 * the size the layout gives it.
 */
package com.hzy.baoxin.main.community;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hzy.baoxin.R;
import com.hzy.baoxin.info.PostdetailsInfo;
import com.hzy.baoxin.util.DisplayUtil;
import com.squareup.picasso.Picasso;

import java.util.List;

public class RecydetailsUrlAdapter extends BaseQuickAdapter<PostdetailsInfo.ResultBean.ImageListBean>{

    public RecydetailsUrlAdapter(List<PostdetailsInfo.ResultBean.ImageListBean> data) {
        super(R.layout.item_postdetailsurl,data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PostdetailsInfo.ResultBean.ImageListBean imageListBean) {
        ImageView simp_image = (ImageView) baseViewHolder.getView(R.id.simp_image);
        //通过接口返回的宽高设置图片尺寸
        if (!TextUtils.isEmpty(imageListBean.getHeight())){
            //屏宽减去边距作为参考宽度
            int width1=DisplayUtil.getDisplayWidth(mContext)-DisplayUtil.dip2px(mContext, mContext.getResources().getDimension(R.dimen.kf5_dimen_10dp));
            //获取图片的宽高 本例以宽为参考
            String getheight = imageListBean.getHeight();
            String getwidth = imageListBean.getWidth();
            // Width and height arrive as strings and must parse to ints, with a nonzero width, or
            // valueOf or the division throws. Example: with width1 1000 and an 800x600 image,
            // 1000*600/800 = 750; multiplying first avoids the 0 that 600/800 would give in
            // integer division.
            int imagewidth = Integer.valueOf(getwidth);
            int imageheight = Integer.valueOf(getheight);
            //按比例算出高度
            int bl= width1*imageheight/imagewidth;
            ViewGroup.LayoutParams lp = simp_image.getLayoutParams();
            // Width is set along with height so the computed ratio holds even if the layout
            // declares another width.
            lp.width=width1;
            lp.height=bl;
        }
       //通过Picasso加载图片
        Picasso.with(mContext).load(imageListBean.getPost_image())
               .into(simp_image);
    }
}

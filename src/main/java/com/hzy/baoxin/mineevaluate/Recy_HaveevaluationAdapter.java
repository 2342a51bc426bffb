/*
 * Renders each reviewed-goods entry into one row: product image, name, review text, time and star
 * rating. The quick adapter base supplies the view holders, and convert runs for each bound row
 * with that row's item.
 */
package com.hzy.baoxin.mineevaluate;

import android.net.Uri;
import android.text.TextUtils;
import android.widget.RatingBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hzy.baoxin.R;
import com.hzy.baoxin.info.HaveevaluationInfo;

import java.util.List;

/**
 * 已评价列表：商品图片、名称、评分、评价内容、评价时间
 */
public class Recy_HaveevaluationAdapter extends BaseQuickAdapter<HaveevaluationInfo.ResultBean.CommentListBean> {

    public Recy_HaveevaluationAdapter(List<HaveevaluationInfo.ResultBean.CommentListBean> data) {
        super(R.layout.item_haveevaluation, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, HaveevaluationInfo.ResultBean.CommentListBean item) {
        SimpleDraweeView image = holder.getView(R.id.simple_haveevaluation_image);
        // An empty image address skips loading and leaves the drawee's current image as it is.
        if (!TextUtils.isEmpty(item.getImage())) {
            image.setImageURI(Uri.parse(item.getImage()));
        }
        holder.setText(R.id.tv_haveevaluation_name, item.getName())
                .setText(R.id.tv_haveevaluation_content, item.getContent())
                .setText(R.id.tv_haveevaluation_time, item.getCreate_time());
        RatingBar ratingBar = holder.getView(R.id.ratingbar_haveevaluation);
        // The grade is passed unchanged as the number of stars shown.
        ratingBar.setRating(item.getGrade());
    }
}

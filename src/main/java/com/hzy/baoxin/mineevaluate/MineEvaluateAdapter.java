/*
 * Binds each review entry into a list row showing the goods image, name, content, a date formatted
 * from the dateline, and the star rating. When the review has photos, up to the first three appear
 * in a nested grid with its own adapter; otherwise the grid is hidden. Tapping any photo forwards
 * the row's position to an optional listener registered through setOnPhotoClickListener.
 */
package com.hzy.baoxin.mineevaluate;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RatingBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hzy.baoxin.R;
import com.hzy.baoxin.info.MineEvaluateInfo;
import com.hzy.baoxin.util.CommonAdapter;
import com.hzy.baoxin.util.TimeUtil;
import com.hzy.baoxin.util.ViewHolder;
import com.hzy.baoxin.view.UserGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineEvaluateAdapter extends BaseQuickAdapter<MineEvaluateInfo.DetailEntity.CommentListEntity.ResultEntity> {
    private Map<Integer,String> map =new HashMap<>();
    private Context mContext;
    private OnPhotoClickListener listener;
    /**
     * The stored context is what the nested photo adapter is built with in convert.
     */
    public MineEvaluateAdapter(int layoutResId,  List data, Context context) {
        super(layoutResId, data);
        mContext=context;
    }

    @Override
    protected void convert(final BaseViewHolder holder, MineEvaluateInfo.DetailEntity.CommentListEntity.ResultEntity data) {
        SimpleDraweeView simpleDraweeView= (SimpleDraweeView) holder.getView(R.id.simple_evaluate_goods_photo);
        simpleDraweeView.setImageURI(Uri.parse(data.getImage()));

        // The dateline is turned into a string before TimeUtil formats it as yyyy-MM-dd.
        holder.setText(R.id.tv_mine_evaulate_name,data.getName())
                .setText(R.id.tv_mine_evaulate_content,data.getContent())
                .setText(R.id.tv_mine_evaulate_time, TimeUtil.timeStamp2Date(data.getDateline()+"","yyyy-MM-dd"));
        RatingBar bar= (RatingBar) holder.getView(R.id.ratingBar);
        bar.setRating(data.getGrade());
        final List<MineEvaluateInfo.DetailEntity.CommentListEntity.ResultEntity.Galler> galleryList=data.getComment_gallery_list();
        final UserGridView gv_evaluate_img= (UserGridView) holder.getView(R.id.gv_evaluate_img);
        // Hiding explicitly matters because row views are recycled, so a reused view could
        // otherwise keep a grid from an earlier review.
        if (galleryList.size()==0){
            gv_evaluate_img.setVisibility(View.GONE);
        }else {
            final int p=holder.getPosition();
            gv_evaluate_img.setVisibility(View.VISIBLE);
            List<String> imgs=new ArrayList<>();
            int s=0;
            // s counts photos beyond the first three, e.g. five photos give s=2, so the loop stops
            // before index 3 and adds three images; two photos give s=0 and both are added.
            if (galleryList.size()>3){
                s=galleryList.size()-3;
            }
            for (int i=0;i<galleryList.size()-s;i++){
                imgs.add(galleryList.get(i).getImage());
            }
            gv_evaluate_img.setAdapter(new CommonAdapter<String>(mContext, imgs, R.layout.item_evaluate_photo) {
                @Override
                public void convert(ViewHolder photoHolder, ViewGroup parent, String img, int position) {
                    ((SimpleDraweeView) photoHolder.getView(R.id.simple_evaluate_goods_photo)).setImageURI(Uri.parse(img));
                }
            });
            gv_evaluate_img.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The position reported is the review row's, read at click time, not the
                    // tapped photo's index; with no listener set, clicks do nothing.
                    if (listener!=null)
                    listener.onPhotoClick( holder.getPosition());
                }
            });
        }

    }
    public void setOnPhotoClickListener(OnPhotoClickListener l){
        listener=l;
    }
    interface OnPhotoClickListener{
        public void onPhotoClick(int position);

    }
}

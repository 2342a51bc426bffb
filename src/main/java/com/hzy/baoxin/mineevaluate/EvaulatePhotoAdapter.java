/*
 * Supplies the photo cells for one member comment: the item count is given by the caller, and each
 * cell loads the original image at the same index of the comment's gallery list into a
 * SimpleDraweeView.
 */
package com.hzy.baoxin.mineevaluate;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hzy.baoxin.R;
import com.hzy.baoxin.info.ProdectDetailInfo1;

public class EvaulatePhotoAdapter extends BaseAdapter {
    private int contentList;
    private Context mContext;
    private ProdectDetailInfo1.ResultBean.MemberCommentBean memberCommentBean;

    public EvaulatePhotoAdapter(ProdectDetailInfo1.ResultBean.MemberCommentBean memberCommentBean,int contentList, Context context) {
        this.contentList=contentList;
        mContext=context;
        this.memberCommentBean=memberCommentBean;
    }

    @Override
    public int getCount() {

        // Returns the count passed to the constructor as is; it must not exceed the gallery size,
        // because getView indexes the gallery by position.
        return contentList==0?0:contentList;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView==null){
            convertView=View.inflate(mContext, R.layout.item_evaluate_photo,null);
        }

        SimpleDraweeView simple_evaluate_goods_photo= (SimpleDraweeView) convertView.findViewById(R.id.simple_evaluate_goods_photo);
        // A null original address leaves the cell as it is, so a recycled view keeps its previous
        // image.
        if (memberCommentBean.getComments_gally().get(position).getOriginal()!=null)
        simple_evaluate_goods_photo.setImageURI(Uri.parse(memberCommentBean.getComments_gally().get(position).getOriginal()));

        return convertView;
    }
}

/*
 * Feeds a grid with one photo cell per gallery entry of a product evaluation, loading each entry's
 * original image address into a drawee view. Cells are reused through convertView, and the list
 * given to the constructor is read directly on every call.
 */
package com.hzy.baoxin.mineevaluate;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hzy.baoxin.R;
import com.hzy.baoxin.info.ProductEvaluateInfo;

import java.util.List;

/**
 * 商品评价里的晒图（GridView）
 */
public class EvaulatePhotoinfoAdapter extends BaseAdapter {

    private List<ProductEvaluateInfo.ResultBean.DataBean.ResultBean1.CommentsGallyBean> mGallyList;
    private Context mContext;

    public EvaulatePhotoinfoAdapter(List<ProductEvaluateInfo.ResultBean.DataBean.ResultBean1.CommentsGallyBean> gallyList, Context context) {
        mGallyList = gallyList;
        mContext = context;
    }

    @Override
    public int getCount() {
        // A null list yields an empty grid instead of failing; getItem and getView do not repeat
        // this check.
        return mGallyList == null ? 0 : mGallyList.size();
    }

    @Override
    public Object getItem(int position) {
        return mGallyList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_evaluate_photo, null);
        }
        SimpleDraweeView photo = (SimpleDraweeView) convertView.findViewById(R.id.simple_evaluate_goods_photo);
        String original = mGallyList.get(position).getOriginal();
        // Empty or null addresses leave the cell's image untouched.
        if (!TextUtils.isEmpty(original)) {
            photo.setImageURI(Uri.parse(original));
        }
        return convertView;
    }
}

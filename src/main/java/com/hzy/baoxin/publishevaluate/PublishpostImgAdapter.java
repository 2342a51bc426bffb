/*
 * Grid adapter for picked photos given as local file paths, loaded with Picasso. It shows one cell
 * per path plus a trailing add cell that gets an add-image icon while addEnable is true, and each
 * cell is sized to fit five per row.
 */
package com.hzy.baoxin.publishevaluate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.hzy.baoxin.R;
import com.hzy.baoxin.util.DisplayUtil;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

public class PublishpostImgAdapter extends BaseAdapter {

    private ArrayList<String> imgs;
    private Context mContext;
    public boolean addEnable = true;
    private final int PHOTOCOUNT = 5;

    public PublishpostImgAdapter(Context context, ArrayList<String> imgs) {
        this.mContext = context;
        this.imgs = imgs;
    }

    @Override
    public int getCount() {
        // The extra count is the add slot; a null list yields only that slot.
        return imgs == null ? 1 : imgs.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return imgs == null ? "" : imgs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is not reused, so every call inflates a new cell.
        convertView = LayoutInflater.from(mContext).inflate(R.layout.item_publish_img, parent, false);
        ImageView iv = (ImageView) convertView.findViewById(R.id.sdv);
        ViewGroup.LayoutParams para = iv.getLayoutParams();
        int width = DisplayUtil.getDisplayWidth(mContext);
        // Side length is one fifth of the width left after 30dp: a 1080px screen with dip2px(30)
        // returning 90 gives (1080 - 90) / 5 = 198px.
        para.height = (width - DisplayUtil.dip2px(mContext, 30)) / PHOTOCOUNT;
        para.width = (width - DisplayUtil.dip2px(mContext, 30)) / PHOTOCOUNT;
        // Writing the params back makes the ImageView take the computed size.
        iv.setLayoutParams(para);
        // Index imgs.size() is the add slot; it shows the icon only while adding is enabled.
        if (position == imgs.size() && addEnable) {
            Picasso.with(mContext).load(R.mipmap.addimage).into(iv);
        }

        if (position != imgs.size()) {
            Picasso.with(mContext).load(new File(imgs.get(position))).into(iv);
        }

        return convertView;
    }

    /**
     * Flips the add slot on or off and redraws the grid.
     */
    public void notifyDataChange(boolean enable) {
        this.addEnable = enable;
        notifyDataSetChanged();
    }
}

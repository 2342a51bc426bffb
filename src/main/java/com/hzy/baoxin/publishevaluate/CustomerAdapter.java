/*
 * Backs a grid of local photo thumbnails that ends with an upload tile while there is room for
 * more. setImages copies the given paths and, when there are fewer than maxImgs, appends an
 * empty-string entry and sets isAdd. getView then draws that last entry as the upload icon. It
 * draws every other entry as a file thumbnail with a delete button. A tap on that button goes to
 * whichever delete listeners are registered, along with the item value given at construction.
 */
package com.hzy.baoxin.publishevaluate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.hzy.baoxin.R;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

public class CustomerAdapter extends BaseAdapter {
    /**
     * Cap that decides whether the upload tile is appended: with maxImgs 6, five photos get a tile
     * and six do not.
     */
    private int maxImgs;
    private Context mContext;
    private LayoutInflater mInflater;
    private ArrayList<String> imgs;
    /**
     * True when the last list entry is the placeholder for the upload tile rather than a photo
     * path; only setImages sets it.
     */
    private boolean isAdd = false;
    private OnDeletePhotoClick listen;
    private OnDeletePhotoClick2 listen2;
    /**
     * Passed unchanged to OnDeletePhotoClick2 so one listener serving several adapters can tell
     * which one raised the delete; stays 0 with the three-argument constructor.
     */
    private int item;

    public CustomerAdapter(Context context, ArrayList<String> imgs, int maxImgs) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        this.maxImgs = maxImgs;
        setImages(imgs);

    }

    public CustomerAdapter(Context context, ArrayList<String> imgs, int maxImgs, int item) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        this.maxImgs = maxImgs;
        setImages(imgs);
        this.item = item;
    }

    @Override
    public int getCount() {
        // Both constructors go through setImages, so after construction imgs is non-null and the
        // count includes the upload placeholder when there is one.
        return imgs == null ? 1 : imgs.size();
    }

    @Override
    public Object getItem(int position) {
        return imgs == null ? null : imgs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // Rows are inflated once and their holder is cached in the tag, so recycled rows skip
            // the findViewById lookups.
            convertView = mInflater.inflate(R.layout.item_upload_del_img, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //是否显示加号按钮
        if (isAdd && position == getCount() - 1) {
            holder.iv_del.setVisibility(View.GONE);
            Picasso.with(mContext)
                    .load(R.mipmap.ic_shop_upload_photo)
                    .into(holder.iv);
        } else {
            holder.iv_del.setVisibility(View.VISIBLE);
            Picasso.with(mContext)
                    .load(new File(imgs.get(position)))
                    .into(holder.iv);
            // The handler captures the position at bind time; when the list changes, setImages
            // calls notifyDataSetChanged so rows rebind with current positions.
            holder.iv_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listen != null) {
                        listen.deletePhoto(position);
                    }

                    if (listen2 != null) {
                        listen2.deletePhoto(position, item);
                    }
                }
            });
        }
        return convertView;
    }

    public void setImages(ArrayList<String> imgs) {
        // Copies the argument, so later changes to the caller's list do not reach this adapter and
        // the placeholder added below never reaches the caller's list; a null argument throws
        // here.
        this.imgs = new ArrayList<>(imgs);
        // getCount counts only the real paths here, since the placeholder is not added yet: three
        // paths with maxImgs 4 gives 3 < 4, so a fourth entry becomes the upload tile.
        if (getCount() < maxImgs) {
            this.imgs.add(new String());
            isAdd = true;
        } else {
            isAdd = false;
        }

        notifyDataSetChanged();
    }


    /**
     * Caches the photo and delete views of one inflated row.
     */
    public static class ViewHolder {
        public ImageView iv;
        public ImageView iv_del;
        public View view;

        public ViewHolder(View view) {
            this.view = view;
            iv = (ImageView) view.findViewById(R.id.iv_item_publish_img);
            iv_del = (ImageView) view.findViewById(R.id.iv_item_publish_del);
        }
    }

    /**
     * 删除图片
     */
    public interface OnDeletePhotoClick {
        void deletePhoto(int position);
    }

    /**
     * Either listener, both or neither may be set; a delete tap calls each one that is non-null.
     */
    public void setOnDeletePhotoClick(OnDeletePhotoClick listen) {
        this.listen = listen;
    }

    public void setOnDeletePhotoClick2(OnDeletePhotoClick2 listen) {
        this.listen2 = listen;
    }

    /**
     * 删除图片
     */
    public interface OnDeletePhotoClick2 {
        void deletePhoto(int position, int item);
    }
}

/*
 * Grid adapter for picking photos. It shows one cell per path in imgs plus a trailing add cell,
 * each sized to a sixth of the screen width less margins. Paths given through the constructor are
 * loaded as local files with Picasso. Paths passed to setImgs turn judge on and are loaded as URIs
 * into the SimpleDraweeView. Any cell's delete button empties the whole list and returns to
 * local-file mode, and the cell at position max is hidden.
 */
package com.hzy.baoxin.minepurse;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hzy.baoxin.R;
import com.hzy.baoxin.util.DisplayUtil;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SelectPersonalPhotoAdaoter extends BaseAdapter {

    private ArrayList<String> imgs;
    private Context context;
    /**
     * When false, the trailing cell gets no add image. It is changed through notifyDataChange.
     */
    public boolean addEnable = true;
    private int max;
    /**
     * True after setImgs, meaning paths are shown as URIs. It is reset to false when the list is
     * cleared.
     */
    private Boolean judge = false;


    public SelectPersonalPhotoAdaoter(Context context, ArrayList<String> imgs, int max) {
        this.context = context;
        this.imgs = imgs;
        this.max = max;
    }

    @Override
    public int getCount() {
        // One extra cell follows the images for adding, and a null list still reports that single
        // cell.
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_select_photo, parent, false);
        int displayWidth = DisplayUtil.getDisplayWidth(context);
        // Cell size is the display width less two dip2px(10) margins, divided by six. For example,
        // a width of 1080 with dip2px returning 30 gives (1080 - 60) / 6 = 170 pixels square.
        int size = (displayWidth - DisplayUtil.dip2px(context, 10) * 2) / 6;
        SimpleDraweeView iv = (SimpleDraweeView) view.findViewById(R.id.sdv);
        RelativeLayout real_sdv = (RelativeLayout) view.findViewById(R.id.real_sdv);
        ImageView iv_delete = (ImageView) view.findViewById(R.id.iv_delete);
        iv_delete.setOnClickListener(new Ivdeleteclick());
        ViewGroup.LayoutParams params = real_sdv.getLayoutParams();
        params.height = size;
        params.width = size;
        real_sdv.setLayoutParams(params);

        // The add cell is the position just past the last image.
        if (position == imgs.size() && addEnable) {
            iv.setVisibility(View.VISIBLE);
            iv_delete.setVisibility(View.GONE);
            Picasso.with(context).load(R.mipmap.addimage).into(iv);
        }
        if (position != imgs.size()) {
            iv.setVisibility(View.VISIBLE);
            if (judge) {  //  网络图片
                // A null entry leaves this cell without an image.
                if (imgs.get(position) != null) {
                    iv.setImageURI(Uri.parse(imgs.get(position)));
                }
            } else {//  本地图片
                Picasso.with(context).load(new File(imgs.get(position))).into(iv);
            }
        }

        // With max 3 and three images, the add cell at position 3 is hidden, so no further add
        // cell is offered.
        if (position == max) {
            view.setVisibility(View.GONE);
        }
        return view;
    }


    public void setImgs(List<String> imgs) {
        // The caller's list must be an ArrayList, because it is cast and kept rather than copied.
        // Later changes by the caller, and the delete button's clear, act on that same list.
        this.imgs = (ArrayList<String>) imgs;
        this.judge = true;
        notifyDataSetChanged();
    }

    class Ivdeleteclick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Clears every path, not just the tapped cell's, which leaves only the add cell.
            imgs.clear();
            judge = false;
            notifyDataSetChanged();
        }
    }

    public void notifyDataChange(boolean addEnable) {
        // Stores the flag and redraws so the add cell gains or loses its image.
        this.addEnable = addEnable;
        super.notifyDataSetChanged();
    }


}

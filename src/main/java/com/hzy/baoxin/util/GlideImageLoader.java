/*
 * Image loader for the youth banner widget. Each banner item must be an AdvListBean, whose image
 * URL is given to the item view. createImageView returns a SimpleDraweeView, so setImageURI there
 * is handled by Fresco.
 */
package com.hzy.baoxin.util;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hzy.baoxin.info.AdvListBean;
import com.youth.banner.loader.ImageLoader;

/**
 * 轮滚播
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
     // The cast throws ClassCastException if the banner was given items that are not AdvListBean.
     String imagePath = ((AdvListBean) path).getImage();
        imageView.setImageURI(Uri.parse(imagePath));

    }

    @Override
    public ImageView createImageView(Context context) {
        // Banner pages are built through this method, so every image view is a Fresco drawee.
        SimpleDraweeView draweeView = new SimpleDraweeView(context);

        return draweeView;
    }
}

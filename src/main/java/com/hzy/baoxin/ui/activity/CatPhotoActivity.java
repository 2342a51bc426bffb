/*
 * Full-screen swipeable viewer for a list of image addresses passed in the launching intent's
 * "photo" extra. init reads the list and hands a PhotoAdapter to the ViewPager. The adapter
 * creates one zoomable page per entry, loads its image with Picasso, and removes pages the pager
 * no longer needs.
 */
package com.hzy.baoxin.ui.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.hzy.baoxin.R;
import com.hzy.baoxin.base.BaseActivity;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class CatPhotoActivity extends BaseActivity {

    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    private ArrayList<String> mPhoto;

    @Override
    public int setLayout() {
        return R.layout.activity_cat_photo;
    }

    @Override
    public void init() {
        //接收图片数据
        mPhoto = getIntent().getStringArrayListExtra("photo");
        // An empty list only produces a toast. The adapter is still set and then reports zero
        // pages.
        if (mPhoto.size() == 0) {
            showToast( "加载图片错误");
        }
        System.out.println(mPhoto.size());
        mViewPager.setAdapter(new PhotoAdapter());

    }

    /**
     * Pages are keyed by the PhotoView itself: instantiateItem returns it, isViewFromObject
     * compares by identity, and destroyItem removes that same view.
     */
    class PhotoAdapter extends PagerAdapter{

        @Override
        public int getCount() {
            return mPhoto.size();
        }

        @Override
        public View instantiateItem(ViewGroup container, final int position) {
            //获取view
            View view = View.inflate(mContext, R.layout.item_cat_photo,null);
            final PhotoView photo_view = (PhotoView) view.findViewById(R.id.iv_photo);
            photo_view.setBackgroundColor(getResources().getColor(R.color.shop_bg_color));
            // The attacher adds pinch and double-tap zoom. It is refreshed in onSuccess because
            // the drawable changes once Picasso finishes loading.
            final PhotoViewAttacher mAttacher = new PhotoViewAttacher(photo_view);
            Picasso.with(mContext).load(mPhoto.get(position)).into(photo_view, new Callback() {
                @Override
                public void onSuccess() {

                       mAttacher.update();

                }
                @Override
                public void onError() {

                }
            });
            //将view添加到容器里
            container.addView(photo_view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return photo_view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {

            return view == object;
        }
    }
}

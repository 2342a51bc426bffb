/*
 * Full-screen image pager. initToolbar reads the path list and the type from the intent. init then
 * builds a PagerAdapter that creates one ZoomableDraweeView per page, so each image can be zoomed
 * and a single tap closes the screen. The title tracks the page as current/total. For type 1, a
 * delete button removes the current path from mImages, posts its index on EventBus as a
 * Listeventbus and refreshes the pager, finishing once no image remains. init and the adapter read
 * mImages, which initToolbar fills.
 */
package com.hzy.baoxin.util;

import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.hzy.baoxin.R;
import com.hzy.baoxin.base.BaseActivity;
import com.hzy.baoxin.event.Listeventbus;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 查看大图
 * intent 参数：image 图片地址列表，position 初始位置，
 * type 1 为发布页选中的本地图片（可以删除，删除后通知发布页），type 2 为网络图片（只能查看）
 */
public class ImageActivity extends BaseActivity {

    private ViewPager mPagerImage;
    private ArrayList<String> mImages;
    private int mType;
    private PagerAdapter mAdapter;

    @Override
    public int setLayout() {
        return R.layout.activity_image;
    }

    @Override
    public void initToolbar() {
        mImages = getIntent().getStringArrayListExtra("image");
        if (mImages == null) {
            mImages = new ArrayList<>();
        }
        // A missing type defaults to 2, so the delete button appears only when the caller passes
        // type 1.
        mType = getIntent().getIntExtra("type", 2);
        setToolbar("");
        // The null check skips the delete button when the base toolbar has no right icon view.
        if (mType == 1 && mIvToolbarRight != null) {
            mIvToolbarRight.setVisibility(View.VISIBLE);
            mIvToolbarRight.setImageResource(android.R.drawable.ic_menu_delete);
            mIvToolbarRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteCurrent();
                }
            });
        }
    }

    @Override
    public void init() {
        mPagerImage = (ViewPager) findViewById(R.id.pager_image);
        mAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return mImages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Each page gets a new view that is never reused; destroyItem just removes it from
                // the container.
                ZoomableDraweeView imageView = new ZoomableDraweeView(ImageActivity.this);
                imageView.setImageURI(toUri(mImages.get(position)));
                imageView.setOnClickListener(new ZoomableDraweeView.OnClickListener() {
                    @Override
                    public void onClick() {
                        finish();
                    }
                });
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(Object object) {
                // 删除图片后让所有页面重新创建
                return POSITION_NONE;
            }
        };
        mPagerImage.setAdapter(mAdapter);
        mPagerImage.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        int position = getIntent().getIntExtra("position", 0);
        // An out-of-range start position is ignored and the pager stays on page 0. showIndex is
        // called directly because no page change fires in that case.
        if (position >= 0 && position < mImages.size()) {
            mPagerImage.setCurrentItem(position);
        }
        showIndex(mPagerImage.getCurrentItem());
    }

    /** 标题显示 当前张数/总张数 */
    private void showIndex(int position) {
        // Position 0 of 3 images shows 1/3; an empty list shows a blank title.
        setToolbar(mImages.isEmpty() ? "" : (position + 1) + "/" + mImages.size());
    }

    /** 删除当前图片，通知发布页同步删除 */
    private void deleteCurrent() {
        if (mImages.isEmpty()) {
            return;
        }
        int position = mPagerImage.getCurrentItem();
        // The index posted is the one just removed, so a subscriber can drop the matching entry
        // from its own list.
        mImages.remove(position);
        EventBus.getDefault().post(new Listeventbus(position));
        if (mImages.isEmpty()) {
            finish();
            return;
        }
        // Because getItemPosition returns POSITION_NONE, this rebuilds every page. The current
        // item may shift after removal, so the title is read back from the pager.
        mAdapter.notifyDataSetChanged();
        showIndex(mPagerImage.getCurrentItem());
    }

    /** 网络地址直接解析，本地路径转为 file:// */
    private static Uri toUri(String path) {
        if (path == null) {
            return Uri.EMPTY;
        }
        if (path.contains("://")) {
            return Uri.parse(path);
        }
        return Uri.fromFile(new File(path));
    }
}

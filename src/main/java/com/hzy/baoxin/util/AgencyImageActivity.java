/*
 * Full-screen viewer for an agency product's gallery images. init reads the gallery list from the
 * "url" extra and the starting index from the "position" extra. initPager then makes one zoomable
 * page per image and jumps to that index. Tapping an image closes the screen.
 */
package com.hzy.baoxin.util;

import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.hzy.baoxin.R;
import com.hzy.baoxin.base.BaseActivity;
import com.hzy.baoxin.info.AgencyProductdetailInfo;

import java.util.List;

/**
 * 商品详情查看图片
 */
public class AgencyImageActivity extends BaseActivity {
    @BindView(R.id.pager_browse_image)
    ViewPager      mPagerBrowseImage;
    private PagerAdapter mAdapter;
    private List<AgencyProductdetailInfo.ResultBean.GalleryBean> mList;
    private int                          mPosition;

    @Override
    public int setLayout() {
        return R.layout.activity_browse_image;
    }

    @Override
    public void init() {
        // The extra must be a serializable List of GalleryBean. The cast is unchecked, so a wrong
        // element type fails only when a page reads getThumbnail.
        mList = (List<AgencyProductdetailInfo.ResultBean.GalleryBean>) getIntent().getSerializableExtra("url");
        // When no "position" extra is given, this default index goes to setCurrentItem. ViewPager
        // clamps it to the last page: with 5 images, it opens index 4.
        mPosition = getIntent().getIntExtra("position", 80000);
        initPager();

    }

    private void initPager() {
        mPagerBrowseImage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                // One page per gallery entry. The list is read at the time of each call, not
                // copied.
                return mList.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the inflated view itself as the page key, so an identity
                // check is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                // No parent is given at inflation, because the view is added to the container
                // explicitly just below.
                View vieww = LayoutInflater.from(AgencyImageActivity.this).inflate(R.layout.item_browseimage, null);
                ZoomableDraweeView simpleDraweeView1 = (ZoomableDraweeView) vieww.findViewById(R.id.simpleDV_banner);
                // Each page shows the entry's thumbnail URL through the zoomable Fresco view.
                simpleDraweeView1.setImageURI(Uri.parse(mList.get(position).getThumbnail()));
                simpleDraweeView1.setOnClickListener(new ZoomableDraweeView.OnClickListener() {
                    @Override
                    public void onClick() {
                        finish();
                    }
                });
                // PagerAdapter expects instantiateItem to add the view to the container itself.
                // destroyItem removes the same object again.
                container.addView(vieww);
                return vieww;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        };


        mPagerBrowseImage.setAdapter(mAdapter);


        // The adapter is set first, so the jump applies to a populated pager.
        try {
            mPagerBrowseImage.setCurrentItem(mPosition);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

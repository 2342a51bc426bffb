/*
 * Builds a screen with an auto-turning image banner above a tabbed pager of five
 * DeliciousMenuFragment pages, one per entry of title. init creates the fragments before the
 * adapter and the page listener are set up, because both read mFragmentList by position. The
 * scrollable view of the page in view is handed to the HeaderViewPager, so header scrolling
 * follows that page. A DeliciousMenuPersent requests the menu, and its success callback, or its
 * first error callback, switches the StateLayout to its content view.
 */
package com.hzy.baoxin.ui.activity.deliciousmenu;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.flyco.tablayout.SlidingTabLayout;
import com.hzy.baoxin.R;
import com.hzy.baoxin.base.BaseActivity;
import com.hzy.baoxin.info.DeliciousMenuInfo;
import com.hzy.baoxin.info.DeliciousMenuListInfo;
import com.hzy.stateLayout.StateLayout;
import com.lzy.widget.HeaderScrollHelper;
import com.lzy.widget.HeaderViewPager;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class DeliciousMenuActivity extends BaseActivity implements DeliciousMenuContract.DeliciousMenuView {
    @BindView(R.id.state_layout)
    StateLayout mStateLayout;
    @BindView(R.id.tabStrip)
    SlidingTabLayout mTabStrip;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.scrollableLayout)
    HeaderViewPager mScrollableLayout;
    @BindView(R.id.banner)
    ConvenientBanner mBanner;
    /**
     * Tab titles. Its length fixes the page count, the number of fragments built in init and the
     * range of valid positions into mFragmentList.
     */
    private String[] title={"test1","test2","test3","test4","test5"};
    /**
     * Fragments indexed by page position. The list is filled once in init and then read by the
     * adapter and by the scroll-container hand-off.
     */
    private List<DeliciousMenuFragment> mFragmentList=new ArrayList<>();

    @Override
    public int setLayout() {
        return R.layout.activity_delicious_menu;
    }

    @Override
    public void init() {
        // One fragment per title, each given its index as the list id it will request. For
        // example, the third tab gets id 2.
        for (int i = 0; i <title.length; i++) {
            mFragmentList.add(DeliciousMenuFragment.newInstant(i));
        }
        initBannner();
        // The activity is passed both as the view that receives the callbacks and as the Activity
        // that tags the request.
        DeliciousMenuPersent mMenuPersent=new DeliciousMenuPersent(this,this);
        mMenuPersent.getDeliciousMenuByPersent();

        mViewPager.setAdapter(new ContentAdapter(getSupportFragmentManager()));
        mTabStrip.setViewPager(mViewPager);
        // Page 0 is shown first, and the listener below only reacts to page selections, so the
        // first fragment is set as the scroll container here.
        mScrollableLayout.setCurrentScrollableContainer((HeaderScrollHelper.ScrollableContainer) mFragmentList.get(0));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){
            @Override
            public void onPageSelected(int position) {

                // Keeps header scrolling tied to the list of the newly selected page.
                mScrollableLayout.setCurrentScrollableContainer
                        ((HeaderScrollHelper.ScrollableContainer) mFragmentList.get(position));
            }
        });

        mViewPager.setCurrentItem(0);
    }

    /**
     * Fills the banner with five string items and builds one DetailImgHolder per page.
     */
    private void initBannner() {
        List<String> list=new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            list.add(i+"");
        }
        //设置集合，自定义对象
        mBanner.setPages(new CBViewHolderCreator<DetailImgHolder>() {
            @Override
            public DetailImgHolder createHolder() {
                return new DetailImgHolder();
            }
        }, list);

        // The indicator and auto-turning are set only for more than one page. With the five items
        // above, the banner turns every 3000 ms.
        if(list.size()>1){
            mBanner.setPageIndicator(new int[]{R.mipmap.ic_banner_round_gray, R.mipmap.ic_banner_rount_blue});
            //开始自动翻页
            mBanner.startTurning(3000);
        }
    }

    @Override
    public void initToolbar() {
        setToolbar(getString(R.string.delicious_menu));
    }

    @Override
    public void onSucceed(DeliciousMenuInfo info) {
        mStateLayout.showContentView();
    }

    @Override
    public void onSucceedGetMenuList(DeliciousMenuListInfo info) {

    }

    @Override
    public void onError(String errorInfo) {
        // Only the first error after init shows the content view. The inherited isInited flag is
        // cleared here, so later errors leave the layout as it is.
        if (isInited) {
            isInited=false;
            mStateLayout.showContentView();
        }
    }

    @Override
    public void onErrorGetMenuList(String errorInfo) {

    }

    /**
     * Serves fragments from mFragmentList by position, while the count and titles come from title,
     * so the two must stay the same length.
     */
    public class ContentAdapter extends FragmentPagerAdapter
    {

        public ContentAdapter(FragmentManager fm)
        {
            super(fm);
        }

        @Override
        public Fragment getItem(int position)
        {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount()
        {
            return title.length;
        }

        @Override
        public CharSequence getPageTitle(int position)
        {
            return title[position];
        }

        /**
         * Overridden with no body, so pages scrolled away are not detached from the fragment
         * manager as FragmentPagerAdapter would otherwise do.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object)
        {
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position)
        {
            return super.instantiateItem(container, position);
        }

    }
    /**
     * Banner page holder. createView builds one ImageView stretched with FIT_XY, and UpdateUI
     * loads the page's string into it with Picasso. The same image is used as both the placeholder
     * and the error image.
     */
    class DetailImgHolder implements Holder<String> {
        private ImageView iv;
        @Override
        public View createView(Context context) {
            iv = new ImageView(context);
            iv.setScaleType(android.widget.ImageView.ScaleType.FIT_XY);
            return iv;
        }



        @Override
        public void UpdateUI(Context context, int position, String data) {
            Picasso.with(context)
                    .load(data)
                    .error(R.mipmap.ic_shop_errorview)
                    .placeholder(R.mipmap.ic_shop_errorview)
                    .into(iv);

        }

    }
}

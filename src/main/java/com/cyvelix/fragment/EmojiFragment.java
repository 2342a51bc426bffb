/*
 * Emoji picker that spreads an emoji array over five swipeable grid pages, each ending in a delete
 * key, with five dot images marking the current page. newInstance stores the array in the
 * arguments. attachViews inflates the pager, the five pages and the dots, reads the array back out
 * and fills each grid's adapter. initData then builds MyPagerAdapter, which installs itself on the
 * pager and moves the highlighted dot on page changes. Taps go to clickCallBack, which is set only
 * when the host is a ZaldaRixActivity.
 */
package com.cyvelix.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.valvavia.cyvelix.ZaldaRixActivity;
import com.zaldarix.emoji.BaseEmojiAdapter;
import com.zaldarix.emojicon.emoji.Emojicon;
import com.zaldarix.emojicon.emoji.People;
import com.cyvelix.api.EmojiFragmentClickCallBack;
import com.cyvelix.view.NoScrollGridView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;

/**
 * 表情选择图标
 */
public class EmojiFragment extends BaseFragment {

    private EmojiFragmentClickCallBack clickCallBack;
    private ViewPager viewPager;
    private List<View> gridViews = new ArrayList<View>();
    private ImageView emojiImg1, emojiImg2, emojiImg3, emojiImg4, emojiImg5;


    private Emojicon[] mData;
    private static final String EMOJICONS_KEY = "emojicons";
    private static final String USE_SYSTEM_DEFAULT_KEY = "useSystemDefaults";


    private NoScrollGridView gridView1, gridView2, gridView3, gridView4, gridView5;


    /**
     * Packs People.DATA as a Parcelable array argument, which attachViews unpacks, together with
     * the useSystemDefault flag.
     */
    public static EmojiFragment newInstance(boolean useSystemDefault) {
        EmojiFragment emojiGridFragment = new EmojiFragment();
        Bundle args = new Bundle();
        Emojicon[] clazz = People.DATA;
        args.putParcelableArray(EMOJICONS_KEY, clazz);
        args.putBoolean(USE_SYSTEM_DEFAULT_KEY, useSystemDefault);
        emojiGridFragment.setArguments(args);
        return emojiGridFragment;
    }

    public EmojiFragment() {
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // For any other host, clickCallBack stays null and emoji taps are dropped.
        if (activity instanceof ZaldaRixActivity) {
            clickCallBack = (EmojiFragmentClickCallBack) activity;
        }
    }

    @Override
    protected void attachViews(View layoutView) {
        viewPager = getWidgetByID("kf5_viewPager");

        // Each page is a separate inflation of the same grid layout, so its grid must be looked up
        // inside that page's root. The one-argument lookup would search the fragment layout
        // instead.
        View gridView1View = inflateLayout("kf5_emoji_grid");
        gridView1 = getWidgetByID(gridView1View, "kf5_gridview");

        View gridView2View = inflateLayout("kf5_emoji_grid");
        gridView2 = getWidgetByID(gridView2View, "kf5_gridview");

        View gridView3View = inflateLayout("kf5_emoji_grid");
        gridView3 = getWidgetByID(gridView3View, "kf5_gridview");


        View gridView4View = inflateLayout("kf5_emoji_grid");
        gridView4 = getWidgetByID(gridView4View, "kf5_gridview");

        View gridView5View = inflateLayout("kf5_emoji_grid");
        gridView5 = getWidgetByID(gridView5View, "kf5_gridview");


        emojiImg1 = getWidgetByID("kf5_pointImage1");
        emojiImg2 = getWidgetByID("kf5_pointImage2");
        emojiImg3 = getWidgetByID("kf5_pointImage3");
        emojiImg4 = getWidgetByID("kf5_pointImage4");
        emojiImg5 = getWidgetByID("kf5_pointImage5");

        Bundle args = getArguments();
        // Without arguments the fragment falls back to People.DATA. With arguments, the key must
        // hold an array, or p.length throws.
        if (args == null) {
            mData = People.DATA;
        } else {
            Parcelable[] p = args.getParcelableArray(EMOJICONS_KEY);
            // A Parcelable[] cannot be cast to Emojicon[] as a whole, so the entries are cast one
            // by one into a new array.
            mData = new Emojicon[p.length];
            for (int i = 0; i < p.length; i++) {
                mData[i] = (Emojicon) p[i];
            }
        }

        // Arrays.asList returns a fixed-size view of mData. The pages copy subList ranges into new
        // lists so that adding the delete key never touches the source.
        List<Emojicon> emojis1 = Arrays.asList(mData);

        // 每页末尾追加的删除按钮
        Emojicon emojicon = new Emojicon(getResDrawableID("kf5_emoji_delete"), '0', "delete");

        // Pages one to four each take 20 emojis, starting at 0, 20, 40 and 60, plus the delete
        // key, so each of these grids shows 21 cells. subList throws IndexOutOfBoundsException if
        // mData holds fewer than 80.
        List<Emojicon> emojicons1 = new ArrayList<>();
        emojicons1.addAll(emojis1.subList(0, 20));
        emojicons1.add(emojicon);
        BaseEmojiAdapter adapter1 = new BaseEmojiAdapter(getActivity(), emojicons1);
        gridView1.setAdapter(adapter1);
        gridView1.setOnItemClickListener(new EmojiItemClickListener());

        List<Emojicon> emojicons2 = new ArrayList<>();
        emojicons2.addAll(emojis1.subList(20, 40));
        emojicons2.add(emojicon);
        BaseEmojiAdapter adapter2 = new BaseEmojiAdapter(getActivity(), emojicons2);
        gridView2.setAdapter(adapter2);
        gridView2.setOnItemClickListener(new EmojiItemClickListener());

        List<Emojicon> emojicons3 = new ArrayList<>();
        emojicons3.addAll(emojis1.subList(40, 60));
        emojicons3.add(emojicon);
        BaseEmojiAdapter adapter3 = new BaseEmojiAdapter(getActivity(), emojicons3);
        gridView3.setAdapter(adapter3);
        gridView3.setOnItemClickListener(new EmojiItemClickListener());

        List<Emojicon> emojicons4 = new ArrayList<>();
        emojicons4.addAll(emojis1.subList(60, 80));
        emojicons4.add(emojicon);
        BaseEmojiAdapter adapter4 = new BaseEmojiAdapter(getActivity(), emojicons4);
        gridView4.setAdapter(adapter4);
        gridView4.setOnItemClickListener(new EmojiItemClickListener());

        List<Emojicon> emojicons5 = new ArrayList<>();
        // The last page takes everything from index 80 on. For example, 90 emojis leave 10 here
        // plus delete, giving 11 cells.
        emojicons5.addAll(emojis1.subList(80, emojis1.size()));
        emojicons5.add(emojicon);
        BaseEmojiAdapter adapter5 = new BaseEmojiAdapter(getActivity(), emojicons5);
        gridView5.setAdapter(adapter5);
        gridView5.setOnItemClickListener(new EmojiItemClickListener());

        // The list is a field that outlives the view, and attachViews runs again whenever
        // onCreateView does, so it is emptied first to drop pages from an earlier view.
        gridViews.clear();
        gridViews.add(gridView1View);
        gridViews.add(gridView2View);
        gridViews.add(gridView3View);
        gridViews.add(gridView4View);
        gridViews.add(gridView5View);

    }

    @Override
    protected void initData() {
        // This runs after attachViews, so the pager, the page list and the dots already exist when
        // the adapter binds to them.
        super.initData();
        // 构造时会把自身设置为viewPager的适配器
        new MyPagerAdapter(gridViews, viewPager);
    }

    @Override
    protected String getLayoutName() {
        return "kf5_fragment_emoji_layout";
    }

    class EmojiItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Exceptions from the cast or the callback are printed and swallowed, so one failing
            // tap does not end the picker.
            try {
                Emojicon emojicon = (Emojicon) parent.getItemAtPosition(position);
                if (clickCallBack != null) {
                    // The delete key is recognised by its emoji text "delete", which matches the
                    // entry appended in attachViews.
                    if (TextUtils.equals("delete", emojicon.getEmoji())) {

                        clickCallBack.onEmojiconBackspaceClicked(view);
                    } else {
                        clickCallBack.onEmojiconClicked(emojicon);
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    class MyPagerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {
        private List<View> gridViews;

        /**
         * Construction installs this adapter and page listener on the pager and selects page 0. It
         * then resets all dots and highlights the first.
         */
        public MyPagerAdapter(List<View> gridViews, ViewPager viewPager) {
            this.gridViews = gridViews;
            viewPager.setAdapter(this);
            viewPager.setCurrentItem(0);
            viewPager.setOnPageChangeListener(this);
            setTipPoint();
            emojiImg1.setImageResource(getResDrawableID("kf5_emoji_page_selected"));
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Each page is keyed by its own view, because instantiateItem returns the page view
            // itself as the key object.
            return arg0 == arg1;
        }

        @Override
        public int getCount() {
            return gridViews.size();
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(gridViews.get(position));
        }

        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(gridViews.get(position));
            return gridViews.get(position);
        }

        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int i) {
            // All dots are reset, then only the dot for the selected page is highlighted; a
            // position above 4 would leave every dot unselected.
            setTipPoint();
            switch (i) {
                case 0:
                    emojiImg1.setImageResource(getResDrawableID("kf5_emoji_page_selected"));
                    break;
                case 1:
                    emojiImg2.setImageResource(getResDrawableID("kf5_emoji_page_selected"));
                    break;
                case 2:
                    emojiImg3.setImageResource(getResDrawableID("kf5_emoji_page_selected"));
                    break;
                case 3:
                    emojiImg4.setImageResource(getResDrawableID("kf5_emoji_page_selected"));
                    break;
                case 4:
                    emojiImg5.setImageResource(getResDrawableID("kf5_emoji_page_selected"));
                    break;
            }

        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    }

    private void setTipPoint() {
        emojiImg1.setImageResource(getResDrawableID("kf5_emoji_page_unselected"));
        emojiImg2.setImageResource(getResDrawableID("kf5_emoji_page_unselected"));
        emojiImg3.setImageResource(getResDrawableID("kf5_emoji_page_unselected"));
        emojiImg4.setImageResource(getResDrawableID("kf5_emoji_page_unselected"));
        emojiImg5.setImageResource(getResDrawableID("kf5_emoji_page_unselected"));
    }
}

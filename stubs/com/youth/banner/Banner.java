/* Stand-in for the com.youth.banner library (not served): a looping ViewPager of images shown by an ImageLoader,
   turning by itself every delay time, with a bottom bar holding the page title and/or an indicator.
   Styles: 0 none, 1 dots, 2 number, 3 number and title, 4 dots and title, 5 title with dots inside.
   Indicator gravity: 5 left, 6 center, 7 right. */
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.youth.banner.listener.OnBannerClickListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {

    /**
     * The pager repeats the images 300 times and starts in the middle. With 3 images and the 2000
     * ms default, it starts at item 450, and after 449 turns (about 15 minutes) it reaches item
     * 899. From there setCurrentItem has no next item to move to, so auto-play stops moving,
     * whereas the library wraps round without end.
     */
    private static final int LOOP_MULTIPLE = 300;

    private final ViewPager viewPager;
    private final LinearLayout bottomBar;
    private final TextView titleView;
    private final TextView numView;
    private final LinearLayout dotsLayout;
    private int delayTime = 2000;
    private int bannerStyle = 1;
    private List<?> images = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private ImageLoader imageLoader;
    private OnBannerClickListener bannerClickListener;
    private boolean playing;

    private final Runnable task = new Runnable() {
        @Override
        public void run() {
            if (playing && images.size() > 1) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                postDelayed(this, delayTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        // Only the superclass gets attrs here, unlike the library, which reads its own XML
        // attributes such as delay_time and the indicator sizes. This stub keeps its field
        // defaults until the setters are called.
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        bottomBar = new LinearLayout(context);
        bottomBar.setOrientation(LinearLayout.HORIZONTAL);
        bottomBar.setGravity(Gravity.CENTER_VERTICAL);
        bottomBar.setPadding(dp(10), dp(4), dp(10), dp(4));
        addView(bottomBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(14);
        titleView.setSingleLine(true);
        bottomBar.addView(titleView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        dotsLayout = new LinearLayout(context);
        dotsLayout.setGravity(Gravity.CENTER);
        bottomBar.addView(dotsLayout, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        numView = new TextView(context);
        numView.setTextColor(Color.WHITE);
        numView.setTextSize(14);
        bottomBar.addView(numView);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage();
            }
        });
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    public Banner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        return this;
    }

    public Banner setIndicatorGravity(int type) {
        int gravity = type == 5 ? Gravity.LEFT : type == 7 ? Gravity.RIGHT : Gravity.CENTER;
        dotsLayout.setGravity(gravity | Gravity.CENTER_VERTICAL);
        return this;
    }

    public Banner setOnBannerClickListener(OnBannerClickListener listener) {
        this.bannerClickListener = listener;
        return this;
    }

    public Banner setBannerTitles(List<String> titles) {
        this.titles = titles != null ? titles : new ArrayList<String>();
        return this;
    }

    public Banner setImages(List<?> images) {
        this.images = images != null ? images : new ArrayList<>();
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    /** Builds the pages from the images set so far and starts turning. */
    public Banner start() {
        playing = false;
        removeCallbacks(task);
        int count = images.size();
        boolean showTitle = bannerStyle >= 3;
        boolean showDots = bannerStyle == 1 || bannerStyle == 4 || bannerStyle == 5;
        boolean showNum = bannerStyle == 2 || bannerStyle == 3;
        titleView.setVisibility(showTitle ? VISIBLE : GONE);
        numView.setVisibility(showNum && count > 0 ? VISIBLE : GONE);
        dotsLayout.setVisibility(showDots && count > 1 ? VISIBLE : GONE);
        bottomBar.setBackgroundColor(showTitle ? 0x44000000 : Color.TRANSPARENT);
        bottomBar.setVisibility(bannerStyle == 0 || count == 0 ? GONE : VISIBLE);
        dotsLayout.removeAllViews();
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
            lp.leftMargin = lp.rightMargin = dp(3);
            dotsLayout.addView(dot, lp);
        }
        viewPager.setAdapter(new BannerAdapter());
        viewPager.setCurrentItem(count > 1 ? count * LOOP_MULTIPLE / 2 : 0, false);
        showPage();
        if (count > 1) {
            playing = true;
            postDelayed(task, delayTime);
        }
        return this;
    }

    private int realPosition(int position) {
        return images.isEmpty() ? 0 : position % images.size();
    }

    private void showPage() {
        if (images.isEmpty()) return;
        int current = realPosition(viewPager.getCurrentItem());
        titleView.setText(current < titles.size() ? titles.get(current) : "");
        numView.setText((current + 1) + "/" + images.size());
        for (int i = 0; i < dotsLayout.getChildCount(); i++) {
            // The dots are fixed 6 dp ovals, white for the current page and translucent white for
            // the others, where the library draws them from its indicator drawables and sizes.
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == current ? Color.WHITE : 0x88FFFFFF);
            dotsLayout.getChildAt(i).setBackgroundDrawable(dot);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (playing && action == MotionEvent.ACTION_DOWN) {
            removeCallbacks(task);
        } else if (playing && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            removeCallbacks(task);
            postDelayed(task, delayTime);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (playing) {
            removeCallbacks(task);
            postDelayed(task, delayTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(task);
        super.onDetachedFromWindow();
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return images.size() > 1 ? images.size() * LOOP_MULTIPLE : images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final int real = realPosition(position);
            Context context = container.getContext();
            ImageView imageView = imageLoader != null ? imageLoader.createImageView(context) : new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (imageLoader != null) {
                imageLoader.displayImage(context, images.get(real), imageView);
            }
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bannerClickListener != null) {
                        bannerClickListener.OnBannerClick(real + 1);
                    }
                }
            });
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}

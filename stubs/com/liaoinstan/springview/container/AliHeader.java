/* Stand-in for the com.liaoinstan.springview library (not served): the pull-down header with a spinner and a hint text. */
package com.liaoinstan.springview.container;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.liaoinstan.springview.utils.DensityUtil;
import com.liaoinstan.springview.widget.SpringView;

/**
 * Builds its header in code as a 60 dp row holding a 20 dp spinner, shown only from onStartAnim to
 * onFinishAnim, and a grey hint text that changes as the pull crosses the limit; the text stays
 * hidden unless isShowText is true.
 */
public class AliHeader implements SpringView.DragHander {

    private final Context context;
    private final boolean isShowText;
    private ProgressBar progressBar;
    private TextView textView;

    public AliHeader(Context context) {
        this(context, false);
    }

    public AliHeader(Context context, boolean isShowText) {
        this.context = context;
        this.isShowText = isShowText;
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup viewGroup) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setGravity(Gravity.CENTER);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context, 60)));
        int size = DensityUtil.dip2px(context, 20);
        progressBar = new ProgressBar(context);
        progressBar.setVisibility(View.GONE);
        root.addView(progressBar, new LinearLayout.LayoutParams(size, size));
        textView = new TextView(context);
        textView.setTextColor(Color.GRAY);
        textView.setTextSize(13);
        textView.setPadding(DensityUtil.dip2px(context, 8), 0, 0, 0);
        textView.setText("下拉刷新");
        textView.setVisibility(isShowText ? View.VISIBLE : View.GONE);
        root.addView(textView);
        return root;
    }

    @Override
    public int getDragLimitHeight(View rootView) {
        int h = rootView.getMeasuredHeight();
        return h > 0 ? h : DensityUtil.dip2px(context, 60);
    }

    @Override
    public void onPreDrag(View rootView) {
        progressBar.setVisibility(View.GONE);
        textView.setText("下拉刷新");
    }

    @Override
    public void onDropAnim(View rootView, int dy) {
    }

    @Override
    public void onLimitDes(View rootView, boolean upORdown) {
        textView.setText(upORdown ? "下拉刷新" : "释放立即刷新");
    }

    @Override
    public void onStartAnim() {
        progressBar.setVisibility(View.VISIBLE);
        textView.setText("正在刷新");
    }

    @Override
    public void onFinishAnim() {
        progressBar.setVisibility(View.GONE);
        textView.setText("下拉刷新");
    }
}

/*
 * Shows the web page whose url arrives under Contest.URL, or a placeholder text when none is
 * given. setLayout, initToolbar and init are BaseActivity hooks; init sets up the WebView, shows
 * load progress in the bar, swaps the toolbar title for the page title and keeps link clicks
 * inside the WebView. Back, from the toolbar arrow or the hardware key, first walks back through
 * the WebView history, and only leaves the screen once there is none.
 */
package com.hzy.baoxin.announcement;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.hzy.baoxin.R;
import com.hzy.baoxin.base.BaseActivity;
import com.hzy.baoxin.contest.Contest;

/**
 * 公告 / 活动详情：用网页打开传入的链接（Intent 的 "url"）
 */
public class AnnouncementActivity extends BaseActivity {

    @BindView(R.id.wb_announcement)
    WebView mWbAnnouncement;
    @BindView(R.id.pb_announcement)
    ProgressBar mPbAnnouncement;
    @BindView(R.id.tv_announcement_empty)
    TextView mTvAnnouncementEmpty;

    @Override
    public int setLayout() {
        return R.layout.activity_announcement;
    }

    @Override
    public void initToolbar() {
        setToolbar("公告详情");
    }

    @Override
    public void init() {
        String url = getIntent().getStringExtra(Contest.URL);
        // A null or empty url hides the web view and the progress bar, shows the placeholder and
        // loads nothing.
        if (TextUtils.isEmpty(url)) {
            mWbAnnouncement.setVisibility(View.GONE);
            mPbAnnouncement.setVisibility(View.GONE);
            mTvAnnouncementEmpty.setVisibility(View.VISIBLE);
            mTvAnnouncementEmpty.setText("暂无公告内容");
            return;
        }
        mTvAnnouncementEmpty.setVisibility(View.GONE);
        WebSettings settings = mWbAnnouncement.getSettings();
        // A wide viewport with overview mode fits pages to the screen width; zoom stays off.
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        mWbAnnouncement.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar hides at 100 and shows again with the new value when a later load
                // starts.
                if (newProgress == 100) {
                    mPbAnnouncement.setVisibility(View.GONE);
                } else {
                    mPbAnnouncement.setVisibility(View.VISIBLE);
                    mPbAnnouncement.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // A title beginning with http is the page address rather than a real title, so it
                // is not used.
                super.onReceivedTitle(view, title);
                // 用网页自己的标题，网页没有标题时保留"公告详情"
                if (!TextUtils.isEmpty(title) && !title.startsWith("http") && mTvToolbarTitle != null) {
                    mTvToolbarTitle.setText(title);
                }
            }
        });
        mWbAnnouncement.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String link) {
                // Loading the link in this same view and returning true keeps navigation in the
                // WebView, adding it to the history that goBack uses.
                view.loadUrl(link);
                return true;
            }
        });
        mWbAnnouncement.loadUrl(url);
    }

    @Override
    public void onClick(View view) {
        // 返回键先回到网页的上一页
        if (view.getId() == R.id.iv_toolbar_common_back && mWbAnnouncement.canGoBack()) {
            mWbAnnouncement.goBack();
            return;
        }
        // With no web history, or for any other view, BaseActivity's click handling runs.
        super.onClick(view);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && mWbAnnouncement.canGoBack()) {
            mWbAnnouncement.goBack();
            return true;
        }
        // Other keys, or back with no web history, go to the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Destroying the WebView before the activity is torn down releases the page it holds.
        mWbAnnouncement.destroy();
        super.onDestroy();
    }
}

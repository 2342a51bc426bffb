/*
 * Shows a web page in a WebView with JavaScript on and zoom off, plus a progress bar that tracks
 * loading. The chrome client hides the bar at 100 percent; below that it sets the bar's value and
 * makes an INVISIBLE bar visible. The web view client keeps every followed link inside the same
 * WebView.
 */
package com.hzy.baoxin.ui.activity.deliciousmenu;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.hzy.baoxin.R;
import com.hzy.baoxin.base.BaseActivity;

public class DeliciousMenuContentActivity extends BaseActivity {
    @BindView(R.id.wb_setting_content)
    WebView mWbSettingContent;
    @BindView(R.id.pb_help_bar)
    ProgressBar mPbHelpBar;

    @Override
    public int setLayout() {
        return R.layout.activity_dlicious_menu_content;
    }

    @Override
    public void init() {
        WebSettings webSettings = mWbSettingContent.getSettings();
        webSettings.setSupportZoom(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        mWbSettingContent.loadUrl("http://www.menu-site.example/");
        mWbSettingContent.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is set to GONE. Below 100, only an INVISIBLE bar is switched to
                // VISIBLE, and the progress value is updated in every case.
                if (newProgress == 100) {
                    mPbHelpBar.setVisibility(View.GONE);
                } else {
                    if (View.INVISIBLE == mPbHelpBar.getVisibility()) {
                        mPbHelpBar.setVisibility(View.VISIBLE);
                    }
                    mPbHelpBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        mWbSettingContent.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //使用WebView加载显示url
                view.loadUrl(url);
                // Returning true after loading the url itself keeps navigation inside this
                // WebView.
                return true;
            }
        });
    }

    @Override
    public void initToolbar() {
        setToolbar(getString(R.string.delicious_menu_content));
    }

}

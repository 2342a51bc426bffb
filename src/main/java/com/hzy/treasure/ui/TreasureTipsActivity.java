/*
 * Shows one tips article in a web view: init reads the integer TIPS_ID extra, which is 0 when the
 * intent lacks it, appends it as the articleid query value and loads that page.
 */
package com.hzy.treasure.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.hzy.baoxin.view.CustWebView;
import com.hzy.treasure.R;
import com.hzy.treasure.base.BaseActivity;

/**
 * 寻宝小贴士详情：按文章 id（TIPS_ID）打开文章页面
 */
public class TreasureTipsActivity extends BaseActivity {

    private CustWebView mWebview;

    @Override
    public int setLayout() {
        return R.layout.activity_treasure_tips;
    }

    @Override
    public void initToolbar() {
        setToolbar("寻宝小贴士");
    }

    @Override
    public void init() {
        int tipsId = getIntent().getIntExtra("TIPS_ID", 0);
        mWebview = (CustWebView) findViewById(R.id.webview);
        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the tapped URL here and returning true keeps every followed link inside
                // this web view instead of handing it to an outside browser.
                view.loadUrl(url);
                return true;
            }
        });
        mWebview.loadUrl("http://wap.shop.example/platform.html?articleid=" + tipsId);
    }
}

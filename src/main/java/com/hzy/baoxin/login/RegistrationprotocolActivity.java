/*
 * Shows a fixed web page inside a custom web view under a titled toolbar. The base activity is
 * relied on to use setLayout, initToolbar and init. ButterKnife binds the web view only after
 * super.onCreate returns.
 */
package com.hzy.baoxin.login;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hzy.baoxin.R;
import com.hzy.baoxin.base.BaseActivity;
import com.hzy.baoxin.view.CustWebView;

public class RegistrationprotocolActivity extends BaseActivity{

    @BindView(R.id.webview_home_announcement)
    CustWebView webviewHomeAnnouncement;

    @Override
    public int setLayout() {
        return  R.layout.activity_registrationprotocol;
    }

    public RegistrationprotocolActivity(){
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setToolbar("示例协议");
    }

    @Override
    public void init() {
        webviewHomeAnnouncement.loadUrl("http://wap.shop.example/platform.html?articleid=24");
        webviewHomeAnnouncement.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links tapped in the page load in this same view. Returning true tells WebView
                // the app has handled the navigation itself.
                webviewHomeAnnouncement.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }
}

/*
 * Shows a store web page inside a CustWebView under a titled toolbar. The toolbar back button
 * steps back through the web view's history and closes the activity only when no history remains.
 * Every link the page opens is loaded back into the same view instead of leaving the app.
 */
package com.hzy.baoxin.mineserve;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.hzy.baoxin.R;
import com.hzy.baoxin.base.BaseActivity;
import com.hzy.baoxin.view.CustWebView;

public class ClickandcollectActivity extends BaseActivity {


    @BindView(R.id.clickandcollenct_webview)
    CustWebView clickandcollenctWebview;

    @Override
    public int setLayout() {
        return R.layout.ac_clickandcollect;
    }

    @Override
    public void initToolbar() {
        setToolbar(getString(R.string.personal_account_Clickandcollect));
    }

    private String css= "<head><style>img{max-width:100%;height:auto!important;}table{width:100%!important;}</style></head>";

    @Override
    public void init() {


        // Back goes one web page back first: after two link taps, for example, it takes three
        // presses before finish runs.
        mIvToolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickandcollenctWebview.canGoBack()){
                    clickandcollenctWebview.goBack();
                }else {
                    finish();
                }
            }
        });



        clickandcollenctWebview.loadUrl("http://wap.shop.example/offline_store_app.html");
        WebSettings settings = clickandcollenctWebview.getSettings();
        settings. setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptEnabled(true);
        // This replaces the NARROW_COLUMNS choice made above, so single-column layout is the one
        // that applies.
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        clickandcollenctWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                // Loading the URL here and returning true keeps navigation inside this web view.
                clickandcollenctWebview.loadUrl(s);
                return true;
            }
        });

    }



}

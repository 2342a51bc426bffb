/*
 * Shows the help page in a CustWebView. The toolbar back button steps back through web history
 * before closing the activity, and links tapped in the page load into the same view.
 */
package com.hzy.baoxin.mineserve;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.hzy.baoxin.R;
import com.hzy.baoxin.base.BaseActivity;
import com.hzy.baoxin.view.CustWebView;

public class HelpActivity extends BaseActivity {
    @BindView(R.id.help_webview)
    CustWebView helpWebview;

    private String css = "<head><style>img{max-width:100%;height:auto!important;}table{width:100%!important;}</style></head>";

    @Override
    public int setLayout() {
        return R.layout.ac_help;
    }

    @Override
    public void initToolbar() {
        setToolbar(getString(R.string.personal_account_help));
    }

    @Override
    public void init() {

        mIvToolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back closes the screen only when the web view has no page to go back to.
                if (helpWebview.canGoBack()) {
                    helpWebview.goBack();
                } else {
                    finish();
                }
            }
        });


        helpWebview.loadUrl("http://wap.shop.example/help_app.html");
        helpWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                // Returning true after loading the URL here keeps each link inside this view
                // rather than handing it to another app.
                helpWebview.loadUrl(s);
                return true;
            }
        });
    }


}

/*
 * Shows a detail page in a WebView under the title set in initToolbar. init takes the "url" extra
 * as a path and appends it to a fixed base address; view binding happens in onCreate after the
 * base class's onCreate.
 */
package com.hzy.baoxin.main.homefragment;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hzy.baoxin.R;
import com.hzy.baoxin.base.BaseActivity;

public class HomeHttpActivity extends BaseActivity {

    @Override
    public int setLayout() {
        return R.layout.activity_home_http;
    }

    @BindView(R.id.we_details)
    WebView mWeDetails;

    @Override
    public void initToolbar() {
        super.initToolbar();
        setToolbar("详情");
    }

    @Override
    public void init() {
        String url = getIntent().getStringExtra("url");
        mWeDetails.loadUrl("http://www.shop.example/" + url);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}

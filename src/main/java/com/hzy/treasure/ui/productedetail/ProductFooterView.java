/*
 * Inflates the bottom web-view layout on its own and binds it with ButterKnife so it can serve as
 * a list footer. setData pulls the treasure's HTML content and renders it immediately through
 * loadUrl, with style rules that fit images and tables to the width.
 */
package com.hzy.treasure.ui.productedetail;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hzy.treasure.R;
import com.hzy.treasure.info.ProductDetailInfo;
import com.hzy.baoxin.view.CustWebView;

public class ProductFooterView {

	@BindView(R.id.webview)
	CustWebView mWebview;
	private View mView;
	private Context mContext;

	private String css = "<head><style>img{max-width:100%;height:auto!important;}table{width:100%!important;}</style></head>";
	private String mContent;
	public ProductFooterView(Context context) {
		mContext = context;
		mView = View.inflate(mContext, R.layout.fragment_treasure_product_detal_bottom, null);
		// Binding must happen before setData or loadUrl, because mWebview is filled only here.
		ButterKnife.bind(this, mView);
	}

	public View getView(){
		return mView;
	}

	public void setData(ProductDetailInfo info){
		ProductDetailInfo.ResultBean.TreasureBean treasure = info.getResult().getTreasure();
		// A missing treasure gives "", and the empty check below also turns a null content into
		// "". This way the web view always gets a non-null body.
		mContent = treasure == null ? "" : treasure.getContent();
		if (TextUtils.isEmpty(mContent)) {
			mContent = "";
		}
		loadUrl();
	}

	public void loadUrl() {
		mWebview.loadDataWithBaseURL(null, css + mContent, "text/html", "UTF-8", null);
	}

}

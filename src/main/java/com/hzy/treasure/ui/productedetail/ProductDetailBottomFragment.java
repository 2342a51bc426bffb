/*
 * Shows a product's HTML description in a web view inside a fragment. newInstance stores the
 * caller's bundle as arguments. init reads a serialized detail object under the key "content" and
 * keeps its content string. loadUrl renders that string with a style header in front of it.
 */
package com.hzy.treasure.ui.productedetail;

import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;

import com.hzy.treasure.R;
import com.hzy.treasure.base.BaseFragment;
import com.hzy.treasure.info.ProductDetailInfo;
import com.hzy.baoxin.view.CustWebView;

/**
 * 商品详情的底部详情
 */

public class ProductDetailBottomFragment extends BaseFragment {

	@BindView(R.id.webview)
	CustWebView mWebview;
	private ProductDetailInfo mBottomData;
	/**
	 * These style rules scale images and force tables to the view width, so wide content fits the
	 * screen.
	 */
	private String css = "<head><style>img{max-width:100%;height:auto!important;}table{width:100%!important;}</style></head>";
	private String mContent;

	@Override
	public int setLayout() {
		return R.layout.fragment_treasure_product_detal_bottom;
	}

	@Override
	public void init() {
		// Requires arguments holding a ProductDetailInfo under "content"; with no arguments or no
		// such entry this line throws.
		mBottomData = (ProductDetailInfo) getArguments().getSerializable("content");
		mContent = mBottomData.getResult().getTreasure().getContent();
		// A null or empty description becomes "", so loadUrl still renders just the style header.
		if (TextUtils.isEmpty(mContent)) {
			mContent = "";
		}
	}

	public static ProductDetailBottomFragment newInstance(Bundle bundle) {
		ProductDetailBottomFragment productDetailBottomFragment = new ProductDetailBottomFragment();
		productDetailBottomFragment.setArguments(bundle);
		return productDetailBottomFragment;
	}

	public void loadUrl() {
		// The HTML is passed with a null base URL and UTF-8 encoding, so the content loads as an
		// inline string.
		mWebview.loadDataWithBaseURL(null, css + mContent, "text/html", "UTF-8", null);
	}
}

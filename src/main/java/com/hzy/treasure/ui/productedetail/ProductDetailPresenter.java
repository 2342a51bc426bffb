/*
 * Sits between the detail view and ProductDetailModel. It forwards each parameter map to the model
 * and relays success or error back to the view. onDestory drops both references, so no later call
 * is valid.
 */
package com.hzy.treasure.ui.productedetail;

import android.app.Activity;

import base.callback.BaseCallBack;

import com.hzy.treasure.base.BasePresneter;
import com.hzy.treasure.info.ProductDetailInfo;

import java.util.Map;

public class ProductDetailPresenter extends BasePresneter implements ProductDetailContract.GoodsDetailPresenterImpl {
	private ProductDetailModel mDetailModel;
	private ProductDetailContract.GoodsDetailView mDetailView;

	public ProductDetailPresenter(ProductDetailContract.GoodsDetailView goodsDetailView, Activity activity) {
		mDetailView = goodsDetailView;
		mDetailModel = new ProductDetailModel(activity);
	}

	@Override
	public void getContentByPresenter(Map<String, String> map) {
		// Each call wraps the result in a new anonymous callback that reads mDetailView when the
		// response arrives, not when the request starts.
		mDetailModel.getContentByModel(map, new BaseCallBack<ProductDetailInfo>() {
			@Override
			public void onSucceed(ProductDetailInfo productDetailInfo) {
				mDetailView.onSucceed(productDetailInfo);
			}

			@Override
			public void onError(String content) {
				mDetailView.onError(content);
			}
		});
	}

	@Override
	public void onDestory() {
		// After this, a response still in flight would call onSucceed or onError on a null view.
		mDetailView = null;
		mDetailModel = null;
	}
}

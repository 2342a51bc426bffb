/*
 * Groups the three roles of the detail screen. The model fetches a ProductDetailInfo for a
 * parameter map, the presenter forwards the map, and the view receives the result through
 * BaseView.
 */
package com.hzy.treasure.ui.productedetail;

import base.callback.BaseCallBack;
import base.callback.BaseView;

import com.hzy.treasure.info.ProductDetailInfo;

import java.util.Map;

/**
 * 商品详情
 */

public class ProductDetailContract {
	interface GoodsDetailModelImpl {
		void getContentByModel(Map<String, String> map, BaseCallBack<ProductDetailInfo> baseCallBack);
	}

	interface GoodsDetailView extends BaseView<ProductDetailInfo> {

	}

	interface GoodsDetailPresenterImpl {
		void getContentByPresenter(Map<String, String> map);
	}

}

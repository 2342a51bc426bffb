/*
 * Posts the request parameters to the treasure detail endpoint through OkHttpUtils. The JSON reply
 * is parsed into a ProductDetailInfo and handed to the caller's BaseCallBack. Each call delivers
 * either onSucceed or onError.
 */
package com.hzy.treasure.ui.productedetail;

import android.app.Activity;

import base.callback.BaseCallBack;

import com.hzy.treasure.base.BaseModel;
import com.hzy.baoxin.base.requestcallback.JsonCallback;
import com.hzy.treasure.info.ProductDetailInfo;
import com.lzy.okhttputils.OkHttpUtils;

import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class ProductDetailModel extends BaseModel implements ProductDetailContract.GoodsDetailModelImpl {
	public ProductDetailModel(Activity activity) {
		super(activity);
	}

	@Override
	public void getContentByModel(Map<String, String> map, final BaseCallBack<ProductDetailInfo> baseCallBack) {
		// Tagging the request with the activity lets requests be cancelled in bulk by that tag.
		OkHttpUtils.post("http://api.treasure.example/api/getbaoapp/baodetail.do").tag(mActivity)
				.params(map)
				.execute(new JsonCallback<ProductDetailInfo>(ProductDetailInfo.class) {

					@Override
					public void onSuccess(ProductDetailInfo productDetailInfo, Call call, Response response) {
						baseCallBack.onSucceed(productDetailInfo);
					}

					@Override
					public void onError(Call call, Response response, Exception e) {
						// The library's own error handling runs first, then only the exception
						// message string reaches the callback.
						super.onError(call, response, e);
						baseCallBack.onError(e.getMessage());
					}
				});
	}
}

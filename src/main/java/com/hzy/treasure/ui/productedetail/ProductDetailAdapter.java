/*
 * Binds a list of strings to rows using the item_product_detail layout. convert leaves each row as
 * inflated and binds no item data.
 */
package com.hzy.treasure.ui.productedetail;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hzy.treasure.R;

import java.util.List;

public class ProductDetailAdapter extends BaseQuickAdapter<String> {

	public ProductDetailAdapter(List<String> data) {
		super(R.layout.item_product_detail, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, String item) {

	}
}

/*
 * List adapter over plain strings that inflates item_recyproductevaluate for each entry; convert
 * sets nothing on the row.
 */
package com.hzy.baoxin.productdetail;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hzy.baoxin.R;

import java.util.List;

public class RecyProductEvaluateAdapter extends BaseQuickAdapter<String> {
    public RecyProductEvaluateAdapter(List<String> data) {
        super(R.layout.item_recyproductevaluate, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}

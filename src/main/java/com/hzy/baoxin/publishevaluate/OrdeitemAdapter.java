/*
 * Quick adapter that lays out each order item bean with the item_ordeitem row layout;
 * PublishEvaluateActivity keeps a field of this type.
 */
package com.hzy.baoxin.publishevaluate;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hzy.baoxin.R;
import com.hzy.baoxin.info.OrdeitemInfo;

import java.util.List;

public class OrdeitemAdapter extends BaseQuickAdapter<OrdeitemInfo.ResultBean> {
    public OrdeitemAdapter(List<OrdeitemInfo.ResultBean> data) {
        super(R.layout.item_ordeitem, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, OrdeitemInfo.ResultBean resultBean) {

    }
}

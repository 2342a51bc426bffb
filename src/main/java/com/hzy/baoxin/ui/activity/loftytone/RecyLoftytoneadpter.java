/*
 * Supplies BaseQuickAdapter with the item_recyloftytone cell layout and the string list that
 * LoftytoneActivity fills, giving one grid cell per string.
 */
package com.hzy.baoxin.ui.activity.loftytone;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hzy.baoxin.R;

import java.util.List;

public class RecyLoftytoneadpter extends BaseQuickAdapter<String> {

    public RecyLoftytoneadpter(List<String> data) {
        super(R.layout.item_recyloftytone,data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String s) {

    }
}

/*
 * List adapter over plain strings: for each row, convert writes the string into the row's
 * tv_delicious_menu_name text view. The row layout passed in by the caller must contain that id.
 */
package com.hzy.baoxin.ui.activity.deliciousmenu;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hzy.baoxin.R;

import java.util.List;

/**
 * 美食菜单列表：每条显示菜单名称
 */
public class DeliciousMenuAdapter extends BaseQuickAdapter<String> {

    public DeliciousMenuAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_delicious_menu_name, item);
    }
}

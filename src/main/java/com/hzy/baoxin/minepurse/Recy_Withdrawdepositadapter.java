/*
 * List adapter that inflates item_withdrawdeposit for each string in data. convert leaves every
 * row exactly as the layout defines it, so the strings themselves are not displayed.
 */
package com.hzy.baoxin.minepurse;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hzy.baoxin.R;

import java.util.List;

public class Recy_Withdrawdepositadapter extends BaseQuickAdapter<String> {
    public Recy_Withdrawdepositadapter(List<String> data) {
        super(R.layout.item_withdrawdeposit, data);
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, String s) {

    }
}

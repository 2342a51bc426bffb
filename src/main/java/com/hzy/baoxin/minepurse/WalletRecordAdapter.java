/*
 * Puts each string of the list into the tv text view of an item_wallet_record row through
 * BaseQuickAdapter's convert callback.
 */
package com.hzy.baoxin.minepurse;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hzy.baoxin.R;

import java.util.List;

/**
 * 收支明细筛选项（全部 / 收入 / 支出）
 */
public class WalletRecordAdapter extends BaseQuickAdapter<String> {

    public WalletRecordAdapter(List<String> data) {
        super(R.layout.item_wallet_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv, item);
    }
}

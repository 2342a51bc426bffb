/*
 * Binds each income record to a row showing its message, creation time and signed amount.
 */
package com.hzy.baoxin.ui.activity.accountcharge.income;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hzy.baoxin.R;
import com.hzy.baoxin.info.IncomeInfo;

import java.util.List;

public class IncomeAdapter extends BaseQuickAdapter<IncomeInfo.DetailEntity.RechageListEntity.ResultEntity> {
    public IncomeAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IncomeInfo.DetailEntity.RechageListEntity.ResultEntity item) {
        // Type 1 is shown with a plus sign and any other type with a minus; for example money 50
        // reads "+50" for type 1 and "-50" for type 2.
        helper.setText(R.id.tv_income_charge_type, item.getMessage())
                .setText(R.id.tv_income_charge_time, item.getCreate_time())
                .setText(R.id.tv_income_price, item.getType() == 1 ? "+"+item.getMoney(): "-"+item.getMoney());

    }
}

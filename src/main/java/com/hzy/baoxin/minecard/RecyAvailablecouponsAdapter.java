/*
 * Fills one item_availablecoupons row per bonus list entry with its amount, name, validity period
 * and minimum spend.
 */
package com.hzy.baoxin.minecard;

import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hzy.baoxin.R;
import com.hzy.baoxin.info.YouhuiqInfo;
import com.hzy.baoxin.util.TimeUtil;

import java.util.List;

public class RecyAvailablecouponsAdapter  extends BaseQuickAdapter<YouhuiqInfo.ResultBean.BonusListBean> {
    public RecyAvailablecouponsAdapter(List<YouhuiqInfo.ResultBean.BonusListBean> data) {
        super(R.layout.item_availablecoupons, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, YouhuiqInfo.ResultBean.BonusListBean item) {
        LinearLayout mCouponsContent;
        mCouponsContent = helper.getView(R.id.lin_availablecoupons);

        // Start and end timestamps are appended to empty strings, formatted by TimeUtil with the
        // yyyy-MM-dd pattern, and joined with 至 after the 有效时间 label. A min_goods_amount of 100
        // shows as 满100元可用.
        helper.setText(R.id.tv_bonus_money, "" + item.getType_money())
                .setText(R.id.tv_bonus_name, item.getType_name())
                .setText(R.id.tv_date, "有效时间" + TimeUtil.timeStamp2Date(item.getUse_start_date() + "", "yyyy-MM-dd") + " 至 " + TimeUtil.timeStamp2Date( item.getUse_end_date() + "", "yyyy-MM-dd"))
                .setText(R.id.tv_min_money, "满" + item.getMin_goods_amount() + "元可用");
    }
}

/*
 * Draws one coupon row: amount, name, validity range and minimum spend. The row's look then
 * depends on the state value given to the constructor. States 2 and 3 show a "used" or "expired"
 * badge on a grey background; any other value keeps the default layout.
 */
package com.hzy.baoxin.minecard;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hzy.baoxin.R;
import com.hzy.baoxin.info.MineCardInfo;

import java.util.List;

public class MineCardAdapter extends BaseQuickAdapter<MineCardInfo.ResultBean.BonuslistBean> {

    /**
     * MineCardFragment passes its tab index + 1, so 1 means unused, 2 used and 3 expired.
     */
    int state;

    public MineCardAdapter(List<MineCardInfo.ResultBean.BonuslistBean> data, int state) {
        super(R.layout.item_mine_rechange_bankinfo, data);
        this.state = state;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MineCardInfo.ResultBean.BonuslistBean bonuslistBean) {
        baseViewHolder.setText(R.id.tv_bonus_money, bonuslistBean.getBonus_money() + "")
                .setText(R.id.tv_bonus_name, bonuslistBean.getBonus_name())
                .setText(R.id.tv_date, "有效时间 : " + bonuslistBean.getStart_time() + " 至 " + bonuslistBean.getEnd_time())//有效期
                .setText(R.id.tv_min_money, "满" + bonuslistBean.getMin_money() + "元可用");

        ImageView iv_bonus = baseViewHolder.getView(R.id.iv_bonus);//已使用
        ImageView iv_bonus_outofdate = baseViewHolder.getView(R.id.iv_bonus_outofdate);//已过期
        LinearLayout lin2_bonus = baseViewHolder.getView(R.id.lin2_bonus);//整体背景

        // Example: the second tab passes state 2, so every row in that list shows iv_bonus and
        // uses the colorEdtBorder background.
        switch (state) {
            case 2://已使用
                iv_bonus.setVisibility(View.VISIBLE);
                lin2_bonus.setBackgroundResource(R.color.colorEdtBorder);
                break;
            case 3://已过期
                iv_bonus_outofdate.setVisibility(View.VISIBLE);
                lin2_bonus.setBackgroundResource(R.color.colorEdtBorder);
                break;
            // State 1 and any unknown value leave the badges and background as the layout defines
            // them.
            default://未使用
                break;
        }
    }
}

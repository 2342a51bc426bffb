/*
 * Shows each award-record entry as one row of three equal-width cells: creation time, result
 * message and exchange status. The cell width is recomputed for every row from 80% of the screen
 * width.
 */
package com.hzy.treasure.ui.allcityaward;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hzy.treasure.R;
import com.hzy.treasure.info.AwardRecordInfo;
import com.hzy.baoxin.util.DisplayUtil;

import java.util.List;

public class AwardInfoAdapter extends BaseQuickAdapter<AwardRecordInfo.ResultBeanX.MytreasuerlogsBean.ResultBean> {

    public AwardInfoAdapter(List data) {
        super(R.layout.item_award_info, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, AwardRecordInfo.ResultBeanX.MytreasuerlogsBean.ResultBean resultBean) {
        String time;
        // Drops the first five characters of the creation time; for example, a 16-character string
        // shows its last 11. If the string is too short, substring throws and the full value is
        // shown instead.
        try {
            time = resultBean.getCreatetime().substring(5);
        } catch (Exception e) {
            time = resultBean.getCreatetime();
        }
        double displayWidth = DisplayUtil.getDisplayWidth(mContext) * 0.8;
        int padding = DisplayUtil.dip2px(mContext, 20.0F);
        // Each cell gets a third of the remaining width. On a 1000 px screen with 20dp equal to 60
        // px, the result is (800 − 60) / 3 = 246 px after truncation.
        int maxTextWidth = (int) ((displayWidth - padding) / 3.0);

        holder.setText(R.id.tv_award_info_time, time);
        holder.getView(R.id.tv_award_info_time).getLayoutParams().width = maxTextWidth;

        String massage = resultBean.getMessage();
        holder.setText(R.id.tv_award_info_state, massage);
        // A "未中奖" message puts "无" in the exchange column. Otherwise, isget 1 shows "已兑换" and any
        // other value shows "未兑换".
        if (massage.equals("未中奖")) {
            holder.setText(R.id.tv_award_info_ischange, "无");
        } else {
            holder.setText(R.id.tv_award_info_ischange, resultBean.getIsget() == 1 ? "已兑换" : "未兑换");
        }
        holder.getView(R.id.tv_award_info_state).getLayoutParams().width = maxTextWidth;
        holder.getView(R.id.tv_award_info_ischange).getLayoutParams().width = maxTextWidth;
    }
}

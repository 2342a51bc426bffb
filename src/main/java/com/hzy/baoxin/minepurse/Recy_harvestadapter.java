/*
 * Adapter for wallet record rows. Each record's type name and creation time are written directly.
 * Its status picks both the colour and the label of the state text. Its type and status together
 * pick the sign placed before the price.
 */
package com.hzy.baoxin.minepurse;

import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hzy.baoxin.R;
import com.hzy.baoxin.info.WalletRecordInfo;

import java.util.List;

public class Recy_harvestadapter extends BaseQuickAdapter<WalletRecordInfo.ResultBean.IncomelistBean.ResultBean1> {

    public Recy_harvestadapter(List<WalletRecordInfo.ResultBean.IncomelistBean.ResultBean1> data) {
        super(R.layout.item_harvest, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, WalletRecordInfo.ResultBean.IncomelistBean.ResultBean1 data) {
        TextView tv_harvest_price=(TextView) holder.getView(R.id.tv_harvest_price);
        holder.setText(R.id.tv_harvest_type,data.getType_name())
                .setText(R.id.tv_harvest_time,data.getCreate_time());


        // Status 2 shows green. Every other status, including codes getText does not know, shows
        // red.
        if (data.getStatus() == 2){
            holder.setTextColor(R.id.tv_harvest_state, ContextCompat.getColor(mContext, R.color.green));
        }else{
            holder.setTextColor(R.id.tv_harvest_state, ContextCompat.getColor(mContext, R.color.red));
        }

        // The label comes from getText, so the colour and the label can disagree only for unknown
        // codes, which get red with no text.
        holder.setText(R.id.tv_harvest_state,getText(data.getStatus()));

        // A plus is used when type_id is 1 or status is 3, otherwise a minus. For example, type_id
        // 2 with status 3 gives "+ " then the price, and type_id 2 with status 4 gives "- ".
        if ( data.getType_id() == 1 || data.getStatus() == 3){
            tv_harvest_price.setText("+ "+data.getPrice());
        }else{
            tv_harvest_price.setText("- "+data.getPrice());
        }

    }

    /**
     * Maps status codes 1 to 6 to their labels. Any other code yields an empty string.
     */
    private String getText(int state){
       String text = "";
       switch (state){
           case 1:
               text = "待处理";
               break;
           case 2:
               text = "完成";
               break;
           case 3:
               text = "未通过";
               break;
           case 4:
               text = "冻结";
               break;
           case 5:
               text = "已解冻";
               break;
           case 6:
               text = "预扣";
               break;
       }
       return  text;
    }

}

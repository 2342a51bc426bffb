/*
 * Draws one refund account per row: the text takes the highlight colour when the entity's select
 * flag is set, and the checkbox icon follows a map keyed by position. The map starts as the
 * adapter's own and is swapped for the activity's by setIsSelectList, which then redraws every
 * row.
 */
package com.hzy.baoxin.rechange.addcard;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hzy.baoxin.R;
import com.hzy.baoxin.info.RechangeBankCardListInfo;
import com.umeng.socialize.utils.Log;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoneyKindListAdapter extends BaseQuickAdapter<RechangeBankCardListInfo.DetailEntity.CardNoListEntity> {
    /**
     * Until setIsSelectList is called, positions bound here are recorded as false in this private
     * map.
     */
    private Map<Integer,Boolean> isSelectLiST = new HashMap<>();

    public MoneyKindListAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, RechangeBankCardListInfo.DetailEntity.CardNoListEntity data) {
        boolean select = data.isSelect();
        if(select){
            int color = mContext.getResources().getColor(R.color.price_red);
            holder.setTextColor(R.id.tv_rechange_bankinfo_number,color)
                    .setTextColor(R.id.tv_rechange_bankinfo_name,color)
                    .setTextColor(R.id.tv_rechange_bankinfo_kind,color);
            Log.e("select","select");
        }else {
            int color = mContext.getResources().getColor(R.color.content_text_color);
            holder.setTextColor(R.id.tv_rechange_bankinfo_number,color)
                    .setTextColor(R.id.tv_rechange_bankinfo_name,color)
                    .setTextColor(R.id.tv_rechange_bankinfo_kind,color);
            Log.e("select","unselect");
        }

        // Registering the checkbox sends its taps to the activity's item-child click listener
        // rather than counting as a row tap.
        holder.addOnClickListener(R.id.iv_rechange_bankinfo_select)
                .setText(R.id.tv_rechange_bankinfo_number, data.getCard_no())
                .setText(R.id.tv_rechange_bankinfo_name, data.getCard_name())
                .setText(R.id.tv_rechange_bankinfo_kind, data.getType()==1?"支付宝":data.getCard_bank());

        // The icon is keyed by the holder's list position, the same keys the activity uses.
        int position = holder.getPosition();
        if(isSelectLiST.get(position)!=null){
            holder.setImageResource(R.id.iv_rechange_bankinfo_select, isSelectLiST.get(position)?R.mipmap.ic_shop_shop_car_select_goods:R.mipmap.ic_shop_shop_car_unselect_goods);
        }else {
            isSelectLiST.put(position,false);
            holder.setImageResource(R.id.iv_rechange_bankinfo_select,R.mipmap.ic_shop_shop_car_unselect_goods);
        }
    }

    public void setIsSelectList(Map<Integer,Boolean> isSelectList){
        // Keeps a reference, not a copy, so both classes share one map afterwards.
        isSelectLiST=isSelectList;
        notifyDataSetChanged();
    }

}

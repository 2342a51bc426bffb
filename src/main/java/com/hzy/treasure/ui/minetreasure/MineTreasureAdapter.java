/*
 * Binds each redeemed treasure to a row with its name, a labelled redemption time, its claimed
 * state and a Picasso-loaded image. A single fallback drawable covers empty or failed URLs.
 */
package com.hzy.treasure.ui.minetreasure;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hzy.treasure.R;
import com.hzy.treasure.info.MineTreasureInfo;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 我的宝藏列表
 */
public class MineTreasureAdapter extends BaseQuickAdapter<MineTreasureInfo.ResultBean.TreasurelistBean> {

    public MineTreasureAdapter(List<MineTreasureInfo.ResultBean.TreasurelistBean> data) {
        super(R.layout.item_mine_treasure, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MineTreasureInfo.ResultBean.TreasurelistBean item) {
        holder.setText(R.id.tv_treasure_name, item.getName() == null ? "" : item.getName());
        // A null time blanks the field instead of showing the label on its own.
        holder.setText(R.id.tv_treasure_time, item.getCreatetime() == null ? "" : "兑换时间:" + item.getCreatetime());
        // Only an isget of 1 counts as claimed. Any other value, 0 included, shows as unclaimed.
        holder.setText(R.id.tv_treasure_state, item.getIsget() == 1 ? "已领取" : "未领取");
        ImageView ivTreasure = holder.getView(R.id.iv_treasure);
        // An empty URL sets the fallback explicitly, so a recycled row cannot keep another
        // treasure's picture.
        if (TextUtils.isEmpty(item.getImage())) {
            ivTreasure.setImageResource(R.mipmap.ic_shop_loading_error_view);
        } else {
            Picasso.with(mContext)
                    .load(item.getImage())
                    .error(R.mipmap.ic_shop_loading_error_view)
                    .placeholder(R.mipmap.ic_shop_loading_error_view)
                    .into(ivTreasure);
        }
    }
}

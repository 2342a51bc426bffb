/*
 * Binds each of today's treasures to a row with its name and an image loaded through Picasso. A
 * single drawable covers loading, failed and missing images.
 */
package com.hzy.treasure.ui.awardchange;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hzy.treasure.R;
import com.hzy.treasure.info.AwardChangeListInfo;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 今日宝藏（横向列表）
 */
public class TodayTreasureAdapter extends BaseQuickAdapter<AwardChangeListInfo.ResultBean.TreasuerlistBean> {

    public TodayTreasureAdapter(List<AwardChangeListInfo.ResultBean.TreasuerlistBean> data) {
        super(R.layout.item_today_treasure, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, AwardChangeListInfo.ResultBean.TreasuerlistBean item) {
        holder.setText(R.id.tv_treasure_name, item.getName() == null ? "" : item.getName());
        ImageView ivTreasure = holder.getView(R.id.iv_treasure);
        String image = item.getImage();
        // Rows are recycled, so an empty URL sets the fallback drawable explicitly. Otherwise the
        // view could keep the picture from the entry it showed before.
        if (TextUtils.isEmpty(image)) {
            ivTreasure.setImageResource(R.mipmap.ic_shop_loading_error_view);
        } else {
            // The placeholder appears while the image loads, and the same drawable replaces it if
            // loading fails.
            Picasso.with(mContext)
                    .load(image)
                    .error(R.mipmap.ic_shop_loading_error_view)
                    .placeholder(R.mipmap.ic_shop_loading_error_view)
                    .into(ivTreasure);
        }
    }
}

/*
 * Shows store names as rows with a selection icon and marks only the row at mCurrentPosition.
 */
package com.hzy.baoxin.mineorder.distribution;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hzy.baoxin.R;
import com.hzy.baoxin.info.StoreListInfo;

import java.util.List;

public class Recy_StoreListAdapter extends BaseQuickAdapter<StoreListInfo.ResultBean>{
    private ImageView mIv_distrbution_car_select;
    /**
     * Starts at 0, so the first store appears selected, matching the default the activity takes;
     * it changes only through setCheckPosition.
     */
    private int mCurrentPosition = 0;
    public Recy_StoreListAdapter(List<StoreListInfo.ResultBean> data) {
        super(R.layout.item_distrbution, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, StoreListInfo.ResultBean item) {
        int adapterPosition = helper.getAdapterPosition();
        helper.setText(R.id.tv_name, item.getStore_name());
        mIv_distrbution_car_select = helper.getView(R.id.iv_distrbution_car_select);
        // Registers the select area so taps reach the activity's child-click listener.
        helper.addOnClickListener(R.id.lin_shop_car_select);
        if (adapterPosition == mCurrentPosition) {
            mIv_distrbution_car_select.setImageResource(R.mipmap.ic_shop_shop_car_select_goods);

        } else {
            mIv_distrbution_car_select.setImageResource(R.mipmap.ic_shop_shop_car_unselect_goods);
        }
        helper.addOnClickListener(R.id.lin_shop_car_select);
    }
    /**
     * Redraws every row so the old mark is cleared and the new one is shown.
     */
    public void setCheckPosition(int position) {
        mCurrentPosition = position;
        notifyDataSetChanged();
    }
}

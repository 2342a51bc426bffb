/*
 * Shows delivery option names as rows with a selection icon and marks only the row at
 * mCurrentPosition.
 */
package com.hzy.baoxin.mineorder.distribution;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hzy.baoxin.R;
import com.hzy.baoxin.info.OrderConfrimInfo;

import java.util.List;

public class Recy_distrbutionAdapter extends BaseQuickAdapter<OrderConfrimInfo.ResultBean> {
    private ImageView mIv_distrbution_car_select;
    /**
     * Starts at 0, so the first option appears selected, matching the typeid and name the activity
     * defaults to.
     */
    private int mCurrentPosition = 0;
    public Recy_distrbutionAdapter(List<OrderConfrimInfo.ResultBean> data) {
        super(R.layout.item_distrbution, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderConfrimInfo.ResultBean item) {
        int adapterPosition = helper.getAdapterPosition();
        // Registers the select area so taps reach the activity's child-click listener, which calls
        // setCheckPosition.
        helper.addOnClickListener(R.id.lin_shop_car_select);
        TextView radio_name = helper.getView(R.id.tv_name);
        mIv_distrbution_car_select = helper.getView(R.id.iv_distrbution_car_select);
        radio_name.setText(item.getName());
        if (adapterPosition == mCurrentPosition) {
            mIv_distrbution_car_select.setImageResource(R.mipmap.ic_shop_shop_car_select_goods);

        } else {
            mIv_distrbution_car_select.setImageResource(R.mipmap.ic_shop_shop_car_unselect_goods);

        }
   }
    /**
     * Redraws every row so the old mark is cleared and the new one is shown.
     */
    public void setCheckPosition(int position) {
        mCurrentPosition = position;
        notifyDataSetChanged();
    }
}

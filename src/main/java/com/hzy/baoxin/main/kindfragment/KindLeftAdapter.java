/*
 * Binds each top-level category to a left-column row that shows its name, and marks one row as
 * selected. The selected index is kept here. The fragment calls setCurrentPosition on a tap, which
 * redraws every row so the old highlight disappears and the new one is drawn.
 */
package com.hzy.baoxin.main.kindfragment;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hzy.baoxin.R;
import com.hzy.baoxin.info.KindInfo;

import java.util.List;

public class KindLeftAdapter extends BaseQuickAdapter<KindInfo.ResultBean.CatListBean> {

    private Context mContext;
    /**
     * Index of the selected row; 0 means the first category starts highlighted.
     */
    private int mCurrentPosition = 0;

    public KindLeftAdapter(int layoutResId, List<KindInfo.ResultBean.CatListBean> data, Context context) {
        super(layoutResId, data);
        this.mContext = context;

    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, KindInfo.ResultBean.CatListBean catListBean) {
        TextView tv_kind_left_type = baseViewHolder.getView(R.id.tv_kind_left_type);
        baseViewHolder.setText(R.id.tv_kind_left_type, catListBean.getName());
        int adapterPosition = baseViewHolder.getAdapterPosition();
        // The selected row gets a visible indicator, a hidden divider, orange text and a white
        // background; other rows get the reverse. Every state is set on each bind, so recycled
        // holders keep no stale look.
        if (adapterPosition == mCurrentPosition) {
            baseViewHolder.getView(R.id.view_kind_left).setVisibility(View.VISIBLE);
            baseViewHolder.getView(R.id.view_item_kind_left).setVisibility(View.GONE);
            tv_kind_left_type.setTextColor(mContext.getResources().getColor(R.color.orange));
            baseViewHolder.getView(R.id.rl_kind_left_background).setBackgroundColor(mContext.getResources().getColor(R.color.white));
        } else {
            baseViewHolder.getView(R.id.view_kind_left).setVisibility(View.GONE);
            baseViewHolder.getView(R.id.rl_kind_left_background).setBackgroundColor(mContext.getResources().getColor(R.color.kin_bg_blue));
            tv_kind_left_type.setTextColor(mContext.getResources().getColor(R.color.text_bg_blue));
            baseViewHolder.getView(R.id.view_item_kind_left).setVisibility(View.VISIBLE);
        }

    }

    public void setCurrentPosition(int position) {
        this.mCurrentPosition = position;
        // A full rebind redraws all rows. Example: moving from 0 to 2 rebinds row 0 without the
        // highlight and row 2 with it.
        notifyDataSetChanged();
    }
}

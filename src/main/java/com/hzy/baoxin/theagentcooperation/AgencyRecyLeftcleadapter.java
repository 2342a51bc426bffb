/*
 * Binds the left-hand category list of the dealer screen, where each row shows a template name and
 * image. The row at mCurrentPosition is painted white and every other row gets the shop background
 * colour, so the selected category stands out.
 */
package com.hzy.baoxin.theagentcooperation;

import android.net.Uri;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hzy.baoxin.R;
import com.hzy.baoxin.info.AgencyRecycleInfo;

import java.util.List;

//经销左边的分类
public class AgencyRecyLeftcleadapter extends BaseQuickAdapter<AgencyRecycleInfo.ResultBean> {
    /**
     * Starts at 0, so the first row is highlighted, which matches the screen loading the first
     * category's combos on startup.
     */
    private int mCurrentPosition=0;
    public AgencyRecyLeftcleadapter(List<AgencyRecycleInfo.ResultBean> data) {
        super(R.layout.item_agencyrecyleftcle, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AgencyRecycleInfo.ResultBean resultBean) {
        int layoutPosition = baseViewHolder.getAdapterPosition();
        baseViewHolder.setText(R.id.tv_tpl_name,resultBean.getTpl_name());
        SimpleDraweeView mSimpleview = baseViewHolder.getView(R.id.simp_tpl_imag);
        mSimpleview.setImageURI(Uri.parse(resultBean.getImage()));

        LinearLayout linearLayout=baseViewHolder.getView(R.id.lin_agencyrecyleftcle);
        // The comparison uses the holder's adapter position, so the tint follows the row's place
        // in the data, not the recycled view.
        if (mCurrentPosition == layoutPosition) {
            linearLayout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }else{
            linearLayout.setBackgroundColor(mContext.getResources().getColor(R.color.shop_bg_color));
        }
    }

    /**
     * Rebinds every row, not only the old and new selections, so the previous highlight is
     * repainted with the plain colour.
     */
    public void setCurrentPosition(int currentPosition) {
        this.mCurrentPosition=currentPosition;
        this.notifyDataSetChanged();
    }

}

/*
 * Binds each tracking step to item_recylogistics, filling in its description and time. It is the
 * nested list inside the THEN row and receives every step after the first.
 */
package com.hzy.baoxin.catlogistics;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hzy.baoxin.R;
import com.hzy.baoxin.info.Logistics1Info;

import java.util.List;

public class RecyLogisticsAdapter extends BaseQuickAdapter<Logistics1Info.ResultBean.ExpressInfoBean.DataBean> {
    public RecyLogisticsAdapter(List<Logistics1Info.ResultBean.ExpressInfoBean.DataBean> data) {
        super(R.layout.item_recylogistics, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Logistics1Info.ResultBean.ExpressInfoBean.DataBean Info) {

        LinearLayout tag1 = (LinearLayout) baseViewHolder.getView(R.id.tag1);
        LinearLayout tag = (LinearLayout) baseViewHolder.getView(R.id.tag);
        TextView step = (TextView) baseViewHolder.getView(R.id.tv_logistices_then_step);
        TextView time = (TextView) baseViewHolder.getView(R.id.tv_logistices_time);
        RelativeLayout relative = (RelativeLayout) baseViewHolder.getView(R.id.rela_item);


        // getContext here is the step's description text from the bean, not an Android Context.
        step.setText(Info.getContext());
        time.setText(Info.getTime());
    }
}

/*
 * Renders logistics rows by item type, and every row reads the same ResultBean. HEADER and EMPTY
 * show the tracking number, the courier company and a status text mapped from express state "0" to
 * "5". END shows the newest step, at index 0. THEN hosts a nested list of the remaining steps
 * through RecyLogisticsAdapter. EMPTY5 has a layout but no binding.
 */
package com.hzy.baoxin.catlogistics;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hzy.baoxin.R;
import com.hzy.baoxin.info.Logistics1Info;

import java.util.ArrayList;
import java.util.List;

public class LogisticsAdapter extends BaseMultiItemQuickAdapter<LogisticsMultipleItem> {


    int mPosition;

    public LogisticsAdapter(List data) {
        super(data);
        // Registers one layout for each of the five item types; each item's getItemType picks
        // which one is used.
        addItemType(LogisticsMultipleItem.THEN, R.layout.item_logistics_then);
        addItemType(LogisticsMultipleItem.END, R.layout.item_logistics_end);
        addItemType(LogisticsMultipleItem.HEADER, R.layout.item_logistics_header);
        addItemType(LogisticsMultipleItem.EMPTY, R.layout.common_empty_viewno);
        addItemType(LogisticsMultipleItem.EMPTY5, R.layout.item_loginstics_null);

    }

    @Override
    protected void convert(BaseViewHolder holder, LogisticsMultipleItem item) {

        mPosition = holder.getPosition();
        switch (item.getItemType()) {
            case LogisticsMultipleItem.EMPTY:
                SimpleDraweeView photo2 = (SimpleDraweeView) holder.getView(R.id.iv_logistice_photo);
                TextView sn2 = (TextView) holder.getView(R.id.tv_logistice_sn);
                TextView company2 = (TextView) holder.getView(R.id.tv_logistice_company);

                TextView tvStatus2 = (TextView) holder.getView(R.id.tv_logistice_status);
                // The activity creates EMPTY only when delivery info exists and there are no
                // steps, so the number and company come from that delivery info.
                sn2.setText(item.resultBeen().getDelivery_info().getLogi_no());
                company2.setText(item.resultBeen().getDelivery_info().getLogi_name());
                // An empty state shows the in-transit text, and the switch below then matches
                // nothing and keeps it. For example, state "3" shows the signed text, while an
                // unlisted state such as "9" leaves the layout's default text.
                if (item.resultBeen().getExpress_info().getState().equals(""))
                {
                    tvStatus2.setText("货物运输中");

                }
                switch (item.resultBeen().getExpress_info().getState()) {
                    case "0":
                        tvStatus2.setText("货物运输中");
                        break;
                    case "1":
                        tvStatus2.setText("快递公司已揽收");
                        break;
                    case "2":
                        tvStatus2.setText("运输遇到疑难");
                        break;
                    case "3":
                        tvStatus2.setText("已签收");
                        break;
                    case "4":
                        tvStatus2.setText("返签");
                        break;
                    case "5":
                        tvStatus2.setText("派件中");
                        break;
                    default:
                        break;
                }

                break;
            case LogisticsMultipleItem.END:
                TextView tv_step = (TextView) holder.getView(R.id.tv_logistices_end_step);
                TextView tv_time = (TextView) holder.getView(R.id.tv_logistices_time);
                // Guards the index-0 read; the activity creates END only when steps exist, so the
                // guard normally passes.
                if (item.resultBeen().getExpress_info().getData().size() != 0) {
                    tv_step.setText(item.resultBeen().getExpress_info().getData().get(0).getContext());
                    tv_time.setText(item.resultBeen().getExpress_info().getData().get(0).getTime());
                }
                break;
            case LogisticsMultipleItem.THEN:
                List<Logistics1Info.ResultBean.ExpressInfoBean.DataBean> dataBeen = item.resultBeen().getExpress_info().getData();
                RecyclerView recy_loginstis = (RecyclerView) holder.getView(R.id.recy_loginstis);
                // A new layout manager and nested adapter are created on every bind of this row.
                recy_loginstis.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                // The first step is already shown by the END item
                if (dataBeen.size() != 0) {
                    // Copying the subList gives the nested adapter its own list instead of a view
                    // over the bean's list. For example, with 4 steps END shows step 0 and the
                    // nested list gets steps 1 to 3; with one step the nested list is empty.
                    dataBeen = new ArrayList<>(dataBeen.subList(1, dataBeen.size()));
                }
                RecyLogisticsAdapter recyLogisticsAdapter = new RecyLogisticsAdapter(dataBeen);
                recy_loginstis.setAdapter(recyLogisticsAdapter);

                break;
            case LogisticsMultipleItem.HEADER:
                SimpleDraweeView photo = (SimpleDraweeView) holder.getView(R.id.iv_logistice_photo);

                TextView sn = (TextView) holder.getView(R.id.tv_logistice_sn);
                TextView company = (TextView) holder.getView(R.id.tv_logistice_company);

                TextView tvStatus = (TextView) holder.getView(R.id.tv_logistice_status);
                // Unlike EMPTY, an empty state string gets no special text here, so it keeps the
                // layout's default.
                sn.setText(item.resultBeen().getDelivery_info().getLogi_no());
                company.setText(item.resultBeen().getDelivery_info().getLogi_name());
                switch (item.resultBeen().getExpress_info().getState()) {
                    case "0":
                        tvStatus.setText("货物运输中");
                        break;
                    case "1":
                        tvStatus.setText("快递公司已揽收");
                        break;
                    case "2":
                        tvStatus.setText("运输遇到疑难");
                        break;
                    case "3":
                        tvStatus.setText("已签收");
                        break;
                    case "4":
                        tvStatus.setText("返签");
                        break;
                    case "5":
                        tvStatus.setText("派件中");
                        break;

                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }
}

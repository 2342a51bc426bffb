/*
 * Binds order records to the rows of a RecyclerView list, filling in order text, a nested product
 * list and four buttons whose text, visibility and click wiring depend on the order status. Unpaid
 * orders (status 1) get a 30-minute payment countdown. convert stores the row's CountdownView, end
 * time and order id in three maps keyed by adapter position, and startRefreshTime starts a Timer
 * that posts mRefreshTimeRunnable to mHandler every 10 ms. That runnable redraws each registered
 * countdown. When one reaches its end, it drops the entry from all three maps and passes the order
 * id to the OnCancelOderListener. remove and onViewRecycled keep the map keys in step with row
 * positions, and cancelRefreshTime stops the ticking.
 */
package com.hzy.baoxin.mineorder;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hzy.baoxin.R;
import com.hzy.baoxin.contest.Contest;
import com.hzy.baoxin.info.AllOrderInfotwo;
import com.hzy.baoxin.productdetail.ProductDetailActivity;
import com.hzy.baoxin.util.TimeUtil;
import com.hzy.baoxin.view.ListView4ScrollView;
import com.umeng.socialize.utils.Log;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class AllOrderAdapter extends BaseQuickAdapter<AllOrderInfotwo.ResultBean.OrdersListBean> {
    private Context mContext;
    private Timer mTimer;
    /**
     * Gate for startRefreshTime: a restart happens only while this is true. convert sets it before
     * each start and cancelRefreshTime sets it after stopping, so either one lets the next start
     * create a fresh Timer.
     */
    private boolean isCancel = false;
    /**
     * Uses the looper of the thread that constructs the adapter; the Timer thread only posts to
     * it, so the runnable and its view updates run on that thread.
     */
    private Handler mHandler = new Handler();
    /**
     * Countdown views of unpaid orders still counting, keyed by adapter position; the keys must
     * stay identical across this map, timeList and orderList.
     */
    private Map<Integer, CountdownView> waitPayList;
    /**
     * End time of each countdown in epoch milliseconds, keyed like waitPayList.
     */
    private Map<Integer, Long> timeList;
    /**
     * Order id as text, keyed like waitPayList, handed to the listener when that countdown
     * expires.
     */
    private Map<Integer, String> orderList;
    /**
     * Payment window of 30 * 60 * 1000 = 1,800,000 ms.
     */
    private final long timeFinal = 30 * 60 * 1000;
    private OnCancelOderListener listener;
    public AllOrderAdapter(int layoutResId, List data, Context context) {
        super(layoutResId, data);
        mContext = context;
        waitPayList = new HashMap<>();
        timeList = new HashMap<>();
        orderList = new HashMap<>();
    }

    /**
     * Rows are recycled, so each status branch resets button text, background and visibility
     * instead of assuming a fresh layout; status values outside the switch leave the row as it
     * was.
     */
    @Override
    protected void convert(final BaseViewHolder baseViewHolder, final AllOrderInfotwo.ResultBean.OrdersListBean data) {
        TextView tv_order_state = baseViewHolder.getView(R.id.tv_order_state);
        tv_order_state.setText(CheckStateUtils.checkState(data.getStatus()));
        // The displayed status text is read back so cases 2, 5/7 and 8 can compare it with "申请售后".
        String s = tv_order_state.getText().toString();
        baseViewHolder
                .setText(R.id.tv_order_number, "订单号:" + data.getSn())
                .setText(R.id.tv_order_count_bottom, "" + "共" + data.getGoodscount() + "件商品")
                .setText(R.id.tv_order_sum_price, "￥" + data.getNeed_pay_money());
        // Position at bind time; it is the key for all three countdown maps.
        final int position = baseViewHolder.getPosition();
        /**
         * 商品列表
         **/

        ListView4ScrollView gdv_order_order_list = baseViewHolder.getView(R.id.gdv_order_order_list);
        gdv_order_order_list.setAdapter(new ProductOrderAdapter(mContext,data.getItemList(),R.layout.item_order_list));
        /**
         * button
         */
        Button cancelWhite = baseViewHolder.getView(R.id.btn_order_button_cancel_white);
        Button evaluateBlue = baseViewHolder.getView(R.id.btn_order_button_evaluate_blue);
        Button sendGreen = baseViewHolder.getView(R.id.btn_order_button_send_green);
        Button transBlue = baseViewHolder.getView(R.id.btn_order_button_trans_blue);

        final LinearLayout ll_countdown = baseViewHolder.getView(R.id.ll_count_time);
        /**
         * switch 判断订单状态
         */
        switch (data.getStatus()) {
            case 1:
                long currentTime = System.currentTimeMillis();
                // The date2TimeStamp result is parsed as a long and multiplied by 1000, so it is
                // treated as seconds; a non-numeric result makes parseLong throw
                // NumberFormatException.
                long payTime = Long.parseLong(TimeUtil.date2TimeStamp(data.getCreate_time(), "yyyy-MM-dd HH:mm:ss")) * 1000;
                long endTime = payTime + timeFinal;
                // Only the first bind at a position registers a countdown; rebinding a row already
                // counting just re-shows the countdown row, without recomputing the end time or
                // restarting the Timer.
                if (waitPayList.get(position) == null) {
                    // Example: payTime 1,000,000 ms gives endTime 2,800,000; at now = 2,000,000
                    // this branch runs and 800,000 ms (13 min 20 s) remain.
                    if (payTime + timeFinal > currentTime) {//判断是否超过30分钟
                        Log.e("run", "30");
                        //30分钟
                        CountdownView countdown = baseViewHolder.getView(R.id.cv_countdownView);
                        int order_id = data.getOrder_id();
                        orderList.put(position, order_id + "");
                        waitPayList.put(position, countdown);
                        timeList.put(position, endTime);
                        bindData(payTime, countdown, endTime);
                        // Set before startRefreshTime so every new countdown replaces the running
                        // Timer with a fresh one.
                        isCancel = true;
                        startRefreshTime();
                        if (ll_countdown.getVisibility() == View.INVISIBLE) {
                            ll_countdown.setVisibility(View.VISIBLE);
                        }
                        System.out.println("订单在30分钟内" + "position=" + position);
                    } else {//超过30分钟
                        Log.e("run", ">30");
                        // Expired orders get no entry in the maps, so no cancel notification is
                        // raised for them.
                        setCountTimeState(ll_countdown);
                        System.out.println("超过30分钟," + "position=" + position);
                    }

                } else {//已在倒计时列表中
                    Log.e("run", "存在");
                    if (ll_countdown.getVisibility() == View.INVISIBLE) {
                        ll_countdown.setVisibility(View.VISIBLE);
                    }
                }
                cancelWhite.setText("取消订单");
                isGone(cancelWhite);
                evaluateBlue.setText("去付款");
                isVISIBLE(sendGreen);
                isVISIBLE(transBlue);
                isGone(evaluateBlue);
                // Clicks on these child views reach the base adapter's child-click callback, not
                // handlers set here.
                baseViewHolder.addOnClickListener(R.id.btn_order_button_cancel_white).addOnClickListener(R.id.btn_order_button_evaluate_blue);
                evaluateBlue.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_btn_green));
                cancelWhite.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.select_normal_blue_press_radiustwo));
                break;
            case 2:
                if(data.getKoc()>0){
                    evaluateBlue.setVisibility(View.GONE);
                }else{
                    isGone(evaluateBlue);
                }
                if(s.equals("申请售后")){
                    sendGreen.setVisibility(View.GONE);
                    evaluateBlue.setVisibility(View.GONE);
                }

                isGone(sendGreen);
                sendGreen.setText("提醒发货");
                isVISIBLE(transBlue);
                isVISIBLE(cancelWhite);
                evaluateBlue.setText("申请售后");

                // Hides the countdown row that a holder may still show from an unpaid order it
                // displayed before.
                setCountTimeState(ll_countdown);
                baseViewHolder.addOnClickListener(R.id.btn_order_button_send_green);
                baseViewHolder.addOnClickListener(R.id.btn_order_button_evaluate_blue);
                evaluateBlue.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.select_normal_blue_press_radiustwo));
                sendGreen.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.select_normal_blue_press_radiustwo));
                break;
            case 3:

                cancelWhite.setText("查看物流");
                evaluateBlue.setText("确认收货");
                isVISIBLE(sendGreen);
                isGone(cancelWhite);
                isGone(evaluateBlue);
                evaluateBlue.setBackgroundColor(mContext.getResources().getColor(R.color.homelebed));
                setCountTimeState(ll_countdown);
                baseViewHolder.addOnClickListener(R.id.btn_order_button_cancel_white).addOnClickListener(R.id.btn_order_button_evaluate_blue);
                evaluateBlue.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_btn_green));

                cancelWhite.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.select_normal_blue_press_radiustwo));
                break;
            // Statuses 5 and 7 share the same button setup.
            case 5:
            case 7:
                if(data.getKoc()>0){
                    evaluateBlue.setVisibility(View.GONE);
                    sendGreen.setVisibility(View.GONE);
                }else{
                    isGone(evaluateBlue);
                    isGone(sendGreen);
                }
                if(s.equals("申请售后")){
                    evaluateBlue.setVisibility(View.GONE);
                    sendGreen.setVisibility(View.GONE);
                    cancelWhite.setVisibility(View.GONE);
                }else{
                    isGone(cancelWhite);
                }
                setCountTimeState(ll_countdown);
                isVISIBLE(transBlue);
                sendGreen.setText("去评价");
                evaluateBlue.setText("申请售后");
                cancelWhite.setText("查看物流");

                sendGreen.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_btn_green));
                baseViewHolder.addOnClickListener(R.id.btn_order_button_send_green);
                baseViewHolder.addOnClickListener(R.id.btn_order_button_cancel_white);
                baseViewHolder.addOnClickListener(R.id.btn_order_button_evaluate_blue);
                evaluateBlue.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.select_normal_blue_press_radiustwo));
                cancelWhite.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.select_normal_blue_press_radiustwo));
                break;
            case 8:
                if(data.getKoc()>0){
                    evaluateBlue.setVisibility(View.GONE);
                    sendGreen.setVisibility(View.GONE);
                }else{
                    evaluateBlue.setVisibility(View.GONE);
                    isGone(sendGreen);
                }
                if(s.equals("申请售后")){
                    evaluateBlue.setVisibility(View.GONE);
                    cancelWhite.setVisibility(View.GONE);
                }
                isGone(cancelWhite);
                setCountTimeState(ll_countdown);
                isVISIBLE(transBlue);


                sendGreen.setText("去评价");
                evaluateBlue.setText("申请售后");
                cancelWhite.setText("查看物流");

                sendGreen.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_btn_green));
                baseViewHolder.addOnClickListener(R.id.btn_order_button_send_green);
                baseViewHolder.addOnClickListener(R.id.btn_order_button_cancel_white);
                baseViewHolder.addOnClickListener(R.id.btn_order_button_evaluate_blue);
                evaluateBlue.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.select_normal_blue_press_radiustwo));
                cancelWhite.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.select_normal_blue_press_radiustwo));
                break;

        }
    }

    /**
     * Timer tick body: for each registered countdown it either redraws the remaining time or, once
     * the end time has passed, draws zero, unregisters the entry and notifies the listener.
     */
    private Runnable mRefreshTimeRunnable = new Runnable() {

        @Override
        public void run() {
            if (waitPayList.size() != 0) {
                int count = waitPayList.size();
                if (count == 0) {
                    cancelRefreshTime();
                } else {
                    // Locks waitPayList, though the shown writers in convert, remove and
                    // onViewRecycled change the maps without this lock.
                    synchronized (waitPayList) {
                        // Iterating over a copy of the keys lets entries be removed inside the
                        // loop without a ConcurrentModificationException.
                        for (Integer i : waitPayList.keySet().toArray(new Integer[0])) {
                            if (waitPayList.get(i) == null || timeList.get(i) == null) {
                                continue;
                            }
                            Log.e("run","刷新位置"+i);
                            // Despite its name, this is the stored end time, not the current time.
                            Long currentTime = timeList.get(i);
                            long nowTime = System.currentTimeMillis();
                            CountdownView countdownView = waitPayList.get(i);
                            if (nowTime >= currentTime) {
                                refreshTime(currentTime, countdownView);
                                //从集合中移除
                                waitPayList.remove(i);
                                timeList.remove(i);
                                String orderID = orderList.remove(i);
                                //通知取消订单
                                if (listener != null) {
                                    listener.cancelOrder(orderID, i);
                                }
                            } else {
                                refreshTime(currentTime, countdownView);
                            }
                        }
                    }
                }
            }
        }
    };

    /**
     * A cancelled java.util.Timer cannot schedule again, so a new Timer is created each time; it
     * starts with delay 0 and a 10 ms period, and each tick only posts the runnable.
     */
    public void startRefreshTime() {
        if (isCancel) {
            if (mTimer != null) {
                mTimer.cancel();
            }
            isCancel = false;
            mTimer = new Timer();
            mTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    mHandler.post(mRefreshTimeRunnable);
                }
            }, 0, 10);
        }
    }

    /**
     * INVISIBLE keeps the row's layout space, unlike GONE.
     */
    private void setCountTimeState(LinearLayout ll_countdown) {
        if (ll_countdown.getVisibility() == View.VISIBLE) {
            ll_countdown.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * removeCallbacks discards ticks already posted to the handler but not yet run, so no redraw
     * follows the stop.
     */
    public void cancelRefreshTime() {
        isCancel = true;
        if (mTimer != null) {
            mTimer.cancel();
        }
        mHandler.removeCallbacks(mRefreshTimeRunnable);
    }

    /**
     * 倒计时绑定参数
     */
    public void bindData(long payTime, CountdownView countdownView, long endTime) {
        if (payTime > 0) {
            refreshTime(endTime, countdownView);
        } else {
            countdownView.allShowZero();
        }
    }

    /**
     * Remaining time is clamped at 0, so a past end time shows 00 rather than a negative value.
     */
    private void refreshTime(long endTime, CountdownView countdownView) {
        long nowTime = System.currentTimeMillis();
        long surplusTime = endTime - nowTime;
        if (surplusTime < 0) {
            surplusTime = 0;
        }
        Log.e("run", surplusTime + "");
        countdownView.updateShow(surplusTime);
    }


    /**
     * Unregisters the countdown of a row leaving the screen. The next convert at that position
     * finds no entry and registers again, recomputing the end time from the creation time, so the
     * remaining time stays correct.
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        int position = holder.getLayoutPosition();
        if (waitPayList.get(position) != null) {
            Log.e("run","位置"+position);
            timeList.remove(position);
            waitPayList.remove(position);
        }
    }

    /**
     * Example: with countdown keys {1, 4, 6}, remove(4) drops key 4 and shifts 6 to 5, leaving {1,
     * 5} to match the shortened list; the full refresh then rebinds every row.
     */
    @Override
    public void remove(int position) {
        super.remove(position);
        timeList.remove(position);

        waitPayList.remove(position);
        orderList.remove(position);
        shiftKeys(timeList, position);
        shiftKeys(waitPayList, position);
        shiftKeys(orderList, position);
        notifyDataSetChanged();
    }

    /**
     * Writes into a new map so that decremented keys cannot overwrite entries not yet moved; keys
     * at or below position keep their value.
     */
    private <V> void shiftKeys(Map<Integer, V> map, int position) {
        Map<Integer, V> shifted = new HashMap<>();
        for (Map.Entry<Integer, V> entry : map.entrySet()) {
            int key = entry.getKey();
            shifted.put(key > position ? key - 1 : key, entry.getValue());
        }
        map.clear();
        map.putAll(shifted);
    }

    /**
     * Hides the button only if it is VISIBLE; an INVISIBLE or GONE button is left unchanged.
     */
    private void isVISIBLE(Button sendGreen) {
        if (sendGreen.getVisibility() == View.VISIBLE) {
            sendGreen.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the button only if it is GONE; an INVISIBLE or VISIBLE button is left unchanged.
     */
    private void isGone(Button sendGreen) {
        if (sendGreen.getVisibility() == View.GONE) {
            sendGreen.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Only one listener is held; a later call replaces the earlier one.
     */
    public void setCancelOderListener(OnCancelOderListener listener){
        this.listener= listener;
    }
    /**
     * Called from mRefreshTimeRunnable on mHandler's thread with the expired order id and its
     * position key.
     */
    interface OnCancelOderListener {
        void cancelOrder(String orderId, int position);
    }
    /**
     * 条目点击事件内部类
     **/
    class Lv_order implements AdapterView.OnItemClickListener {
        /**
         * Product items of one order; indexes match the rows of the nested list this listener is
         * attached to.
         */
        List<AllOrderInfotwo.ResultBean.OrdersListBean.ItemListBean> ordersListBean;

        public Lv_order(List<AllOrderInfotwo.ResultBean.OrdersListBean.ItemListBean> ordersListBean) {
            this.ordersListBean = ordersListBean;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // position is the row index within the nested list, so it must be within
            // ordersListBean's range.
            int goods_id = ordersListBean.get(position).getGoods_id();
            // Opens the product detail screen for the clicked item's goods id, together with the
            // fixed extra "i" = 1.
            Intent intent = new Intent(mContext, ProductDetailActivity.class);
            intent.putExtra(Contest.GOODS_ID, goods_id);
            intent.putExtra("i", 1);
            mContext.startActivity(intent);
        }
    }
}

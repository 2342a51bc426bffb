/*
 * Shows the details of one sellback request. init reads the "sn" and "id" extras from the starting
 * intent, packs them into a string map, and asks a RechangePresenter for the details, with this
 * activity as the view. The presenter answers through onSucceedRechangedetails, the only
 * RechangeView callback here that acts on a reply. It fills the bound text views from the result's
 * sellback record and hands the result's list to a RechanelistAdapter on the list view. Every
 * write goes through the ButterKnife-bound fields, so binding must have happened before a reply
 * arrives.
 */
package com.hzy.baoxin.rechange;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hzy.baoxin.R;
import com.hzy.baoxin.base.BaseActivity;
import com.hzy.baoxin.info.BaseInfo;
import com.hzy.baoxin.info.RechangeHistoryInfo;
import com.hzy.baoxin.info.RechangedetailsInfo;
import com.hzy.baoxin.info.ReturngoodslistInfo;
import com.hzy.baoxin.info.SellbackKondInfo;
import com.hzy.baoxin.util.TimeUtil;
import com.hzy.baoxin.view.ListView4ScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RechangeDetailsActivity extends BaseActivity implements RechangeContract.RechangeView{

    @BindView(R.id.gdv_order_detail_list)
    ListView4ScrollView gdvOrderDetailList;
    @BindView(R.id.tv_rechange_refund_way)
    TextView tvRechangeRefundWay;
    @BindView(R.id.tv_rechange_return_account)
    TextView tvRechangeReturnAccount;
    @BindView(R.id.tv_rechange_apply_alltotal)
    TextView tvRechangeApplyAlltotal;
    @BindView(R.id.tv_rechange_ship_status)
    TextView tvRechangeShipStatus;
    @BindView(R.id.tv_rechange_reason)
    TextView tvRechangeReason;
    @BindView(R.id.tv_rechange_remark)
    TextView tvRechangeRemark;
    @BindView(R.id.tv_rechange_seller_remark)
    TextView tvRechangeSellerRemark;
    @BindView(R.id.tv_rechange_tradestatus)
    TextView tvRechangeTradestatus;
    @BindView(R.id.tv_rechange_sn)
    TextView tvRechangeSn;
    @BindView(R.id.tv_rechange_time)
    TextView tvRechangeTime;
    private RechanelistAdapter adapter;
    private List<RechangedetailsInfo.ResultBean.ListBean> listBeen = new ArrayList<>();
    private RechangePresenter mRechangePresenter;

    @Override
    public int setLayout() {
        // The layout must contain every view id bound above, because a required lookup throws when
        // an id is missing.
        return R.layout.item_rechangedetails;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        // The title comes from a string resource and is set after the base toolbar setup.
        setToolbar(getString(R.string.rechangedetails_apply));
    }

    @Override
    public void init() {
        Intent intent = getIntent();
        String sn = intent.getStringExtra("sn");
        // A missing "id" extra falls back to 0, which is still sent to the presenter as "0".
        int id = intent.getIntExtra("id",0);
        initgdv();
        Map<String, String > map = new HashMap<>();
        map.put("sn",sn);
        // The presenter's map holds strings, so the int id is turned into text; for example, 42
        // becomes "42". If "sn" was absent, the HashMap simply stores null for that key.
        map.put("id",id + "");
        // The first argument is the view that gets the callbacks, and the second is this activity
        // as the context, the same order the history fragment uses.
        mRechangePresenter = new RechangePresenter(this, this);
        mRechangePresenter.RechangedetailsPresenter(map);
}

    private void initgdv() {

    }

    @Override
    public void onSucceedEnterRequest(BaseInfo info) {

    }

    @Override
    public void onErrorEnterRequest(String error) {

    }

    @Override
    public void getRechangeMoneyKind(int position) {

    }

    @Override
    public void getErrorSellbackKind(String error) {

    }

    @Override
    public void getSucceedSellbackKind(SellbackKondInfo sellbackKondInfo) {

    }



    @Override
    public void onSucceedReturngoodslist(ReturngoodslistInfo info) {

    }

    @Override
    public void onErrorReturngoodslist(String error) {

    }

    @Override
    public void onSucceedRechangedetails(RechangedetailsInfo info) {
        // When the response carries no sellback record, no text is written and the list adapter is
        // left unset.
        if (info.getResult().getSellback() != null) {
            tvRechangeRefundWay.setText(info.getResult().getSellback().getRefund_way());
            tvRechangeReturnAccount.setText(info.getResult().getSellback().getReturn_account());
            // The total is shown with a yuan sign in front; for example, 99.5 appears as "￥99.5".
            tvRechangeApplyAlltotal.setText("￥" + info.getResult().getSellback().getApply_alltotal());
            tvRechangeShipStatus.setText(getState(info.getResult().getSellback().getShip_status()));
            tvRechangeReason.setText(info.getResult().getSellback().getReason());
            tvRechangeRemark.setText(info.getResult().getSellback().getRemark());
            tvRechangeSellerRemark.setText(info.getResult().getSellback().getSeller_remark());
            tvRechangeSn.setText(info.getResult().getSellback().getTradeno());
            // regtime is turned into a string and formatted by TimeUtil with the date-time pattern
            // given.
            tvRechangeTime.setText(TimeUtil.timeStamp2Date(info.getResult().getSellback().getRegtime() + "", "yyyy-MM-dd HH:mm:ss"));
            // Type 1 labels the request as a refund (退款), and any other type labels it as a goods
            // return (退货).
            if (info.getResult().getSellback().getType() == 1) {
                tvRechangeTradestatus.setText("退款");
            } else {
                tvRechangeTradestatus.setText("退货");
            }
            // A new adapter is built on each successful reply, holding the result's list and the
            // row layout.
            adapter = new RechanelistAdapter(RechangeDetailsActivity.this, info.getResult().getList(), R.layout.item_rechanedetails);
            gdvOrderDetailList.setAdapter(adapter);
        }
    }

    /**
     * Turns a ship status code into text: "0" means not yet received, "1" means received, and any
     * other code gives an empty string.
     */
    private String getState(String state) {
        String stateText = "";

        switch (state) {
            case "0":
                stateText = "未收货";
                break;
            case "1":
                stateText = "已经收货";
                break;
        }

        return stateText;
    }

    @Override
    public void onErrorRechangedetails(String error) {

    }

    @Override
    public void onSucceed(RechangeHistoryInfo info) {

    }

    @Override
    public void onError(String errorInfo) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields of this activity once the base onCreate has run.
        ButterKnife.bind(this);
    }
}

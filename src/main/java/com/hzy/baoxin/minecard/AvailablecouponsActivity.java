/*
 * Shows the coupons the user can apply to an order and hands the chosen one's cost breakdown back
 * to the screen that opened it. init reads the address and type extras, builds the list, and asks
 * MineCardPresenter for the coupon list; the Acailablecoupons callbacks fill the adapter or show
 * an empty view. A tap stores bonus_id and asks the presenter to apply that coupon. On success the
 * price figures either go straight into mIntent, or, when a typeid extra is present, come from a
 * second POST in CountCostDetail. Both paths then set result code Contest.thirty and finish.
 */
package com.hzy.baoxin.minecard;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hzy.baoxin.R;
import com.hzy.baoxin.base.BaseActivity;
import com.hzy.baoxin.base.requestcallback.JsonCallback;
import com.hzy.baoxin.contest.Contest;
import com.hzy.baoxin.info.DistributionListInfo;
import com.hzy.baoxin.info.YouhuiqInfo;
import com.hzy.baoxin.main.shopcarfragment.YouhuijsyInfo;
import com.hzy.baoxin.util.SPUtil;
import com.hzy.stateLayout.StateLayout;
import com.liaoinstan.springview.widget.SpringView;
import com.lzy.okhttputils.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class AvailablecouponsActivity extends BaseActivity implements StateLayout.OnErrorClickListener, BaseQuickAdapter.RequestLoadMoreListener, SpringView.OnFreshListener {

    @BindView(R.id.sping_availablecoupons_view)
    SpringView spingAvailablecouponsView;
    @BindView(R.id.recycler_availablecoupons_content)
    RecyclerView recyclerAvailablecouponsContent;
    @BindView(R.id.state_availablecoupons_layout)
    StateLayout stateAvailablecouponsLayout;
    private RecyAvailablecouponsAdapter recyAvailablecouponsAdapter;
    private MineCardPresenter mMineCardPersent;
    /**
     * Backing list given to the adapter; rows are appended through addData, so it always mirrors
     * what the RecyclerView shows.
     */
    private List<YouhuiqInfo.ResultBean.BonusListBean> strings = new ArrayList<>();
    /**
     * Result intent shared by both completion paths, the direct one in onSucceedYzuseone and the
     * one in CountCostDetail, so extras are put on the same object before setResult.
     */
    private Intent mIntent;
    private String mAddress;
    /**
     * Set by the item tap and read later when the presenter reply arrives, both for the "bonus_id"
     * extra and for the "bounsid" request parameter.
     */
    private int bonus_id;
    private String typeid;


    @Override
    public int setLayout() {
        return R.layout.ac_availablecoupons;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setToolbar(getString(R.string.member_mine_card));
    }

    @Override
    public void init() {
        // The intent must exist before any callback can put extras on it; addr_id and typeid come
        // from the caller and decide which completion path is taken.
        mIntent = new Intent();
        mAddress = getIntent().getStringExtra("addr_id");
        typeid = getIntent().getStringExtra("typeid");
        Acailablecoupons acailablecoupons = new Acailablecoupons();
        stateAvailablecouponsLayout.setEmptyAction(this);
        mMineCardPersent = new MineCardPresenter(acailablecoupons, this);
        // First load of the usable-coupon list; its reply arrives in
        // Acailablecoupons.onSucceedYouhuiq.
        mMineCardPersent.YzyouhuiqPresenter();

        initRecy();
    }

    private void initRecy() {

        recyclerAvailablecouponsContent.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        recyAvailablecouponsAdapter = new RecyAvailablecouponsAdapter(strings);
        recyclerAvailablecouponsContent.setAdapter(recyAvailablecouponsAdapter);
        // Row taps go through mRecyCollectlistener, which starts the apply-coupon request.
        recyclerAvailablecouponsContent.addOnItemTouchListener(new mRecyCollectlistener());
    }

    @Override
    public void againLoadingData() {

    }

    @Override
    public void onRefresh() {
        // Refresh and load-more both reissue the same list request with no page argument.
        mMineCardPersent.YzyouhuiqPresenter();
    }

    @Override
    public void onLoadmore() {
        mMineCardPersent.YzyouhuiqPresenter();
    }

    @Override
    public void onLoadMoreRequested() {

    }


    /*
     * 使用优惠券后的费用明细
     * */
    private void CountCostDetail() {
        // Read from SPUtil before the request, defaulting to the empty string, so the callback can
        // add it as the "typeid1" extra.
        String typeid1 = (String) SPUtil.get(this, "typeid", "");
        // Sends the type, the address and the tapped coupon id; the reply's freight, needPay,
        // goodsprice and discountprice become the result extras.
        OkHttpUtils.post("http://www.shop.example/api/orderConfrim/yz_countCostDetail.do")
                .tag(this)
                .params("typeId", typeid)
                .params("region_id", mAddress)
                .params("bounsid", bonus_id)
                .execute(new JsonCallback<DistributionListInfo>(DistributionListInfo.class) {
                    @Override
                    public void onSuccess(DistributionListInfo enterOrderInfo, Call call, Response response) {

                        enterOrderInfo.getResult().getNeedPay();
                        mIntent.putExtra("freight", enterOrderInfo.getResult().getFreight());
                        mIntent.putExtra("needPay", enterOrderInfo.getResult().getNeedPay());
                        mIntent.putExtra("goodsprice", enterOrderInfo.getResult().getGoodsprice());
                        mIntent.putExtra("discountprice", enterOrderInfo.getResult().getDiscountPrice());
                        mIntent.putExtra("bonus_id", bonus_id);
                        mIntent.putExtra("typeid", typeid);
                        mIntent.putExtra("typeid1", typeid1);
                        // The discount is also saved to SPUtil as a string, made by concatenating
                        // it with "".
                        SPUtil.put(AvailablecouponsActivity.this, "discountprice", enterOrderInfo.getResult().getDiscountPrice() + "");

                        // Uses the same result code as the direct path, so the caller handles both
                        // the same way; finish then returns control to the caller.
                        setResult(Contest.thirty, mIntent);
                        finish();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }

    /**
     * item点击
     */
    class mRecyCollectlistener extends OnItemClickListener {
        @Override
        public void SimpleOnItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
            // Position i indexes the adapter's current data, so the id matches the row the user
            // sees.
            bonus_id = recyAvailablecouponsAdapter.getData().get(i).getBonus_id();
            mMineCardPersent.YzuseonePresenter(bonus_id);
            // The chosen id is also stored in SPUtil as a string under "bonus".
            SPUtil.put(AvailablecouponsActivity.this, "bonus", bonus_id + "");
        }
    }

    /**
     * 空页面
     */
    private void showEmptyView() {
        recyAvailablecouponsAdapter.setEmptyView(getEmptyView(recyclerAvailablecouponsContent, "您还没相关的数据"));
        // With Give.NONE the SpringView no longer offers pull gestures once the list is known to
        // be empty.
        spingAvailablecouponsView.setGive(SpringView.Give.NONE);
        spingAvailablecouponsView.setType(SpringView.Type.FOLLOW);
    }

    /**
     * 成功
     */
    class Acailablecoupons extends MineCareView {

        @Override
        public void onSucceedYouhuiq(YouhuiqInfo info) {

            // The content view is shown and any pull animation is ended before the result is
            // checked, so both the empty and the filled case start from the same state.
            stateAvailablecouponsLayout.showContentView();
            spingAvailablecouponsView.onFinishFreshAndLoad();

            // A null list and an empty list both lead to the empty view.
            if (info.getResult().getBonusList() == null ||
                    info.getResult().getBonusList().size() == 0) {
                showEmptyView();
            } else {

                if (info.getResult().getBonusList() != null) {
                    // addData appends, so repeated list replies add more rows after those already
                    // shown.
                    recyAvailablecouponsAdapter.addData(info.getResult().getBonusList());
                }

            }
        }

        @Override
        public void onErrorYouhuiq(String errorInfo) {

        }

        /**
         * 使用优惠券号
         */
        @Override
        public void onSucceedYzuseone(YouhuijsyInfo info) {

            showToast(info.getMsg());
            // The empty-string check comes first, and "".equals(null) is false, so a null typeid
            // still reaches the second test; for example, a null or empty typeid takes the direct
            // path, and "2" goes to CountCostDetail.
            if ("".equals(typeid) || typeid == null) {
                mIntent.putExtra("freight", info.getResult().getFreight());
                mIntent.putExtra("needPay", info.getResult().getNeedPay());
                mIntent.putExtra("goodsprice", info.getResult().getGoodsPrice());
                mIntent.putExtra("discountprice", info.getResult().getDiscountPrice());
                mIntent.putExtra("bonus_id", bonus_id);
                // The direct path uses the figures from the apply-coupon reply itself and adds no
                // typeid extras.
                setResult(Contest.thirty, mIntent);
                finish();
            } else {
                // With a type present, the result is built only after the second request succeeds;
                // if that request fails, the screen stays open.
                CountCostDetail();
            }

        }

        @Override
        public void onErrorYzuseone(String errorInfo) {
        }

    }
}

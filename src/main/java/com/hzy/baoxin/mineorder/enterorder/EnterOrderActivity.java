/*
 * Drives an order-confirmation screen. It reads cart ids, a combo id, exchange points and a mode
 * flag mY from the launching intent, asks EnterOrderPresenter for the order data, and fills the
 * address, goods list, price and freight views from the presenter's callbacks. mY picks the path:
 * 3 loads combo data and submits through AgencyOrderByModel, any other value loads cart data and
 * submits through uoloadOrderByModel, and 0 shows points instead of a money price. Child screens
 * for address, delivery mode, coupons, invoice and payment are all started with request code
 * Contest.ORDER. Their results come back through onActivityResult, keyed on resultCode, and set
 * the fields that the submit methods later read.
 */
package com.hzy.baoxin.mineorder.enterorder;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hzy.baoxin.R;
import com.hzy.baoxin.base.BaseActivity;
import com.hzy.baoxin.contest.Contest;
import com.hzy.baoxin.event.Adressbus;
import com.hzy.baoxin.event.Discountcoupon;
import com.hzy.baoxin.info.AgencyOrderInfo;
import com.hzy.baoxin.info.CaseCreateOrderInfo;
import com.hzy.baoxin.info.EnterOrderConfrimInfo;
import com.hzy.baoxin.info.EnterOrderInfo;
import com.hzy.baoxin.info.UploadOrderInfo;
import com.hzy.baoxin.mineaddress.MineAdressActivity;
import com.hzy.baoxin.minecard.AvailablecouponsActivity;
import com.hzy.baoxin.mineorder.BillActivity;
import com.hzy.baoxin.mineorder.ComboOrderAdapter;
import com.hzy.baoxin.mineorder.MineOrderActivity;
import com.hzy.baoxin.mineorder.PayOrderActivity;
import com.hzy.baoxin.mineorder.distribution.ModeofdistributionActivity;
import com.hzy.baoxin.util.SPUtil;
import com.hzy.baoxin.util.TimeUtil;
import com.hzy.baoxin.view.ListView4ScrollView;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/***
 *  确认订单界面
 * **/
public class EnterOrderActivity extends BaseActivity implements EnterOrderContract.EnterOrderView, OnDateSetListener{

    @BindView(R.id.edt_enter_order_remark)
    EditText mEdtEnterOrderRemark;
    @BindView(R.id.lin_enterorder_distribution)
    LinearLayout mLinEnterorderDistribution;
    @BindView(R.id.lin_enter_order_remark)
    LinearLayout mLinEnterOrderRemark;
    @BindView(R.id.btn_enter_order_pay)
    Button mBtnEnterOrderPay;
    @BindView(R.id.rl_enter_order_select_address)
    RelativeLayout mRlEnterOrderSelectAddress;
    @BindView(R.id.tv_enter_order_no_default)
    TextView mTvEnterOrderNoDefault;
    @BindView(R.id.tv_enter_order_default_name)
    TextView mTvEnterOrderDefaultName;
    @BindView(R.id.tv_enter_order_default_mobile)
    TextView mTvEnterOrderDefaultMobile;
    @BindView(R.id.tv_enter_order_detail_default_address_detail)
    TextView mTvEnterOrderDetailDefaultAddressDetail;
    @BindView(R.id.ll_enter_order_address_default)
    LinearLayout mLlEnterOrderAddressDefault;
    @BindView(R.id.gdv_enter_order_list)
    ListView4ScrollView mGdvEnterOrderList;
    @BindView(R.id.tv_enter_order_price)
    TextView mTvEnterOrderPrice;
    @BindView(R.id.tv_enter_order_totalnum_top)
    TextView mTvEnterOrderTotalnumTop;
    @BindView(R.id.ll_enter_order_select_day)
    LinearLayout mLlEnterOrderSelectDay;
    @BindView(R.id.tv_enter_order_sent_day)
    TextView mTvEnterOrderSentDay;
    @BindView(R.id.tv_enter_order_trans_price)
    TextView mTvEnterOrderTransPrice;
    @BindView(R.id.tv_enter_order_trans_kind)
    TextView mTvEnterOrderTransKind;
    @BindView(R.id.tv_enter_order_reduce_price)
    TextView mTvEnterOrderReducePrice;
    @BindView(R.id.lin_enter_order_reduce_price)
    LinearLayout mLinEnterOrderReducePrice;
    @BindView(R.id.tv_enter_order_totalnum)
    TextView mTvEnterOrderTotalnum;
    @BindView(R.id.tv_enter_order_sum_price)
    TextView mTvEnterOrderSumPrice;
    @BindView(R.id.tv_enter_order_card)
    TextView mTvEnterOrderCard;
    @BindView(R.id.ll_enter_order_card)
    LinearLayout mLlEnterOrderCard;
    @BindView(R.id.tv_enter_order_totalprice)
    TextView mTvEnterOrderTotalprice;
    /**
     * Created in init. Every request goes through it, and its answers arrive through the view
     * callbacks of this class.
     */
    private EnterOrderPresenter mEnterOrderPresenter;
    /**
     * Cart ids from the "cartids" extra; used for every non-combo reload and sent as "cartids" on
     * submission.
     */
    private String mCartids;
    /**
     * Result of the last cart load, set in onSucceed; enterOrder reads its goods list and the
     * self-pickup branch of onActivityResult reads its needPay.
     */
    private EnterOrderInfo.ResultBean mEnterInfo;
    /**
     * Address text. While it is empty, the delivery-mode, coupon and invoice rows only show a
     * toast asking for an address.
     */
    private String mAddr;
    /**
     * Sent as "addressId"; both submit methods stop with a toast while it is empty.
     */
    private String mAddr_id;
    /**
     * Store id, set from delivery-mode or coupon results; submitted only when the delivery label
     * reads 自提 (self pickup).
     */
    private String mStore_id;
    private String typeid1;
    /**
     * Sent as "typeId" on both submit paths and handed to the coupon screen.
     */
    private String typeid;
    private String mStore_name;
    /**
     * Combo id from the intent; used for the combo load in mode 3 and passed to the delivery-mode
     * screen.
     */
    private String mCombo_id;
    public String mExchange_point;
    /**
     * Mode flag from the "mY" extra, default 0; decides which rows show, which load runs and which
     * submit path runs.
     */
    public int mY;
    private Double agoodsprice;
    /**
     * Price of the first combo goods item; restored as the total when self pickup is chosen in
     * mode 3.
     */
    private double confriminfoprice;
    /**
     * needPay from the last cart load; shown as the price in the delivery-mode result for modes
     * other than 0 and 3.
     */
    private double mNeedpay;
    private String mRegion_id;
    // 发票信息
    private int billType = 0;
    private String billContent = "";
    /**
     * Company title; only submitted when billType is 2.
     */
    private String billCompanyName = "";
    /**
     * Combo id taken from the first goods item of the combo data; sent as "combo_id" on combo
     * submission.
     */
    private int mCombo_id1;
    /**
     * Discount from the last delivery-mode result outside mode 3; stays null until such a result
     * arrives, which turns off the self-pickup recalculation.
     */
    private Double aDouble;
    /**
     * Coupon id from the delivery-mode result; 0 means no coupon and is still sent as "0".
     */
    private int bonus_id;
    private double needpay;
    /**
     * Pickup person's name; it and the phone and date below are submitted only for self pickup.
     */
    private String intentname;
    private String intentphone;
    private String intentdate;
    private String s;
    private double mInfoprice;
    String cardname;
    @BindView(R.id.lin_enter_order_trans_koc)
    LinearLayout linEnterOrderTransKoc;
    @BindView(R.id.ll_enter_order_fapiao)
    LinearLayout mLlEnterOrderFapiao;
    @BindView(R.id.tv_enter_order_bill)
    TextView mTvEnterOrderBill;
    /**
     * Turns the picker's milliseconds into a four-digit year, month and day joined by hyphens.
     */
    private SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    public int setLayout() {

        return R.layout.activity_enter_order;
    }

    @Override
    public void init() {
        // Clears the stored "bonus" and resets the stored delivery label "caroname" to 请选择 (please
        // choose) before loading, so the delivery-mode result does not pick up a label from an
        // earlier visit.
        SPUtil.put(this, "bonus", "");
        SPUtil.put(this, "caroname", "请选择");

        mCartids = getIntent().getStringExtra("cartids");
        mCombo_id = getIntent().getStringExtra("combo_id");
        mExchange_point = getIntent().getStringExtra("exchange_point");
        mY = getIntent().getIntExtra("mY",0);
        mEnterOrderPresenter = new EnterOrderPresenter(this,this);
        // Mode 3 loads combo data and hides the coupon, invoice and discount rows.
        if (mY== 3){
            mEnterOrderPresenter.getOrderConfrimByPresenter(mCombo_id);
            mLlEnterOrderCard.setVisibility(View.GONE);
            mLlEnterOrderFapiao.setVisibility(View.GONE);
            mLinEnterOrderReducePrice.setVisibility(View.GONE);
        }else {
            mEnterOrderPresenter.getOrderInfoByPresenter(mCartids);
        }
        // Mode 0 hides the same three rows, so they stay visible only for modes other than 0 and
        // 3.
        inittoolbar();
    }

    private void inittoolbar(){
        if (mY == 0){
            mLlEnterOrderCard.setVisibility(View.GONE);
            mLlEnterOrderFapiao.setVisibility(View.GONE);
            mLinEnterOrderReducePrice.setVisibility(View.GONE);
        }
    }

    @Override
    public void initToolbar() {
        setToolbar(getString(R.string.enter_order));
    }

    @Override
    public void onSucceed(final EnterOrderInfo info) {
        //  这里获取了默认地址信息，取决于后台
        mAddr = info.getResult().getAddr().getAddr();
        // Only a non-empty address swaps the "no default" hint for the address block; otherwise
        // the hint stays and the address id stays unset.
        if (!TextUtils.isEmpty(mAddr)){
            mTvEnterOrderNoDefault.setVisibility(View.GONE);
            mLlEnterOrderAddressDefault.setVisibility(View.VISIBLE);
            initAddress(info);
        }
        mEnterInfo = info.getResult();
        // The delivery day starts as the value of TimeUtil.GetNowTime, so the non-empty day check
        // can pass without the picker.
        mTvEnterOrderSentDay.setText(TimeUtil.GetNowTime());
        mGdvEnterOrderList.setAdapter(new EnterOrderAdapter(mContext,info.getResult().getGoodsList(),R.layout.item_order_list));

        // Only mode 0 shows the points row, filled with the exchange points from the intent.
        if (mY == 0){
            tvEnterOrderTransKoc.setText(""+mExchange_point);
            linEnterOrderTransKoc.setVisibility(View.VISIBLE);
        }
        mTvEnterOrderReducePrice.setText(""+info.getResult().getStatistics().getYouhui());
        tvEnterOrderTransJifen.setText(""+mExchange_point);
        // Kept so the delivery-mode result can show needPay as the price in modes other than 0 and
        // 3.
        mNeedpay = mEnterInfo.getStatistics().getNeedPay();
        mTvEnterOrderTotalprice.setText("￥"+mEnterInfo.getStatistics().getNeedPay());
        mTvEnterOrderSumPrice.setText("¥ "+mEnterInfo.getStatistics().getNeedPay());
        mNeedpay = mEnterInfo.getStatistics().getNeedPay();
        mTvEnterOrderTotalnum.setText("共"+mEnterInfo.getStatistics().getTotalnum()+"件");

        // Mode 0 shows points, e.g. "200" becomes "200积分"; other modes show the goods price after
        // "¥ ".
        if (mY == 0){
            mTvEnterOrderPrice.setText(mExchange_point+"积分");
        }else {
            mTvEnterOrderPrice.setText("¥ "+mEnterInfo.getStatistics().getGoodsPrice());
        }
        mTvEnterOrderTransPrice.setText(""+mEnterInfo.getStatistics().getFreight());

        if (mEnterInfo.getGoodsList().size()!=0){

        }
    }

    /**
     * A Discountcoupon event reloads the cart data with the same cart ids, and onSucceed then
     * redraws totals and address.
     */
    @org.greenrobot.eventbus.Subscribe
    public void onEventMainThread(Discountcoupon position) {
        mEnterOrderPresenter.getOrderInfoByPresenter(mCartids);
    }

    /**
     * Shows the default address from cart data and keeps its id as a string for submission.
     */
    private void initAddress(EnterOrderInfo info) {
        EnterOrderInfo.ResultBean.AddrBean addr = info.getResult().getAddr();
        mAddr_id = ""+addr.getAddr_id();
        mTvEnterOrderDefaultName.setText(addr.getName());
        mTvEnterOrderDefaultMobile.setText(addr.getMobile());
        mTvEnterOrderDetailDefaultAddressDetail.setText(""+addr.getAddr());
    }
    /**
     * Fills the screen from combo data. get(0) needs at least one goods item, whose price and
     * combo id feed the totals and the submission.
     */
    private void initAddress1(EnterOrderConfrimInfo info) {
        EnterOrderConfrimInfo.ResultBean.AddrBean addr = info.getResult().getAddr();
        mInfoprice = info.getResult().getGoodslist().get(0).getPrice();
        mCombo_id1 = info.getResult().getGoodslist().get(0).getCombo_id();
        mAddr_id = ""+addr.getAddr_id();
        mAddr = addr.getAddr();
        mTvEnterOrderDefaultName.setText(addr.getName());
        mTvEnterOrderDefaultMobile.setText(addr.getMobile());
        // Combo data always labels its address with the [默认] (default) marker.
        mTvEnterOrderDetailDefaultAddressDetail.setText("[默认]"+addr.getAddr());
    mTvEnterOrderPrice.setText(""+info.getResult().getGoodslist().get(0).getPrice());
        EnterOrderConfrimInfo.ResultBean result = info.getResult();
        mTvEnterOrderSentDay.setText(TimeUtil.GetNowTime());
        mGdvEnterOrderList.setAdapter(new ComboOrderAdapter(mContext,info.getResult().getGoodslist(),R.layout.item_order_list));
            // Stored so that choosing self pickup in mode 3 can reset both totals to this price.
            confriminfoprice = info.getResult().getGoodslist().get(0).getPrice();
            mTvEnterOrderTotalprice.setText("￥"+info.getResult().getGoodslist().get(0).getPrice());
            mTvEnterOrderSumPrice.setText(""+info.getResult().getGoodslist().get(0).getPrice());
    }
    /**
     * An Adressbus event reloads through the cart-data call, passing the event's isfavorite value
     * in place of cart ids.
     */
    @org.greenrobot.eventbus.Subscribe
    public void onEventMainThread(Adressbus affirmOrderbus) {
        final String isfavorite = affirmOrderbus.getIsfavorite();
        mEnterOrderPresenter.getOrderInfoByPresenter(isfavorite);
    }

    /**
     * Closes the loading dialog before showing the error text.
     */
    @Override
    public void onError(String errorInfo) {
        disMissDialog();
        showToast(errorInfo);
    }

    /**
     * Every child screen is started with Contest.ORDER. A result with null data is ignored, and
     * resultCode tells which screen answered.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data!=null){
            if (requestCode == Contest.ORDER){
                // Address picked from the list: updates name, mobile, region id and address id,
                // and hides the "no default" hint.
                if (resultCode == Contest.RESULT_ADDRESS){// 这里是条目点击的地址接收数据
                    mTvEnterOrderNoDefault.setVisibility(View.GONE);
                    String address = data.getStringExtra(Contest.ADDRESS);
                    String name = data.getStringExtra(Contest.NAME);
                    mRegion_id = data.getStringExtra(Contest.REGION_ID);
                    String mobile = data.getStringExtra(Contest.MOBILE);
                    mTvEnterOrderDefaultName.setText(name);
                    mTvEnterOrderDefaultMobile.setText(mobile);
                    mAddr_id = data.getStringExtra(Contest.ADDR_ID);
                    int dataIntExtra = data.getIntExtra(Contest.DEF_ADDR, 0);
                    mAddr = address;
                    String extra = "";
                    // DEF_ADDR 1 marks the default address and adds the [默认] prefix; any other
                    // value, including the default 0, shows the bare address.
                    if (dataIntExtra == 1){
                        extra = "[默认]";
                    }
                    mTvEnterOrderDetailDefaultAddressDetail.setText(extra+address);
                }else if (resultCode == Contest.CARD){//优惠券条目点击接收数据
                    mTvEnterOrderTransKind.setText(data.getStringExtra("name"));
                    mStore_id = data.getStringExtra("store_id");
                    typeid1 = data.getStringExtra("typeid1");
                    intentphone = data.getStringExtra("intentphone");
                    intentdate = data.getStringExtra("intentdate");
                    intentname = data.getStringExtra("intentname");
                    mStore_name = data.getStringExtra("store_name");
                    mTvEnterOrderTransPrice.setText("0.00");
                    String s = mTvEnterOrderTransKind.getText().toString();
                    // For self pickup in mode 3, both totals go back to the combo price.
                    if (mY==3){
                        if (s.equals("自提")){
                            mTvEnterOrderSumPrice.setText("￥"+confriminfoprice);
                            mTvEnterOrderTotalprice.setText("￥"+confriminfoprice);
                        }
                    } else {
                        if (s.equals("自提")){
                            // Outside mode 3, self pickup subtracts the last delivery-mode
                            // discount: needPay 120.0 with aDouble 20.0 shows "￥100.0". A negative
                            // discount shows needPay unchanged, and a null discount changes
                            // nothing.
                            if ((aDouble!=null)){
                                if ((aDouble<0)||(aDouble<0)){
                                    mTvEnterOrderTotalprice.setText("￥"+mEnterInfo.getStatistics().getNeedPay());
                                    mTvEnterOrderSumPrice.setText("￥"+mEnterInfo.getStatistics().getNeedPay());
                                }else {
                                    mTvEnterOrderTotalprice.setText("￥"+(mEnterInfo.getStatistics().getNeedPay()-aDouble));
                                    mTvEnterOrderSumPrice.setText("￥"+(mEnterInfo.getStatistics().getNeedPay()-aDouble));
                                }
                            }
                        }
                    }
                }else if (resultCode == Contest.thirty){// 确认订单条目点击数据接收
                    // Delivery-mode result in mode 3: the price is the combo price plus
                    // "discountprice", and the totals are the combo price plus "freight". With
                    // 99.0 and freight 10.0 the totals read "¥ 109.0" and "￥109.0".
                    if (mY == 3){
                        mTvEnterOrderTransPrice.setText("¥ "+data.getDoubleExtra("freight",0));
                        mTvEnterOrderTransKind.setText(data.getStringExtra("name"));
                        agoodsprice = data.getDoubleExtra("freight", 0);

                        mTvEnterOrderPrice.setText("¥ "+(mInfoprice + data.getDoubleExtra("discountprice",0)));
                        mTvEnterOrderSumPrice.setText("¥ "+(mInfoprice + data.getDoubleExtra("freight",0)));
                        intentname = data.getStringExtra("intentname");
                        intentphone = data.getStringExtra("intentphone");
                        intentdate = data.getStringExtra("intentdate");
                        mStore_id = data.getStringExtra("store_id");
                        mStore_name = data.getStringExtra("store_name");
                        typeid1 = data.getStringExtra("typeid1");
                        typeid = data.getStringExtra("typeid");

                        // Any "name" other than the empty string, null included, replaces the
                        // label with the value stored under "caroname", or "" if none is stored.
                        if (!"".equals(data.getStringExtra("name"))) {
                            String caroname = (String) SPUtil.get(this, "caroname", "");
                            mTvEnterOrderTransKind.setText(caroname);
                        }
                        mTvEnterOrderTotalprice.setText("￥"+(mInfoprice + data.getDoubleExtra("freight",0)));
                    }else {
                        // Outside mode 3 the totals come straight from the result's "needPay", and
                        // the discount is kept in aDouble for later self-pickup recalculation.
                        if (mY == 0){
                            mTvEnterOrderPrice.setText(mExchange_point+"积分");
                        }else {
                            mTvEnterOrderPrice.setText("￥"+mNeedpay);
                        }
                        agoodsprice = data.getDoubleExtra("freight", 0);
                        double needPay = data.getDoubleExtra("needPay", 0);
                        mTvEnterOrderTransPrice.setText("¥ "+data.getDoubleExtra("freight",0));
                        mTvEnterOrderTotalprice.setText("￥"+needPay);
                        mTvEnterOrderSumPrice.setText("¥ "+needPay);

                        mTvEnterOrderTransKind.setText(data.getStringExtra("name"));
                        aDouble = data.getDoubleExtra("discountprice", 0);

                        if (!"".equals(data.getStringExtra("name"))){
                            String caroname = (String) SPUtil.get(this, "caroname", "");
                            mTvEnterOrderTransKind.setText(caroname);
                        }
                        // The discount row changes only for a non-zero discount; otherwise it
                        // keeps its earlier text.
                        if (data.getDoubleExtra("discountprice", 0)!=0){
                            mTvEnterOrderReducePrice.setText("¥ "+data.getDoubleExtra("discountprice",0));
                        }
                        intentname = data.getStringExtra("intentname");
                        bonus_id = data.getIntExtra("bonus_id", 0);
                        intentphone = data.getStringExtra("intentphone");
                        intentdate = data.getStringExtra("intentdate");
                        mStore_id = data.getStringExtra("store_id");
                        mStore_name = data.getStringExtra("store_name");
                        typeid1 = data.getStringExtra("typeid1");
                        typeid = data.getStringExtra("typeid");



                        // A non-zero coupon id marks the coupon row as 已使用 (used).
                        if (bonus_id != 0) {
                            mTvEnterOrderCard.setText("已使用");
                        }
                    }

                }else if (resultCode == Contest.GET_BILL){
                    checkBillInfo(data);
                }else if (resultCode == Contest.PAY){
                    setResult(Contest.ORDER,data);
                    finish();
                }
            }
        }
    }

    /**
     * BIll false sets type 0; leftover content and title are then not sent, because enterOrder
     * checks billType. PERSONAL defaults to true. Example: BIll true, PERSONAL false, BIll_TYPE 2
     * gives billType 2, content 耗材 and the label 公司.
     */
    private void checkBillInfo(Intent data) {
        boolean billInfo = data.getBooleanExtra(Contest.BIll, false);
        if (!billInfo){
            billType = 0;
            mTvEnterOrderBill.setText("不要发票");
        }else {
            boolean isPersonalBill = data.getBooleanExtra(Contest.PERSONAL, true);
            if (isPersonalBill){
                billType = 1;
            }else {
                billType = 2;
                billCompanyName = data.getStringExtra("company");
            }
            int type = data.getIntExtra(Contest.BIll_TYPE, 0);
            billContent = getBillContent(type);
            if (billType == 1){
                mTvEnterOrderBill.setText("个人");
            }else {
                mTvEnterOrderBill.setText("公司");
            }
        }
    }
    /**
     * Type 1 maps to 办公用品, 2 to 耗材, 3 to 劳保用品; any other value, including 0, gives an empty
     * string.
     */
    private String getBillContent(int type) {
        String bills = "";
        switch (type){
            case 1:
                bills = "办公用品";
                break;
            case 2:
                bills = "耗材";
                break;
            case 3:
                bills = "劳保用品";
                break;
        }
        return bills;
    }
    @Override
    @OnClick({R.id.rl_enter_order_select_address, R.id.lin_enterorder_distribution, R.id.ll_enter_order_select_day, R.id.ll_enter_order_card, R.id.ll_enter_order_fapiao, R.id.btn_enter_order_pay})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            // Opens the address list in "select" mode; the pick comes back under
            // Contest.RESULT_ADDRESS.
            case R.id.rl_enter_order_select_address: {
                Intent intent = new Intent(mContext, MineAdressActivity.class);
                intent.putExtra(Contest.KEYWORD, "select");
                intent.putExtra("mCombo_id",mCartids);
                startActivityForResult(intent, Contest.ORDER);
                break;
            }
            case R.id.lin_enterorder_distribution:{
                // Delivery mode needs an address; the screen gets the address id, the mode and the
                // combo id.
                if (TextUtils.isEmpty(mAddr)){
                    showToast("请添加收货地址");
                }else {
                    Intent distribution = new Intent(mContext,ModeofdistributionActivity.class);
                    distribution.putExtra("addr_id", mAddr_id);
                    distribution.putExtra("mY", mY);
                    distribution.putExtra("combo_id", "" + mCombo_id);
                    startActivityForResult(distribution,Contest.ORDER);
                }
                break;
            }
            case R.id.ll_enter_order_select_day:{
                // The picker is built on the first tap and reused after that.
                if (mTimePickerDialog == null){
                    initTimeDialog();
                }
                mTimePickerDialog.show(getSupportFragmentManager(),"all");
                break;
            }
            case R.id.ll_enter_order_card:// 优惠券列表
                // Coupons also need an address; the typeid from the last delivery-mode result is
                // passed along and may still be null.
                if (TextUtils.isEmpty(mAddr)) {
                    showToast("请添加收货地址");
                } else {
                    Intent card = new Intent(mContext, AvailablecouponsActivity.class);
                    card.putExtra("addr_id", mAddr_id);
                    card.putExtra("typeid", typeid);
                    startActivityForResult(card, Contest.ORDER);
                }
                break;
            case R.id.ll_enter_order_fapiao://到发票页面
                if (TextUtils.isEmpty(mAddr)) {
                    showToast("请添加收货地址");
                } else {
                    Intent bill = new Intent(mContext, BillActivity.class);
                    // An earlier invoice choice is passed back so the invoice screen can show it;
                    // with type 0 nothing extra is sent.
                    if (billType != 0) {
                        bill.putExtra(Contest.BIll_TYPE, billType);
                        bill.putExtra("company", billCompanyName);
                        bill.putExtra("content", billContent);
                    }
                    startActivityForResult(bill, Contest.ORDER);
                }
                break;
            case R.id.btn_enter_order_pay:// 提交订单 - 登记
                // Mode 3 submits the combo order; any other mode submits the cart order.
                if (mY== 3){
                    caseCreateenterOrder();
                }else {
                    enterOrder();
                }
                break;
            default:break;
        }
    }

    /**
     * Checks run in order: day, address id, then a delivery label that is neither empty nor 请选择.
     * The first failure shows a toast and returns before any request is built.
     */
    private void caseCreateenterOrder(){
        String day = mTvEnterOrderSentDay.getText().toString();
        String remark = mEdtEnterOrderRemark.getText().toString().trim();
        if (TextUtils.isEmpty(day)){
            showToast("请选择配送时间");
            return;
        }else if (TextUtils.isEmpty(mAddr_id)){
            showToast("请填写收货地址");
            return;
        }else if ((TextUtils.isEmpty(mTvEnterOrderTransKind.getText().toString()))||(mTvEnterOrderTransKind.getText().toString().equals("请选择"))){
            showToast("请选择配送方式");
            return;
        }
        Map<String,String> map = new HashMap<>();
        // Store and pickup details go into the request only when the delivery label is exactly 自提.
        if (mTvEnterOrderTransKind.getText().toString().equals("自提")) {
            map.put("store_id", mStore_id);//配送方式自提以下各项必须传
            map.put("ship_day", intentdate);//自提时间
            map.put("zt_name", intentname);//提货人姓名
            map.put("zt_mobile", intentphone);//提货人手机号
            map.put("store_name", mStore_name);
        }
        map.put("typeId", typeid);
        map.put("combo_id", ""+mCombo_id1);
        map.put("remark",remark);
        map.put("addressId",mAddr_id);
        // The answer arrives in AgencyOrderConfrimSucceed or AgencyOrderConfrimError.
        mEnterOrderPresenter.AgencyOrderByModel(map);
    }
    /**
     * Needs onSucceed to have run first, since it reads mEnterInfo. Besides the checks made on the
     * combo path, it refuses an empty goods list with a "data load error" toast.
     */
    private void enterOrder() {
        String day = mTvEnterOrderSentDay.getText().toString();
        if (TextUtils.isEmpty(day)){
            showToast("请选择配送时间");
            return;
        }else if (TextUtils.isEmpty(mAddr_id)){
            showToast("请填写收货地址");
            return;
        }else if (mEnterInfo.getGoodsList().size() == 0){
            showToast("数据加载错误");
            return;
        }else if ((TextUtils.isEmpty(mTvEnterOrderTransKind.getText().toString()))||(mTvEnterOrderTransKind.getText().toString().equals("请选择"))){
            showToast("请选择配送方式");
            return;
        }
        Map<String,String>map = new HashMap<>();
        String remark = mEdtEnterOrderRemark.getText().toString().trim();
        if (mTvEnterOrderTransKind.getText().toString().equals("自提")) {
            map.put("store_id", mStore_id);//配送方式自提以下各项必须传
            map.put("ship_day", intentdate);//自提时间
            map.put("zt_name", intentname);//提货人姓名
            map.put("zt_mobile", intentphone);//提货人手机号
            map.put("store_name", mStore_name);
        }
        map.put("addressId",mAddr_id);
        map.put("cartids",mCartids);
        map.put("remark",remark);
        // Sends "0" when no coupon was chosen.
        map.put("bonusid", ""+bonus_id);
        map.put("typeId", typeid);
        // Invoice fields are added only for types 1 and 2, and the title only for a company
        // invoice.
        if (billType != 0) {
            map.put("receiptType", ""+billType);
            map.put("receipt", "1");
            if (billType == 2){
                map.put("receiptTitle", billCompanyName);
            }
            map.put("receiptContent", billContent);
        }
        System.out.println("billType="+billType+",billCompanyName="+billCompanyName+",billContent="+billContent+"mAddr_id"+mAddr_id+"cartids"+mCartids+"remark"+remark);
        // The answer arrives in uploadOrderSucceed or uploadOrderError.
        mEnterOrderPresenter.uoloadOrderByModel(map);
    }

    //时间选择器
    private TimePickerDialog mTimePickerDialog;
    /**
     * Builds a year-month-day picker with this activity as its callback, so a confirmed pick
     * reaches onDateSet.
     */
    private void initTimeDialog(){
        mTimePickerDialog = new TimePickerDialog.Builder()
                .setCallBack(this)
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("选择配送时间")
                .setYearText("年")
                .setMonthText("月")
                .setThemeColor(getResources().getColor(R.color.blue))
                .setType(Type.YEAR_MONTH_DAY)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(14)
                .build();
    }

    @Override
    public void uploadOrderSucceed(UploadOrderInfo info) {
        // Clears the stored "discountprice" once the order exists.
        SPUtil.remove(mContext, "discountprice");
        String s = mTvEnterOrderTransKind.getText().toString();
        // Mode 0 with self pickup skips payment: shows the message, opens the order list and
        // closes this screen.
        if ((mY==0)&&(s.equals("自提"))) {
            showToast(info.getMsg());
            startActivity(new Intent(this, MineOrderActivity.class));
            finish();
        } else {
            // Every other case opens payment with the order number, amount, yprice, order id and
            // mode. A finished payment comes back through the Contest.PAY branch.
            Intent intent = new Intent(mContext, PayOrderActivity.class);
            String sn = info.getResult().getSn();
            intent.putExtra("sn", sn);
            intent.putExtra(Contest.PRICE, info.getResult().getOrder_amount());
            intent.putExtra("yprice", "" + info.getResult().getYprice());
            intent.putExtra("order_id", info.getResult().getOrder_id());
            intent.putExtra("mY", mY);
            startActivityForResult(intent, Contest.ORDER);
        }
    }




    @Override
    public void uploadOrderError(String errorInfo) {
        showToast(errorInfo);
    }

    /**
     * Both branches fill the screen through initAddress1. Only a non-empty address swaps the "no
     * default" hint for the address block.
     */
    @Override
    public void uplOrderConfrimSucceed(EnterOrderConfrimInfo info) {

        String addr = info.getResult().getAddr().getAddr();
        if (TextUtils.isEmpty(addr)){
            mGdvEnterOrderList.setAdapter(new ComboOrderAdapter(mContext,info.getResult().getGoodslist(),R.layout.item_order_list));
            initAddress1(info);
        }else {
            mTvEnterOrderNoDefault.setVisibility(View.GONE);
            mLlEnterOrderAddressDefault.setVisibility(View.VISIBLE);
            initAddress1(info);
        }
    }

    @Override
    public void uploadOrderConfrimError(String errorInfo) {

    }

    /**
     * Combo order created: opens payment with only the order number, amount and mode, and handles
     * the result the same way as cart orders.
     */
    @Override
    public void AgencyOrderConfrimSucceed(AgencyOrderInfo info) {
        showToast(info.getMsg());
        Intent intent = new Intent(mContext, PayOrderActivity.class);
        intent.putExtra("sn", info.getResult().getSn());
        intent.putExtra(Contest.PRICE, info.getResult().getOrder_amount());
        intent.putExtra("mY", mY );
        startActivityForResult(intent, Contest.ORDER);
    }

    @Override
    public void AgencyOrderConfrimError(String errorInfo) {
        showToast(errorInfo);
    }

    @Override
    public void caseCreateOrderSucceed(CaseCreateOrderInfo info) {
        showToast(info.getMsg());
    }

    @Override
    public void caseCreateOrderError(String errorInfo) {

    }

    /**
     * The picker's milliseconds become the delivery day text that both submit methods check.
     */
    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        String text = getDateToString(millseconds);
        mTvEnterOrderSentDay.setText(text);
    }

    public String getDateToString(long time) {
        Date d = new Date(time);
        return sf.format(d);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife binds the @BindView fields and the @OnClick handler to this activity's views
        // once super.onCreate has run.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * Shows the exchange points in the points row; only mode 0 makes that row visible.
     */
    @BindView(R.id.tv_enter_order_trans_koc)
    TextView tvEnterOrderTransKoc;
    @BindView(R.id.tv_enter_order_trans_jifen)
    TextView tvEnterOrderTransJifen;

}

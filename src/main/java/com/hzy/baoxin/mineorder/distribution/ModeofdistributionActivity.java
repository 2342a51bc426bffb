/*
 * Lets the user choose how an order is delivered: by express, priced through the presenter, or by
 * pick-up at a store with a contact name, phone and date. init asks the presenter for the express
 * options, and the presenter answers through the DistrbutionView callbacks, which refill the
 * shared lists and default the selection to their first row. The two mode rows swap the
 * RecyclerView between the express and store adapters and set judge and typeid1, which decide what
 * the confirm button does. Results go back to the caller in one reused Intent, and pick-up details
 * are also kept in static App fields so a later visit can restore them.
 */
package com.hzy.baoxin.mineorder.distribution;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.hzy.baoxin.App;
import com.hzy.baoxin.R;
import com.hzy.baoxin.base.BaseActivity;
import com.hzy.baoxin.base.requestcallback.JsonCallback;
import com.hzy.baoxin.contest.Contest;
import com.hzy.baoxin.info.CasejsInfo;
import com.hzy.baoxin.info.DistributionListInfo;
import com.hzy.baoxin.info.OrderConfrimInfo;
import com.hzy.baoxin.info.StoreListInfo;
import com.hzy.baoxin.util.SPUtil;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.lzy.okhttputils.OkHttpUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

//提货方式
public class ModeofdistributionActivity extends BaseActivity implements
        DistrbutionContract.DistrbutionView, OnDateSetListener {
    @BindView(R.id.recy_distribution)
    RecyclerView mRecyDistribution;
    @BindView(R.id.iv1_orderConfrim)
    ImageView mIv1OrderConfrim;
    @BindView(R.id.ll1_orderConfrim)
    LinearLayout mLl1OrderConfrim;
    @BindView(R.id.iv2_orderConfrim)
    ImageView mIv2OrderConfrim;
    @BindView(R.id.lin2_orderConfrim)
    LinearLayout mLin2OrderConfrim;
    @BindView(R.id.edit_modeofdistrbution_phone)
    EditText mEditModeofdistrbutionPhone;
    @BindView(R.id.edit_modeofdistrbution_name)
    EditText mEditModeofdistrbutionName;
    @BindView(R.id.tv_modeofdistrbution_date)
    TextView mTextModeofdistrbutionDate;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;
    private Recy_distrbutionAdapter mRecy_distrbutionAdapter;
    private TimePickerDialog mTimePickerDialog;
    private boolean isCheckAll = true;
    private List<OrderConfrimInfo.ResultBean> mList = new ArrayList<>();
    private List<StoreListInfo.ResultBean> mStoreList = new ArrayList<>();
    /**
     * Sent back as an extra: "1" once express mode is active, empty in pick-up mode.
     */
    String typeid1;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    private String mAddress;
    /**
     * Null until the express list first loads or a mode row is tapped, so confirm does nothing
     * before then; true means express, false means store pick-up.
     */
    private Boolean judge;
    private String mDate;
    private String mPhone;
    private String mName;
    private String mCombo_id;
    /**
     * Mode passed in by the caller; 3 prices through the combo request with combo_id, and any
     * other value, including the default 0, uses the plain cost request.
     */
    private int mY;
    /**
     * Single result Intent that collects extras across callbacks, so extras put in an earlier step
     * stay in it when a later step adds more.
     */
    private Intent mIntent;
    private Recy_StoreListAdapter mRecy_storeListAdapter;
    private String typeid;
    /**
     * Selected store id: 0 until the store list loads, then the first store, then whichever row is
     * tapped.
     */
    private int store_id;
    private String name;
    private DistrbutionPresenter mPresenter;
    @BindView(R.id.lin_contactinformation)
    LinearLayout mLinContactinformation;
    private SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
    private String store_name;
    /**
     * Coupon id read from SPUtil on confirm; when it is non-empty, the express price is requested
     * a second time with the coupon.
     */
    private String bonus;
    @Override
    public int setLayout() {
        return R.layout.ac_modeofdistribution;
    }
    @Override
    public void initToolbar() {
        super.initToolbar();
        setToolbar(getString(R.string.modeofdistribution));
    }
    @Override
    public void init() {
        mY = getIntent().getIntExtra("mY", 0);
        // Pans the window instead of resizing it when the keyboard opens over the contact fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mIntent = new Intent();
        mCombo_id = getIntent().getStringExtra("combo_id");
        mAddress = getIntent().getStringExtra("addr_id");
        mPresenter = new DistrbutionPresenter(this, this);
        // Express options load first, matching express being the default mode; the reply arrives
        // in onSucceed.
        mPresenter.getDistrbutionPresenter(mAddress);
        // Every edit is copied into App fields, so typed values outlive this screen.
        mEditModeofdistrbutionPhone.addTextChangedListener(new etittxtTitle());
        mEditModeofdistrbutionName.addTextChangedListener(new eidttxtContent());
        // A saved pick-up date means an earlier pick-up choice was made, so the contact fields are
        // restored from App; these setText calls also fire the watchers, which write the same
        // values back.
        if(!TextUtils.isEmpty(App.intentdate)){
            mTextModeofdistrbutionDate.setText(App.intentdate);
            mEditModeofdistrbutionPhone.setText(App.intentphone);
            mEditModeofdistrbutionName.setText(App.intentname);
        }
        initRecy();
    }
    /**
     * Starts with the express adapter over mList; taps on a row's select area reach
     * RecyChildItemClick.
     */
    private void initRecy() {
        mRecyDistribution.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecy_distrbutionAdapter = new Recy_distrbutionAdapter(mList);
        mRecyDistribution.setAdapter(mRecy_distrbutionAdapter);
        mRecyDistribution.addOnItemTouchListener(new RecyChildItemClick());
    }
    @Override
    public void onSucceed(OrderConfrimInfo orderConfrimInfo) {
        // Refilled in place because the express adapter was given this list object, so
        // notifyDataSetChanged shows the new rows.
        if (mList != null) {
            mList.clear();
        }
        mList.addAll(orderConfrimInfo.getResult());
        mRecy_distrbutionAdapter.notifyDataSetChanged();
        // Defaults the selection to the first option, matching the adapter, which marks position
        // 0; an empty result keeps the previous typeid and name.
        if (!mList.isEmpty()) {
            typeid = mList.get(0).getTypeId();
            name = mList.get(0).getName();
        }
        // A successful express load always switches to express mode and hides the pick-up contact
        // fields.
        typeid1 = "1";
        judge = true;
        mLinContactinformation.setVisibility(View.GONE);
    }
    @Override
    public void onSucceedCountCostDetail(DistributionListInfo distributionListInfo) {
        // In combo mode the goods price is not sent back; otherwise freight, amount due and goods
        // price all are.
        if (mY == 3) {
            mIntent.putExtra("freight", distributionListInfo.getResult().getFreight());
            mIntent.putExtra("name", name);
            mIntent.putExtra("typeid1", typeid1);
            mIntent.putExtra("typeid", typeid);
            // name and typeid are also saved in SPUtil under "caroname" and "typeid";
            // CountCostDetail reads the "typeid" key back.
            SPUtil.put(this, "caroname", name);
            SPUtil.put(this,"typeid",typeid);
            mIntent.putExtra("needPay", distributionListInfo.getResult().getNeedPay());
        } else {
            mIntent.putExtra("freight", distributionListInfo.getResult().getFreight());
            mIntent.putExtra("needPay", distributionListInfo.getResult().getNeedPay());
            mIntent.putExtra("goodsprice", distributionListInfo.getResult().getGoodsprice());
            mIntent.putExtra("typeid1", typeid1);
            mIntent.putExtra("typeid", typeid);
            mIntent.putExtra("name", name);
            SPUtil.put(this, "caroname", name);
            SPUtil.put(this,"typeid",typeid);

        }
        // The result is set before the optional coupon request, so if that request fails, the
        // caller still gets the price without the coupon once the screen is closed.
        setResult(Contest.thirty, mIntent);
        // With a coupon id, closing waits for CountCostDetail, which adds the coupon totals and
        // sets the result again.
        if(!TextUtils.isEmpty(bonus)){
            CountCostDetail();
        }else {
            finish();
        }

    }
    @Override
    public void onSucceeCasejsList(CasejsInfo casejsInfo) {
            // Combo pricing reports only the delivery price, which goes back as freight after
            // conversion with Double.valueOf.
            mIntent.putExtra("freight", Double.valueOf(casejsInfo.getResult().getDlyPrice()));
            mIntent.putExtra("name", name);
            mIntent.putExtra("typeid1", typeid1);
            mIntent.putExtra("typeid", typeid);
            SPUtil.put(this, "caroname", name);
            SPUtil.put(this,"typeid",typeid);
        setResult(Contest.thirty, mIntent);
        finish();
    }
    @Override
    public void onError(String errorInfo) {
    }
    @Override
    public void onErrordCountCostDetail(String s) {
    }
    @Override
    public void onErrorstoreList(String s) {
    }
    @Override
    public void onErrorCasejsList(String s) {
    }
    @OnClick({R.id.ll1_orderConfrim, R.id.lin2_orderConfrim, R.id.tv_modeofdistrbution_date, R.id.btn_confirm})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            // Express mode: a new adapter over mList resets the highlighted row to the first one,
            // and the list is fetched again so that onSucceed resets typeid and name to that row
            // too.
            case R.id.ll1_orderConfrim:

                mIv1OrderConfrim.setImageResource(R.mipmap.ic_shop_shop_car_select_goods);
                mIv2OrderConfrim.setImageResource(R.mipmap.ic_shop_shop_car_unselect_goods);
                mPresenter.getDistrbutionPresenter(mAddress);
                mRecy_distrbutionAdapter = new Recy_distrbutionAdapter(mList);
                mRecyDistribution.setAdapter(mRecy_distrbutionAdapter);
                mTvTitle.setText("选择快递");
                mLinContactinformation.setVisibility(View.GONE);
                judge = true;
                typeid1 = "1";

                break;
            // Pick-up mode: the store adapter is created here, before the reply arrives, because
            // onSucceedstoreList notifies it; the contact fields become visible.
            case R.id.lin2_orderConfrim:
                mIv2OrderConfrim.setImageResource(R.mipmap.ic_shop_shop_car_select_goods);
                mIv1OrderConfrim.setImageResource(R.mipmap.ic_shop_shop_car_unselect_goods);
                mPresenter.getStoreListPresenter();
                mRecy_storeListAdapter = new Recy_StoreListAdapter(mStoreList);
                mRecyDistribution.setAdapter(mRecy_storeListAdapter);
                mTvTitle.setText("提取门店");
                mLinContactinformation.setVisibility(View.VISIBLE);
                judge = false;
                typeid1 = "";
                break;
            case R.id.tv_modeofdistrbution_date:
                // The picker is built on first use and reused afterwards.
                if (null == mTimePickerDialog) {
                    initTimeDialog();
                }
                mTimePickerDialog.show(getSupportFragmentManager(), "all");
                break;
            case R.id.btn_confirm:
                // Read on every confirm, so the latest saved coupon id decides whether
                // CountCostDetail runs after pricing.
                bonus = (String) SPUtil.get(this, "bonus", "");
                if (judge == null) {
                    break;
                }
                if (judge) {
                    Map<String, String> map = new HashMap<>();
                    // Express pricing is keyed by the selected type id and the address id; the
                    // reply goes to onSucceedCountCostDetail or, for mode 3, to
                    // onSucceeCasejsList.
                    map.put("typeId", typeid);
                    map.put("region_id", mAddress);
                    if (mY == 3) {
                        map.put("combo_id", mCombo_id);
                        mPresenter.getcasejsPresenter(map);
                    } else {
                        mPresenter.getCountCostDetailPresenter(map);
                    }
                } else {
                    // Non-empty App values win over the on-screen text; since the watchers keep
                    // App in step with the fields, the two usually agree.
                    if(TextUtils.isEmpty(App.intentdate)){
                        mDate = mTextModeofdistrbutionDate.getText().toString();
                    }else {
                        mDate = App.intentdate;
                    }
                    if(TextUtils.isEmpty(App.intentphone)){
                        mPhone = mEditModeofdistrbutionPhone.getText().toString();
                    }else{
                        mPhone= App.intentphone;
                    }
                    if(TextUtils.isEmpty(App.intentname)){
                        mName = mEditModeofdistrbutionName.getText().toString();
                    }else {
                        mName = App.intentname;
                    }
                    if (TextUtils.isEmpty(mName)){
                        showToast("请输入收货人姓名");
                        break;
                    }
                    if (TextUtils.isEmpty(mPhone)) {
                        showToast("请输入电话号码");
                        break;
                    }
                    // If the date view still holds its prompt text, no date was picked.
                    if (mDate.equals("请选择提货时间")) {
                        showToast("请选择提货时间");
                        break;
                    }
                    // Pick-up sends back a fixed label as the name and uses a different result
                    // code, Contest.CARD, and it stores the choice in App so the next visit
                    // restores it.
                    mIntent.putExtra("name", "自提");
                    mIntent.putExtra("intentname", mName);
                    mIntent.putExtra("store_name", store_name);
                    mIntent.putExtra("intentphone", mPhone);
                    mIntent.putExtra("intentdate", mDate);
                    mIntent.putExtra("store_id", store_id + "");
                    mIntent.putExtra("typeid1", typeid1);
                    App.store_id=store_id;
                    App.intentdate=mDate;
                    App.intentphone=mPhone;
                    App.intentname=mName;
                    setResult(Contest.CARD, mIntent);
                    SPUtil.put(this,"typeid",typeid);
                    finish();
                }
                break;
        }
    }
    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        String text = getDateToString(millseconds);
        App.intentdate=text;
        mTextModeofdistrbutionDate.setText(text);
    }
    public String getDateToString(long time) {
        Date d = new Date(time);
        return sf.format(d);
    }
    /**
     * Re-prices the express choice with the coupon id from bonus. On success it adds the
     * coupon-aware totals and the coupon id to mIntent, sets the result again and closes; on error
     * only the callback's default handling runs and the screen stays open.
     */
    private void CountCostDetail() {
        // This local shadows the field typeid1 and holds the type id saved under "typeid", which
        // is what goes back as "typeid1" below.
        String typeid1= (String) SPUtil.get(this,"typeid","");
        OkHttpUtils.post("https://www.shop-api.example/api/orderConfrim/yz_countCostDetail.do")
                .tag(this)
                .params("typeId", typeid)
                .params("region_id", mAddress)//地址id
                .params("bounsid",bonus)//优惠券id
                .execute(new JsonCallback<DistributionListInfo>(DistributionListInfo.class) {
                    @Override
                    public void onSuccess(DistributionListInfo enterOrderInfo, Call call, Response response) {
                        enterOrderInfo.getResult().getNeedPay();
                        mIntent.putExtra("freight", enterOrderInfo.getResult().getFreight());
                        mIntent.putExtra("needPay", enterOrderInfo.getResult().getNeedPay());
                        mIntent.putExtra("goodsprice", enterOrderInfo.getResult().getGoodsprice());
                        mIntent.putExtra("discountprice", enterOrderInfo.getResult().getDiscountPrice());
                        // bonus is non-empty here, but Integer.parseInt throws
                        // NumberFormatException if it is not a decimal integer.
                        mIntent.putExtra("bonus_id", Integer.parseInt(bonus));
                        mIntent.putExtra("typeid", typeid);
                        mIntent.putExtra("typeid1", typeid1);
                        setResult(Contest.thirty, mIntent);
                        finish();
                    }
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }
    @Override
    public void onSucceedstoreList(StoreListInfo storeListInfo) {
        // Refilled in place because the store adapter was given this list; the first store becomes
        // the default, as the adapter marks position 0.
        if (mStoreList != null) {
            mStoreList.clear();
        }
        mStoreList.addAll(storeListInfo.getResult());
        mRecy_storeListAdapter.notifyDataSetChanged();
        if (!mStoreList.isEmpty()) {
            store_id = mStoreList.get(0).getStore_id();
            store_name = mStoreList.get(0).getStore_name();
        }

    }
    /**
     * One listener serves both adapters because it stays attached while the adapter is swapped;
     * judge tells which list the position refers to.
     */
    class RecyChildItemClick extends OnItemChildClickListener {
        @Override
        public void SimpleOnItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
            switch (view.getId()) {
                case R.id.lin_shop_car_select:
                    mRecy_distrbutionAdapter.setCheckPosition(i);
                    // judge is already set whenever rows exist, because both lists fill only after
                    // a load or mode tap that sets it.
                    if (!judge) {
                        mRecy_storeListAdapter.setCheckPosition(i);
                        store_name = mStoreList.get(i).getStore_name();
                        store_id = mStoreList.get(i).getStore_id();
                    } else {
                        typeid = mList.get(i).getTypeId();
                        name = mList.get(i).getName();
                    }
                    break;
            }
        }
    }

    /**
     * Day-level picker (year, month, day) whose choice returns through onDateSet on this activity.
     */
    private void initTimeDialog() {
        mTimePickerDialog = new TimePickerDialog.Builder()
                .setCallBack(this)
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("选择配送时间")
                .setYearText("年")
                .setMonthText("月")
                .setThemeColor(getResources().getColor(R.color.homelebed))
                .setType(Type.YEAR_MONTH_DAY)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.homelebed))
                .setWheelItemTextSize(14)
                .build();
    }
    /**
     * Mirrors the phone field into App.intentphone after every change, including the restore done
     * in init.
     */
    class etittxtTitle implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
        @Override
        public void afterTextChanged(Editable s) {
            App.intentphone=s.toString();
        }

    }
    /**
     * Mirrors the name field into App.intentname after every change, so confirm and the next visit
     * see the latest text.
     */
    class eidttxtContent implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            App.intentname=s.toString();
        }
    }
}

/*
 * Shows a recharge card's details and redeems it with a password. On start it takes the card
 * number from the launching intent and asks ChargePrestener to look the card up; the reply fills
 * the holder, card number and amount views. Tapping the add button sends the card number with the
 * typed password, and a successful charge opens ChargeSucceedActivity, whose result is passed back
 * to this screen's caller. A failed lookup shows a dialog that closes the screen, while a failed
 * charge only shows a toast.
 */
package com.hzy.baoxin.ui.activity.accountcharge.charge;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hzy.baoxin.R;
import com.hzy.baoxin.base.BaseActivity;
import com.hzy.baoxin.contest.Contest;
import com.hzy.baoxin.info.ChargeCardInfo;
import com.hzy.baoxin.info.ChargeInfo;
import com.hzy.baoxin.ui.activity.accountcharge.ChargeSucceedActivity;
import com.hzy.baoxin.util.InputUtils;
import com.hzy.baoxin.view.UIAlertView;
import com.hzy.stateLayout.StateLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * 充值页面
 */
public class ChargeAcitivity extends BaseActivity implements ChargeContract.ChargeView, StateLayout.OnErrorClickListener {
    @BindView(R.id.btn_mine_money_add)
    Button mBtnMineMoneyAdd;
    @BindView(R.id.edt_charge_card_number)
    TextView mTvChargeCardNumber;
    @BindView(R.id.edt_charge_account_number)
    TextView mTvChargeAccountNumber;
    @BindView(R.id.edt_charge_account_pass)
    EditText mEdtChargeAccountPass;
    @BindView(R.id.tv_charge_price)
    TextView mTvChargePrice;


    /**
     * Card number from the launching intent, sent with both the lookup and the charge;
     * getStringExtra gives null if the extra is absent.
     */
    private String mCardNumber;
    private ChargePrestener mChargePrestener;


    @Override
    public int setLayout() {
        return R.layout.activity_charge_content;
    }

    @Override
    public void init() {
        mCardNumber = getIntent().getStringExtra(Contest.CHARGE_CARD);
        mChargePrestener = new ChargePrestener(this,ChargeAcitivity.this);
        getData();
    }

    /**
     * Builds the single card_number parameter and starts the lookup; againLoadingData reuses it to
     * retry.
     */
    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("card_number",mCardNumber);
        mChargePrestener.getCradInfoByPresenter(map);
    }

    @Override
    public void initToolbar() {
        setToolbar("立即充值");
    }

    @OnClick(R.id.btn_mine_money_add)
    public void onClick() {
        // The text is trimmed, so a password of only spaces counts as empty and reopens the
        // keyboard on the field instead of sending a request.
        String passwd = mEdtChargeAccountPass.getText().toString().trim();

        if(TextUtils.isEmpty(passwd)) {
            showToast("充值密码不能为空");
            InputUtils.openInput(mEdtChargeAccountPass,mContext);
        } else {
            Map<String,String> map = new HashMap<>();
            map.put("card_number",mCardNumber);
            map.put("card_password",passwd);
            mChargePrestener.chargeByPresenter(map);
        }
    }

    @Override
    public void onSucceddCharge(ChargeInfo info) {
        Intent intent = new Intent(mContext, ChargeSucceedActivity.class);
        Bundle bundle = new Bundle();
        // The charge detail travels in a Bundle, and the same CONTENT key names both the detail
        // inside the Bundle and the Bundle extra itself.
        bundle.putSerializable(Contest.CONTENT,info.getDetail());
        intent.putExtra(Contest.CONTENT,bundle);
        startActivityForResult(intent,Contest.CARD);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result intent returns early, so this screen stays open whatever the codes were.
        if(null==data){
            return;
        }
        // Data is forwarded up and this screen closed only when the request code and the result
        // code are both Contest.CARD.
        if(requestCode==Contest.CARD&&resultCode==Contest.CARD){
            setResult(Contest.CARD,data);
            finish();
        }
    }

    @Override
    public void onErrorChagre(String errorInfo) {
        showToast(errorInfo);
    }

    @Override
    public void onSucceed(ChargeCardInfo info) {
        ChargeCardInfo.DetailEntity infoDetail = info.getDetail();
        mTvChargeAccountNumber.setText(infoDetail.getUname());
        mTvChargeCardNumber.setText(infoDetail.getCard_number());
        mTvChargePrice.setText("￥"+infoDetail.getCard_money());
    }

    @Override
    public void onError(String errorInfo) {
        // Only the server's exact wrong-card-number message is shown as it came; any other lookup
        // failure is shown as a general server-data error.
        String info = "";
        if(errorInfo.equals("您输入卡号有误")){
            info = errorInfo;
        }else{
            info = "服务器数据异常";
        }
        showErrorDialog(info);
    }

    @Override
    protected void showErrorDialog(String errorInfo) {
        // A single-button dialog whose right button dismisses it and finishes the activity, so the
        // user leaves rather than charging an unknown card.
        UIAlertView mDialog = new UIAlertView(mContext,"", errorInfo, "", "确定");
        mDialog.setClicklistener(new UIAlertView.ClickListenerInterface() {
            @Override
            public void doLeft() {

            }

            @Override
            public void doRight() {
                mDialog.dismiss();
                finish();
            }
        });
        mDialog.show();
    }

    @Override
    public void againLoadingData() {
        getData();
    }
}

/*
 * Collects bank card details (opening branch, account, bank and payee), checks each is filled in,
 * and submits them through AddCardPresenter as a type-2 entry. Results come back through the
 * AddCardView callbacks, and only onSucceed and onError act on them. On success the account and
 * payee go back to the caller in a result intent and the screen closes.
 */
package com.hzy.baoxin.rechange.addcard;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.hzy.baoxin.R;
import com.hzy.baoxin.base.BaseTranslucentActivity;
import com.hzy.baoxin.contest.Contest;
import com.hzy.baoxin.info.BaseInfo;
import com.hzy.baoxin.info.RechangeBankCardListInfo;
import com.hzy.baoxin.util.InputUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 新建银行卡信息
 */

public class AddBankInfoActivity extends BaseTranslucentActivity implements AddCardContract.AddCardView {

    @BindView(R.id.iv_add_bank_return)
    ImageView mIvAddBankReturn;
    @BindView(R.id.edt_add_card_bank_kind)
    EditText mEdtAddCardBankKind;
    @BindView(R.id.edt_add_card_bane_open)
    EditText mEdtAddCardBaneOpen;
    @BindView(R.id.edt_add_card_bank_name)
    EditText mEdtAddCardBankName;
    @BindView(R.id.edt_add_card_bank_acccount)
    EditText mEdtAddCardBankAcccount;
    @BindView(R.id.btn_add_card_enter)
    Button mBtnAddCardEnter;
    @BindView(R.id.activity_add_alipay)
    RelativeLayout mActivityAddAlipay;

    private Context mContext;
    private AddCardPresenter mAddCardPresenter;

    @Override
    public void init() {
        // The activity is both the view receiving callbacks and the Activity used to tag the
        // requests.
        mAddCardPresenter = new AddCardPresenter(this, this);
    }

    @Override
    public int setLayout() {
        return R.layout.activity_add_bank_card;
    }

    @OnClick({R.id.iv_add_bank_return, R.id.btn_add_card_enter})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_add_bank_return:
                finish();
                break;
            case R.id.btn_add_card_enter:
                enterAdd();
                break;
        }
    }

    /**
     * Fields are checked in the order branch, account, bank, payee. The first empty one gets a
     * message and the keyboard, and later ones are not checked until it is filled. For example,
     * with only the bank filled in, the user is asked for the branch first.
     */
    private void enterAdd() {
        String openBank = mEdtAddCardBaneOpen.getText().toString().trim();
        String bankAccount = mEdtAddCardBankAcccount.getText().toString().trim();
        String bankKind = mEdtAddCardBankKind.getText().toString().trim();
        String bankName = mEdtAddCardBankName.getText().toString().trim();
        if (TextUtils.isEmpty(openBank)) {
            showToast("请输入开户行信息");
            InputUtils.openInput(mEdtAddCardBaneOpen, mContext);
        } else if (TextUtils.isEmpty(bankAccount)) {
            showToast("请输入收款账户");
            InputUtils.openInput(mEdtAddCardBankAcccount, mContext);
        } else if (TextUtils.isEmpty(bankKind)) {
            showToast("请输入收款银行");
            InputUtils.openInput(mEdtAddCardBankKind, mContext);
        } else if (TextUtils.isEmpty(bankName)) {
            showToast("请输入收款人信息");
            InputUtils.openInput(mEdtAddCardBankName, mContext);
        } else {
            Map<String, String> map = new HashMap<>();
            // Type 2 marks a bank card entry, against 1 for Alipay; card_bank takes the bank and
            // card_address the opening branch.
            map.put("type", 2 + "");
            map.put("card_name", bankName);
            map.put("card_no", bankAccount);
            map.put("card_bank", bankKind);
            map.put("card_address", openBank);
            mAddCardPresenter.addCardByPresenter(map);
        }
    }

    /**
     * Empty because this screen only adds entries, so list and delete results are never routed
     * here.
     */
    @Override
    public void onSucceedGetList(RechangeBankCardListInfo info) {

    }

    @Override
    public void onErrorGetList(String errorInfo) {

    }

    @Override
    public void onSucceedDeleteItem(BaseInfo info) {

    }

    @Override
    public void onErrorDeleteItem(String errorInfo) {

    }

    /**
     * The result text comes from the inputs as they are when the response arrives. Account
     * "6222001" and payee "Wang" yield "6222001   Wang" with kind 银行卡, the same shape the Alipay
     * screen returns.
     */
    @Override
    public void onSucceed(BaseInfo info) {
        String bankAccount = mEdtAddCardBankAcccount.getText().toString().trim();
        String bankName = mEdtAddCardBankName.getText().toString().trim();
        Intent intent = new Intent();
        intent.putExtra("rechange", bankAccount + "   " + bankName);
        intent.putExtra("kind", "银行卡");
        setResult(Contest.RECHANGE, intent);
        finish();
    }

    /**
     * Server or network errors appear as a toast, and the form stays open for another attempt.
     */
    @Override
    public void onError(String errorInfo) {
        showToast(errorInfo);
    }
}

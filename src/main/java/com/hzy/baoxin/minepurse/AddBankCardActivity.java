/*
 * Shows a form for a bank account (holder name, bank name, card number, opening branch). It
 * pre-fills the form from the wallet safe-info request started in init, then hands the entered
 * values back to the calling screen as an activity result. MinepursePresenter drives the request
 * and calls back into the MinepurseView methods here. Only the WallectappInfo success overload
 * acts; every other callback is left empty. Nothing is sent to the server on submit; the caller
 * reads the four extras.
 */
package com.hzy.baoxin.minepurse;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.hzy.baoxin.R;
import com.hzy.baoxin.info.BaseInfo;
import com.hzy.baoxin.info.ChongzhiInfo;
import com.hzy.baoxin.info.MyPurseInfo;
import com.hzy.baoxin.info.TixianInfo;
import com.hzy.baoxin.info.WallectappInfo;
import com.hzy.treasure.base.BaseActivity;

public class AddBankCardActivity extends BaseActivity implements MinepurseContract.MinepurseView {
    @BindView(R.id.edt_bank_account_name)
    EditText mEdtBankAccountName;
    @BindView(R.id.edt_bank_name)
    EditText mEdtBankName;
    @BindView(R.id.edt_bank_number)
    EditText mEdtBankNumber;
    @BindView(R.id.edt_bank_where)
    EditText mEdtBankWhere;
    private String sefa_id;

    @Override
    public int setLayout() {
        return R.layout.activity_add_bank_card2;
    }

    @Override
    public void init() {
        // The presenter is local and not kept. Its model uses this activity as request tag and
        // DialogCallback activity, and the response arrives through onSucceedWallectapp below.
        MinepursePresenter minepursePresenter = new MinepursePresenter(this, this);
        minepursePresenter.WallectappByPresenter();
    }

    @Override
    public void initToolbar() {
        setToolbar("添加账户");
    }

    @OnClick(R.id.btn_add_bank)
    public void onClick() {
        String account_name = mEdtBankAccountName.getText().toString();
        String bank_name = mEdtBankName.getText().toString();
        String bank_number = mEdtBankNumber.getText().toString();
        String where = mEdtBankWhere.getText().toString();
        // Fields are checked in screen order, and only the first empty one is reported.
        // Whitespace-only text passes, because TextUtils.isEmpty checks only for null or zero
        // length.
        if (TextUtils.isEmpty(account_name)) {
            showToast("用户名不能为空");
        } else if (TextUtils.isEmpty(bank_name)) {
            showToast("银行名称不能为空");
        } else if (TextUtils.isEmpty(bank_number)) {
            showToast("银行卡号不能为空");
        } else if (TextUtils.isEmpty(where)) {
            showToast("开户行不能为空");
        } else {
            // These extra keys are what the screen that started this one reads back from the
            // result, so renaming one here breaks that reader.
            Intent mIntent = new Intent();
            mIntent.putExtra("card_bank_name", bank_name);
            mIntent.putExtra("card_name", account_name);
            mIntent.putExtra("card_bank_number", bank_number);
            mIntent.putExtra("card_bank_where", where);
            setResult(RESULT_OK, mIntent);
            finish();
        }
    }

    @Override
    public void onSucceed(MyPurseInfo info) {

    }

    @Override
    public void onSucceedWallectapp(String info) {

    }

    @Override
    public void onSucceedWallectapp(WallectappInfo info) {
        // A null result leaves the fields blank and sefa_id unset, so the user types every value.
        if (info.getResult() != null) {
            mEdtBankAccountName.setText(info.getResult().getBank_user());
            mEdtBankName.setText(info.getResult().getBank_name());
            mEdtBankWhere.setText(info.getResult().getBank_info());
            mEdtBankNumber.setText(info.getResult().getBank_no());
            sefa_id = info.getResult().getSefa_id();
        }

    }

    @Override
    public void onSucceedtixian(TixianInfo info) {

    }

    @Override
    public void onErrordtixian(String info) {

    }

    @Override
    public void onSucceedtjtixian(BaseInfo info) {

    }

    @Override
    public void onErrordtjtixian(String info) {

    }

    @Override
    public void onSucceedpaly(ChongzhiInfo info) {

    }

    @Override
    public void onErrordpaly(String info) {

    }

    @Override
    public void onError(String errorInfo) {

    }
}

/*
 * Collects a direct-purchase card number, hands it to ChargeAcitivity for the actual charge, and
 * relays that screen's result back to its own caller. Both hops use Contest.CARD as the request
 * code, so a success result can travel up through this screen unchanged.
 */
package com.hzy.baoxin.ui.activity.accountcharge;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.hzy.baoxin.R;
import com.hzy.baoxin.base.BaseActivity;
import com.hzy.baoxin.contest.Contest;
import com.hzy.baoxin.ui.activity.accountcharge.charge.ChargeAcitivity;
import com.hzy.baoxin.util.InputUtils;

/**
 * 账户充值
 */
public class AccountChargeActivity extends BaseActivity {
    @BindView(R.id.edt_charge_card_number)
    EditText mEdtChargeCardNumber;
    @BindView(R.id.btn_mine_charge_next)
    Button mBtnMineChargeNext;

    @Override
    public int setLayout() {
        return R.layout.activity_account_charge;
    }

    @Override
    public void init() {
    }

    @Override
    public void initToolbar() {
        setToolbar("账户充值");
    }

    @OnClick(R.id.btn_mine_charge_next)
    public void onClick() {
        // Trimmed so that a field holding only spaces, such as "   ", counts as empty and takes
        // the else branch instead of starting a charge.
        String cardNumber = mEdtChargeCardNumber.getText().toString().trim();
        if (!TextUtils.isEmpty(cardNumber)) {
            Intent intent = new Intent(mContext, ChargeAcitivity.class);
            intent.putExtra(Contest.CHARGE_CARD,cardNumber);
            startActivityForResult(intent,Contest.CARD);
        } else {
            InputUtils.openInput(mEdtChargeCardNumber, mContext);
            showToast("直购卡卡号不能为空");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a non-null result whose request code and result code both equal Contest.CARD is
        // passed on; any other result leaves this screen open.
        if(data != null && requestCode == Contest.CARD&& resultCode == Contest.CARD){
            // 充值成功，将结果传回上一页
            setResult(Contest.CARD,data);
            finish();
        }
    }
}

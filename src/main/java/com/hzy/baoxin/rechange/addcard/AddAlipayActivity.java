/*
 * Collects an Alipay account and payee name, checks both are filled in, and submits them through
 * AddCardPresenter as a type-1 entry. The presenter reports back through the AddCardView
 * callbacks, and only onSucceed and onError act on the result. On success the entered text goes
 * back to the caller in a result intent, and the screen closes with a fade animation.
 */
package com.hzy.baoxin.rechange.addcard;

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
 * 添加阿里支付
 */

public class AddAlipayActivity extends BaseTranslucentActivity implements AddCardContract.AddCardView {

    @BindView(R.id.iv_add_card_return)
    ImageView mIvAddCardReturn;
    @BindView(R.id.edt_add_card_name)
    EditText mEdtAddCardName;
    @BindView(R.id.edt_add_card_account)
    EditText mEdtAddCardAccount;
    @BindView(R.id.btn_add_card_enter)
    Button mBtnAddCardEnter;
    @BindView(R.id.activity_add_alipay)
    RelativeLayout mActivityAddAlipay;

    private AddCardPresenter mAddCardPresenter;

    @Override
    public int setLayout() {
        return R.layout.activity_add_alipay;
    }

    @Override
    public void init() {
        // The activity serves both as the view that receives callbacks and as the Activity that
        // tags the presenter's network requests.
        mAddCardPresenter = new AddCardPresenter(this, this);
    }

    @OnClick({R.id.iv_add_card_return, R.id.btn_add_card_enter})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_add_card_return:
                finish();
                break;
            case R.id.btn_add_card_enter:
                enterAdd();
                break;
        }
    }

    /**
     * The account is checked before the name, so if both are empty only the account message shows
     * and the keyboard opens on the account field. Nothing is sent until both trimmed values are
     * non-empty.
     */
    private void enterAdd() {
        String account = mEdtAddCardAccount.getText().toString().trim();
        String name = mEdtAddCardName.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            showToast("收款账户不能为空");
            InputUtils.openInput(mEdtAddCardAccount, mContext);
        } else if (TextUtils.isEmpty(name)) {
            showToast("收款名不能为空");
            InputUtils.openInput(mEdtAddCardName, mContext);
        } else {
            Map<String, String> map = new HashMap<>();
            // Type 1 marks an Alipay entry, against 2 on the bank card screen; "" + 1 sends the
            // string "1".
            map.put("type", "" + 1);
            map.put("card_name", name);
            map.put("card_no", account);
            mAddCardPresenter.addCardByPresenter(map);
        }
    }

    /**
     * Left empty because this screen only calls addCardByPresenter, so list and delete results are
     * never routed here.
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
     * The inputs are reread when the response arrives. For account "acct01" and name "Li", the
     * caller receives "acct01   Li" (three spaces) with kind 支付宝.
     */
    @Override
    public void onSucceed(BaseInfo info) {
        String account = mEdtAddCardAccount.getText().toString().trim();
        String name = mEdtAddCardName.getText().toString().trim();
        Intent intent = new Intent();
        intent.putExtra("rechange", account + "   " + name);
        intent.putExtra("kind", "支付宝");
        setResult(Contest.RECHANGE, intent);
        finish();
    }

    @Override
    public void onError(String errorInfo) {
        showToast(errorInfo);
    }

    /**
     * Both exits, the return icon and a successful add, pass through here and so get the same exit
     * animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.push_fade_out, R.anim.push_hold_in);
    }
}

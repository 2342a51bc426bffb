/*
 * Runs the after-sale refund form for one order: the user picks a refund way from a popup and a
 * reason from a dialog, types the amount, account details and remark, and attaches photos up to
 * maxImgs. Picked photos pass through CompressThread, and the resulting paths collect in imgs,
 * which CustomerAdapter shows in the grid. On submit the fields are checked in a fixed order, and
 * if all pass they go with the photos to RechangePresenter. Success shows the server message and
 * closes the screen; most other RechangeView callbacks are left empty because this screen only
 * submits.
 */
package com.hzy.baoxin.rechange;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hzy.baoxin.R;
import com.hzy.baoxin.base.BaseActivity;
import com.hzy.baoxin.contest.Contest;
import com.hzy.baoxin.info.BaseInfo;
import com.hzy.baoxin.info.RechangeHistoryInfo;
import com.hzy.baoxin.info.RechangedetailsInfo;
import com.hzy.baoxin.info.ReturngoodslistInfo;
import com.hzy.baoxin.info.SellbackKondInfo;
import com.hzy.baoxin.publishevaluate.CustomerAdapter;
import com.hzy.baoxin.util.CompressThread;
import com.hzy.baoxin.util.DisplayUtil;
import com.hzy.baoxin.view.GridView4ScrollView;
import com.umeng.socialize.utils.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

/**
 * 售后申请
 */
public class AfterapplicationActivity extends BaseActivity implements CustomerAdapter.OnDeletePhotoClick, AdapterView.OnItemClickListener, CompressThread.OnCompressImg, RechangeContract.RechangeView {
    @BindView(R.id.ll_afterapplication_select)
    LinearLayout mLlAfterapplicationSelect;
    @BindView(R.id.ll_afterapplication_select_reason)
    LinearLayout mLlRechangeSelectReason;
    @BindView(R.id.tv_afterapplication_select)
    TextView mTvAfterapplicationSelect;
    @BindView(R.id.tv_afterapplication_select_reason)
    TextView mTvRechangeSelectReason;
    @BindView(R.id.edt_rechange_price)
    EditText mEdtRechangePrice;
    @BindView(R.id.edt_rechange_reason)
    EditText mEdtRechangeReason;
    @BindView(R.id.btn_afterapplication_enter)
    Button mBtnAfterapplicationEnter;
    @BindView(R.id.gv_afterapplication_img)
    GridView4ScrollView mGvAfterapplicationImg;
    @BindView(R.id.ecid_bank_name)
    EditText mEcidBankName;
    @BindView(R.id.ecid_bank_account_name)
    EditText mEcidBankAccountName;
    @BindView(R.id.ecid_bank_alipay)
    EditText mEcidBankAlipay;
    @BindView(R.id.ecid_bank_of_deposit)
    EditText mEcidBankdeposit;
    /**
     * Compresses picked images and reports each result through onCompressDone.
     */
    private CompressThread mCompressThread;
    /**
     * Request code for the image picker, matched in onActivityResult.
     */
    private final int REQUEST_IMAGE = 0;
    private CustomerAdapter mAdapter;
    /**
     * Single list of attached photo paths shared by the grid adapter, deletePhoto, onCompressDone
     * and the submit request.
     */
    private ArrayList<String> imgs = new ArrayList<>();
    private View mPopViewReason;
    private PopupWindow mPupWindowsReason;
    private View mPopView;
    private PopupWindow mPupWindows;
    /**
     * Photo limit, passed to the grid adapter and used to size each picker request.
     */
    private int maxImgs = 3;
    private String mOrder_id;
    private RechangePresenter mRechangePresenter;
    /**
     * Holds the last parsed refund amount; the greater-than-zero check reads it only after a
     * non-empty price has parsed.
     */
    private Double integer;

    @Override
    public int setLayout() {
        return R.layout.ac_afterapplication;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setToolbar(getString(R.string.rechange_money_apply));
    }

    @Override
    public void init() {
        // Order id comes from the launching intent and is sent as orderid; it is null if the extra
        // is absent.
        mOrder_id = getIntent().getStringExtra("order_id");
        mCompressThread = new CompressThread(this);
        mRechangePresenter = new RechangePresenter(this, this);
        // The adapter must exist before the grid is given it on the next line.
        initGrid();
        mGvAfterapplicationImg.setAdapter(mAdapter);
        mGvAfterapplicationImg.setOnItemClickListener(this);
    }


    /**
     * 初始化Grid
     */
    private void initGrid() {
        mAdapter = new CustomerAdapter(mContext, imgs, maxImgs);
        mAdapter.setOnDeletePhotoClick(this);
    }

    /**
     * True means the first refund way (account only); false means the second, which also needs
     * bank name, branch and holder name. It starts true, so the bank fields are not required until
     * the second way is picked.
     */
    private boolean ispayment = true;

    @Override
    @OnClick({R.id.ll_afterapplication_select, R.id.ll_afterapplication_select_reason, R.id.btn_afterapplication_enter})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            //选择退回方式
            case R.id.ll_afterapplication_select:
                // This row opens the refund way popup; tapping it while the popup is showing
                // closes it instead.
                if (mPupWindowsReason != null && mPupWindowsReason.isShowing()) {
                    mPupWindowsReason.dismiss();
                } else {
                    selectReason();
                }

                break;
            //选择申请原因
            case R.id.ll_afterapplication_select_reason:
                if (mPupWindows != null && mPupWindows.isShowing()) {
                    mPupWindows.dismiss();
                } else {
                    select();
                }
                break;
            case R.id.btn_afterapplication_enter:
                Map<String, String> params = new HashMap<>();
                // Refund way and reason are read from the labels that the popup and dialog fill
                // in; before a choice they hold whatever the layout set.
                String refund_way = mTvAfterapplicationSelect.getText().toString();
                String reason = mTvRechangeSelectReason.getText().toString();
                String rechangePrice = mEdtRechangePrice.getText().toString().trim();
                String return_account = mEcidBankAlipay.getText().toString();
                String remark = mEdtRechangeReason.getText().toString();
                String account_bank = mEcidBankName.getText().toString();
                String account_addr = mEcidBankdeposit.getText().toString();
                String account_name = mEcidBankAccountName.getText().toString();
                //申请的金额
                if (!rechangePrice.equals("")) {
                    // Non-numeric text such as 'abc' stops the submit with the amount prompt;
                    // empty text skips parsing and is caught by the checks below.
                    try {
                        integer = Double.valueOf(rechangePrice);
                    } catch (NumberFormatException e) {
                        showToast("请输入退款金额");
                        return;
                    }
                }

                // Checks run in the order account, reason, amount, so only the first missing one
                // is reported. Example: price '0' parses to 0.0, passes the empty check and then
                // stops at the greater-than-zero rule; '12.5' passes.
                if (TextUtils.isEmpty(return_account)) {
                    showToast("请输入退款账号");
                    return;
                } else if (TextUtils.isEmpty(reason)) {
                    showToast("请选择退款原因");
                    return;
                } else if (TextUtils.isEmpty(rechangePrice)) {
                    showToast("请输入退款金额");
                    return;
                } else {
                    // integer is set by now, because reaching this branch means the price text was
                    // non-empty and parsed above.
                    if (integer <= 0) {
                        showToast("退款金额要大于0");
                        return;
                    }
                }
                // ship_status is always sent as '0'; apply_alltotal carries the trimmed text, not
                // the parsed number.
                params.put("ship_status", "0");
                params.put("orderid", mOrder_id);
                params.put("refund_way", refund_way);
                params.put("return_account", return_account);
                params.put("apply_alltotal", rechangePrice);
                params.put("reason", reason);
                params.put("remark", remark);
                // The bank fields are required and sent only for the second refund way.
                if (!ispayment) {
                    if (TextUtils.isEmpty(account_bank)) {
                        showToast("请输入银行卡名称");
                        return;
                    } else if (TextUtils.isEmpty(account_addr)) {
                        showToast("请输入银行卡开户行");
                        return;
                    } else if (TextUtils.isEmpty(account_name)) {
                        showToast("请输入退款账号人姓名");
                        return;
                    } else if (TextUtils.isEmpty(reason)) {
                        showToast("请选择退款原因");
                        return;
                    }
                    params.put("account_name", account_name);
                    params.put("account_bank", account_bank);
                    params.put("account_addr", account_addr);
                }


                // imgs go along as the photo attachments; results come back through RechangeView,
                // where only onSucceedEnterRequest and onErrorEnterRequest have code on this
                // screen.
                mRechangePresenter.sellbackByPresenter("https://www.shop.example/api/sellback/yz_add_refund.do", imgs, params);
                break;
        }
    }

    /**
     * Handles the two rows of the refund way popup: each sets the label, shows the matching
     * account fields, closes the popup and sets ispayment.
     */
    class OnSelectClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_rechange_frist:
                    mTvAfterapplicationSelect.setText(rechangeReason[0]);
                    // The first way needs only the account field, so the bank fields are hidden.
                    mEcidBankName.setVisibility(View.GONE);
                    mEcidBankAccountName.setVisibility(View.GONE);
                    mEcidBankdeposit.setVisibility(View.GONE);
                    mEcidBankAlipay.setVisibility(View.VISIBLE);
                    mPupWindowsReason.dismiss();
                    ispayment = true;
                    break;
                case R.id.ll_rechange_second:
                    mTvAfterapplicationSelect.setText(rechangeReason[1]);
                    // The second way shows all four account fields and makes the bank ones
                    // required on submit.
                    mEcidBankName.setVisibility(View.VISIBLE);
                    mEcidBankAccountName.setVisibility(View.VISIBLE);
                    mEcidBankdeposit.setVisibility(View.VISIBLE);
                    mEcidBankAlipay.setVisibility(View.VISIBLE);
                    mPupWindowsReason.dismiss();
                    ispayment = false;
                    break;

            }
        }
    }

    /**
     * Refund way labels; indexes 0 and 1 match the popup's first and second rows.
     */
    private String[] rechangeReason = {
            "支付宝", "银行卡"
    };

    /**
     * Reason choices; the dialog index 'which' picks the label written to the reason field.
     */
    private String[] areas = new String[]{
            "商品质量有问题", "收到商品与描述不符", "快递一直没有收到", "未按照时间发货", "发票问题", "其他"
    };

    private void select() {
        new AlertDialog.Builder(this)
                .setTitle("请选择申请原因")
                .setItems(areas, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mTvRechangeSelectReason.setText(areas[which]);
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * Builds the popup once, on first use, and reuses it; every call shows it under the select
     * row.
     */
    private void selectReason() {
        int popwidth;
        if (mPopViewReason == null) {
            mPopViewReason = LayoutInflater.from(mContext).inflate(R.layout.item_afterapplication_reason, null);
            mPupWindowsReason = new PopupWindow(mPopViewReason);
            int displayWidth = DisplayUtil.getDisplayWidth(mContext);
            // Width is the display width less twice dip2px(8): a 1080px screen with dip2px(8)
            // returning 24 gives 1032px.
            popwidth = displayWidth - DisplayUtil.dip2px(mContext, 8) * 2;
            mPupWindowsReason.setWidth(popwidth);
            mPupWindowsReason.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            mPopViewReason.findViewById(R.id.ll_rechange_frist).setOnClickListener(new OnSelectClick());
            mPopViewReason.findViewById(R.id.ll_rechange_second).setOnClickListener(new OnSelectClick());

        }

        mPupWindowsReason.showAsDropDown(mLlAfterapplicationSelect);
    }

    @Override
    public void deletePhoto(int position) {
        imgs.remove(position);
        mAdapter.setImages(imgs);
    }

    @Override
    public void onSucceedEnterRequest(BaseInfo info) {
        showToast(info.getMsg());
        finish();
    }

    @Override
    public void onErrorEnterRequest(String error) {
        showToast(error);
    }

    /**
     * Empty, like the other RechangeView results below that this screen does not use.
     */
    @Override
    public void getSucceedSellbackKind(SellbackKondInfo infolist) {

    }

    @Override
    public void getErrorSellbackKind(String error) {

    }


    @Override
    public void onCompressDone(boolean isCompress, String path) {
        if (!isCompress) {
            Log.e("path", path);
            imgs.add(path);
            mAdapter.setImages(imgs);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without data are ignored; the picker result hands its selected paths to the
        // compressor, which reports back through onCompressDone.
        if (data != null) {
            if (requestCode == REQUEST_IMAGE) {
                mCompressThread.setFilePath(data.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT));
                mCompressThread.startCompress();
            } else if (requestCode == Contest.RECHANGE) {
                data.getStringExtra("rechange");
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only a tap on the cell at index imgs.size(), just after the last photo, opens the
        // picker.
        if (position == imgs.size()) {
            Intent intent = new Intent(this, MultiImageSelectorActivity.class);
            // 是否显示拍摄图片
            intent.putExtra(MultiImageSelectorActivity.EXTRA_SHOW_CAMERA, true);
            // 最大可选择图片数量
            intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, maxImgs - imgs.size());
            // 选择模式
            intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_MODE, MultiImageSelectorActivity.MODE_MULTI);
            // The picker is asked for maxImgs minus the current count, e.g. 3 - 1 = 2 with one
            // photo attached, so one pick stays within maxImgs.
            startActivityForResult(intent, REQUEST_IMAGE);
        }

    }

    @Override
    public void onSucceedReturngoodslist(ReturngoodslistInfo info) {

    }

    @Override
    public void onErrorReturngoodslist(String error) {

    }

    @Override
    public void onSucceedRechangedetails(RechangedetailsInfo info) {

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
    public void getRechangeMoneyKind(int result) {

    }
}

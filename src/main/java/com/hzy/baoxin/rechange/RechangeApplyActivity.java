/*
 * Builds a return-and-refund request screen. init reads the price and order id from the launching
 * intent, sets up the photo grid and the goods list, and asks RechangePresenter for the order's
 * returnable goods; the answer arrives in RechangeView. The user chooses a full or partial return,
 * a refund channel, a reason, an amount, account fields and up to maxImgs photos. Photos go to the
 * picker activity, then through CompressThread, and land in imgs, which the grid adapter shares.
 * The confirm button runs enterRechange, which validates the fields and sends a map plus imgs
 * through the presenter; the partial mode also sends per-item lists.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hzy.baoxin.R;
import com.hzy.baoxin.base.BaseActivity;
import com.hzy.baoxin.contest.Contest;
import com.hzy.baoxin.event.OrderListbus;
import com.hzy.baoxin.info.AllOrderInfotwo;
import com.hzy.baoxin.info.BaseInfo;
import com.hzy.baoxin.info.RechangeHistoryInfo;
import com.hzy.baoxin.info.ReturngoodslistInfo;
import com.hzy.baoxin.info.SellbackKondInfo;
import com.hzy.baoxin.publishevaluate.CustomerAdapter;
import com.hzy.baoxin.rechange.addcard.AddAlipayActivity;
import com.hzy.baoxin.rechange.addcard.AddBankInfoActivity;
import com.hzy.baoxin.rechange.addcard.MoneyKindListActivity;
import com.hzy.baoxin.util.CompressThread;
import com.hzy.baoxin.util.DisplayUtil;
import com.hzy.baoxin.view.GridView4ScrollView;
import com.hzy.baoxin.view.ListView4ScrollView;
import com.umeng.socialize.utils.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import org.greenrobot.eventbus.Subscribe;

/**
 * 申请退货
 */
public class RechangeApplyActivity extends BaseActivity implements CustomerAdapter.OnDeletePhotoClick, AdapterView.OnItemClickListener, CompressThread.OnCompressImg {

    /**
     * mPupWindowsReason is built on first use by selectReason1 and reused, so a second tap on the
     * channel row can find it showing and close it.
     */
    private PopupWindow pupWindows, mPupWindowsReason;//选择页面，
    @BindView(R.id.ll_rechange_most_price)
    LinearLayout mLlRechangeMostPrice;
    @BindView(R.id.iv_rechange_frist)
    ImageView mIvRechangeFrist;
    @BindView(R.id.tv_rechange_frist)
    TextView mTvRechangeFrist;
    @BindView(R.id.ll_rechange_frist)
    LinearLayout mLlRechangeFrist;
    @BindView(R.id.iv_rechange_twice)
    ImageView mIvRechangeTwice;
    @BindView(R.id.tv_rechange_twice)
    TextView mTvRechangeTwice;
    @BindView(R.id.ll_rechange_twice)
    LinearLayout mLlRechangeTwice;
    @BindView(R.id.gv_rechange_img)
    GridView4ScrollView mGvRechangeImg;
    @BindView(R.id.ll_rechange_up_load)
    LinearLayout mLlRechangeUpLoad;
    @BindView(R.id.edt_rechange_reason)
    EditText mEdtRechangeReason;
    @BindView(R.id.tv_rechange_select)
    TextView mTvRechangeSelect;
    @BindView(R.id.iv_rechange_select_down)
    ImageView mIvRechangeSelectDown;
    @BindView(R.id.ll_rechange_select)
    LinearLayout mLlRechangeSelect;
    @BindView(R.id.ecid_rechange_name)
    EditText mEcidRechangeName;
    @BindView(R.id.ecid_rechange_of_deposit)
    EditText mEcidRechangeOfDeposit;
    @BindView(R.id.ecid_rechange_alipay)
    EditText mEcidRechangeAlipay;
    @BindView(R.id.ecid_rechange_account_name)
    EditText mEcidRechangeAccountName;
    @BindView(R.id.tv_rechange_select_reason)
    TextView mTvRechangeSelectReason;
    @BindView(R.id.ll_rechange_select_reason)
    LinearLayout mLlRechangeSelectReason;
    @BindView(R.id.btn_rechange_enter)
    Button mBtnRechangeEnter;
    @BindView(R.id.edt_rechange_price)
    EditText mEdtRechangePrice;
    @BindView(R.id.recy_rechange)
    ListView4ScrollView mRecyRechange;
    @BindView(R.id.tv_rechange)
    TextView mTvRechange;
    private CompressThread mCompressThread;
    //拍照的最大数量
    private int maxImgs = 3;
    //存储的图片的路径
    private ArrayList<String> imgs = new ArrayList<>();
    /**
     * The adapter is given the same imgs list that deletePhoto and onCompressDone change; each
     * change is followed by setImages so the grid redraws.
     */
    private CustomerAdapter mAdapter;
    /**
     * Request code 0 lets onActivityResult tell photo-picker results apart from the
     * Contest.RECHANGE result.
     */
    private final int REQUEST_IMAGE = 0;
    /**
     * Largest refundable amount from the intent (0 if absent); the "most price" row copies it into
     * the amount field.
     */
    private double mPrice;
    private int mGoods_id, mNum;
    private View mPopView,mPopViewReason;
    /**
     * A fresh map is created on every submit attempt, so keys from an earlier attempt are not
     * carried over.
     */
    private Map<String, String> map;
    private RechangePresenter mRechangePresenter;
    private String mOrder_id;
    /**
     * true means the first channel, where only the account field is checked; false means the bank
     * card channel, which also requires bank name, branch and holder name. OnSelectClick sets it,
     * and the default true skips the bank checks until the user picks a channel.
     */
    private boolean ispayment = true;
    private String[] rechangeReason = {"商品质量有问题", "收到商品与描述不符", "快递一直没有收到", "不喜欢/不想要", "未按照时间发货", "发票问题", "其他"};
    /**
     * Index 0 and 1 match the two rows of the channel popup; the shown text is read back and sent
     * as refund_way.
     */
    private String[] rechangeReasonpay = {"支付宝", "银行卡"};
    private String rechangeKind = "";
    /**
     * Parsed refund amount; it is only reassigned when the amount field is non-empty.
     */
    private Double integer;
    /**
     * 1 selects the full-return branch of enterRechange and 2 the partial-return branch; the two
     * option rows set it.
     */
    private int isrechange=1;
    List<AllOrderInfotwo.ResultBean.OrdersListBean.ItemListBean> mList=new ArrayList<>();
    /**
     * Backing list of Recy_ChangeapplyAdapter; it is filled in place by onSucceedReturngoodslist,
     * and each entry's getSelect flag decides whether it goes into a partial-return request.
     */
    List<ReturngoodslistInfo.ResultBean.GoodsListBean> goodsList=new ArrayList<>();
    /**
     * These six lists are parallel: the same index describes the same goods entry, and all are
     * refilled together on each partial submit.
     */
    List<Integer> goodsIdList=new ArrayList<>();//商品ID
    List<Integer> goodsNumList=new ArrayList<>();//购买数量
    List<Integer> productIdList=new ArrayList<>();//货品ID
    List<Integer> payNumList=new ArrayList<>();//退货数量
    List<Integer> item_idList=new ArrayList<>();//商品选择编号
    List<Double> priceList=new ArrayList<>();//商品单价
    private Recy_ChangeapplyAdapter mRecy_changeapplyAdapter;
    /**
     * Options of the reason dialog; the chosen string becomes the "reason" value sent to the
     * server.
     */
    private String[] areas = {"商品质量有问题", "收到商品与描述不符", "快递一直没有收到", "未按照时间发货", "发票问题", "其他"};

    @Override
    public int setLayout() {
        return R.layout.activity_rechange_detail;
    }

    @Override
    public void initToolbar() {
        setToolbar("申请退货");
    }

    @Override
    public void init() {
        // Missing extras fall back to 0 for the numbers and to null for the order id, which is
        // then passed to the goods-list request and the submit map.
        Intent intent = getIntent();
        mPrice = intent.getDoubleExtra(Contest.PRICE, 0);
        mGoods_id = intent.getIntExtra(Contest.GOODS_ID, 0);
        mNum = intent.getIntExtra(Contest.NUMBER, 0);
        mOrder_id = intent.getStringExtra(Contest.ORDER_ID);
        initRecy();
        mCompressThread = new CompressThread(this);
        mAdapter = new CustomerAdapter(mContext, imgs, maxImgs);
        mAdapter.setOnDeletePhotoClick(this);
        mGvRechangeImg.setAdapter(mAdapter);
        mGvRechangeImg.setOnItemClickListener(this);
        RechangeView rechangeView = new RechangeView();
        mRechangePresenter = new RechangePresenter(rechangeView, this);
        // Asynchronous; the goods list shows rows only after RechangeView.onSucceedReturngoodslist
        // fills goodsList.
        mRechangePresenter.ReturngoodslistPresenter(mOrder_id);
    }

    private void initRecy(){
        // The adapter holds the goodsList reference, so later updates must change that same list
        // and call notifyDataSetChanged; assigning a new list to the field would not reach the
        // adapter.
        mRecy_changeapplyAdapter=new Recy_ChangeapplyAdapter(this,goodsList,R.layout.item_rechange);
        mRecyRechange.setAdapter(mRecy_changeapplyAdapter);
    }

    @Override
    @OnClick({2131624683, 2131624680, 2131624665, 2131624668, 2131624673, 2131624114, 2131624109})
    public void onClick(View view) {
        // The base class handles its own clicks first; the switch below only reacts to this
        // screen's ids.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.ll_rechange_most_price://点击最多金额
                // String concatenation of a double, so 30 shows as "30.0" and 25.5 as "25.5"; both
                // parse again in enterRechange.
                mEdtRechangePrice.setText("" + mPrice);
                break;
            case R.id.ll_rechange_frist://全部退货
                // Full return hides the goods list, so item selection plays no part in that
                // submit.
                mRecyRechange.setVisibility(View.GONE);
                mTvRechange.setVisibility(View.GONE);
                mTvRechangeTwice.setTextColor(getResources().getColor(R.color.else_text_color));
                mIvRechangeFrist.setVisibility(View.VISIBLE);
                mIvRechangeTwice.setVisibility(View.GONE);
                isrechange=1;
                break;
            case R.id.ll_rechange_twice://部分退货
                mRecyRechange.setVisibility(View.VISIBLE);
                mTvRechange.setVisibility(View.VISIBLE);
                mTvRechangeFrist.setTextColor(getResources().getColor(R.color.else_text_color));
                mIvRechangeTwice.setVisibility(View.VISIBLE);
                mIvRechangeFrist.setVisibility(View.GONE);
                isrechange=2;
                break;
            case R.id.ll_rechange_select://申请方式选择
                // Acts as a toggle: a tap while the popup is open only closes it.
                if(mPupWindowsReason!=null&&mPupWindowsReason.isShowing()){
                    mPupWindowsReason.dismiss();
                }else{
                    selectReason1();
                }
                break;
            case R.id.ll_rechange_select_reason://申请原因选择
                if (pupWindows != null && pupWindows.isShowing()) {
                    pupWindows.dismiss();
                } else {
                    selectReason();
                }
                break;
            case R.id.btn_rechange_enter://确定
                enterRechange();
                break;
        }
    }

    /**
     * EventBus subscriber with the default posting thread mode; it replaces mList and refreshes
     * the goods adapter.
     */
    @Subscribe
    public void onEventMainThread(OrderListbus event) {
        mList=event.getOrdersListBean();
        mRecy_changeapplyAdapter.notifyDataSetChanged();
    }

    /**
     * Inflates the channel popup once; its width is the screen width minus twice 8dp converted to
     * pixels, leaving a margin on each side.
     */
    private void selectReason1() {
        if (mPopViewReason == null) {
            mPopViewReason = LayoutInflater.from(mContext).inflate(R.layout.item_afterapplication_reason, null);
            mPupWindowsReason = new PopupWindow(mPopViewReason);
            int displayWidth = DisplayUtil.getDisplayWidth(mContext);
            int width = displayWidth - 2 * DisplayUtil.dip2px(mContext, 8);
            mPupWindowsReason.setWidth(width);
            mPupWindowsReason.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            mPopViewReason.findViewById(R.id.ll_rechange_frist).setOnClickListener(new OnSelectClick());
            mPopViewReason.findViewById(R.id.ll_rechange_second).setOnClickListener(new OnSelectClick());
        }
        // Anchored under the channel row each time it is shown.
        mPupWindowsReason.showAsDropDown(mLlRechangeSelect);
    }

    /**
     * 申请退款
     */
    private void enterRechange() {//订单编号，退货方式，退货原因，退款金额，//退款账号（支付宝/银行），账号所属银行名称，银行账号描述，退货描述
        String remark = mEdtRechangeReason.getText().toString();
        String refund_way=mTvRechangeSelect.getText().toString();
        String reason=mTvRechangeSelectReason.getText().toString();
        String return_account=mEcidRechangeAlipay.getText().toString();
        String account_name=mEcidRechangeAccountName.getText().toString();
        String account_addr=mEcidRechangeOfDeposit.getText().toString();
        String account_bank=mEcidRechangeName.getText().toString();
        String rechangePrice = mEdtRechangePrice.getText().toString().trim();
        // The amount is parsed only when present; text such as "12.3.4" fails Double.valueOf,
        // shows a toast and stops the submit before any branch runs.
        if (!rechangePrice.equals("")){
            try {
                integer = Double.valueOf(rechangePrice);
            } catch (NumberFormatException e) {
                showToast("请输入正确的退款金额");
                return ;
            }
        }
        if(isrechange==1){
            map = new HashMap<>();
            if (TextUtils.isEmpty(rechangePrice)) {//退款金额
                showToast("请输入退款金额");
                return ;
            }else{
                // integer was assigned by the parse above, since this point is only reached with a
                // non-empty amount.
                if(integer <= 0){
                    showToast("退款金额要大于0");
                    return ;
                }
            }
            if (TextUtils.isEmpty(return_account)) {//退款账号
                showToast("请输入退款账号");
                return ;
            }
            if (TextUtils.isEmpty(reason)) {//退货原因
                showToast("请选择退款原因");
                return ;
            }
            // Both branches fill the same base keys, and ship_status is fixed at "1".
            map.put("ship_status","1");
            map.put("orderid",mOrder_id);
            map.put("refund_way",refund_way);
            map.put("return_account",return_account);
            map.put("apply_alltotal",rechangePrice);
            map.put("reason",reason);
            map.put("remark",remark);

            // The checks run after the map is filled but before the request, so a failed check
            // shows a toast and sends nothing.
            if(!ispayment){
                if (TextUtils.isEmpty(account_bank)) {//银行卡名称
                    showToast("请输入银行卡名称");
                    return ;
                }
                if (TextUtils.isEmpty(account_addr)) {//开户行
                    showToast("请输入银行卡开户行");
                    return ;
                }
                if (TextUtils.isEmpty(account_name)) {//账号人姓名
                    showToast("请输入退款账号人姓名");
                    return ;
                }
                if (TextUtils.isEmpty(reason)) {//退货原因
                    showToast("请选择退款原因");
                    return ;
                }
                map.put("account_name",account_name);
                map.put("account_bank",account_bank);
                map.put("account_addr",account_addr);
            }
            // Sends the photo paths and the form map; the presenter reports back through
            // rechangeView.
            mRechangePresenter.sellbackByPresenter("http://shop.example/api/sellback/yz_add_refund.do",imgs,map);
        }else{

           // Emptying all six lists before refilling stops repeated taps from adding the same
           // goods twice; checking only goodsIdList is enough because all six grow together.
           if(goodsIdList.size()!=0){
               goodsIdList.clear();
               productIdList.clear();
               payNumList.clear();
               item_idList.clear();
               priceList.clear();
               goodsNumList.clear();
            }
            // Entries whose getSelect() is false are collected; since select is a Boolean, a null
            // flag would throw when unboxed by the negation.
            for (int i=0;i<goodsList.size();i++){
                Boolean select=goodsList.get(i).getSelect();
                if(!select){
                    goodsIdList.add(goodsList.get(i).getGoods_id());//商品ID
                    productIdList.add(goodsList.get(i).getProduct_id());//货品ID
                    payNumList.add(goodsList.get(i).getNumTemp());//退货数
                    goodsNumList.add(goodsList.get(i).getNum());//购买数量
                    item_idList.add(goodsList.get(i).getItem_id());//商品选择编号
                    priceList.add(goodsList.get(i).getPrice());//商品单价
                }
            }
            // Here the amount is only checked for being present, not for being above 0 as in the
            // full-return branch.
            if(isrechange==2){//部分退货
            map = new HashMap<>();
            if (TextUtils.isEmpty(rechangePrice)) {//退款金额
                showToast("请输入退款金额");
                return ;
            }
            if (TextUtils.isEmpty(return_account)) {//退款账号
                showToast("请输入退款账号");
                return ;
            }
            if (TextUtils.isEmpty(reason)) {//退货原因
                showToast("请选择退款原因");
                return ;
            }
            // An empty productIdList means the loop found no entry with getSelect() false, so
            // nothing is sent.
            if (productIdList==null||(productIdList.size()==0)) {//所选商品
                showToast("您还没有选择商品");
                return ;
            }
            map.put("ship_status","1");
            map.put("orderid",mOrder_id);
            map.put("refund_way",refund_way);
            map.put("return_account",return_account);
            map.put("apply_alltotal",rechangePrice);
            map.put("reason",reason);
            map.put("remark",remark);

           if(!ispayment){
               if (TextUtils.isEmpty(account_bank)) {//银行卡名称
                   showToast("请输入银行卡名称");
                   return ;
               }
               if (TextUtils.isEmpty(account_addr)) {//开户行
                   showToast("请输入银行卡开户行");
                   return ;
               }
               if (TextUtils.isEmpty(account_name)) {//账号人姓名
                   showToast("请输入退款账号人姓名");
                   return ;
               }
               if (TextUtils.isEmpty(reason)) {//退货原因
                   showToast("请选择退款原因");
                   return ;
               }
               if (productIdList==null||(productIdList.size()==0)) {//所选商品
                   showToast("您还没有选择商品");
                   return ;
               }
                map.put("account_name",account_name);
                map.put("account_bank",account_bank);
                map.put("account_addr",account_addr);
            }
            // The six per-item lists are passed with matching indexes, together with the URL, the
            // photos and the form map.
            mRechangePresenter.yzreturngoodsPresenter(goodsIdList,productIdList,payNumList,goodsNumList,item_idList,priceList,"http://shop.example/api/sellback/yz_return_goods.do",imgs,map);
            }
        }


    }

    /**
     * A new dialog is built on each tap; picking an entry writes that text to the reason view,
     * which enterRechange reads.
     */
    private void selectReason() {
        new AlertDialog.Builder(this).
                setTitle("请选择申请原因")
                .setItems(areas, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        mTvRechangeSelectReason.setText(areas[which]);
                        dialog.dismiss();
                    }
                }).
                show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled child activity can return null data; both branches read extras, so the
        // method returns early.
        if (data == null) return;
        if (requestCode == REQUEST_IMAGE) {
            // The picker returns its paths under "select_result"; compressed paths come back one
            // at a time through onCompressDone.
            mCompressThread.setFilePath(data.getStringArrayListExtra("select_result"));
            mCompressThread.startCompress();
        } else if (requestCode == Contest.RECHANGE) {
            data.getStringExtra("rechange");
            // Stores the refund kind chosen in the account-adding screens.
            rechangeKind = data.getStringExtra("kind");
        }
    }

    @Override
    public void deletePhoto(int postion) {
        // postion indexes imgs directly, matching the grid cell order.
        imgs.remove(postion);
        mAdapter.setImages(imgs);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The add cell sits just after the photos, so with 2 photos index 2 opens the picker; taps
        // on existing photos do nothing here.
        if (i == imgs.size()) {//大于了数组，要添加图片
            Intent intent = new Intent(this, MultiImageSelectorActivity.class);
            // 是否显示拍摄图片
            intent.putExtra("show_camera", true);
            // 最大图片选择数量
            intent.putExtra("max_select_count", maxImgs - imgs.size());
            // 设置模式 (支持 单选/MultiImageSelectorActivity.MODE_SINGLE 或者 多选/MultiImageSelectorActivity.MODE_MULTI)
            intent.putExtra("select_count_mode", 1);
            // The result is handled in onActivityResult under REQUEST_IMAGE.
            startActivityForResult(intent, REQUEST_IMAGE);
        }
    }

    @Override
    public void onCompressDone(boolean done, String path) {
        // A path is added only when the flag is false; each addition redraws the grid, which can
        // then hide or show the add cell based on maxImgs.
        if (!done) {
            Log.e("path", path);
            imgs.add(path);
            mAdapter.setImages(imgs);
        }
    }

    /**
     * Callback target handed to the presenter; as an inner class it updates the activity's lists
     * and views directly.
     */
    class RechangeView extends RechangeApplyView {//退款返回的结果
        @Override
        public void onSucceedEnterRequest(BaseInfo info) {
            showToast(info.getMsg());
            // A successful submit shows the server message and closes the screen.
            finish();
        }

        @Override
        public void onErrorEnterRequest(String errorInfo) {
            showToast(errorInfo);
        }

        @Override
        public void getRechangeMoneyKind(int position) {//退款方式选择
            Intent intent = new Intent();
            // 1 opens the Alipay form, 2 the bank form and 3 the saved-account list; the result
            // comes back to onActivityResult under Contest.RECHANGE.
            switch (position) {
                case 1:
                    intent.setClass(mContext, AddAlipayActivity.class);
                    break;
                case 2:
                    intent.setClass(mContext, AddBankInfoActivity.class);
                    break;
                case 3:
                    intent.setClass(mContext, MoneyKindListActivity.class);
                    break;
            }
            startActivityForResult(intent, Contest.RECHANGE);
            overridePendingTransition(R.anim.push_fade_in, R.anim.push_hold_out);
        }

        @Override
        public void getErrorSellbackKind(String error) {//退货

        }

        @Override
        public void getSucceedSellbackKind(SellbackKondInfo sellbackKondInfo) {//获取退货渠道

        }

        @Override
        public void onSucceedReturngoodslist(ReturngoodslistInfo info) {//退货商品列表
            // The list is emptied in place and refilled so the adapter keeps its reference; if the
            // response has no goods list, the old rows are cleared without a notify.
            if(goodsList!=null){
                goodsList.clear();
            }
            if(info.getResult().getGoodsList()!=null){
              goodsList.addAll(info.getResult().getGoodsList());
              mRecy_changeapplyAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onErrorReturngoodslist(String error) {

        }

        @Override
        public void onSucceed(RechangeHistoryInfo info) {

        }

        @Override
        public void onError(String errorInfo) {

        }
    }

    /**
     * Handles the two rows of the channel popup: it sets the channel label, switches the account
     * fields and ispayment, and closes the popup.
     */
    class OnSelectClick implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.ll_rechange_frist:
                    mTvRechangeSelect.setText(rechangeReasonpay[0]);
                    // The first channel shows only the account field and hides the three bank
                    // fields, matching ispayment = true, which skips their validation.
                    mEcidRechangeName.setVisibility(View.GONE);
                    mEcidRechangeAccountName.setVisibility(View.GONE);
                    mEcidRechangeOfDeposit.setVisibility(View.GONE);
                    mEcidRechangeAlipay.setVisibility(View.VISIBLE);
                    mPupWindowsReason.dismiss();
                    ispayment = true;
                    break;
                case R.id.ll_rechange_second:
                    mTvRechangeSelect.setText(rechangeReasonpay[1]);
                    // The bank card channel shows all four fields, and ispayment = false makes
                    // enterRechange require them.
                    mEcidRechangeName.setVisibility(View.VISIBLE);
                    mEcidRechangeAccountName.setVisibility(View.VISIBLE);
                    mEcidRechangeOfDeposit.setVisibility(View.VISIBLE);
                    mEcidRechangeAlipay.setVisibility(View.VISIBLE);
                    mPupWindowsReason.dismiss();
                    ispayment = false;
                    break;
            }

        }
    }
}

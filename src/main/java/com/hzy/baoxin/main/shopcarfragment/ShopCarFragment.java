/*
 * Shows the shopping cart: a vertical list of cart goods, with a footer holding a two-column grid
 * of browsed goods, plus a bottom bar with a select-all icon, the total price and one action
 * button. Pull-to-refresh, the error-view retry, the `Addshopbus` event and most presenter success
 * callbacks all call `getShopCarListByPresenter`, whose result comes back through `onSucceed`,
 * which rebuilds the list, the footer, the select-all icon and the price. `isEditState` decides
 * whether the bottom button deletes the checked items after a confirm dialog or opens order entry
 * with their cart IDs. The quantity dialog and the per-row check toggle send their changes to the
 * server and then reload the list the same way.
 */
package com.hzy.baoxin.main.shopcarfragment;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hzy.baoxin.R;
import com.hzy.baoxin.base.BaseFragment;
import com.hzy.baoxin.base.requestcallback.DialogCallback;
import com.hzy.baoxin.contest.Contest;
import com.hzy.baoxin.event.Addshopbus;
import com.hzy.baoxin.info.BaseInfo;
import com.hzy.baoxin.info.ShopCarInfo;
import com.hzy.baoxin.info.ShopCheInfo;
import com.hzy.baoxin.mineorder.enterorder.EnterOrderActivity;
import com.hzy.baoxin.productdetail.ProductDetailActivity;
import com.hzy.baoxin.util.DividerGridItemDecorationNoHeard;
import com.hzy.baoxin.view.UIAlertView;
import com.hzy.stateLayout.StateLayout;
import com.liaoinstan.springview.container.AliHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.lzy.okhttputils.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;

public class ShopCarFragment extends BaseFragment implements SpringView.OnFreshListener, StateLayout.OnErrorClickListener, ShopCarContract.ShopCarView, ShopCarAdapter.OnSentInfoListener, View.OnClickListener {
    @BindView(R.id.iv_shop_car_select)
    ImageView mIvShopCarSelect;
    @BindView(R.id.btn_shopcar_enter)
    Button mBtnShopcarEnter;
    @BindView(R.id.sping_view)
    SpringView mSpingView;
    @BindView(R.id.recycler_shop_car)
    RecyclerView mRecyclerShopCar;
    @BindView(R.id.ll_shop_car_bottom)
    LinearLayout mLlShopCarBottom;
    @BindView(R.id.tv_shopcar_price)
    TextView mTvShopcarPrice;
    @BindView(R.id.state_layout)
    StateLayout mStateLayout;
    @BindView(R.id.rl_shop_car_select)
    RelativeLayout mRlShopCarSelect;
    @BindView(R.id.iv_toolbar_common_back)
    ImageView mIvToolbarCommonBack;
    @BindView(R.id.tv_toolbar_common_title)
    TextView mTvToolbarCommonTitle;
    @BindView(R.id.tv_toolbar_right_text)
    TextView mTvToolbarRightText;
    private ShopCarAdapter mAdapter;
    /**
     * Handed to the adapter at construction and handed back by `setEmptyView`, so the adapter
     * shows this list whenever the cart is empty.
     */
    private List<ShopCarInfo.ResultBean.GoodsListBean> dataList = new ArrayList<>();
    private ShopCarPresenter mShopCarPersent;
    /**
     * Written from three places: `caculate` sets it from the server check flags, `setCheckState`
     * sets it from the adapter, and the select-all click flips it.
     */
    private boolean isCheckAll;
    private double coupPrice;
    /**
     * True means normal checkout mode, with the button labelled 结算. False means edit mode, where
     * the button deletes. It starts true and is flipped by the toolbar right text.
     */
    private boolean isEditState = true;
    private Dialog mChangeNumDialog;
    private EditText mEdtNumCount;
    /**
     * The last valid quantity typed or stepped in the quantity dialog. `enteredNum` falls back to
     * it when the field has been emptied.
     */
    private String goodsNum = "";
    private RecyclerView mReyclerHistory;
    private ShopCarHistoryAdapter mHistoryAdapter;
    private Boolean isShopcar;

    @Override
    public int setLayout() {
        return R.layout.fragment_shopcar;
    }

    @Override
    public void init() {
        initToolbar();
        initRecycle();
        mStateLayout.setErrorAction(this);
        mShopCarPersent = new ShopCarPresenter(this, mActivity);
        mShopCarPersent.getShopCarListByPresenter(false);
    }

    private void initToolbar() {
        mIvToolbarCommonBack.setVisibility(View.GONE);
        mTvToolbarCommonTitle.setText("购物车");
    }

    private void initRecycle() {
        // Row clicks and child-view clicks come from the two touch listeners added below, not from
        // adapter callbacks.
        mAdapter = new ShopCarAdapter(R.layout.item_shopcar_content, dataList);
        mRecyclerShopCar.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayout.VERTICAL, false));
        mRecyclerShopCar.addOnItemTouchListener(new OnRecyclerViewItemClick());//RecycleView点击事件
        mRecyclerShopCar.addOnItemTouchListener(new onRecyclerViewChildItemClick());//RecycleView子View的点击事件
        mRecyclerShopCar.setAdapter(mAdapter);
        mAdapter.openLoadMore(Contest.PAGESIZE_NUMBER);
        // Only the top edge can be pulled. The `AliHeader` follows the content, and releasing it
        // calls `onRefresh`.
        mSpingView.setGive(SpringView.Give.TOP);
        mSpingView.setType(SpringView.Type.FOLLOW);
        mSpingView.setListener(this);
        mSpingView.setHeader(new AliHeader(mActivity, true));
    }


    private View mFootView;

    /**
     * Inflates a new footer and builds a new history grid on each call. `onSucceed` calls it only
     * while the adapter has no footer, so later loads just swap the history data.
     */
    private View getFootView(List<ShopCarInfo.ResultBean.BrowseListBean> goods_browse_list) {
        mFootView = View.inflate(mActivity, R.layout.foot_shopcar_history, null);
        mReyclerHistory = (RecyclerView) mFootView.findViewById(R.id.recycler_shop_car_history);
        initHistoryList(goods_browse_list);
        return mFootView;
    }

    /**
     * Acts only once `isInited` is false, which `onSucceed` sets. It puts the toolbar and button
     * back into checkout mode, so `isEditState` matches the labels, then reloads.
     */
    public void updateInfo() {
        if (!isInited) {
            isEditState = true;
            mTvToolbarRightText.setText("编辑");
            mBtnShopcarEnter.setText("结算");
            mBtnShopcarEnter.setBackgroundColor(getResources().getColor(R.color.orange));
            mShopCarPersent.getShopCarListByPresenter(true);
        }
    }

    /**
     * The divider is added to a freshly inflated recycler each time, so it is not stacked.
     * Registering this fragment as the cart adapter's listener here means `setCheckState` and
     * `isClearALL` start arriving only after the first footer has been built.
     */
    private void initHistoryList(List<ShopCarInfo.ResultBean.BrowseListBean> goods_browse_list) {
        mReyclerHistory.addItemDecoration(new DividerGridItemDecorationNoHeard(getActivity()));
        mReyclerHistory.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mHistoryAdapter = new ShopCarHistoryAdapter(R.layout.item_shop_details_history, goods_browse_list);
        mReyclerHistory.addOnItemTouchListener(new OnHistoryViewItemClick());//RecycleView点击事件
        mReyclerHistory.setAdapter(mHistoryAdapter);
        mAdapter.setOnSentInfoListener(this);
    }

    @Override
    public void onRefresh() {
        mShopCarPersent.getShopCarListByPresenter(false);

    }

    @Override
    public void onLoadmore() {

    }

    /**
     * Called from the error view, because `init` registered this fragment as its retry action.
     */
    @Override
    public void againLoadingData() {
        mShopCarPersent.getShopCarListByPresenter(true);
    }

    @Override
    public void onSucceedChangeCount(BaseInfo info, int newNum, int position) {
        mAdapter.setTotalPrice(position, newNum);
        mShopCarPersent.getShopCarListByPresenter(false);
        showToast(info.getMsg());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onErrorChangeCount(String errorInfo) {
        showToast(errorInfo);
    }

    @Override
    public void onSucceedDelete(BaseInfo info) {
        showToast(info.getMsg());
        mShopCarPersent.getShopCarListByPresenter(false);
    }

    @Override
    public void onErrorDelete(String info) {
        showToast(info);
    }

    @Override
    public void onSucceedCheckAll(BaseInfo info) {
        mShopCarPersent.getShopCarListByPresenter(false);
    }

    @Override
    public void onErrorCheckAll(String info) {

    }

    @Override
    public void onSucceed(ShopCarInfo info) {
        mStateLayout.showContentView();
        mSpingView.onFinishFreshAndLoad();
        info.getResult().getBrowse_list();
        List<ShopCarInfo.ResultBean.GoodsListBean> goodsList = info.getResult().getGoods_list();
        // Clearing this lets `updateInfo` run its reset and reload on later calls.
        isInited = false;
        if (goodsList.size() == 0) {
            mLlShopCarBottom.setVisibility(View.GONE);
            setEmptyView();
        } else {
            mLlShopCarBottom.setVisibility(View.VISIBLE);
            if (mCurrentPager == 1) {
                mAdapter.setNewData(info.getResult().getGoods_list());
            } else {
                mAdapter.addData(info.getResult().getGoods_list());
            }
            caculate(info);

            // Load-more is closed once `mCurrentPager` reaches 10.
            if (mCurrentPager >= 10) {
                mAdapter.loadComplete();
            }
            mTvToolbarRightText.setVisibility(View.VISIBLE);
            mTvToolbarRightText.setText("编辑");
            mAdapter.setNewDataInfo(goodsList, info.getResult().getTotal());
            int footerLayoutCount = mAdapter.getFooterLayoutCount();
            // The footer is added only once. Later loads hand the new browse list to the existing
            // `mHistoryAdapter`, so `getFootView` is not called again.
            if (footerLayoutCount == 0) {
                mAdapter.addFooterView(getFootView(info.getResult().getBrowse_list()));
            } else {
                mHistoryAdapter.setNewData(info.getResult().getBrowse_list());
            }


            mTvShopcarPrice.setText("￥" + info.getResult().getTotal());

        }

    }

    private void caculate(ShopCarInfo info) {
        // Scans every cart row: `isCheckAll` stays true only if every row has `is_check` equal to
        // 1. For example, flags 1, 0, 1 give false and the unselected icon. Checked rows add their
        // `coupPrice` to a local sum.
        double allPrice = 0;
        isCheckAll = true;
        for (int i = 0; i < info.getResult().getGoods_list().size(); i++) {
            if (info.getResult().getGoods_list().get(i).getIs_check() == 1) {

                allPrice += info.getResult().getGoods_list().get(i).getCoupPrice();
            } else {
                isCheckAll = false;
            }

        }
        if (isCheckAll) {
            mIvShopCarSelect.setImageResource(R.mipmap.ic_shop_shop_car_select_goods);
        } else {
            mIvShopCarSelect.setImageResource(R.mipmap.ic_shop_shop_car_unselect_goods);
        }

    }

    /**
     * EventBus handler: each posted `Addshopbus` triggers a reload of the cart.
     */
    @Subscribe
    public void onEventMainThread(Addshopbus affirmOrderbus) {
        mShopCarPersent.getShopCarListByPresenter(false);
    }

    @Override
    public void onError(String errorInfo) {
        mStateLayout.showErrorView();
    }

    @OnClick({R.id.tv_toolbar_right_text, R.id.rl_shop_car_select, R.id.btn_shopcar_enter})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_toolbar_right_text://点击编辑
                // Ignored when the cart list is empty. Otherwise, with `isEditState` true, the
                // labels become 完成 and 删除 on red and the flag flips to false; a second tap
                // restores 编辑 and 结算 on orange.
                int size = mAdapter.getData().size();
                if (size == 0) {
                    return;
                } else {
                    if (isEditState) {
                        mTvToolbarRightText.setText("完成");
                        mBtnShopcarEnter.setText("删除");
                        mBtnShopcarEnter.setBackgroundColor(getResources().getColor(R.color.price_red));
                    } else {
                        mTvToolbarRightText.setText("编辑");
                        mBtnShopcarEnter.setText("结算");
                        mBtnShopcarEnter.setBackgroundColor(getResources().getColor(R.color.orange));
                    }
                    isEditState = !isEditState;
                }
                break;
            case R.id.rl_shop_car_select://点击全选
                // With `isCheckAll` true, the presenter gets 0, the adapter gets
                // `setCheckAll(true)`, and the flag ends up false. With it false, the presenter
                // gets 1, the adapter gets false, and the flag ends up true. The later reload then
                // resets the flag through `caculate`.
                if (isCheckAll) {
                    mIvShopCarSelect.setImageResource(R.mipmap.ic_shop_shop_car_select_goods);
                    mShopCarPersent.getAllByModelByPresenter(0);
                    isCheckAll = true;
                } else {
                    mIvShopCarSelect.setImageResource(R.mipmap.ic_shop_shop_car_unselect_goods);
                    mShopCarPersent.getAllByModelByPresenter(1);
                    isCheckAll = false;
                }
                mAdapter.setCheckAll(isCheckAll);
                isCheckAll = isCheckAll ? false : true;
                break;
            case R.id.btn_shopcar_enter://点击删除或结算
                // In edit mode the button asks before deleting. Otherwise it starts order entry
                // with the adapter's checked cart IDs under "cartids" and `mY`=1, using
                // `Contest.ORDER` as the request code so that `onActivityResult` can recognise the
                // return.
                if (!isEditState) {
                    askEnterDeleteDialog();
                } else {
                    Intent intent = new Intent(mActivity, EnterOrderActivity.class);
                    String carID = mAdapter.getCheckCarID();
                    Log.e("carIDcarIDcarID", "carID" + carID);
                    intent.putExtra("cartids", carID);
                    intent.putExtra("mY", 1);
                    startActivityForResult(intent, Contest.ORDER);
                }
                break;
        }
    }

    private void askEnterDeleteDialog() {
        // The left button only closes the dialog. The right button closes it and then deletes
        // every checked row through `deleteCheck`.
        final UIAlertView delDialog = new UIAlertView(mActivity, "温馨提示", "确认删除该商品吗?", "取消", "确定");
        delDialog.show();
        delDialog.setClicklistener(new UIAlertView.ClickListenerInterface() {
            @Override
            public void doLeft() {
                delDialog.dismiss();
            }

            @Override
            public void doRight() {
                delDialog.dismiss();
                deleteCheck();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when result data came back and both the request code and the result code
        // equal `Contest.ORDER`. Any other return leaves the list as it is.
        if (data != null && requestCode == Contest.ORDER) {
            if (resultCode == Contest.ORDER) {
                mShopCarPersent.getShopCarListByPresenter(true);
            }
        }
    }

    private void deleteCheck() {
        // Sends the adapter's checked cart-ID string to the presenter. The outcome comes back
        // through `onSucceedDelete`, which reloads, or `onErrorDelete`, which shows a toast.
        String checkCarID = mAdapter.getCheckCarID();

        mShopCarPersent.deleteCheckByPresenter(checkCarID);

    }

    @Override
    public void setCheckState(boolean isCheckAll) {
        this.isCheckAll = isCheckAll;
        if (isCheckAll) {
            mIvShopCarSelect.setImageResource(R.mipmap.ic_shop_shop_car_select_goods);
        } else {
            mIvShopCarSelect.setImageResource(R.mipmap.ic_shop_shop_car_unselect_goods);
        }
    }

    @Override
    public void setGoodsId(String goodsId) {
    }

    @Override
    public void setGoodsPrice(double goodsPrice) {
    }

    @Override
    public void isClearALL(boolean state) {
        if (state) {
            setEmptyView();
        }

    }

    private void setEmptyView() {
        // Resets the adapter to `dataList` and installs a new empty view on each call. The view is
        // inflated against the recycler's parent for layout params but is not attached to it.
        mAdapter.setNewData(dataList);
        View view = mActivity.getLayoutInflater().inflate(R.layout.common_empty_viewtwo, (ViewGroup) mRecyclerShopCar.getParent(), false);
        TextView textView = (TextView) view.findViewById(R.id.tv_common_empty_text);
        textView.setText("购物车为空");
        mAdapter.setEmptyView(view);
    }

    /**
     * 点击展开对话框
     *
     * @param position
     */
    private void showChangeNumDialog(int position) {
        // A new dialog is built on each open. `mEdtNumCount` must be found before the listeners
        // are created, because each `ChangeNumListner` constructor writes the row's current
        // quantity into it and into `goodsNum`.
        mChangeNumDialog = new Dialog(mActivity);
        mChangeNumDialog.setContentView(R.layout.dialog_shop_car_change_num);
        mChangeNumDialog.setTitle("修改数量");//标题
        mEdtNumCount = (EditText) mChangeNumDialog.findViewById(R.id.edt_dialog_change_num);//得到对话框布局控件
        //对对话框布局的几个按钮来做事件监听
        mChangeNumDialog.findViewById(R.id.btn_dialog_change_num_enter).setOnClickListener(new ChangeNumListner(position));//确认
        mChangeNumDialog.findViewById(R.id.btn_dialog_change_num_cancel).setOnClickListener(new ChangeNumListner(position));//取消
        mChangeNumDialog.findViewById(R.id.btn_dialog_change_num_add).setOnClickListener(new ChangeNumListner(position));//加号
        mChangeNumDialog.findViewById(R.id.btn_dialog_change_num_reduce).setOnClickListener(new ChangeNumListner(position));//减号
        mEdtNumCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String num = mEdtNumCount.getText().toString();
                if (!TextUtils.isEmpty(num)) {
                    if (num.equals("0")) {
                        goodsNum = "1";
                        mEdtNumCount.setText(goodsNum);
                        mEdtNumCount.setSelection(goodsNum.length());
                    } else {
                        goodsNum = "" + num;
                    }
                }
            }
        });
        //展示
        mChangeNumDialog.show();

    }

    /**
     * One instance per dialog button, each fixed to the same row position. All of them share the
     * outer `goodsNum` and `mEdtNumCount`, so whichever one is constructed last leaves the same
     * starting quantity.
     */
    class ChangeNumListner implements View.OnClickListener {
        private int position;
        private int num;

        public ChangeNumListner(int position) {
            this.position = position;
            // Reads the row's current quantity from the adapter at construction time, so the
            // dialog opens showing it.
            num = mAdapter.getData().get(position).getNum();
            goodsNum = "" + num;
            mEdtNumCount.setText("" + num);
            mEdtNumCount.setSelection(goodsNum.length());
        }

        @Override
        public void onClick(View v) {
            if (mChangeNumDialog != null) {
                switch (v.getId()) {
                    case R.id.btn_dialog_change_num_enter:
                        // Sends the cart ID, the typed quantity, the row position and the product
                        // ID to the presenter, then closes the dialog. The result arrives in
                        // `onSucceedChangeCount` or `onErrorChangeCount`.
                        int car_id = mAdapter.getData().get(position).getId();
                        int product_id = mAdapter.getData().get(position).getProduct_id();
                        String enterNum = enteredNum();
                        mShopCarPersent.changeCountByPresenter(car_id, Integer.parseInt(enterNum), position, product_id);
                        mChangeNumDialog.dismiss();
                        break;
                    case R.id.btn_dialog_change_num_cancel:
                        mChangeNumDialog.dismiss();
                        break;
                    case R.id.btn_dialog_change_num_add:
                        // Steps up from the field, or from `goodsNum` if the field is empty: 3
                        // becomes 4, and the cursor is put at the end. There is no upper limit
                        // here.
                        String num = enteredNum();
                        int addNum = Integer.parseInt(num);
                        ++addNum;
                        goodsNum = "" + addNum;
                        mEdtNumCount.setText(goodsNum);
                        mEdtNumCount.setSelection(goodsNum.length());
                        break;
                    case R.id.btn_dialog_change_num_reduce:
                        // Never goes below 1: 2 becomes 1, and at 1 the tap does nothing.
                        String num2 = enteredNum();
                        int reduceNum = Integer.parseInt(num2);
                        if (reduceNum != 1) {
                            --reduceNum;
                            goodsNum = "" + reduceNum;
                            mEdtNumCount.setText(goodsNum);
                            mEdtNumCount.setSelection(goodsNum.length());
                        }
                        break;

                }
            }
        }

        /** 输入框里的数量；清空了就用上次的数量 */
        private String enteredNum() {
            String num = mEdtNumCount.getText().toString();
            return TextUtils.isEmpty(num) ? goodsNum : num;
        }
    }

    /**
     * Posts the product ID and the wanted checked state to the server. On success it reloads the
     * whole cart, so the row icons, the select-all icon and the total all come from the server.
     * Errors go to `DialogCallback`'s own handling only.
     */
    private void Checkstateener(int product_id, Boolean isChecked, int position) {
        OkHttpUtils
                .post("http://api.example/api/orderConfrim/yz_check-product.do")
                .params("product_id", product_id)
                .params("checked", isChecked.booleanValue())
                .execute(new DialogCallback<ShopCheInfo>(getActivity(), ShopCheInfo.class) {
                    @Override
                    public void onSuccess(ShopCheInfo info, Call call, Response response) {
                        mShopCarPersent.getShopCarListByPresenter(false);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);


                    }
                });
    }

    class onRecyclerViewChildItemClick extends OnItemChildClickListener {//RecycleView子View点击事件


        @Override
        public void SimpleOnItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
            // Tapping a row's select area asks for the opposite of its current flag: `is_check` 1
            // sends false, anything else sends true. The add, reduce and edit icons do not change
            // the count directly; they all open the quantity dialog for that row.
            switch (view.getId()) {
                case R.id.rl_shop_car_select://点击单项
                    int is_check2 = mAdapter.getData().get(position).getIs_check();
                    Checkstateener(mAdapter.getData().get(position).getProduct_id(), is_check2 == 1 ? false : true, position);

                    break;
                case R.id.iv_shop_car_add://增加
                case R.id.iv_shop_car_reduce://减少
                case R.id.iv_shop_car_select://编辑按钮
                    showChangeNumDialog(position);
                    break;
            }
        }
    }

    class OnRecyclerViewItemClick extends OnItemClickListener {//RecycleView点击事件

        @Override
        public void SimpleOnItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {

            // Opens the product detail for the tapped cart row, passing its goods ID and `i`=1.
            int goods_id = mAdapter.getData().get(position).getGoods_id();
            Intent intent = new Intent(mActivity, ProductDetailActivity.class);
            intent.putExtra(Contest.GOODS_ID, goods_id);
            intent.putExtra("i", 1);
            startActivity(intent);
        }
    }

    class OnHistoryViewItemClick extends OnItemClickListener {//RecycleView点击事件

        @Override
        public void SimpleOnItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {

            // Same as a cart row tap, but the goods ID is read from the history grid's adapter
            // data.
            int goods_id = mHistoryAdapter.getData().get(position).getGoods_id();
            Intent intent = new Intent(mActivity, ProductDetailActivity.class);
            intent.putExtra(Contest.GOODS_ID, goods_id);
            intent.putExtra("i", 1);
            startActivity(intent);
        }
    }
}

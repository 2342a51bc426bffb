/*
 * Binds shopping-cart goods rows into a list and tracks selection in three pieces of state: a
 * per-row selected map, a count of selected rows (state), and a running total of price times
 * quantity for selected rows. Selection is held both in isCheckMap, keyed by row index, and in
 * each item's is_check flag. The row icon is drawn from is_check. Methods that change selection,
 * quantity or rows adjust totalPrice and report it, along with whether every row is selected,
 * through the registered OnSentInfoListener. Most of them call it without a null check, so it must
 * be set before they run.
 */
package com.hzy.baoxin.main.shopcarfragment;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hzy.baoxin.R;
import com.hzy.baoxin.info.ShopCarInfo;
import com.hzy.baoxin.util.AttrUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopCarAdapter extends BaseQuickAdapter<ShopCarInfo.ResultBean.GoodsListBean> {
    private static final String TAG = "ShopCarAdapter";
    private OnSentInfoListener mListener;
    /**
     * Number of selected rows; it equals the data size when every row is selected.
     */
    private int state;
    private double totalPrice = 0;
    /**
     * Maps row index to selected flag. Indices shift when rows are removed, so deleteGoods and
     * setNewDataInfo rebuild it starting from zero.
     */
    private Map<Integer, Boolean> isCheckMap = new HashMap<>();
    private int mProduct_id;

    /**
     * Every starting row begins unselected in the map, whatever its is_check value.
     */
    public ShopCarAdapter(int layoutResId, List<ShopCarInfo.ResultBean.GoodsListBean> data) {
        super(layoutResId, data);
        for (int i = 0; i < data.size(); i++) {
            isCheckMap.put(i, false);
        }
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ShopCarInfo.ResultBean.GoodsListBean cartListEntity) {
        int position = baseViewHolder.getPosition();
        // The select icon follows the item's is_check flag, not isCheckMap, so the two must be
        // kept in step.
        if (cartListEntity.getIs_check()==1) {
            baseViewHolder.setImageResource(R.id.iv_shop_car_select, R.mipmap.ic_shop_shop_car_select_goods);
            Log.e(TAG, "convert1: "+cartListEntity.getIs_check() );
        } else {
            baseViewHolder.setImageResource(R.id.iv_shop_car_select, R.mipmap.ic_shop_shop_car_unselect_goods);
            Log.e(TAG, "convert0: "+cartListEntity.getIs_check() );
        }
        baseViewHolder.setText(R.id.tv_shop_car_attr, AttrUtils.getSpecList(cartListEntity.getOthers().getSpecList()));
        // Clicks on the select area and the plus and minus buttons go to the adapter's child-click
        // listener rather than being handled here.
        baseViewHolder.addOnClickListener(R.id.rl_shop_car_select);
        SimpleDraweeView draweeView = baseViewHolder.getView(R.id.simple_shopcar_photo);
        draweeView.setImageURI(Uri.parse(cartListEntity.getImage_default()));
        baseViewHolder.setText(R.id.tv_shop_car_name, cartListEntity.getName())
        .setText(R.id.tv_shopcar_price,"￥"+ cartListEntity.getPrice() + "")
                .setText(R.id.tv_shop_car_count, cartListEntity.getNum() + "")
                .addOnClickListener(R.id.iv_shop_car_add)
                .addOnClickListener(R.id.iv_shop_car_reduce);
    }

    /**
     * Removes every selected row. index counts the rows already removed, so i - index maps an
     * original position to its current one: with rows 0 and 2 selected, row 0 goes first, and
     * original row 2 then sits at 1.
     */
    public void deleteGoods() {
        int size = getData().size();
        int index = 0;
        for (int i = 0; i < size; i++) {
            if (isCheckMap.get(i)) {
                totalPrice -= getData().get(i - index).getPrice();
                isCheckMap.remove(i);
                remove(i - index);
                index++;
            }
        }
        if (getData().size()==0) {
            if (mListener!=null) {
                mListener.isClearALL(true);
            }
        }

        // After removal the map is rebuilt with every remaining row unselected, and the count and
        // total reset to zero whatever the decrements above gave.
        isCheckMap.clear();
        for (int i = 0; i < getData().size(); i++) {
            isCheckMap.put(i, false);
        }
        state = 0;
        totalPrice = 0;
        mListener.setGoodsPrice(totalPrice);
    }

    /**
     * Stores the new quantity and, only if the row is selected, adds the price difference to the
     * total. For example, price 10 with quantity going from 2 to 5 adds 30.
     */
    public void setTotalPrice(int position, int newNum) {
        double price = getData().get(position).getPrice();
        int oldNum = getData().get(position).getNum();
        double oldPrice = price * oldNum;
        double changePrice = price * newNum - oldPrice;
        getData().get(position).setNum(newNum);
        if (isCheckMap.get(position)) {
            totalPrice += changePrice;
            mListener.setGoodsPrice(totalPrice);
        }
    }

    /**
     * A true argument deselects every row and subtracts each row's amount from the total. False
     * selects only rows not yet selected and adds their amounts, so already selected rows are
     * counted once.
     */
    public void setCheckAll(boolean isCheck) {
        for (int i = 0; i < getData().size(); i++) {
            double price = mData.get(i).getPrice();
            int num = mData.get(i).getNum();
            if (isCheck) {
                totalPrice -= num * price;
                isCheckMap.put(i, false);
                mData.get(i).setIs_check(0);
            } else if (!isCheckMap.get(i)) {
                totalPrice += num * price;
                isCheckMap.put(i, true);
                mData.get(i).setIs_check(1);
            }
        }
        if (isCheck) {
            state = 0;
        } else
            state = getData().size();
        mListener.setGoodsPrice(totalPrice);
        notifyDataSetChanged();
    }

    /**
     * Recomputes the total from zero rather than adjusting it, so the result does not depend on
     * the previous total.
     */
    public void checkAll(boolean isCheck) {
        totalPrice = 0;
        for (int i = 0; i < getData().size(); i++) {
            mData.get(i).setIs_check(isCheck?1:0);
            isCheckMap.put(i, isCheck);
            if (isCheck) {
                totalPrice += mData.get(i).getNum() * mData.get(i).getPrice();
            }
        }
        state = isCheck ? getData().size() : 0;
        mListener.setGoodsPrice(totalPrice);
            notifyDataSetChanged();
    }



    /**
     * Seeds the map and count from each item's is_check flag, and takes the total as given by the
     * caller instead of computing it.
     */
    public void setNewDataInfo(List<ShopCarInfo.ResultBean.GoodsListBean> data, double price) {
        isCheckMap = new HashMap<>();
        state = 0;
        for (int i = 0; i < data.size(); i++) {
            isCheckMap.put(i, data.get(i).getIs_check()==1);
            if (data.get(i).getIs_check()==1) {
                state++;
            }
        }
        this.totalPrice =price;
        setNewData(data);
    }

    /**
     * Joins the ids of selected rows with commas and cuts the leading comma. No selection gives an
     * empty string; rows with ids 7 and 9 give "7,9".
     */
    public String getCheckCarID() {

        String carID="";
        for (int i = 0; i < isCheckMap.size(); i++) {
            if (isCheckMap.get(i)) {
                carID += "," + getData().get(i).getId();
            }
        }
        return TextUtils.isEmpty(carID)?"":carID.substring(1,carID.length());
    }

    /**
     * Toggles one row, moves its amount into or out of the total, adjusts the selected count, and
     * tells the listener whether every row is now selected.
     */
    public void setCheckPosition(int position){
        double price = mData.get(position).getPrice();
        int num = mData.get(position).getNum();
        boolean isCheck = isCheckMap.get(position);
        if (isCheck) {
            totalPrice -= num*price;
            state--;
            mData.get(position).getId();
            mProduct_id = mData.get(position).getProduct_id();
            List<String> deleteCarID=new ArrayList<>();
        } else {
            totalPrice += num*price;
            state++;
        }
        isCheckMap.put(position,!isCheck);

        if (state < mData.size()) {
            mListener.setCheckState(false);
        } else if (state == getData().size()) {
            mListener.setCheckState(true);
        }
        mListener.setGoodsPrice(totalPrice);
        notifyDataSetChanged();
    }

    /**
     * Returns the live map, so changes made by a caller alter the adapter's selection state.
     */
    public Map<Integer, Boolean> getCheckMap() {
        return isCheckMap;
    }

    public void setOnSentInfoListener(OnSentInfoListener listener) {
        mListener = listener;
    }

    /**
     * Callbacks through which the adapter reports totals and selection state to its host.
     */
    interface OnSentInfoListener {
        void setGoodsId(String carIds);

        void setCheckState(boolean isAll);

        void setGoodsPrice(double price);

        void isClearALL(boolean isTrue);
    }
}

/*
 * Fills each row of the address list with the receiver, phone and full address, and marks whether
 * the row is the default. Only rows that are not the default make the default toggle clickable, so
 * tapping the current default does nothing; edit and delete are clickable on every row.
 */
package com.hzy.baoxin.mineaddress;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hzy.baoxin.R;
import com.hzy.baoxin.info.MineAddressInfo;

import java.util.List;

public class MineAddressListAdapter extends BaseQuickAdapter<MineAddressInfo.ResultBean.AddressListBean> {

    public MineAddressListAdapter(int layoutID, List<MineAddressInfo.ResultBean.AddressListBean> data) {
        super(layoutID, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MineAddressInfo.ResultBean.AddressListBean addressListEntity) {
        String address;
        int addressState;
        // The full address joins province, city, region and street with no separator.
        address = addressListEntity.getProvince()+addressListEntity.getCity()+addressListEntity.getRegion()+
                addressListEntity.getAddr();
        addressState = addressListEntity.getDef_addr();
        baseViewHolder.setText(R.id.tv_addresslist_receiver,addressListEntity.getName())
                .setText(R.id.tv_addresslist_phone,addressListEntity.getMobile())
                .setText(R.id.tv_address_all,address);
        // A def_addr of 0 means not default; any other value is shown as the default.
        if (addressState == 0){
            baseViewHolder
                    .setText(R.id.tv_addresslist_default,"设为默认")
                    .addOnClickListener(R.id.ll_address_default)
                    .addOnClickListener(R.id.tv_addresslist_edit)
                    .setImageResource(R.id.iv_address_defalut, R.mipmap.ic_shop_shop_car_unselect_goods)
                    .addOnClickListener(R.id.tv_addresslist_delete);
        }else {
            baseViewHolder
                    .setText(R.id.tv_addresslist_default,"默认地址")
                    .addOnClickListener(R.id.tv_addresslist_edit)
                    .setImageResource(R.id.iv_address_defalut, R.mipmap.ic_shop_shop_car_select_goods)
                    .addOnClickListener(R.id.tv_addresslist_delete);
        }
    }

}

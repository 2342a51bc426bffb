/*
 * Shows one row per region in the address picker, putting each region's local name into
 * tv_select_address_area of the item layout.
 */
package com.hzy.baoxin.mineaddress;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hzy.baoxin.R;
import com.hzy.baoxin.info.AddressAreaInfo;

import java.util.List;

/**
 * 模式：MVP
 * 名称：我的地址管理-地址选择-Adapter
 */

public class SelectAddressAdapter extends BaseQuickAdapter<AddressAreaInfo.ResultBean> {
    /**
     * data is a raw List; SelectAddressActivity passes the region list from
     * AddressAreaInfo.getResult().
     */
    public SelectAddressAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AddressAreaInfo.ResultBean detailEntity) {
        baseViewHolder.setText(R.id.tv_select_address_area,detailEntity.getLocal_name());
    }

}

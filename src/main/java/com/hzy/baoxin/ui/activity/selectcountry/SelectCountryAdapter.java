/*
 * Binds each international area entry to a row of item_select_address. Only the area name is
 * shown; the code stays in the entry and is read from the adapter's data when a row is clicked.
 */
package com.hzy.baoxin.ui.activity.selectcountry;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hzy.baoxin.R;
import com.hzy.baoxin.info.SelectCountryInfo;

import java.util.List;

/**
 * 选择国家地区适配器
 */
public class SelectCountryAdapter extends BaseQuickAdapter<SelectCountryInfo.DetailEntity.IntlAreaListEntity> {



    /**
     * The list passed here becomes the adapter's initial backing data.
     */
    public SelectCountryAdapter( int layoutResId, List<SelectCountryInfo.DetailEntity.IntlAreaListEntity> data) {
        super( layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final SelectCountryInfo.DetailEntity.IntlAreaListEntity data) {
        helper.setText(R.id.tv_select_address_area, data.getIntl_area());
    }
}

/*
 * Fills one goods row from a HomeGoodsListInfo: its image address is parsed into a Uri for the
 * drawee view, the price is shown after a currency sign, and the buy icon is registered as a child
 * click so the adapter's item-child listener receives taps on it.
 */
package com.hzy.baoxin.main.homefragment;

import android.net.Uri;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hzy.baoxin.R;
import com.hzy.baoxin.info.HomeGoodsListInfo;

import java.util.List;

public class HomeHorizontalListAdapter extends BaseQuickAdapter<HomeGoodsListInfo> {

    public HomeHorizontalListAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeGoodsListInfo data) {
        SimpleDraweeView simpleDraweeView = holder.getView(R.id.simple_kind_photo1);
        simpleDraweeView.setImageURI(Uri.parse(data.getImage()));
        holder
                .setText(R.id.tv_kind_price, "￥" + data.getPrice())

                .setText(R.id.tv_kind_recycler_good_list_name, data.getName())
                .addOnClickListener(R.id.iv_kind_good_list_buy);
    }
}

/*
 * Fills one grid cell per goods item with a price line, a thumbnail loaded through
 * SimpleDraweeView and the item name.
 */
package com.hzy.baoxin.ui.activity.hotsale;

import android.net.Uri;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hzy.baoxin.R;
import com.hzy.baoxin.info.HotSaleInfo;

import java.util.List;

public class HotSaleAdapter extends BaseQuickAdapter<HotSaleInfo.ResultBean.ResultBean1> {
    public HotSaleAdapter(int layoutResId, List<HotSaleInfo.ResultBean.ResultBean1> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final HotSaleInfo.ResultBean.ResultBean1 listEntity) {
        // An exchange point of 0 shows the cash price after a currency sign; any other value shows
        // the point count with a points suffix. Both branches register the buy icon for child
        // clicks, so taps on it reach an item-child click listener.
        if (listEntity.getExchange_point() == 0) {
            helper.setText(R.id.tv_kind_price, "\uffe5" + listEntity.getPrice())
                    .addOnClickListener(R.id.iv_kind_good_list_buy);
        }else {
            helper.setText(R.id.tv_kind_price, "" + listEntity.getExchange_point() + "积分")
                    .addOnClickListener(R.id.iv_kind_good_list_buy);
        }

        // The thumbnail string is parsed into a Uri and handed to the drawee view, which loads the
        // image.
        String image = listEntity.getThumbnail();
        SimpleDraweeView goodsPhoto = helper.getView(R.id.simple_kind_photo1);
        goodsPhoto.setImageURI(Uri.parse(image));

        TextView tvName = helper.getView(R.id.tv_kind_recycler_good_list_name);
        tvName.setText(listEntity.getName());
    }
}

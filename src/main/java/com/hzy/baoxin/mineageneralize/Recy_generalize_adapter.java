/*
 * Binds each level-one promotion entry to an item_recy_generalize row. The avatar is loaded from
 * the entry's face URL into a Fresco SimpleDraweeView. The user name is shown as given, and the
 * consumption price gets a leading yuan sign.
 */
package com.hzy.baoxin.mineageneralize;

import android.net.Uri;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hzy.baoxin.R;
import com.hzy.baoxin.info.MyPromotionInfo;

import java.util.List;

public class Recy_generalize_adapter extends BaseQuickAdapter<MyPromotionInfo.ResultBean.Lv1ListBean> {
    public Recy_generalize_adapter(List<MyPromotionInfo.ResultBean.Lv1ListBean> data) {
        super(R.layout.item_recy_generalize, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MyPromotionInfo.ResultBean.Lv1ListBean lv1ListBean) {

        SimpleDraweeView simp_home_item4=baseViewHolder.getView(R.id.simp_home_item4);

        simp_home_item4.setImageURI(Uri.parse(lv1ListBean.getFace()));

        // setText returns the holder, so calls chain. String concatenation turns a price of 12.5
        // into "￥12.5".
        baseViewHolder.setText(R.id.tv_home_item4_name,lv1ListBean.getUname())
                .setText(R.id.tv_home_item4_price,"￥"+lv1ListBean.getConsumption_price());

    }
}

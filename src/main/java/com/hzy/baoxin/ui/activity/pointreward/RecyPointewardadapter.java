/*
 * Binds hot-goods tiles for the point shop with the name, the price in points and a thumbnail
 * loaded from its URI.
 */
package com.hzy.baoxin.ui.activity.pointreward;

import android.net.Uri;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hzy.baoxin.R;
import com.hzy.baoxin.info.PoiontsShopInfo;

import java.util.List;

public class RecyPointewardadapter extends BaseQuickAdapter<PoiontsShopInfo.ResultBean.HotGoodsListBean> {

    public RecyPointewardadapter(List<PoiontsShopInfo.ResultBean.HotGoodsListBean> data) {
        super(R.layout.item_recypointeward, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PoiontsShopInfo.ResultBean.HotGoodsListBean o) {
        SimpleDraweeView simp_cra_imag = (SimpleDraweeView) baseViewHolder.getView(R.id.simple_hot_thumbnail);
        // The point cost gets the 积分 label appended, so an exchange point of 500 shows as 500积分.
        baseViewHolder.setText(R.id.simple_hot_name, o.getName())
                .setText(R.id.tv_hot_exchange_point, o.getExchange_point()+"积分");
        simp_cra_imag.setImageURI(Uri.parse(o.getThumbnail()));
    }
}

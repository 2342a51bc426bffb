/*
 * Shows the goods list of a home floor as cells with an image, a name and a price. Tapping a cell
 * opens ProductDetailActivity for that cell's goods id.
 */
package com.hzy.baoxin.main.homefragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hzy.baoxin.R;
import com.hzy.baoxin.contest.Contest;
import com.hzy.baoxin.info.HomeInfo1;
import com.hzy.baoxin.productdetail.ProductDetailActivity;

import java.util.List;

public class Recy_item4Adapter extends BaseQuickAdapter<HomeInfo1.ResultBean.FloorDataBean.OthersBean.GoodsListBean> {
    public Recy_item4Adapter(List<HomeInfo1.ResultBean.FloorDataBean.OthersBean.GoodsListBean> data) {
        super(R.layout.item_recy_staff_picks, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final HomeInfo1.ResultBean.FloorDataBean.OthersBean.GoodsListBean goodsListBean) {

        baseViewHolder.getPosition();
        SimpleDraweeView simp_home_item4 = baseViewHolder.getView(R.id.simp_home_item4);
        // Unlike the category adapter, this does not check the thumbnail first, so it must be a
        // non-null URL string.
        simp_home_item4.setImageURI(Uri.parse(goodsListBean.getThumbnail()));
        // The price is appended exactly as returned, so a price of 12.5 shows as "¥12.5".
        baseViewHolder.setText(R.id.tv_home_item4_name,
                goodsListBean.getName())
                .setText(R.id.tv_home_item4_price, "¥" + goodsListBean.getPrice());
        // A new listener is set on every bind and replaces the previous one, so a recycled row
        // always opens the goods it is currently showing. goodsListBean is final so that the
        // listener can capture it.
        baseViewHolder.getView(R.id.lin_recy_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, ProductDetailActivity.class);
                intent.putExtra(Contest.GOODS_ID, goodsListBean.getGoods_id());
                intent.putExtra("i", 1);
                mContext.startActivity(intent);

            }
        });
    }
}

/*
 * Binds an exchange category tile with its name and logo, and sizes the logo as a square whose
 * side depends on the screen width.
 */
package com.hzy.baoxin.ui.activity.pointreward;

import android.net.Uri;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hzy.baoxin.R;
import com.hzy.baoxin.info.PoiontsShopInfo;
import com.hzy.baoxin.util.DisplayUtil;

import java.util.List;

public class Recy_pointewardlebedAdapter extends BaseQuickAdapter<PoiontsShopInfo.ResultBean.ExchangeCatListBean> {

    public Recy_pointewardlebedAdapter(List<PoiontsShopInfo.ResultBean.ExchangeCatListBean> data) {
        super(R.layout.item_pointewardlebed, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PoiontsShopInfo.ResultBean.ExchangeCatListBean CatListBean) {
        SimpleDraweeView simp_cra_imag = (SimpleDraweeView) baseViewHolder.getView(R.id.simp_cra_imag);
        // Six copies of the 17dp dimension are taken from the screen width and the rest is split
        // by five. A 1080 px screen with that dimension at 51 px gives 1080 - 306 = 774, so each
        // logo is 154 px.
        int width = DisplayUtil.getDisplayWidth(mContext)-mContext.getResources().getDimensionPixelSize(R.dimen.kf5_dimen_17dp)*6;
        int w = width/5;
        baseViewHolder.setText(R.id.simp_cra_name, CatListBean.getName());
        simp_cra_imag.setImageURI(Uri.parse(CatListBean.getLogo()));
        // Width and height both get w, which keeps the logo square; this runs for each bound row.
        simp_cra_imag.getLayoutParams().width = w;
        simp_cra_imag.getLayoutParams().height = w;
    }
}

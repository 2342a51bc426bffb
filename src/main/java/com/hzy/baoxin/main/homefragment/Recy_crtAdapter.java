/*
 * Binds HomeInfo1 category entries to a grid of icons with names below them. Each icon is sized as
 * a square so that five fit across the screen. Entries with ids -1 to -3 show an image bundled in
 * the app, and all other entries load their logo URL.
 */
package com.hzy.baoxin.main.homefragment;

import android.net.Uri;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hzy.baoxin.R;
import com.hzy.baoxin.info.HomeInfo1;
import com.hzy.baoxin.util.DisplayUtil;

import java.util.List;

public class Recy_crtAdapter extends BaseQuickAdapter<HomeInfo1.ResultBean.CatDataBean> {
    public Recy_crtAdapter(List<HomeInfo1.ResultBean.CatDataBean> data) {
        super(R.layout.item_home_crt, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, HomeInfo1.ResultBean.CatDataBean catDataBean) {
        TextView home_crt_name = baseViewHolder.getView(R.id.home_crt_name);
        SimpleDraweeView home_crt_logo = baseViewHolder.getView(R.id.home_crt_logo);
        home_crt_name.setText(catDataBean.getName());
        //根据分辨率设置不同的大小
        int width = DisplayUtil.getDisplayWidth(mContext) - mContext.getResources().getDimensionPixelSize(R.dimen.kf5_dimen_17dp) * 6;
        // Worked example: on a 1080px-wide screen, if the dimension is 51px, 1080 - 51*6 = 774,
        // and 774/5 = 154px per icon.
        int w = width / 5;
        // Setting both height and width to w makes the logo square.
        home_crt_logo.getLayoutParams().height = w;
        home_crt_logo.getLayoutParams().width = w;

        switch (catDataBean.getCat_id()) {
            case -1:
            case -2:
            case -3:
                home_crt_logo.setImageURI(Uri.parse("res:///" + catDataBean.getResLogo()));
                break;
            default:
                // An empty logo leaves the view's current image unchanged.
                if(!TextUtils.isEmpty(catDataBean.getLogo())) {
                    home_crt_logo.setImageURI(Uri.parse(catDataBean.getLogo()));
                }
        }
    }
}

/*
 * Binds each evaluation list row: the item's name, its image URI, its spec text, and a button
 * whose label follows the isComment flag. Taps on that button are reported through
 * BaseQuickAdapter's child-click mechanism, not handled here.
 */
package com.hzy.baoxin.publishevaluate;

import android.net.Uri;
import android.widget.Button;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hzy.baoxin.R;
import com.hzy.baoxin.info.EvaluatelistInfo;
import com.hzy.baoxin.util.AttrUtils;

import java.util.List;

public class Recy_Evaluatelist_Adapter extends BaseQuickAdapter<EvaluatelistInfo.ResultBean> {
    private Button mBtn_evaluate_isComment;
    private Button mLin_evaluate_isComment;

    public Recy_Evaluatelist_Adapter(List<EvaluatelistInfo.ResultBean> data) {
        super(R.layout.item_recy_evaluatelist, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, EvaluatelistInfo.ResultBean infolist) {
        // The button field is reassigned on each bind, so it holds the most recently bound row's
        // button.
        mBtn_evaluate_isComment = baseViewHolder.getView(R.id.btn_evaluate_isComment);
        TextView tv_evaluate_addon = baseViewHolder.getView(R.id.tv_evaluate_addon);
        baseViewHolder.getPosition();
        // 0 shows the 'go evaluate' label and 1 the 'evaluated' label; any other value leaves
        // whatever text the reused view already had.
        switch (infolist.getIsComment()) {
            case 0:
                mBtn_evaluate_isComment.setText("去评价");
                break;
            case 1:
                mBtn_evaluate_isComment.setText("已评价");
                break;

        }

        // Registering this child id lets the adapter's item child click listener receive taps on
        // the button.
        baseViewHolder.addOnClickListener(R.id.btn_evaluate_isComment);

        baseViewHolder.setText(R.id.simp_evaluate_name,infolist.getName());
        SimpleDraweeView simp_evaluate_image = (SimpleDraweeView) baseViewHolder.getView(R.id.simp_evaluate_image);
        simp_evaluate_image.setImageURI(Uri.parse(infolist.getImage()));

        // A null addon skips the spec line, so a recycled row can keep spec text from an earlier
        // item.
        if (infolist.getAddon() != null) {
            tv_evaluate_addon.setText("规格 :" + AttrUtils.getEvaluateSpecList(infolist.getAddon()));
        }

    }
}

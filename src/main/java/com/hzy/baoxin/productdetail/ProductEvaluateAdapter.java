/*
 * Binds each review to item_product_evaulate: avatar, name, date, text, support reply, star grade
 * and a grid of review photos. Tapping a photo collects the originals of all the review's photos
 * and opens ImageActivity at the tapped position.
 */
package com.hzy.baoxin.productdetail;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RatingBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hzy.baoxin.R;
import com.hzy.baoxin.info.ProductEvaluateInfo;
import com.hzy.baoxin.mineevaluate.EvaulatePhotoinfoAdapter;
import com.hzy.baoxin.util.ImageActivity;
import com.hzy.baoxin.view.UserGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductEvaluateAdapter extends BaseQuickAdapter<ProductEvaluateInfo.ResultBean.DataBean.ResultBean1> {

    private Context mContext;
    private Map<Integer, String> map = new HashMap<>();
    /**
     * Shared by every row; cleared and refilled on each photo tap before being put in the intent.
     */
    private ArrayList<String> stringList = new ArrayList<>();

    public ProductEvaluateAdapter(int layoutResId, List data, Context context) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ProductEvaluateInfo.ResultBean.DataBean.ResultBean1 item) {
        helper.getPosition();
        // The avatar is set only when a face URL is present.
        if (item.getFace() != null) {
            SimpleDraweeView mSimpleProductEvaulateHead = helper.getView(R.id.simple_product_evaulate_head);
            mSimpleProductEvaulateHead.setImageURI(Uri.parse(item.getFace()));
        }
        UserGridView recyProductEvaulate = helper.getView(R.id.recy_product_evaulate);

        recyProductEvaulate.setAdapter(new EvaulatePhotoinfoAdapter(item.getComments_gally(), mContext));
        // A null reply yields an empty line; otherwise the reply gets a [客服回复] prefix.
        helper.setText(R.id.tv_product_evaulate_name, item.getNickname())
                .setText(R.id.tv_product_evaulate_time, item.getDateline())
                .setText(R.id.tv_product_evaulate_content, item.getContent())
                .setText(R.id.tv_product_evaulate_reply, item.getReply() == null ? "" : "[客服回复]" + item.getReply());
        // An empty uname replaces the nickname just set with 匿名用户.
        if (TextUtils.isEmpty(item.getUname())){
            helper.setText(R.id.tv_product_evaulate_name,"匿名用户");
        }
        // The listener is set on every bind, so a recycled grid always points at the current item.
        recyProductEvaulate.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                stringList.clear();
                for (int i = 0; i <item.getComments_gally().size() ; i++) {
                    stringList.add(item.getComments_gally().get(i).getOriginal());
                }
                Intent intent = new Intent(mContext, ImageActivity.class);
                // Full list plus the tapped index, e.g. tapping the second of three photos sends
                // position 1; type is fixed at 2.
                intent.putStringArrayListExtra("image", stringList);
                intent.putExtra("position", position);
                intent.putExtra("type",2);
                mContext.startActivity(intent);
            }
        });

        RatingBar ratingBar = helper.getView(R.id.ratingBar);
        // Stars follow the review's own grade.
        ratingBar.setRating(item.getGrade());
        UserGridView gridView = helper.getView(R.id.gv_evaluate_img);
    }

}

/*
 * Fills each item_postdetails_reward row of a post's reward list with the rewarding user's face
 * image only, which Fresco loads from the bean's reward_face address; no text is bound.
 * BaseQuickAdapter supplies the layout and calls convert once for each bound row.
 */
package com.hzy.baoxin.main.community;

import android.net.Uri;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hzy.baoxin.R;
import com.hzy.baoxin.info.PostdetailsInfo;

import java.util.List;

public class Recy_postdetails_Adapter extends BaseQuickAdapter<PostdetailsInfo.ResultBean.RewardListBean>{
    public Recy_postdetails_Adapter(List<PostdetailsInfo.ResultBean.RewardListBean> data) {
        super(R.layout.item_postdetails_reward,data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PostdetailsInfo.ResultBean.RewardListBean rewardappendListBean) {
        SimpleDraweeView simp_postdetails_image = (SimpleDraweeView) baseViewHolder.getView(R.id.simp_postdetails_image);
        simp_postdetails_image.setImageURI(Uri.parse(rewardappendListBean.getReward_face()));
    }
}

/*
 * Shows a dialog after a successful redemption. It reads the result from the argument bundle under
 * the key "award_change" and fills in the treasure name and image. Both buttons pass the redeemed
 * treasure id to a listener set through setGetAwardDialogImpl, then close the dialog. The caller
 * sets that listener after newInstant; without it the buttons only dismiss.
 */
package com.hzy.treasure.ui.awardchange;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.hzy.treasure.R;
import com.hzy.treasure.base.BaseDialogFragment;
import com.hzy.treasure.info.AwardChangeInfo;
import com.squareup.picasso.Picasso;

/**
 * 兑奖成功弹窗：显示兑换到的宝藏，可查看宝藏详情或进入我的宝藏
 */
public class GetAwardDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    private GetAwardDialogImpl mGetAwardDialogImpl;
    /**
     * Copied from the result in initData. It stays 0 when the bundle holds no result, and the
     * buttons then pass that 0 on.
     */
    private int mTreasureId;

    public static GetAwardDialogFragment newInstant(Bundle bundle) {
        GetAwardDialogFragment fragment = new GetAwardDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setWindowsState() {

    }

    @Override
    public int getViewID() {
        return R.layout.dialog_get_award;
    }

    @Override
    public void initData() {
        ImageView ivAward = (ImageView) mRootView.findViewById(R.id.iv_award);
        TextView tvAwardName = (TextView) mRootView.findViewById(R.id.tv_award_name);
        Button btnDetail = (Button) mRootView.findViewById(R.id.btn_award_detail);
        Button btnMine = (Button) mRootView.findViewById(R.id.btn_award_mine);
        btnDetail.setText("查看详情");
        btnMine.setText("我的宝藏");
        btnDetail.setOnClickListener(this);
        btnMine.setOnClickListener(this);

        AwardChangeInfo info = (AwardChangeInfo) getArguments().getSerializable("award_change");
        // A missing info object or a null result both take the else branch, which shows a plain
        // success title and leaves the image view as the layout has it.
        AwardChangeInfo.ResultBean result = info == null ? null : info.getResult();
        if (result != null) {
            mTreasureId = result.getTreasure_id();
            // A null name gives the greeting with nothing after it, never the text "null".
            tvAwardName.setText("恭喜您获得 " + (result.getName() == null ? "" : result.getName()));
            // An empty URL skips loading. One resource serves as both placeholder and error image.
            if (!TextUtils.isEmpty(result.getImage())) {
                Picasso.with(mContext)
                        .load(result.getImage())
                        .error(R.mipmap.ic_shop_loading_error_view)
                        .placeholder(R.mipmap.ic_shop_loading_error_view)
                        .into(ivAward);
            }
        } else {
            tvAwardName.setText("兑奖成功");
        }
    }

    public void setGetAwardDialogImpl(GetAwardDialogImpl impl) {
        mGetAwardDialogImpl = impl;
    }

    @Override
    public void onClick(View v) {
        // The listener is called only when it is set and the clicked view matches one of the two
        // button ids.
        if (mGetAwardDialogImpl != null) {
            if (v.getId() == R.id.btn_award_detail) {
                mGetAwardDialogImpl.onLeft(mTreasureId);
            } else if (v.getId() == R.id.btn_award_mine) {
                mGetAwardDialogImpl.onRight(mTreasureId);
            }
        }
        // Runs on every click, whether or not a listener was called.
        dismiss();
    }

    /**
     * 左边按钮查看宝藏详情，右边按钮进入我的宝藏，参数为宝藏 id
     */
    public interface GetAwardDialogImpl {
        void onLeft(int id);

        void onRight(int id);
    }
}

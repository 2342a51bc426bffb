/*
 * A prompt for the city-wide hunt that cannot be dismissed by back press or an outside tap. It
 * shows the message from the "content" argument under three buttons: go to settings, retry and
 * exit. Each tap is passed by its view id to the registered AllAwardDialogClick, which decides
 * what happens next.
 */
package com.hzy.treasure.ui.allcityaward;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.hzy.treasure.R;
import com.hzy.treasure.base.BaseDialogFragment;

/**
 * 全城寻宝的提示弹窗（如无网络）：去设置、重试、退出
 */
public class AllCityAwardDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    private AllAwardDialogClick mAllAwardDialogClick;

    /**
     * The framework needs this empty constructor to recreate the fragment, and it then restores
     * the saved arguments, content included.
     */
    public AllCityAwardDialogFragment() {
    }

    /**
     * The text goes into the arguments bundle rather than a field, so it survives the fragment
     * being recreated.
     */
    public AllCityAwardDialogFragment(String content) {
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        setArguments(bundle);
    }

    @Override
    public void setWindowsState() {

    }

    @Override
    public int getViewID() {
        return R.layout.dialog_all_city_award_tips;
    }

    @Override
    public void initData() {
        setCancelable(false);
        TextView tvContent = (TextView) mRootView.findViewById(R.id.tv_content);
        Button btnLeft = (Button) mRootView.findViewById(R.id.btn_left);
        Button btnMiddle = (Button) mRootView.findViewById(R.id.btn_middle);
        Button btnRight = (Button) mRootView.findViewById(R.id.btn_right);
        Bundle arguments = getArguments();
        // Built with the empty constructor, the fragment has no arguments, and the message falls
        // back to an empty string.
        tvContent.setText(arguments == null ? "" : arguments.getString("content", ""));
        btnLeft.setText("去设置");
        btnMiddle.setText("重试");
        btnRight.setText("退出");
        btnLeft.setOnClickListener(this);
        btnMiddle.setOnClickListener(this);
        btnRight.setOnClickListener(this);
    }

    public void setAllAwardDialogClick(AllAwardDialogClick click) {
        mAllAwardDialogClick = click;
    }

    @Override
    public void onClick(View v) {
        // The dialog never dismisses itself here. Without a registered listener a tap does
        // nothing, and because it is not cancelable the user stays on it.
        if (mAllAwardDialogClick != null) {
            mAllAwardDialogClick.onAwardTipsClick(v.getId());
        }
    }

    /**
     * 按钮点击回调，viewId 为 R.id.btn_left / btn_middle / btn_right
     */
    public interface AllAwardDialogClick {
        void onAwardTipsClick(int viewId);
    }
}

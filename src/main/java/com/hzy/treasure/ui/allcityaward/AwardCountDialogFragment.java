/*
 * Dialog that shows how many treasure digs remain today and lets the user either ask for more or
 * exit. The counts arrive in the Bundle given to newInstant, and initData turns the dig count into
 * text. Clicks are reported through ShareAddTreasureCountListener, which must be set before the
 * user can click.
 */
package com.hzy.treasure.ui.allcityaward;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hzy.treasure.R;
import com.hzy.treasure.base.BaseDialogFragment;

public class AwardCountDialogFragment extends BaseDialogFragment {
    @BindView(R.color.abc_tint_spinner)
    TextView mTvAwardCount;
    @BindView(R.color.abc_tint_seek_thumb)
    TextView mTvAwardText;
    @BindView(R.color.abc_tint_default)
    LinearLayout mLlAwardTop;
    @BindView(R.color.abc_secondary_text_material_dark)
    ImageView mLlAwardExit;
    @BindView(R.color.abc_tint_edittext)
    TextView mTvCount;
    private ShareAddTreasureCountListener mListener;


    @Override
    public void setWindowsState() {

    }

    /**
     * Builds the text by concatenation; for example, wbcounts 3 gives "今日可挖宝3次". mTvCount must
     * already be bound.
     */
    public void setCount(int wbcounts) {
        mTvCount.setText("今日可挖宝" + wbcounts + "次");
    }

    @Override
    public int getViewID() {
        return R.layout.dialog_all_city_award_count;
    }

    @Override
    public void initData() {
        // getArguments must be non-null, so create the dialog through newInstant. getInt returns 0
        // for a missing key.
        Bundle bundle = getArguments();
        int fxcounts = bundle.getInt("fxcounts");
        int wbcounts = bundle.getInt("wbcounts");
        setCount(wbcounts);
    }

    public static AwardCountDialogFragment newInstant(Bundle bundle) {
        AwardCountDialogFragment countDialogFragment = new AwardCountDialogFragment();
        countDialogFragment.setArguments(bundle);
        return countDialogFragment;
    }

    @Override
    protected void setCenter() {
        super.setCenter();
    }

    public void setShareAddTreasureCountListener(ShareAddTreasureCountListener listener) {
        mListener = listener;
    }

    /**
     * Receives true when the user asks for more digs and false when leaving.
     */
    public interface ShareAddTreasureCountListener {
        void addTreatureCount(boolean isAdd);
    }

    @OnClick({2131493078,
            2131493084})
    public void onClick(View view) {
        // The count view reports true and leaves the dialog open; the exit view reports false and
        // then dismisses.
        int id = view.getId();
        if (id == R.id.tv_award_count) {
            mListener.addTreatureCount(true);//加次数
        } else if (id == R.id.iv_exit) {
            mListener.addTreatureCount(false);//不加次 number=0
            //退出
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Fields marked with BindView stay null until this call, and setCount and onClick depend
        // on them.
        ButterKnife.bind(this, rootView);
        return rootView;
    }
}

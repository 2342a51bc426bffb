/*
 * Shows a bottom dialog with three filter labels, reports the tapped row's index to the host
 * activity and then closes itself. initData picks up the host as WalletRecordListener only if it
 * implements that interface. When it doesn't, a tap simply dismisses the dialog. The index passed
 * on is the row position, so it depends on the order in which the labels are added.
 */
package com.hzy.baoxin.minepurse;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hzy.baoxin.R;
import com.hzy.treasure.base.BaseDialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 收支明细筛选弹窗：从底部弹出 全部 / 收入 / 支出，选中后回调所在页面的 WalletRecordListener
 */
public class WalletRecordDialog extends BaseDialogFragment {

    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    private WalletRecordAdapter mAdapter;
    private WalletRecordListener mListener;

    @Override
    public void setWindowsState() {
        setBottom();
    }

    @Override
    protected boolean isTouchOutside() {
        return true;
    }

    @Override
    public int getViewID() {
        return R.layout.dialog_wallet_record;
    }

    @Override
    public void initData() {
        // The instanceof test leaves mListener null for a host without the interface, instead of
        // failing on the cast.
        if (getActivity() instanceof WalletRecordListener) {
            mListener = (WalletRecordListener) getActivity();
        }
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));

        // The order of these adds is the contract with WalletRecordListener, so reordering them
        // changes what each position means to the host.
        List<String> data = new ArrayList<>();
        data.add("全部");
        data.add("收入");
        data.add("支出");
        mAdapter = new WalletRecordAdapter(data);
        mRecycler.setAdapter(mAdapter);
        mRecycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                if (mListener != null) {
                    mListener.onSelect(i);
                }
                // The dialog is dismissed whether or not a listener was found, so a tap always
                // closes it.
                dismiss();
            }
        });
    }

    /** 选中的筛选项：0 全部，1 收入，2 支出 */
    public interface WalletRecordListener {
        void onSelect(int position);
    }
}

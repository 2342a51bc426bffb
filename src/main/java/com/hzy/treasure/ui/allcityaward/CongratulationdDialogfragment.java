/*
 * Prize dialog built with an exchange code. newInstant stores the code under "change_number", and
 * initData displays it and keeps it in content. The left button asks the host AllCityAwardActivity
 * to open its share dialog with an empty ShareInfo. The right button starts AwardChangeActivity
 * with the code, and either click dismisses the dialog.
 */
package com.hzy.treasure.ui.allcityaward;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.sharepanel.ShareInfo;
import com.hzy.treasure.R;
import com.hzy.treasure.base.BaseDialogFragment;
import com.hzy.treasure.ui.awardchange.AwardChangeActivity;

public class CongratulationdDialogfragment extends BaseDialogFragment {
    @BindView(2131493096)
    TextView mBtnBoxNumber;
    private String content;

    public static CongratulationdDialogfragment newInstant(String number) {
        CongratulationdDialogfragment congratulationdDialogfragment = new CongratulationdDialogfragment();
        Bundle arg = new Bundle();
        arg.putString("change_number", number);
        congratulationdDialogfragment.setArguments(arg);
        return congratulationdDialogfragment;
    }

    @Override
    public void setWindowsState() {

    }

    @Override
    public int getViewID() {
        return R.layout.dialog_open_box_get_award;
    }

    @Override
    public void initData() {
        Bundle arguments = getArguments();
        String number = arguments.getString("change_number");
        // A null or empty code leaves the text unchanged and content null, so the right button
        // then skips opening the exchange screen.
        if (!TextUtils.isEmpty(number)) {
            mBtnBoxNumber.setText("兑换码:" + number);
            content = number;
        }
    }

    @OnClick({2131493097,
            2131493098})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_box_left) {
            // mContext is cast to AllCityAwardActivity; any other host throws ClassCastException.
            AllCityAwardActivity allCityAwardActivity = (AllCityAwardActivity) mContext;
            allCityAwardActivity.showShareDilogFragment(new ShareInfo());
        } else if (id == R.id.btn_box_right) {
            if (!TextUtils.isEmpty(content)) {
                Intent intent = new Intent(mContext, AwardChangeActivity.class);
                intent.putExtra("change_number", content);
                startActivity(intent);
            }
        }
        // Dismisses on every click, including a right click with no code.
        dismiss();
    }

}

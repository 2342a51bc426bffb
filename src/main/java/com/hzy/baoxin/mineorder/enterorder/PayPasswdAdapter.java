/*
 * Supplies the twelve keys of a numeric keypad grid, each drawn in a reusable cell whose text
 * comes from getKeyText. Only the bottom-left key varies. It shows a dot and is clickable when the
 * adapter is built for amounts, and is blank and disabled otherwise.
 */
package com.hzy.baoxin.mineorder.enterorder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hzy.baoxin.R;

/**
 * 支付密码数字键盘：1-9，左下角空白（或小数点），0，右下角删除
 * 位置与 PayPasswdActivity 的按键数组一一对应：9 为左下角，10 为 0，11 为删除
 */
public class PayPasswdAdapter extends BaseAdapter {

    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "删除"};
    /** 左下角的键 */
    private static final int LEFT_BOTTOM = 9;

    private Context mContext;
    /** 左下角是否显示小数点（输入金额时用），输入密码时为空白 */
    private boolean mShowDot;

    public PayPasswdAdapter(Context context, boolean showDot) {
        mContext = context;
        mShowDot = showDot;
    }

    @Override
    public int getCount() {
        return KEYS.length;
    }

    @Override
    public Object getItem(int position) {
        return getKeyText(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean areAllItemsEnabled() {
        // Only the bottom-left key can be disabled, so all items are enabled exactly when the dot
        // is shown.
        return mShowDot;
    }

    @Override
    public boolean isEnabled(int position) {
        // Example with showDot false: position 9 gives false, while positions 0 to 8, 10 and 11
        // give true.
        return position != LEFT_BOTTOM || mShowDot;
    }

    private String getKeyText(int position) {
        if (position == LEFT_BOTTOM) {
            return mShowDot ? "." : "";
        }
        return KEYS[position];
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_pay_passwd_key, null);
        }
        TextView key = (TextView) convertView.findViewById(R.id.tv_pay_passwd_key);
        key.setText(getKeyText(position));
        return convertView;
    }
}

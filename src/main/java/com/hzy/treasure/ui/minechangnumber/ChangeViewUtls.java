/*
 * Shows a string of up to six characters across six TextViews found in a given view, one character
 * per view from left to right, with "0" in each view past the end of the string. The constructor
 * looks up the views once. After that, setText redraws only when the string differs from the last
 * one it was given, which is kept in mOldText.
 */
package com.hzy.treasure.ui.minechangnumber;

import android.view.View;
import android.widget.TextView;

import com.hzy.treasure.R;

public class ChangeViewUtls {

    private TextView mTvNumber1;
    private TextView mTvNumber2;
    private TextView mTvNumber3;
    private TextView mTvNumber4;
    private TextView mTvNumber5;
    private TextView mTvNumber6;

    /**
     * Last string passed to setText. Passing the same string again skips all view updates.
     */
    private String mOldText = "";

    private View mView;

    /**
     * The view must contain all six tv_change_number ids, since setText uses each field without
     * checking it.
     */
    public ChangeViewUtls(View view) {
        mView = view;
        initText();
    }

    private void initText() {
        mTvNumber1 = (TextView) mView.findViewById(R.id.tv_change_number1);
        mTvNumber2 = (TextView) mView.findViewById(R.id.tv_change_number2);
        mTvNumber3 = (TextView) mView.findViewById(R.id.tv_change_number3);
        mTvNumber4 = (TextView) mView.findViewById(R.id.tv_change_number4);
        mTvNumber5 = (TextView) mView.findViewById(R.id.tv_change_number5);
        mTvNumber6 = (TextView) mView.findViewById(R.id.tv_change_number6);
    }

    /**
     * text must not be null, because its length is read first. Example: "42" sets the first view
     * to "4", the second to "2" and views three to six to "0". A length above six matches no case
     * and leaves the views as they were.
     */
    public void setText(String text) {
        //获取当前字符串的长度
        int size = text.length();

        //判断字符串是否相同
        if (!mOldText.equals(text)) {
            mOldText = text;
            // The case is the string length. Each case fills the first size views with one
            // character each and pads the rest with "0".
            switch (size) {
                case 0:
                    mTvNumber1.setText("0");
                    mTvNumber2.setText("0");
                    mTvNumber3.setText("0");
                    mTvNumber4.setText("0");
                    mTvNumber5.setText("0");
                    mTvNumber6.setText("0");
                    break;
                case 1:
                    setTvNumber1(text.substring(0, 1));
                    mTvNumber2.setText("0");
                    mTvNumber3.setText("0");
                    mTvNumber4.setText("0");
                    mTvNumber5.setText("0");
                    mTvNumber6.setText("0");
                    break;
                case 2:
                    setTvNumber1(text.substring(0, 1));
                    // With exactly two characters, substring(1) yields the same single character
                    // as substring(1, 2).
                    setTvNumber2(text.substring(1));

                    mTvNumber3.setText("0");
                    mTvNumber4.setText("0");
                    mTvNumber5.setText("0");
                    mTvNumber6.setText("0");
                    break;
                case 3:
                    setTvNumber1(text.substring(0, 1));
                    setTvNumber2(text.substring(1, 2));
                    setTvNumber3(text.substring(2, 3));

                    mTvNumber4.setText("0");
                    mTvNumber5.setText("0");
                    mTvNumber6.setText("0");
                    break;
                case 4:
                    setTvNumber1(text.substring(0, 1));
                    setTvNumber2(text.substring(1, 2));
                    setTvNumber3(text.substring(2, 3));
                    setTvNumber4(text.substring(3, 4));

                    mTvNumber5.setText("0");
                    mTvNumber6.setText("0");
                    break;
                case 5:
                    setTvNumber1(text.substring(0, 1));
                    setTvNumber2(text.substring(1, 2));
                    setTvNumber3(text.substring(2, 3));
                    setTvNumber4(text.substring(3, 4));
                    setTvNumber5(text.substring(4, 5));

                    mTvNumber6.setText("0");
                    break;
                case 6:
                    setTvNumber1(text.substring(0, 1));
                    setTvNumber2(text.substring(1, 2));
                    setTvNumber3(text.substring(2, 3));
                    setTvNumber4(text.substring(3, 4));
                    setTvNumber5(text.substring(4, 5));
                    setTvNumber6(text.substring(5, 6));
                    break;

            }
        }
    }

    /**
     * Each setTvNumberN writes one single-character string, already cut by setText, into its own
     * view.
     */
    private void setTvNumber1(String text) {
        mTvNumber1.setText(text);
    }

    private void setTvNumber2(String text) {
        mTvNumber2.setText(text);
    }

    private void setTvNumber3(String text) {
        mTvNumber3.setText(text);
    }

    private void setTvNumber4(String text) {
        mTvNumber4.setText(text);
    }

    private void setTvNumber5(String text) {
        mTvNumber5.setText(text);
    }

    private void setTvNumber6(String text) {
        mTvNumber6.setText(text);
    }
}

/*
 * Countdown for a "get code" style button. While counting, the button is disabled and shows the
 * whole seconds left followed by "秒", with the first two characters in red. When the timer ends,
 * it becomes clickable again, shows "重新获取" and turns white. The caller must call start(),
 * inherited from CountDownTimer.
 */
package com.hzy.baoxin.util;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.Button;

import com.hzy.baoxin.R;

public class CountDownTimerUtils extends CountDownTimer {
    private Button mButton;
    private Context mContext;
   private int textBlackColor;
   private final int mTextWhitelColor;


    /**
     * @param millisInFuture    倒计时总时间
     * @param countDownInterval 间隔时间
     * @param button            要操作的按钮
     */

    public CountDownTimerUtils(Button button, long millisInFuture, long countDownInterval, Context context) {
        super(millisInFuture, countDownInterval);
        mButton = button;
        mContext = context;
         // Both colours are resolved once here, so each tick only applies them.
         textBlackColor = context.getResources().getColor(R.color.content_text_color);
        mTextWhitelColor = context.getResources().getColor(R.color.white);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mButton.setClickable(false);
        // Integer division drops the fraction: 59400 ms left shows "59秒".
        mButton.setText(millisUntilFinished / 1000+"秒");
        mButton.setEnabled(false);
        mButton.setTextColor(textBlackColor);
        SpannableString spannableString = new SpannableString(mButton.getText().toString());
        ForegroundColorSpan span = new ForegroundColorSpan(Color.RED);
        // Red covers characters 0 to 2. For "59秒" that is the two digits; for "9秒" it is the digit
        // and "秒". For "120秒" only "12" turns red. Text shorter than 2 characters would make
        // setSpan throw.
        spannableString.setSpan(span, 0, 2 , Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mButton.setText(spannableString);

    }

    @Override
    public void onFinish() {
            // Restores the button so the user can start another countdown.
            mButton.setText("重新获取");
            mButton.setClickable(true);
            mButton.setEnabled(true);
        mButton.setTextColor(mTextWhitelColor);

    }

}

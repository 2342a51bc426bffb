/*
 * A dialog built from a fixed layout. Its texts come from the constructor and are applied in
 * onCreate(). An empty title hides the title view. An empty left text hides the left button and
 * the divider, and gives the right button the single-button background. Both buttons only forward
 * to the listener set by setClicklistener(); neither dismisses the dialog, so the caller decides
 * when to close it. The window width is set to 85% of the screen width.
 */
package com.hzy.baoxin.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import torvonor.iosdialog.R;

/**
 * 居中的提示框: 标题、内容和左右两个按钮 (左按钮文字为空时只显示右按钮, 标题为空时不显示标题)
 */
public class UIAlertView extends Dialog {

    private final String mTitle;
    private final String mMessage;
    private final String mLeftText;
    private final String mRightText;
    /**
     * This may stay null, in which case button taps do nothing.
     */
    private ClickListenerInterface mClickListener;

    /**
     * 按钮点击回调
     */
    public interface ClickListenerInterface {
        void doLeft();

        void doRight();
    }

    public UIAlertView(Context context, String title, String message, String leftText, String rightText) {
        super(context, R.style.AlertDialogStyle);
        mTitle = title;
        mMessage = message;
        mLeftText = leftText;
        mRightText = rightText;
    }

    public void setClicklistener(ClickListenerInterface clickListener) {
        mClickListener = clickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_alertdialog);

        TextView tvTitle = (TextView) findViewById(R.id.txt_title);
        TextView tvMessage = (TextView) findViewById(R.id.txt_msg);
        Button btnLeft = (Button) findViewById(R.id.btn_neg);
        Button btnRight = (Button) findViewById(R.id.btn_pos);
        ImageView ivLine = (ImageView) findViewById(R.id.img_line);

        // TextUtils.isEmpty() treats null and "" alike, so either hides the title.
        if (TextUtils.isEmpty(mTitle)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(mTitle);
        }
        tvMessage.setText(mMessage);

        if (TextUtils.isEmpty(mLeftText)) {
            // 只有一个按钮
            btnLeft.setVisibility(View.GONE);
            ivLine.setVisibility(View.GONE);
            btnRight.setBackgroundResource(R.drawable.alertdialog_single_selector);
        } else {
            btnLeft.setText(mLeftText);
        }
        // The right button is always shown, whatever mRightText holds.
        btnRight.setText(mRightText);

        // The listener is read at click time, so one set after show() still receives clicks.
        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) {
                    mClickListener.doLeft();
                }
            }
        });
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) {
                    mClickListener.doRight();
                }
            }
        });

        // 宽度为屏幕的 85%
        Window window = getWindow();
        if (window != null) {
            DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
            WindowManager.LayoutParams lp = window.getAttributes();
            // Only the width is changed; for example, a 1080 px wide screen gives a 918 px dialog.
            lp.width = (int) (metrics.widthPixels * 0.85f);
            window.setAttributes(lp);
        }
    }
}

/*
 * Shows a popup holding two text views at a chosen spot and sends a tap on either one to a single
 * callback. The constructor inflates the layout, wires both text views to this object's onClick
 * and sets up the popup. show then places it at the given coordinates, and the callback can be set
 * or replaced at any time.
 */
package com.cyvelix.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyvelix.utils.ResourceIDFinder;

public class CopyPopwindow implements View.OnClickListener {
    private TextView textView1, textView2;
    private View view, targetView;
    private PopupWindow popupWindow;
    private Context context;
    private TextViewCilckListener cilckListener;

    public CopyPopwindow setCilckListener(TextViewCilckListener cilckListener) {
        this.cilckListener = cilckListener;
        return this;
    }

    public interface TextViewCilckListener {
        void onClick();

    }

    public CopyPopwindow(Context context, View targetView) {
        this.context = context;
        this.targetView = targetView;
        // Layout and ids are looked up by name at runtime, so the layout must contain both ids or
        // wiring the text views fails on a null view.
        view = LayoutInflater.from(this.context).inflate(ResourceIDFinder.getResLayoutID("kf5_chat_popwindow"), null, false);
        textView1 = (TextView) view.findViewById(ResourceIDFinder.getResIdID("kf5_textview1"));
        textView2 = (TextView) view.findViewById(ResourceIDFinder.getResIdID("kf5_textview2"));
        textView1.setOnClickListener(this);
        textView2.setOnClickListener(this);
        popupWindow = new PopupWindow(this.context);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Setting a background drawable lets outside touches close the popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popupWindow.dismiss();
            }
        });
        popupWindow.setAnimationStyle(ResourceIDFinder.getResStyleID("kf5popwindow_anim_style"));
        popupWindow.setContentView(view);
    }

    public CopyPopwindow show(int x, int y) {
        // A call made while the popup is already showing does nothing and does not move it to the
        // new coordinates.
        if (popupWindow != null && !popupWindow.isShowing()) {
            popupWindow.showAtLocation(targetView, Gravity.NO_GRAVITY, x, y);

        }
        return this;
    }


    @Override
    public void onClick(View v) {
        // Both text views share this handler and the tapped view is ignored, so the callback
        // cannot tell which one was tapped, and the popup stays open.
        if (cilckListener != null) {
            cilckListener.onClick();
        }
    }
}

/*
 * Shows a supplied view as a full-width bottom popup with a translucent dark backdrop. Its exit
 * button is wired to the caller's listener. The popup dismisses when a tap is released above the
 * view's top block.
 */
package com.hzy.baoxin.productdetail;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.hzy.baoxin.R;

public class ProductDetailAttrPopupWindow extends PopupWindow {

    /**
     * viewID must contain iv_product_detail_attr_exit and rl_product_detail_top; if either is
     * missing, findViewById returns null and the call on it throws.
     */
    public ProductDetailAttrPopupWindow(Activity context, final View viewID, View.OnClickListener itemsOnClick) {
        super(context);

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // 设置按钮监听
        viewID.findViewById(R.id.iv_product_detail_attr_exit).setOnClickListener(itemsOnClick);
        // 设置弹出窗体的View
        this.setContentView(viewID);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        //设置弹出窗体动画效果
        this.setAnimationStyle(R.style.AnimBottom);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xB0000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // Every touch is consumed by returning true. On ACTION_UP, a y coordinate above the top
        // edge of rl_product_detail_top, measured in viewID's coordinates, dismisses the popup.
        viewID.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {
                int height = viewID.findViewById(R.id.rl_product_detail_top).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                return true;
            }
        });

    }
}

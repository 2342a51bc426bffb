/* Stand-in for the com.zaaach.toprightmenu library (not served): a popup list of menu items dropped from an anchor
   view; a tap closes it and reports the item's position. */
package com.zaaach.toprightmenu;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class TopRightMenu {

    public interface OnMenuItemClickListener {
        void onMenuItemClick(int position);
    }

    private final Activity mContext;
    private final PopupWindow mPopupWindow;
    private final List<MenuItem> menuItemList = new ArrayList<>();
    private boolean dimBackground = true;
    private boolean needAnimationStyle = true;
    private int animationStyle = -1;
    private OnMenuItemClickListener onMenuItemClickListener;

    public TopRightMenu(Activity context) {
        mContext = context;
        mPopupWindow = new PopupWindow(context);
        mPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (dimBackground) setBackgroundAlpha(1f);
            }
        });
    }

    /** The items of this app carry no icons, so there is nothing to hide or show. */
    public TopRightMenu showIcon(boolean show) {
        return this;
    }

    public TopRightMenu dimBackground(boolean dim) {
        this.dimBackground = dim;
        return this;
    }

    public TopRightMenu needAnimationStyle(boolean need) {
        this.needAnimationStyle = need;
        return this;
    }

    public TopRightMenu setAnimationStyle(int style) {
        this.animationStyle = style;
        return this;
    }

    public TopRightMenu addMenuList(List<MenuItem> list) {
        menuItemList.addAll(list);
        return this;
    }

    public TopRightMenu setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.onMenuItemClickListener = listener;
        return this;
    }

    public TopRightMenu showAsDropDown(View anchor, int xoff, int yoff) {
        mPopupWindow.setContentView(buildList());
        // A style of -1 gives PopupWindow's platform default animation and 0 gives none, where the
        // library uses its own bundled menu animation when no style is set.
        mPopupWindow.setAnimationStyle(needAnimationStyle ? animationStyle : 0);
        // The window dims at once and comes back at once on dismiss, where the library fades the
        // window alpha in and out.
        if (dimBackground) setBackgroundAlpha(0.75f);
        mPopupWindow.showAsDropDown(anchor, xoff, yoff);
        return this;
    }

    private void dismiss() {
        if (mPopupWindow.isShowing()) mPopupWindow.dismiss();
    }

    private View buildList() {
        float density = mContext.getResources().getDisplayMetrics().density;
        LinearLayout list = new LinearLayout(mContext);
        list.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(4 * density);
        bg.setStroke(1, 0xFFDDDDDD);
        list.setBackgroundDrawable(bg);
        for (int i = 0; i < menuItemList.size(); i++) {
            if (i > 0) {
                View divider = new View(mContext);
                divider.setBackgroundColor(0xFFEEEEEE);
                list.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            TextView item = new TextView(mContext);
            item.setText(menuItemList.get(i).getText());
            item.setTextColor(0xFF333333);
            item.setTextSize(15);
            item.setPadding((int) (20 * density), (int) (12 * density), (int) (20 * density), (int) (12 * density));
            final int position = i;
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (onMenuItemClickListener != null) {
                        onMenuItemClickListener.onMenuItemClick(position);
                    }
                }
            });
            list.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return list;
    }

    private void setBackgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = alpha;
        mContext.getWindow().setAttributes(lp);
    }
}

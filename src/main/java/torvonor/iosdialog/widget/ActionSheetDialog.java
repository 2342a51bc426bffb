/*
 * Shows a full-width menu pinned to the bottom of the screen, with an optional title, text items
 * and a cancel button. builder() must run first, because it inflates the layout and creates the
 * Dialog that setTitle, setCancelable and setCanceledOnTouchOutside use directly. addSheetItem
 * only records items; show() turns them into TextViews and then shows the dialog. Tapping an item
 * calls its listener with the item's 1-based position and then dismisses; cancel only dismisses.
 */
package torvonor.iosdialog.widget;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import torvonor.iosdialog.R;

/**
 * iOS 风格的底部操作菜单: 可选标题、若干条目和一个"取消"按钮, 从屏幕底部弹出
 */
public class ActionSheetDialog {

    /** 条目多于此数时, 条目区域限高为半屏并可滚动 */
    private static final int MAX_ITEMS_WITHOUT_SCROLL = 7;

    private final Context mContext;
    private Dialog mDialog;
    private TextView mTxtTitle;
    private ScrollView mSLayoutContent;
    private LinearLayout mLLayoutContent;
    /**
     * Read by getItemBackground during show(), so setTitle must come before show() for the items
     * to join the title's rounded block.
     */
    private boolean mShowTitle = false;
    private final List<SheetItem> mSheetItemList = new ArrayList<>();
    private final DisplayMetrics mDisplayMetrics;

    public ActionSheetDialog(Context context) {
        mContext = context;
        mDisplayMetrics = context.getResources().getDisplayMetrics();
    }

    /**
     * 创建对话框, 须在其他方法之前调用
     */
    public ActionSheetDialog builder() {
        // Inflated without a parent, so the root's own layout params are dropped. The width comes
        // from setMinimumWidth and from the window's MATCH_PARENT set below.
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_actionsheet, null);
        view.setMinimumWidth(mDisplayMetrics.widthPixels);

        mSLayoutContent = (ScrollView) view.findViewById(R.id.sLayout_content);
        mLLayoutContent = (LinearLayout) view.findViewById(R.id.lLayout_content);
        mTxtTitle = (TextView) view.findViewById(R.id.txt_title);
        TextView txtCancel = (TextView) view.findViewById(R.id.txt_cancel);
        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mDialog is assigned later in builder(), before any click can arrive.
                mDialog.dismiss();
            }
        });

        mDialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        mDialog.setContentView(view);
        Window dialogWindow = mDialog.getWindow();
        if (dialogWindow != null) {
            // With x and y at 0, this pins the window to the bottom-left corner; the MATCH_PARENT
            // width then stretches it across the screen.
            dialogWindow.setGravity(Gravity.LEFT | Gravity.BOTTOM);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.x = 0;
            lp.y = 0;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            dialogWindow.setAttributes(lp);
        }
        return this;
    }

    public ActionSheetDialog setTitle(String title) {
        mShowTitle = true;
        mTxtTitle.setVisibility(View.VISIBLE);
        mTxtTitle.setText(title);
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancel) {
        mDialog.setCancelable(cancel);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        mDialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * 添加一个条目
     *
     * @param strItem  条目文字
     * @param color    文字颜色, null 时为蓝色
     * @param listener 点击回调, 参数为条目序号 (从 1 开始)
     */
    public ActionSheetDialog addSheetItem(String strItem, SheetItemColor color, OnSheetItemClickListener listener) {
        // A null color becomes Blue and a null listener only dismisses; setSheetItems decides
        // both.
        mSheetItemList.add(new SheetItem(strItem, color, listener));
        return this;
    }

    /**
     * 按添加顺序生成条目
     */
    private void setSheetItems() {
        // Clearing first lets show() run again without duplicating rows, since mSheetItemList
        // keeps every item ever added.
        mLLayoutContent.removeAllViews();
        int size = mSheetItemList.size();
        if (size == 0) {
            return;
        }
        // With more than 7 items, the ScrollView is capped at half the screen height, e.g. 960px
        // on a 1920px-tall screen. The cast needs the ScrollView's parent to be a LinearLayout.
        if (size > MAX_ITEMS_WITHOUT_SCROLL) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mSLayoutContent.getLayoutParams();
            params.height = mDisplayMetrics.heightPixels / 2;
            mSLayoutContent.setLayoutParams(params);
        }
        // 45dp in pixels, rounded to the nearest pixel: density 1.5 gives 67.5 + 0.5 = 68.
        int height = (int) (45 * mDisplayMetrics.density + 0.5f);
        for (int i = 1; i <= size; i++) {
            // A final copy of the loop counter, so each listener reports its own 1-based position.
            final int index = i;
            final SheetItem sheetItem = mSheetItemList.get(i - 1);

            TextView textView = new TextView(mContext);
            textView.setText(sheetItem.name);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            textView.setGravity(Gravity.CENTER);
            textView.setBackgroundResource(getItemBackground(i, size));
            SheetItemColor color = sheetItem.color == null ? SheetItemColor.Blue : sheetItem.color;
            textView.setTextColor(mContext.getResources().getColor(color.getColorRes()));
            textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (sheetItem.itemClickListener != null) {
                        sheetItem.itemClickListener.onClick(index);
                    }
                    mDialog.dismiss();
                }
            });
            mLLayoutContent.addView(textView);
        }
    }

    /**
     * 条目背景: 与标题和上下条目连成一块圆角区域
     */
    private int getItemBackground(int index, int size) {
        // A single item is the bottom piece under a title, or else a standalone piece. Otherwise
        // the last item is bottom, the first is top only when no title sits above it, and all
        // others are middle. For example, 3 items with a title give middle, middle, bottom;
        // without a title they give top, middle, bottom.
        if (size == 1) {
            return mShowTitle ? R.drawable.actionsheet_bottom_selector : R.drawable.actionsheet_single_selector;
        }
        if (index == size) {
            return R.drawable.actionsheet_bottom_selector;
        }
        if (index == 1 && !mShowTitle) {
            return R.drawable.actionsheet_top_selector;
        }
        return R.drawable.actionsheet_middle_selector;
    }

    public void show() {
        setSheetItems();
        mDialog.show();
    }

    /**
     * 条目点击回调
     */
    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    private static class SheetItem {
        final String name;
        final OnSheetItemClickListener itemClickListener;
        final SheetItemColor color;

        SheetItem(String name, SheetItemColor color, OnSheetItemClickListener itemClickListener) {
            this.name = name;
            this.color = color;
            this.itemClickListener = itemClickListener;
        }
    }

    /**
     * 条目文字颜色
     */
    public enum SheetItemColor {
        Blue(R.color.actionsheet_blue), Red(R.color.actionsheet_red);

        private final int colorRes;

        SheetItemColor(int colorRes) {
            this.colorRes = colorRes;
        }

        public int getColorRes() {
            return colorRes;
        }
    }
}

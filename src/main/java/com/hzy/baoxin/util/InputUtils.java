/*
 * Static helpers around InputMethodManager. They show the soft keyboard for an EditText, hide it
 * for an activity's focused view, and report whether it looks open. Null arguments return early
 * instead of throwing.
 */
package com.hzy.baoxin.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 软键盘的打开和关闭
 */
public class InputUtils {

    private InputUtils() {
    }

    /**
     * 让输入框获取焦点并弹出软键盘
     */
    public static void openInput(EditText editText, Context context) {
        if (editText == null) {
            return;
        }
        if (context == null) {
            context = editText.getContext();
        }
        // Focus is requested before showSoftInput so that the call targets a focused view. The
        // caret then moves to the end of the existing text.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        editText.setSelection(editText.getText().length());
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * 关闭软键盘
     */
    public static void closeInput(Activity activity) {
        if (activity == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = activity.getCurrentFocus();
        // Without a focused view there is no window token to hide from, so nothing happens.
        if (imm != null && focus != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 软键盘是否处于打开状态
     */
    public static boolean getInputState(Activity activity) {
        if (activity == null) {
            return false;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The state is inferred from isActive plus a focused view, not from the keyboard's size on
        // screen.
        return imm != null && imm.isActive() && activity.getCurrentFocus() != null;
    }
}

/*
 * Toggles the soft keyboard for one EditText: hides it when the input method reports it shown,
 * otherwise focuses the field and shows the keyboard on a later pass of the UI queue.
 */
package com.hzy.baoxin.util;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 输入框软键盘的切换：没打开就打开，已打开就收起
 */
public class KeyboardUtils {

    private KeyboardUtils() {
    }

    public static void toggleSoftInput(Context context, final EditText editText) {
        final InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // A missing service or field makes the call do nothing.
        if (imm == null || editText == null) {
            return;
        }
        // hideSoftInputFromWindow returns false when nothing was hidden, so that case falls
        // through to showing.
        if (imm.isActive(editText) && imm.hideSoftInputFromWindow(editText.getWindowToken(), 0)) {
            // 软键盘原本已打开，现已收起
        } else {
            editText.requestFocus();
            // 等弹出窗口拿到焦点后再打开软键盘
            editText.post(new Runnable() {
                @Override
                public void run() {
                    imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                }
            });
        }
    }
}

/*
 * Wraps an AlertDialog.Builder so callers chain a title, a message and up to two buttons, and then
 * show() builds a new AlertDialog from the builder's current settings. Any dialog that is already
 * showing is dismissed first. Button clicks reach the caller's listener with this wrapper rather
 * than the platform dialog.
 */
package com.cyvelix.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 客服页面的提示对话框: 标题、内容, 一个或两个按钮
 */
public class ChatDialog {

    public interface onClickListener {
        void onClick(ChatDialog dialog);
    }

    private final AlertDialog.Builder builder;
    /**
     * Holds the dialog from the last show(); it stays null until then and is never cleared, so
     * dismiss() may act on a dialog that is already closed.
     */
    private AlertDialog dialog;

    public ChatDialog(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    public ChatDialog setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    public ChatDialog setMessage(String message) {
        builder.setMessage(message);
        return this;
    }

    public ChatDialog setLeftButton(String text, onClickListener listener) {
        builder.setNegativeButton(text, click(listener));
        return this;
    }

    public ChatDialog setRightButton(String text, onClickListener listener) {
        builder.setPositiveButton(text, click(listener));
        return this;
    }

    /** 每次按当前的标题、内容和按钮重新生成 */
    public void show() {
        // Dismissing first means a repeated show() leaves one window on screen instead of stacking
        // a second one over the first.
        dismiss();
        dialog = builder.create();
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Adapts a listener to the platform callback and drops the button index, so a listener only
     * knows which button fired by where it was registered.
     */
    private DialogInterface.OnClickListener click(final onClickListener listener) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                listener.onClick(ChatDialog.this);
            }
        };
    }
}

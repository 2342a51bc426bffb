/*
 * Bottom-anchored popup for writing either a new comment on a news item or a reply to a comment.
 * showPopZone records a post id and showpostreply records a comment id and reply type; each dims
 * the activity and opens the keyboard. The send button routes on replyType to PostComment or
 * replyComment. These send the text through PostCommentSource, toast the server message and post
 * CommentPostbus on EventBus. Dismissal restores the window brightness.
 */
package com.hzy.baoxin.util;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Toast;

import base.callback.BaseCallBack;

import com.hzy.baoxin.R;
import com.hzy.baoxin.event.CommentPostbus;
import com.hzy.baoxin.info.BaseInfo;

import org.greenrobot.eventbus.EventBus;

/**
 * 发表资迅评论
 */
public class CommentPopup extends PopupWindow implements PopupWindow.OnDismissListener, View.OnClickListener {

    private Activity mContext;

    private EditText mEditText;
    /**
     * Target of a new comment, set by showPopZone. Zero means no target, and sending is refused.
     */
    private int      post_id;
    private boolean isZone;
    /**
     * Set only by showpostreply. A value of 1 sends the text as a reply; any other value sends it
     * as a comment.
     */
    private int replyType;
    /**
     * Target of a reply, set by showpostreply. Zero blocks sending, as post_id does.
     */
    private int comment_id;
    private PostCommentSource mDataSource;

    public CommentPopup(final Activity context) {
        mContext = context;
        // Focusable plus INPUT_METHOD_NEEDED lets the EditText inside the popup take keyboard
        // input.
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable is set so that, together with setOutsideTouchable, a touch outside
        // the popup dismisses it.
        setBackgroundDrawable(new BitmapDrawable());
        setInputMethodMode(INPUT_METHOD_NEEDED);
        // ADJUST_RESIZE lets the bottom-anchored popup move up above the soft keyboard instead of
        // being covered.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_comment, null);
        mEditText = (EditText) contentView.findViewById(R.id.et_comment_pop);
        Button addComment = (Button) contentView.findViewById(R.id.btn_comment_pop);
        addComment.setOnClickListener(this);
        setContentView(contentView);
        // Every way of closing, whether button, outside touch or back key, goes through onDismiss
        // and restores the window.
        setOnDismissListener(this);
    }
    //资讯评论
    public void showPopZone(View parent, int id) {
        post_id = id;
        // Dims the host activity to 40% alpha while the popup is open. onDismiss sets it back to
        // 1.
        darkBg(0.4f);
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        //弹出软键盘
        KeyboardUtils.toggleSoftInput(mContext, mEditText);
    }

    //回复
    public void showpostreply(View parent, int id, int typeId) {
        // replyType is stored only here, and showPopZone does not change it.
        comment_id = id;
        replyType = typeId;
        darkBg(0.4f);
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        //弹出软键盘
        KeyboardUtils.toggleSoftInput(mContext, mEditText);
    }
    @Override
    public void onDismiss() {
        darkBg(1f);
        //收起软键盘
        KeyboardUtils.toggleSoftInput(mContext, mEditText);
    }

    /**
     * Changes the alpha of the whole host activity window, not of the popup. FLAG_DIM_BEHIND is
     * added every time and never cleared here.
     */
    private void darkBg(float value) {
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = value;
        mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mContext.getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View view) {
        // The data source is created on the first send and reused for later sends.
        if (mDataSource == null) {
            mDataSource = new PostCommentSource();
        }
       if (replyType==1){
           //回复
           replyComment();
       }else {
           //评论
           PostComment();
       }

    }
    private void PostComment() {
        String string = mEditText.getText().toString();
        // Both a non-empty text and a non-zero post_id are required. Otherwise only a toast is
        // shown and the popup stays open.
        if (!TextUtils.isEmpty(string)&&post_id!=0) {
            mDataSource.getNewsChannel(string, post_id, new BaseCallBack<BaseInfo>() {
                @Override
                public void onSucceed(BaseInfo info) {
                    Toast.makeText(mContext, info.getMsg(), Toast.LENGTH_LONG).show();
                    EventBus.getDefault().post(new CommentPostbus());
                }
                @Override
                public void onError(String errorInfo) {
                }

            });
            // The popup closes right after the request starts, without waiting for the server's
            // reply.
            dismiss();
        } else {
            Toast.makeText(mContext, "请输入评论内容", Toast.LENGTH_LONG).show();
        }

    }
    private void replyComment() {
        String string = mEditText.getText().toString();
        // The same guard as PostComment, but it checks comment_id.
        if (!TextUtils.isEmpty(string)&&comment_id!=0) {
            mDataSource.getPostreply(string, comment_id, new BaseCallBack<BaseInfo>() {
                @Override
                public void onSucceed(BaseInfo info) {
                    Toast.makeText(mContext, info.getMsg(), Toast.LENGTH_LONG).show();
                    // Listeners subscribed to CommentPostbus can refresh their comment lists after
                    // a successful reply.
                    EventBus.getDefault().post(new CommentPostbus());
                }
                @Override
                public void onError(String errorInfo) {
                }

            });
            dismiss();
        } else {
            Toast.makeText(mContext, "请输入内容", Toast.LENGTH_LONG).show();
        }

    }




    private void addComment() {

        dismiss();
    }
}

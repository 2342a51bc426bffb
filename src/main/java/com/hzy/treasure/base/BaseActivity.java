/*
 * Base activity for this module's screens, layered on another base activity. It lets subclasses
 * adjust the window before the parent onCreate() runs, and supplies an inflated empty-list view.
 * It also offers two dialogs. The tip dialog cannot be cancelled and calls overridable hooks from
 * its buttons. The share chooser either sends text through the system share sheet or copies the
 * link. mTipsDialog holds the latest tip dialog, so onDestroy() can dismiss it if it is still
 * showing.
 */
package com.hzy.treasure.base;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.sharepanel.ShareInfo;
import com.hzy.baoxin.view.UIAlertView;
import com.hzy.treasure.R;

/**
 * 寻宝模块带公共标题栏页面的基类
 * 子类给出布局 setLayout()，在 initToolbar() 里设置标题，在 init() 里初始化数据
 */
public abstract class BaseActivity extends com.hzy.baoxin.base.BaseActivity {

    /** 沉浸式状态栏着色，子类在 setWindowsState() 里创建 */
    protected SystemBarTintManager tintManager;

    /** showDialog() 弹出的提示框 */
    protected UIAlertView mTipsDialog;

    /** 默认分享的页面和标题：全城寻宝 */
    private static final String DEFAULT_SHARE_ADDRESS = "http://wap.treasure.example/shequ/exchange_prize.html";
    /**
     * This name is used when ShareInfo gives no name.
     */
    private static final String DEFAULT_SHARE_NAME = "明星邀您一起参与全城寻宝";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This is called before super.onCreate(), so subclass window changes are in place before
        // anything the parent onCreate() does.
        setWindowsState();
        super.onCreate(savedInstanceState);
    }

    /**
     * 在 setContentView() 之前调整窗口（如透明状态栏），子类按需重写
     */
    protected void setWindowsState() {
    }

    /**
     * 列表为空时显示的布局
     */
    @Override
    protected View getEmptyView(RecyclerView recyclerView, String des) {
        // The recycler's parent supplies layout params, but the view is not attached; the caller
        // decides where it goes.
        View view = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) recyclerView.getParent(), false);
        TextView textView = (TextView) view.findViewById(R.id.tv_empty_content);
        textView.setText(des);
        return view;
    }

    /**
     * 提示框：左边按钮执行操作（tipsDialogLeft），右边按钮取消（tipsDialogRight），由子类决定是否关闭
     *
     * @param title   标题
     * @param btnText 左边按钮的文字
     * @param content 提示内容
     */
    protected void showDialog(String title, String btnText, String content) {
        // No dialog is shown while the activity is finishing.
        if (isFinishing()) {
            return;
        }
        // The left button uses btnText and the right one is a fixed cancel label. An empty btnText
        // leaves only the right button, because UIAlertView hides the left one.
        mTipsDialog = new UIAlertView(this, title, content, btnText, "取消");
        // Back and outside taps do not close it, and its buttons do not dismiss it either. The
        // hooks must call mTipsDialog.dismiss() to close it.
        mTipsDialog.setCancelable(false);
        mTipsDialog.setClicklistener(new UIAlertView.ClickListenerInterface() {
            @Override
            public void doLeft() {
                tipsDialogLeft();
            }

            @Override
            public void doRight() {
                tipsDialogRight();
            }
        });
        mTipsDialog.show();
    }

    /** 提示框左边按钮 */
    protected void tipsDialogLeft() {
    }

    /** 提示框右边按钮 */
    protected void tipsDialogRight() {
    }

    /**
     * 分享面板：分享给好友（系统分享）或复制链接，分享发出后回调 shareSucceed()
     * 没有给出链接或标题时分享全城寻宝页面
     */
    public void showShareDilogFragment(final ShareInfo info) {
        // Nothing is shown for a null ShareInfo or while the activity is finishing.
        if (isFinishing() || info == null) {
            return;
        }
        // An empty or null address or name falls back to the defaults, each on its own, so a
        // custom name can go with the default link.
        final String link = TextUtils.isEmpty(info.address) ? DEFAULT_SHARE_ADDRESS : info.address;
        final String name = TextUtils.isEmpty(info.name) ? DEFAULT_SHARE_NAME : info.name;
        // The sent text is the name, a space and the link; copying puts only the link on the
        // clipboard.
        final String text = name + " " + link;
        new AlertDialog.Builder(this)
                .setTitle("分享到")
                .setItems(new String[]{"分享给好友", "复制链接"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Index 0 is the first list item; any other index copies the link.
                        if (which == 0) {
                            Intent send = new Intent(Intent.ACTION_SEND);
                            send.setType("text/plain");
                            send.putExtra(Intent.EXTRA_SUBJECT, name);
                            send.putExtra(Intent.EXTRA_TEXT, text);
                            startActivity(Intent.createChooser(send, "分享到"));
                            // This runs as soon as the chooser is launched, whatever the user then
                            // picks there.
                            shareSucceed();
                        } else {
                            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                            clipboard.setPrimaryClip(ClipData.newPlainText("share", link));
                            showToast("链接已复制");
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /** 分享已发出 */
    protected void shareSucceed() {
    }

    @Override
    protected void onDestroy() {
        // This dismisses the tip dialog before the activity goes away, so its window is not left
        // attached to a destroyed activity.
        if (mTipsDialog != null && mTipsDialog.isShowing()) {
            mTipsDialog.dismiss();
        }
        super.onDestroy();
    }
}

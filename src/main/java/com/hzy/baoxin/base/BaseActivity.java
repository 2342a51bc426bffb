/*
 * Gives every screen the same startup order. onCreate inflates the subclass layout, binds views
 * and looks up the shared toolbar views. It registers with EventBus only when some public method
 * carries @Subscribe, then calls beforeInit, initToolbar and init in turn. The class keeps one
 * reusable Toast, one reusable ProgressDialog, an error dialog whose confirm button calls
 * diaDoRight, and a bottom share panel built from the values stored by setShareInfo. onDestroy
 * undoes all of this: it dismisses the dialog and the share popup, unregisters from EventBus and
 * cancels OkHttpUtils requests tagged with this activity.
 */
package com.hzy.baoxin.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.hzy.baoxin.R;
import com.hzy.baoxin.view.UIAlertView;
import com.lzy.okhttputils.OkHttpUtils;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 所有带公共标题栏页面的基类
 * 子类给出布局 setLayout()，在 initToolbar() 里设置标题，在 init() 里初始化数据
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    protected Context mContext;
    /** 分页加载的当前页，从 1 开始 */
    protected int mCurrentPager = 1;
    /** 分页加载的总页数 */
    protected int mTotalPager;
    /** 是否是下拉刷新 / 重新加载 */
    protected boolean isInited;

    /** 公共标题栏：返回、标题、右边文字、右边图片 */
    protected ImageView mIvToolbarBack;
    /**
     * Each toolbar view is found by id in findToolbarViews and stays null when the layout has no
     * such view, so any use must check for null as setToolbar does.
     */
    protected TextView mTvToolbarTitle;
    protected TextView mTvToolbarRightText;
    protected ImageView mIvToolbarRight;

    /**
     * Created lazily and then reused, so a quick second message replaces the text of the toast
     * already shown instead of queueing a new one.
     */
    private Toast mToast;
    /**
     * Also created once and reused; later showProgressDialog calls only change its message.
     */
    private ProgressDialog mProgressDialog;

    /** 分享的链接、图片和标题 */
    private String mShareUrl;
    private String mShareImage;
    private String mShareTitle;
    /**
     * Holds the most recent share popup so the panel's click listener and onDestroy can dismiss
     * it; each showSharePopupWind call replaces it.
     */
    private PopupWindow mSharePopup;

    /** 布局 id */
    public abstract int setLayout();

    /** 初始化数据 */
    public abstract void init();

    /** 设置标题栏，子类按需重写 */
    public void initToolbar() {
    }

    /** 在 initToolbar()/init() 之前调用，state 为恢复时保存的状态 */
    public void beforeInit(Bundle state) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // The layout must be set before ButterKnife.bind and findToolbarViews, because both look
        // up views in it.
        setContentView(setLayout());
        ButterKnife.bind(this);
        findToolbarViews();
        // EventBus register throws for a class with no @Subscribe methods, so registration happens
        // only when hasSubscriber finds one.
        if (hasSubscriber()) {
            EventBus.getDefault().register(this);
        }
        // beforeInit gets the saved state before initToolbar and init run, so a subclass can
        // restore fields that those two read.
        beforeInit(savedInstanceState);
        initToolbar();
        init();
    }

    private void findToolbarViews() {
        mIvToolbarBack = (ImageView) findViewById(R.id.iv_toolbar_common_back);
        mTvToolbarTitle = (TextView) findViewById(R.id.tv_toolbar_common_title);
        mTvToolbarRightText = (TextView) findViewById(R.id.tv_toolbar_right_text);
        mIvToolbarRight = (ImageView) findViewById(R.id.iv_toolbar_common_menu);
    }

    /**
     * 设置标题，返回键关闭当前页面
     */
    public void setToolbar(String title) {
        if (mTvToolbarTitle != null) {
            mTvToolbarTitle.setText(title);
        }
        if (mIvToolbarBack != null) {
            mIvToolbarBack.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        // Only the back arrow is handled here. A subclass that overrides onClick for its own views
        // must call super to keep the back arrow finishing the activity.
        if (view.getId() == R.id.iv_toolbar_common_back) {
            finish();
        }
    }

    public void showToast(String msg) {
        // A null or empty message is dropped without any toast.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        if (mToast == null) {
            // The application context is used, so the toast does not hold on to this activity.
            mToast = Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(msg);
        }
        mToast.show();
    }

    /**
     * 列表为空时显示的布局
     */
    protected View getEmptyView(RecyclerView recyclerView, String emptyText) {
        // Passing the RecyclerView's parent as root with attachToRoot false gives the empty view
        // layout params suited to that parent without adding it there.
        View view = getLayoutInflater().inflate(R.layout.common_empty_view, (ViewGroup) recyclerView.getParent(), false);
        TextView textView = (TextView) view.findViewById(R.id.tv_common_empty_text);
        textView.setText(emptyText);
        return view;
    }

    public void showProgressDialog(String msg) {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            // Touching outside the dialog does not close it; only disMissDialog, or the default
            // back-key cancel, does.
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        mProgressDialog.setMessage(msg);
        // The dialog is not shown while the activity is finishing, and the isShowing check stops a
        // second show. The message is updated in either case.
        if (!isFinishing() && !mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    public void disMissDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * 错误提示框，点击确定后回调 diaDoRight()
     */
    protected void showErrorDialog(String errorInfo) {
        // No dialog is created for an activity that is finishing.
        if (isFinishing()) {
            return;
        }
        // The title and left label are empty and the right button reads 确定. Only the right button
        // goes on to call diaDoRight.
        final UIAlertView dialog = new UIAlertView(this, "", errorInfo, "", "确定");
        dialog.setClicklistener(new UIAlertView.ClickListenerInterface() {
            @Override
            public void doLeft() {
                dialog.dismiss();
            }

            @Override
            public void doRight() {
                dialog.dismiss();
                diaDoRight();
            }
        });
        dialog.show();
    }

    /** 错误提示框点击确定 */
    protected void diaDoRight() {
    }

    /** 弹出窗口依附的根布局 */
    protected View getParentView() {
        return getWindow().getDecorView();
    }

    /**
     * 设置分享内容
     *
     * @param url   分享链接
     * @param image 分享图片
     * @param title 分享标题
     */
    public void setShareInfo(String url, String image, String title) {
        mShareUrl = url;
        mShareImage = image;
        mShareTitle = title;
    }

    /**
     * 底部弹出分享面板：分享给好友、复制链接、取消
     */
    public void showSharePopupWind(final Activity activity) {
        // link prefers the url and falls back to the image. For example, title "A", empty url and
        // image "p.png" give link "p.png" and text "A p.png". With no title and both url and image
        // null, link is null and text is "".
        final String link = !TextUtils.isEmpty(mShareUrl) ? mShareUrl : mShareImage;
        final String text = TextUtils.isEmpty(mShareTitle) ? (link == null ? "" : link)
                : mShareTitle + (TextUtils.isEmpty(link) ? "" : " " + link);

        LinearLayout panel = new LinearLayout(activity);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Items are told apart by their visible text, so any change to a label in items
                // must also be made here. 取消, or any other text, only dismisses the popup.
                String item = ((TextView) v).getText().toString();
                if ("分享给好友".equals(item)) {
                    Intent send = new Intent(Intent.ACTION_SEND);
                    send.setType("text/plain");
                    send.putExtra(Intent.EXTRA_SUBJECT, mShareTitle);
                    send.putExtra(Intent.EXTRA_TEXT, text);
                    activity.startActivity(Intent.createChooser(send, "分享到"));
                } else if ("复制链接".equals(item)) {
                    ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setPrimaryClip(ClipData.newPlainText("share", link));
                    showToast("链接已复制");
                }
                // mSharePopup is read when the click happens, so it already refers to the popup
                // assigned below, even though this listener is built first.
                mSharePopup.dismiss();
            }
        };
        String[] items = {"分享给好友", "复制链接", "取消"};
        for (String item : items) {
            TextView tv = new TextView(activity);
            tv.setText(item);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tv.setTextColor(Color.DKGRAY);
            // Converts 14dp to pixels for the device; at density 3.0 that is 42px of padding above
            // and below each item.
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14,
                    activity.getResources().getDisplayMetrics());
            tv.setPadding(0, padding, 0, padding);
            tv.setOnClickListener(listener);
            panel.addView(tv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // Focusable true lets the popup take key input. Together with the background drawable and
        // outside-touchable, a touch outside the panel dismisses it.
        mSharePopup = new PopupWindow(panel, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mSharePopup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        mSharePopup.setOutsideTouchable(true);
        mSharePopup.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /** 页面中有 @Subscribe 方法时才注册 EventBus */
    private boolean hasSubscriber() {
        // getMethods returns public methods, inherited ones included, so a @Subscribe method that
        // is not public is not detected.
        for (Method method : getClass().getMethods()) {
            if (method.isAnnotationPresent(Subscribe.class)) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        disMissDialog();
        if (mSharePopup != null && mSharePopup.isShowing()) {
            mSharePopup.dismiss();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Cancels the OkHttpUtils requests whose tag is this activity; requests started with any
        // other tag keep running.
        OkHttpUtils.getInstance().cancelTag(this);
        super.onDestroy();
    }
}

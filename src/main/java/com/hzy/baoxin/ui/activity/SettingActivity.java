/*
 * Settings screen: it opens the safety, feature-introduction, about and version screens. It also
 * shows the app version name and the current size of the app's cache directories, clears those
 * caches on tap, and logs out after a confirmation dialog. The activity is its own click listener,
 * and onClick dispatches on the view id. Cache handling is split into a recursive size walker, a
 * recursive deleter and a formatter, and clearing always measures and redisplays the size
 * afterwards. Logout removes three stored preference entries, posts two events on the default
 * EventBus and finishes the screen.
 */
package com.hzy.baoxin.ui.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.hzy.baoxin.R;
import com.hzy.baoxin.base.BaseActivity;
import com.hzy.baoxin.contest.Contest;
import com.hzy.baoxin.event.LoginEvent;
import com.hzy.baoxin.info.ExitInfo;
import com.hzy.baoxin.mineserve.AboutUsActivity;
import com.hzy.baoxin.ui.VersionupdatingActivity;
import com.hzy.baoxin.util.SPUtil;
import com.hzy.baoxin.view.UIAlertView;

import java.io.File;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置：账户安全、功能介绍、关于我们、版本升级、清除缓存、退出登录
 */
public class SettingActivity extends BaseActivity {

    @BindView(R.id.rela_setting_safety)
    RelativeLayout mRelaSettingSafety;
    @BindView(R.id.rela_setting_introduce)
    RelativeLayout mRelaSettingIntroduce;
    @BindView(R.id.rela_setting_about)
    RelativeLayout mRelaSettingAbout;
    @BindView(R.id.rela_setting_version)
    RelativeLayout mRelaSettingVersion;
    @BindView(R.id.tv_setting_version)
    TextView mTvSettingVersion;
    @BindView(R.id.rela_setting_cache)
    RelativeLayout mRelaSettingCache;
    @BindView(R.id.tv_setting_cache)
    TextView mTvSettingCache;
    @BindView(R.id.btn_setting_exit)
    Button mBtnSettingExit;

    @Override
    public int setLayout() {
        return R.layout.activity_setting;
    }

    @Override
    public void initToolbar() {
        setToolbar("设置");
    }

    @Override
    public void init() {
        mRelaSettingSafety.setOnClickListener(this);
        mRelaSettingIntroduce.setOnClickListener(this);
        mRelaSettingAbout.setOnClickListener(this);
        mRelaSettingVersion.setOnClickListener(this);
        mRelaSettingCache.setOnClickListener(this);
        mBtnSettingExit.setOnClickListener(this);
        // getVersionName returns an empty string on failure, in which case the label reads just
        // "V".
        mTvSettingVersion.setText("V" + getVersionName());
        showCacheSize();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.rela_setting_safety:
                startActivity(new Intent(this, SafetyActivity.class));
                break;
            case R.id.rela_setting_introduce:
                startActivity(new Intent(this, HelpIntroduceActivity.class));
                break;
            case R.id.rela_setting_about:
                startActivity(new Intent(this, AboutUsActivity.class));
                break;
            case R.id.rela_setting_version:
                startActivity(new Intent(this, VersionupdatingActivity.class));
                break;
            // Clearing starts as soon as the row is tapped, with no confirmation step, unlike
            // logout.
            case R.id.rela_setting_cache:
                clearCache();
                break;
            case R.id.btn_setting_exit:
                askExitDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Reads versionName from this app's installed package info. A null name or any lookup failure
     * becomes an empty string instead of an exception.
     */
    private String getVersionName() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    /** 缓存大小：内部和外部缓存目录 */
    private void showCacheSize() {
        // getExternalCacheDir can return null when external storage is unavailable, and getDirSize
        // counts that as 0.
        long size = getDirSize(getCacheDir()) + getDirSize(getExternalCacheDir());
        mTvSettingCache.setText(formatSize(size));
    }

    private void clearCache() {
        // Fresco's image pipeline is touched only once Fresco has been initialized, because
        // getting the pipeline before that fails.
        if (Fresco.hasBeenInitialized()) {
            Fresco.getImagePipeline().clearCaches();
        }
        deleteContents(getCacheDir());
        deleteContents(getExternalCacheDir());
        // The size is measured again rather than set to zero, so any file that could not be
        // deleted still shows in the total.
        showCacheSize();
        showToast("缓存已清除");
    }

    /**
     * Sums file lengths recursively: a null or missing path counts as 0, a file counts its own
     * length, and a directory counts the sum of its children. listFiles returns null on an I/O
     * error, and that directory then counts as empty.
     */
    private static long getDirSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getDirSize(child);
            }
        }
        return size;
    }

    /** 删除目录里的内容，保留目录本身 */
    private static void deleteContents(File dir) {
        // A null, missing or non-directory argument does nothing.
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Subdirectories are emptied first because File.delete removes a directory only when
            // it is empty.
            if (child.isDirectory()) {
                deleteContents(child);
            }
            child.delete();
        }
    }

    /**
     * Picks the unit by threshold: 512 gives "512B", 1536 gives "1.50KB" (1536/1024), and 3145728
     * gives "3.00MB". Locale.US keeps the decimal separator a dot under every device locale.
     */
    private static String formatSize(long size) {
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return String.format(Locale.US, "%.2fKB", size / 1024.0);
        } else {
            return String.format(Locale.US, "%.2fMB", size / (1024.0 * 1024.0));
        }
    }

    private void askExitDialog() {
        // The left button cancels and the right button confirms; both dismiss the dialog first.
        final UIAlertView dialog = new UIAlertView(this, "温馨提示", "确定退出当前账号吗？", "取消", "确定");
        dialog.setClicklistener(new UIAlertView.ClickListenerInterface() {
            @Override
            public void doLeft() {
                dialog.dismiss();
            }

            @Override
            public void doRight() {
                dialog.dismiss();
                exitLogin();
            }
        });
        dialog.show();
    }

    /** 退出登录：清除登录凭证，通知个人中心回到未登录状态 */
    private void exitLogin() {
        // Only these three keys are removed; other stored preferences survive logout.
        SPUtil.remove(this, Contest.COOKIE);
        SPUtil.remove(this, Contest.EMAIL);
        SPUtil.remove(this, Contest.NAME);
        // Two separate events are posted, a LoginEvent built with 0 and an ExitInfo, so
        // subscribers to either type are notified.
        EventBus.getDefault().post(new LoginEvent(0));
        EventBus.getDefault().post(new ExitInfo());
        showToast("已退出登录");
        finish();
    }
}

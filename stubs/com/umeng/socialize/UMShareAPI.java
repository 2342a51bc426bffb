/* Stand-in for the Umeng social SDK (not served): third-party sign-in goes through the WeChat, QQ and Weibo
 * services, which can't be reached here, so no platform app ever authorizes: every authorization or
 * platform-info request starts and then ends with the listener's onCancel, as when the user backs out. */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Collections;

public class UMShareAPI {

    private static UMShareAPI instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private UMShareConfig shareConfig = new UMShareConfig();

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void setShareConfig(UMShareConfig config) {
        if (config != null) {
            shareConfig = config;
        }
    }

    /** 授权：平台不可用，用户未授权 */
    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        cancelled(platform, UMAuthListener.ACTION_AUTHORIZE, listener);
    }

    /** 获取平台用户资料：需先授权，用户未授权 */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        cancelled(platform, UMAuthListener.ACTION_GET_PROFILE, listener);
    }

    /** 删除授权：本机没有保存任何平台的授权，删除即完成 */
    public void deleteOauth(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        listener.onStart(platform);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(platform, UMAuthListener.ACTION_DELETE, Collections.<String, String>emptyMap());
            }
        });
    }

    /** 没有打开过平台的授权页面，这里没有结果要处理 */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private void cancelled(final SHARE_MEDIA platform, final int action, final UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        listener.onStart(platform);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onCancel(platform, action);
            }
        });
    }
}

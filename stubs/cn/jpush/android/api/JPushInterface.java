/* Stand-in for the JPush SDK (not served): the push service can't be reached here, so no device ever
 * registers; setting an alias reports failure through the callback and resuming push does nothing. */
package cn.jpush.android.api;

import android.content.Context;

/**
 * setAlias calls back at once on the caller's thread; the SDK answers asynchronously once the push
 * service replies.
 */
public class JPushInterface {

    /** 注册失败/登录失败（一般是由于没有网络造成的） */
    public static final int ERROR_CODE_NOT_REGISTERED = -997;

    /** 推送服务没有运行，无可恢复 */
    public static void resumePush(Context context) {
    }

    public static void setAlias(Context context, String alias, TagAliasCallback callback) {
        if (callback != null) {
            callback.gotResult(ERROR_CODE_NOT_REGISTERED, alias, null);
        }
    }
}

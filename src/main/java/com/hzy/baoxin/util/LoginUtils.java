/*
 * Tracks login through a token string that SPUtil keeps under Contest.COOKIE; an empty or missing
 * token means logged out. isCookieAndStart lets callers guard an action with one call, opening
 * LoginActivity when there is no token.
 */
package com.hzy.baoxin.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.hzy.baoxin.contest.Contest;
import com.hzy.baoxin.login.LoginActivity;

/**
 * 登录状态：token 存在 SPUtil 的 Contest.COOKIE（"token"）下
 */
public class LoginUtils {

    private LoginUtils() {
    }

    /** 是否已登录 */
    private static boolean isLogin(Context context) {
        String token = (String) SPUtil.get(context, Contest.COOKIE, "");
        return !TextUtils.isEmpty(token);
    }

    /**
     * 已登录返回 true；未登录时打开登录页并返回 false
     */
    public static boolean isCookieAndStart(Context context) {
        if (isLogin(context)) {
            return true;
        }
        Intent intent = new Intent(context, LoginActivity.class);
        // Starting an activity from a non-activity context, such as the application, requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return false;
    }

    /**
     * 保存登录凭证
     */
    public static void login(Context context, String token) {
        // An empty or null token is ignored, so it never overwrites a stored one.
        if (!TextUtils.isEmpty(token)) {
            SPUtil.put(context, Contest.COOKIE, token);
        }
    }
}

/*
 * Checks the format of phone numbers and email addresses, and masks the middle digits of a phone
 * number.
 */
package com.hzy.baoxin.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 手机号、邮箱的格式校验
 */
public class RegularUtil {

    /** 简单的手机号：1 开头的 11 位数字 */
    private static final String REGEX_MOBILE_SIMPLE = "^1\\d{10}$";
    /** 邮箱 */
    private static final String REGEX_EMAIL = "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$";

    private RegularUtil() {
    }

    /** 是否是手机号（简单校验） */
    public static boolean isMobileSimple(String phone) {
        // Empty or null input is rejected before the pattern runs.
        return !TextUtils.isEmpty(phone) && Pattern.matches(REGEX_MOBILE_SIMPLE, phone);
    }

    /** 是否是邮箱 */
    public static boolean isEmail(String email) {
        return !TextUtils.isEmpty(email) && Pattern.matches(REGEX_EMAIL, email);
    }

    /** 手机号中间四位显示为 *，如 138****8000 */
    public static String getNewPhone(String phone) {
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        // Keeps the first three characters and everything from index 7, so 13812348000 becomes
        // 138****8000. Null and strings shorter than 11 characters come back unchanged.
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}

/* Stand-in for the Umeng social SDK (not served; its sign-in and share services can't be reached here):
 * the settings of sign-in requests. */
package com.umeng.socialize;

public class UMShareConfig {

    /**
     * Both settings are stored but never read in this stub, unlike the SDK, where they change how
     * sign-in runs.
     */
    private boolean needAuthOnGetUserInfo;
    private int sinaAuthType;

    /** 获取用户资料时是否每次都重新授权 */
    public UMShareConfig isNeedAuthOnGetUserInfo(boolean need) {
        needAuthOnGetUserInfo = need;
        return this;
    }

    public UMShareConfig setSinaAuthType(int type) {
        sinaAuthType = type;
        return this;
    }
}

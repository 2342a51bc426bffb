/* Stand-in for the Umeng social SDK (not served; its sign-in and share services can't be reached here):
 * the platforms the app signs in with. */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, QQ, SINA
}

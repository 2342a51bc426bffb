package com.example.sharepanel;

import java.io.Serializable;

/**
 * 分享面板要分享的内容
 */
public class ShareInfo implements Serializable {

    /** 分享链接 */
    public String address;
    /** 分享标题 */
    public String name;
}

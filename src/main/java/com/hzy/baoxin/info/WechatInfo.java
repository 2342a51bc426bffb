/*
 * Holds a code, message and nested nonce, sign and prepay id as public fields.
 */
package com.hzy.baoxin.info;

public class WechatInfo {

    public int code;
    public String msg;
    public ResultBean result;

    public static class ResultBean {

        public String nonce_str;
        public String sign;
        public String prepay_id;
    }
}

/*
 * Wraps a single result of three strings, qrcode_url, face and uname, beside code and msg; with no
 * setters, each getter returns null or 0 until the fields are written reflectively.
 */
package com.hzy.baoxin.info;

public class Qrcodeinfo {

    private int code;
    private String msg;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private String qrcode_url;
        private String face;
        private String uname;

        public String getQrcode_url() {
            return qrcode_url;
        }

        public String getFace() {
            return face;
        }

        public String getUname() {
            return uname;
        }
    }
}

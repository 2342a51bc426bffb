/*
 * Holds a login result made of one int flag, unmember, and four strings: token, email, nickname
 * and face; all are read-only.
 */
package com.hzy.baoxin.info;

public class WechatOrQQLoginInfo {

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

        private int unmember;
        /**
         * token is returned exactly as stored and stays null if never written; this class does not
         * persist it.
         */
        private String token;
        private String email;
        private String nickname;
        private String face;

        public int getUnmember() {
            return unmember;
        }

        public String getToken() {
            return token;
        }

        public String getEmail() {
            return email;
        }

        public String getNickname() {
            return nickname;
        }

        public String getFace() {
            return face;
        }
    }
}

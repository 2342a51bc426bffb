/*
 * Wraps a single token string in the result; the result and the token are both null when never
 * filled.
 */
package com.hzy.baoxin.info;

public class LoginBindInfo {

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

        private String token;

        public String getToken() {
            return token;
        }
    }
}

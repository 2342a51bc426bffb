/*
 * Holds a parsed reply: a message, a code and a logo string.
 */
package com.hzy.baoxin.login;

public class getLogoInfo {

    public String msg;
    public int code;
    public ResultBean result;

    public static class ResultBean {

        public String logo;
    }
}

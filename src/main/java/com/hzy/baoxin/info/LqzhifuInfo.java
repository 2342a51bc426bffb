/*
 * Carries only code and msg, with no payload field to read.
 */
package com.hzy.baoxin.info;

public class LqzhifuInfo {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}

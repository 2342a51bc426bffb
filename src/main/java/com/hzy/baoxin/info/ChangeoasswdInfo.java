/*
 * Response holding only a status code and a message.
 */
package com.hzy.baoxin.info;

public class ChangeoasswdInfo {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}

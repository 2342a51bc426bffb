/*
 * Carries a code and a message beside a single result string, all read through getters.
 */
package com.hzy.baoxin.info;

/**
 * 支付宝支付：result 为服务端签好名的订单信息串
 */
public class AlipayInfo {

    private int code;
    private String msg;
    private String result;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getResult() {
        return result;
    }
}

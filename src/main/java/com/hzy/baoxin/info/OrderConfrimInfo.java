/*
 * Holds one reply whose result is a List of entries rather than a single object, each with a
 * typeId and a name; keeping typeId a String preserves any leading zeros or letters sent.
 */
package com.hzy.baoxin.info;

import java.util.List;

public class OrderConfrimInfo {

    private int code;
    private String msg;
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {

        private String typeId;
        private String name;

        public String getTypeId() {
            return typeId;
        }

        public String getName() {
            return name;
        }
    }
}

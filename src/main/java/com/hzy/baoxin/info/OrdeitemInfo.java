/*
 * Holds one reply whose result has a single String field spelled NAME in capitals; a mapper
 * matching keys to field names needs that exact spelling.
 */
package com.hzy.baoxin.info;

public class OrdeitemInfo {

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

        private String NAME;

        public String getNAME() {
            return NAME;
        }
    }
}

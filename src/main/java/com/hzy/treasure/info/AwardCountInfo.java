/*
 * Holds a code, msg and a result with two counters, fxcounts and wbcounts; unlike the other
 * response classes shown, it has setters, and among the counters only wbcounts can be changed.
 */
package com.hzy.treasure.info;

/**
 * 寻宝次数：今日已分享次数（fxcounts）和今日还可挖宝次数（wbcounts）
 */
public class AwardCountInfo {

    private int code;
    private String msg;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private int fxcounts;
        private int wbcounts;

        public int getFxcounts() {
            return fxcounts;
        }

        public int getWbcounts() {
            return wbcounts;
        }

        /**
         * The only writable counter, so a caller can lower it locally, e.g. from 3 to 2 after
         * using one, while fxcounts stays as received.
         */
        public void setWbcounts(int wbcounts) {
            this.wbcounts = wbcounts;
        }
    }
}

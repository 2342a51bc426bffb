/*
 * Response holder for opening a box: code, message and a result whose yazm is the redeem code.
 */
package com.hzy.treasure.info;

/**
 * 开宝箱的结果：中奖时给出兑换码（yazm），未中奖时为空
 */
public class OpenBoxInfo {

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

        /**
         * Empty or null when there is no win, per the class comment, so check both before treating
         * the box as a win.
         */
        private String yazm;

        public String getYazm() {
            return yazm;
        }

        public void setYazm(String yazm) {
            this.yazm = yazm;
        }
    }
}

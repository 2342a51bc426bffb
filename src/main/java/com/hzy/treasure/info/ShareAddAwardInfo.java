/*
 * Response holder for the share reward: code, message and a result with the new wbcounts.
 */
package com.hzy.treasure.info;

/**
 * 分享后增加寻宝次数的结果：今日还可挖宝次数
 */
public class ShareAddAwardInfo {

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
         * Same field name as AwardCountInfo's remaining count, so a screen can copy it into
         * AwardCountInfo.ResultBean.setWbcounts().
         */
        private int wbcounts;

        public int getWbcounts() {
            return wbcounts;
        }

        public void setWbcounts(int wbcounts) {
            this.wbcounts = wbcounts;
        }
    }
}

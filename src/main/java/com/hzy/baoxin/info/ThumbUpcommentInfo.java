/*
 * Wraps a single int, is_thumb_up, under result beside code and msg; it reads 0 until written, and
 * nothing here restricts it to 0 or 1.
 */
package com.hzy.baoxin.info;

public class ThumbUpcommentInfo {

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

        private int is_thumb_up;

        public int getIs_thumb_up() {
            return is_thumb_up;
        }
    }
}

/*
 * Wraps one int flag, is_favorite, in the code, msg and result envelope. The result is null when
 * never filled, so check it before calling getIs_favorite.
 */
package com.hzy.baoxin.info;

public class FavoriteInfo {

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

        private int is_favorite;

        public int getIs_favorite() {
            return is_favorite;
        }
    }
}

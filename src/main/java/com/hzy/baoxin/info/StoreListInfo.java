/*
 * Unlike most responses here, result is a List of ResultBean directly, each pairing a store_id
 * with a store_name; the list is read-only and null until written.
 */
package com.hzy.baoxin.info;

import java.util.List;

public class StoreListInfo {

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

        private int store_id;
        private String store_name;

        public int getStore_id() {
            return store_id;
        }

        public String getStore_name() {
            return store_name;
        }
    }
}

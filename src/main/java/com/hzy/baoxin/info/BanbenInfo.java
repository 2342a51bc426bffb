package com.hzy.baoxin.info;

import java.util.List;

/**
 * Response wrapper with a code, a message and a list of entries, each with a content text and a
 * url.
 */
public class BanbenInfo {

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

        private String content;
        private String url;

        public String getContent() {
            return content;
        }

        /**
         * A url entry can be null or empty, so check it before opening it.
         */
        public String getUrl() {
            return url;
        }
    }
}

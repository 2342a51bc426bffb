/*
 * Response wrapper with a code, a message and a list of templates, each with a numeric id, a name
 * and an image.
 */
package com.hzy.baoxin.info;

import java.util.List;

public class AgencyRecycleInfo {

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

        /**
         * tpl_id is the numeric key for a template; tpl_name is its display text.
         */
        private int tpl_id;
        private String tpl_name;
        private String image;

        public int getTpl_id() {
            return tpl_id;
        }

        public String getTpl_name() {
            return tpl_name;
        }

        public String getImage() {
            return image;
        }
    }
}

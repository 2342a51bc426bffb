/*
 * Response wrapper with a code, a message and a list of regions, each given as a numeric id with
 * its local name.
 */
package com.hzy.baoxin.info;

import java.util.List;

public class AddressAreaInfo {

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
         * region_id identifies the region; local_name is only its display text.
         */
        private int region_id;
        private String local_name;

        public int getRegion_id() {
            return region_id;
        }

        public String getLocal_name() {
            return local_name;
        }
    }
}

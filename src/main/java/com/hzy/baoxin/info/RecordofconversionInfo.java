/*
 * Holds a list of exchange records, each with order_id, goods_name, exchange_time and image,
 * nested under result beside code and msg.
 */
package com.hzy.baoxin.info;

import java.util.List;

public class RecordofconversionInfo {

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

        /**
         * The inner list is also named result, so a caller reads getResult().getResult();
         * exchange_time is a String and is returned unparsed.
         */
        private List<ResultBean1> result;

        public List<ResultBean1> getResult() {
            return result;
        }

        public static class ResultBean1 {

            private int order_id;
            private String goods_name;
            private String exchange_time;
            private String image;

            public int getOrder_id() {
                return order_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getExchange_time() {
                return exchange_time;
            }

            public String getImage() {
                return image;
            }
        }
    }
}

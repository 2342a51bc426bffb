/*
 * Nests a list of records three levels down as result.incomelist.result, where incomelist adds
 * totalPageCount and each ResultBean1 has type_id, type_name, price, status and create_time. No
 * setters exist, and any level reads null until written, so each step of the chain needs a null
 * check.
 */
package com.hzy.baoxin.info;

import java.util.List;

public class WalletRecordInfo {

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

        private IncomelistBean incomelist;

        public IncomelistBean getIncomelist() {
            return incomelist;
        }

        public static class IncomelistBean {

            private int totalPageCount;
            private List<ResultBean1> result;

            public int getTotalPageCount() {
                return totalPageCount;
            }

            public List<ResultBean1> getResult() {
                return result;
            }

            public static class ResultBean1 {

                /**
                 * type_id and type_name are stored separately and nothing keeps them consistent;
                 * price keeps whatever sign it was given.
                 */
                private int type_id;
                private String type_name;
                private double price;
                private int status;
                private String create_time;

                public int getType_id() {
                    return type_id;
                }

                public String getType_name() {
                    return type_name;
                }

                public double getPrice() {
                    return price;
                }

                public int getStatus() {
                    return status;
                }

                public String getCreate_time() {
                    return create_time;
                }
            }
        }
    }
}

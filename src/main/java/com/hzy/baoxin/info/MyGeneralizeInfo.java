/*
 * Holds one reply with two independent lists: distributorList, whose entries give a user name,
 * template name, consumption price and registration time, and tplList, whose entries give a
 * template id and name. Nothing here maps a distributor's tpl_name to a TplListBean's tpl_id, so
 * any such lookup has to match on the name text.
 */
package com.hzy.baoxin.info;

import java.util.List;

public class MyGeneralizeInfo {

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

        private List<DistributorListBean> distributorList;
        private List<TplListBean> tplList;

        public List<DistributorListBean> getDistributorList() {
            return distributorList;
        }

        public List<TplListBean> getTplList() {
            return tplList;
        }

        public static class DistributorListBean {

            private String uname;
            private String tpl_name;
            /**
             * consumption_price is a double, so totals built from it can carry binary rounding
             * error.
             */
            private double consumption_price;
            private String regtime;

            public String getUname() {
                return uname;
            }

            public String getTpl_name() {
                return tpl_name;
            }

            public double getConsumption_price() {
                return consumption_price;
            }

            public String getRegtime() {
                return regtime;
            }
        }

        public static class TplListBean {

            private int tpl_id;
            private String tpl_name;

            public int getTpl_id() {
                return tpl_id;
            }

            public String getTpl_name() {
                return tpl_name;
            }
        }
    }
}

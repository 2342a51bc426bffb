/*
 * Describes one after-sale request: ResultBean pairs a SellbackBean, holding the request's own
 * fields, with a list of ListBean goods lines. Both parts are read-only, with no setters, so a
 * part that was never written reads as null, and callers must check sellback and list separately.
 */
package com.hzy.baoxin.info;

import java.util.List;

public class RechangedetailsInfo {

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

        private SellbackBean sellback;
        private List<ListBean> list;

        public SellbackBean getSellback() {
            return sellback;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class SellbackBean {

            /**
             * type is an int while ship_status is a String; both are returned exactly as stored,
             * and nothing here maps them to labels.
             */
            private String tradeno;
            private int type;
            private String refund_way;
            private String return_account;
            /**
             * apply_alltotal is a stored double and is not derived from the ListBean lines.
             */
            private double apply_alltotal;
            private String ship_status;
            private String reason;
            private String remark;
            private String seller_remark;
            /**
             * regtime is kept as a raw long; this class does no conversion, so callers choose how
             * to format it.
             */
            private long regtime;

            public String getTradeno() {
                return tradeno;
            }

            public int getType() {
                return type;
            }

            public String getRefund_way() {
                return refund_way;
            }

            public String getReturn_account() {
                return return_account;
            }

            public double getApply_alltotal() {
                return apply_alltotal;
            }

            public String getShip_status() {
                return ship_status;
            }

            public String getReason() {
                return reason;
            }

            public String getRemark() {
                return remark;
            }

            public String getSeller_remark() {
                return seller_remark;
            }

            public long getRegtime() {
                return regtime;
            }
        }

        public static class ListBean {

            private String goods_name;
            private String goods_image;
            private double price;
            private int return_num;
            /**
             * The getter here is getAddonlist, with a lower-case l, unlike getAddonList in the
             * other goods beans, so code moving between these types must use the matching name.
             */
            private List<AddonList> addonlist;

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_image() {
                return goods_image;
            }

            public double getPrice() {
                return price;
            }

            public int getReturn_num() {
                return return_num;
            }

            public List<AddonList> getAddonlist() {
                return addonlist;
            }
        }
    }
}

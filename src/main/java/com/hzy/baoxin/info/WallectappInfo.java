/*
 * Holds one record of identity and bank details, ten fields in all: ids, a name, bank account
 * strings, two image strings and an int status. Every field has only a getter, so callers can read
 * but not change them.
 */
package com.hzy.baoxin.info;

public class WallectappInfo {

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

        private String sefa_id;
        private String real_name;
        private String idcardno;
        private String bank_user;
        private String bank_name;
        private String bank_no;
        private String bank_info;
        /**
         * card_image and card_bimage are separate strings, each returned as stored.
         */
        private String card_image;
        private String card_bimage;
        /**
         * status is the only non-String field and reads 0 when unset; this class gives no meaning
         * to its values.
         */
        private int status;

        public String getSefa_id() {
            return sefa_id;
        }

        public String getReal_name() {
            return real_name;
        }

        public String getIdcardno() {
            return idcardno;
        }

        public String getBank_user() {
            return bank_user;
        }

        public String getBank_name() {
            return bank_name;
        }

        public String getBank_no() {
            return bank_no;
        }

        public String getBank_info() {
            return bank_info;
        }

        public String getCard_image() {
            return card_image;
        }

        public String getCard_bimage() {
            return card_bimage;
        }

        public int getStatus() {
            return status;
        }
    }
}

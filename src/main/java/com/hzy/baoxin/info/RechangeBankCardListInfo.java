/*
 * Holds a list of card entries under detail rather than result, beside code and msg. Every field
 * is read-only except select on each CardNoListEntity, which is the only state in this file that
 * callers can change.
 */
package com.hzy.baoxin.info;

import java.util.List;

public class RechangeBankCardListInfo {

    private int code;
    private String msg;
    private DetailEntity detail;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DetailEntity getDetail() {
        return detail;
    }

    public static class DetailEntity {

        private List<CardNoListEntity> card_no_list;

        public List<CardNoListEntity> getCard_no_list() {
            return card_no_list;
        }

        public static class CardNoListEntity {

            private int id;
            private int type;
            private String card_no;
            private String card_name;
            private String card_bank;
            /**
             * select starts false for every entry, and setSelect only stores the flag, so keeping
             * a single entry selected at a time is up to whoever iterates card_no_list.
             */
            private boolean select;

            public int getId() {
                return id;
            }

            public int getType() {
                return type;
            }

            public String getCard_no() {
                return card_no;
            }

            public String getCard_name() {
                return card_name;
            }

            public String getCard_bank() {
                return card_bank;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}

/*
 * Holds a member profile and its counts inside the code, msg and result envelope. The strings are
 * face, uname, nickname, type_name, birthday and def_address. The ints are point, already_ship,
 * unpay, success_pay, bouns_count and sex, and advance is a double. Every field is read only
 * through a getter.
 */
package com.hzy.baoxin.info;

public class MemberInfo {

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

        private String face;
        private String uname;
        private String nickname;
        /**
         * Every int count here is 0 when never filled, so a missing count reads the same as a real
         * zero.
         */
        private int point;
        /**
         * Advance is a double, so round it before showing it as an amount.
         */
        private double advance;
        private int already_ship;
        private int unpay;
        private int success_pay;
        private int bouns_count;
        private String type_name;
        /**
         * The birthday is kept as unparsed text, so a date calculation must parse it first.
         */
        private String birthday;
        private String def_address;
        /**
         * sex is a bare int with no values defined here, and it is 0 when never filled.
         */
        private int sex;

        public String getFace() {
            return face;
        }

        public String getUname() {
            return uname;
        }

        public String getNickname() {
            return nickname;
        }

        public int getPoint() {
            return point;
        }

        public double getAdvance() {
            return advance;
        }

        public int getAlready_ship() {
            return already_ship;
        }

        public int getUnpay() {
            return unpay;
        }

        public int getSuccess_pay() {
            return success_pay;
        }

        public int getBouns_count() {
            return bouns_count;
        }

        public String getType_name() {
            return type_name;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getDef_address() {
            return def_address;
        }

        public int getSex() {
            return sex;
        }
    }
}

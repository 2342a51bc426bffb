/*
 * Holds a member's data in the code, msg and result envelope: an int memberid, uname, nickname,
 * email, face and token. The token has the same shape as in LoginBindInfo.ResultBean, but the two
 * ResultBean classes are separate types.
 */
package com.hzy.baoxin.info;

public class LoginInfo {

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
         * memberid is 0 when never filled, so a zero id cannot be told from a missing one.
         */
        private int memberid;
        private String uname;
        private String nickname;
        private String email;
        private String face;
        private String token;

        public int getMemberid() {
            return memberid;
        }

        public String getUname() {
            return uname;
        }

        public String getNickname() {
            return nickname;
        }

        public String getEmail() {
            return email;
        }

        public String getFace() {
            return face;
        }

        public String getToken() {
            return token;
        }
    }
}

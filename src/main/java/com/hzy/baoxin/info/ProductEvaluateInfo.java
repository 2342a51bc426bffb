/*
 * Holds an evaluation listing as a read-only tree: an outer code and msg, a ResultBean with counts
 * and a satisfaction figure, a DataBean with totalCount and one list of ResultBean1 entries, each
 * of which may carry a list of CommentsGallyBean items. Every field is private, and no constructor
 * or setter writes any of them, so values can only arrive reflectively. Until then ints read 0,
 * the double reads 0.0, and every String, List or nested bean reads null. Callers walk down the
 * getters and should check each level for null.
 */
package com.hzy.baoxin.info;

import java.util.List;

public class ProductEvaluateInfo {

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
         * all, good, center and bad are stored as separate counts; nothing here adds them up or
         * checks that all equals the sum of the other three.
         */
        private int all;
        private int good;
        private int center;
        private int bad;
        private double satisfaction;
        private DataBean data;

        public int getAll() {
            return all;
        }

        public int getGood() {
            return good;
        }

        public int getCenter() {
            return center;
        }

        public int getBad() {
            return bad;
        }

        public double getSatisfaction() {
            return satisfaction;
        }

        public DataBean getData() {
            return data;
        }

        public static class DataBean {

            /**
             * totalCount is stored apart from result, and nothing here ties it to result.size().
             */
            private int totalCount;
            private List<ResultBean1> result;

            public int getTotalCount() {
                return totalCount;
            }

            public List<ResultBean1> getResult() {
                return result;
            }

            public static class ResultBean1 {

                private String uname;
                private String nickname;
                private String face;
                private String content;
                private String reply;
                private String dateline;
                private int grade;
                private List<CommentsGallyBean> comments_gally;

                public String getUname() {
                    return uname;
                }

                public String getNickname() {
                    return nickname;
                }

                public String getFace() {
                    return face;
                }

                public String getContent() {
                    return content;
                }

                public String getReply() {
                    return reply;
                }

                public String getDateline() {
                    return dateline;
                }

                public int getGrade() {
                    return grade;
                }

                public List<CommentsGallyBean> getComments_gally() {
                    return comments_gally;
                }

                public static class CommentsGallyBean {

                    private String original;

                    public String getOriginal() {
                        return original;
                    }
                }
            }
        }
    }
}

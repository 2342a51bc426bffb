/*
 * Holds one page of comments and a page count inside the code, msg and result envelope. Each
 * CommentListBean has a name, image, content, an int grade and create_time. The page count is in
 * totaPage, not totalPageCount as in the other paged classes, so code reading it must call
 * getTotaPage.
 */
package com.hzy.baoxin.info;

import java.util.List;

public class HaveevaluationInfo {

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

        private List<CommentListBean> commentList;
        private int totaPage;

        public List<CommentListBean> getCommentList() {
            return commentList;
        }

        public int getTotaPage() {
            return totaPage;
        }

        public static class CommentListBean {

            private String name;
            private String image;
            private String content;
            /**
             * Grade is a bare int with no range checked here, and it is 0 when never filled.
             */
            private int grade;
            private String create_time;

            public String getName() {
                return name;
            }

            public String getImage() {
                return image;
            }

            public String getContent() {
                return content;
            }

            public int getGrade() {
                return grade;
            }

            public String getCreate_time() {
                return create_time;
            }
        }
    }
}

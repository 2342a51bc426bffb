/*
 * Holds one reply of evaluations: detail, then comment_list, then a result list where each entry
 * has the poster's image and name, the text, a timestamp, a grade and a list of attached gallery
 * images. Every getter returns its field as stored with no conversion, and unfilled fields stay 0,
 * 0.0 or null.
 */
package com.hzy.baoxin.info;

import java.util.List;

public class MineEvaluateInfo {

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

        private CommentListEntity comment_list;

        public CommentListEntity getComment_list() {
            return comment_list;
        }

        public static class CommentListEntity {

            private List<ResultEntity> result;

            public List<ResultEntity> getResult() {
                return result;
            }

            public static class ResultEntity {

                private String image;
                private String name;
                private String content;
                /**
                 * dateline is a long, unlike the String times in the other replies, so it can be
                 * passed to numeric time APIs without parsing; its unit is whatever the source
                 * sends.
                 */
                private long dateline;
                /**
                 * grade is a float, so a fractional grade such as 4.5 is kept rather than
                 * truncated.
                 */
                private float grade;
                private List<Galler> comment_gallery_list;

                public String getImage() {
                    return image;
                }

                public String getName() {
                    return name;
                }

                public String getContent() {
                    return content;
                }

                public long getDateline() {
                    return dateline;
                }

                public float getGrade() {
                    return grade;
                }

                public List<Galler> getComment_gallery_list() {
                    return comment_gallery_list;
                }

                public static class Galler {

                    private String image;

                    public String getImage() {
                        return image;
                    }
                }
            }
        }
    }
}

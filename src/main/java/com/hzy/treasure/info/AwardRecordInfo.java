/*
 * Serializable, paged response holder for dig records, nested in three levels. result
 * (ResultBeanX) holds mytreasuerlogs, which holds totalPageCount and the page's list of records.
 * Each record carries a create time string, a message and an isget int. The X suffix keeps the
 * outer result type apart from the inner record type, which is also named ResultBean.
 */
package com.hzy.treasure.info;

import java.io.Serializable;
import java.util.List;

/**
 * 挖宝记录（分页）：开箱时间、结果（未中奖或奖品）和是否已兑换
 */
public class AwardRecordInfo implements Serializable {

    private int code;
    private String msg;
    private ResultBeanX result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ResultBeanX getResult() {
        return result;
    }

    public void setResult(ResultBeanX result) {
        this.result = result;
    }

    public static class ResultBeanX implements Serializable {

        private MytreasuerlogsBean mytreasuerlogs;

        public MytreasuerlogsBean getMytreasuerlogs() {
            return mytreasuerlogs;
        }

        public void setMytreasuerlogs(MytreasuerlogsBean mytreasuerlogs) {
            this.mytreasuerlogs = mytreasuerlogs;
        }

        public static class MytreasuerlogsBean implements Serializable {

            /**
             * A count of pages, not of records; compare the page index a caller requests against
             * it to decide whether more pages remain.
             */
            private int totalPageCount;
            private List<ResultBean> result;

            public int getTotalPageCount() {
                return totalPageCount;
            }

            public void setTotalPageCount(int totalPageCount) {
                this.totalPageCount = totalPageCount;
            }

            public List<ResultBean> getResult() {
                return result;
            }

            public void setResult(List<ResultBean> result) {
                this.result = result;
            }

            /**
             * Shares its simple name with other ResultBean classes in this package, so refer to it
             * as MytreasuerlogsBean.ResultBean.
             */
            public static class ResultBean implements Serializable {

                /**
                 * Kept as a String, so no date parsing happens here.
                 */
                private String createtime;
                private String message;
                private int isget;

                public String getCreatetime() {
                    return createtime;
                }

                public void setCreatetime(String createtime) {
                    this.createtime = createtime;
                }

                public String getMessage() {
                    return message;
                }

                public void setMessage(String message) {
                    this.message = message;
                }

                public int getIsget() {
                    return isget;
                }

                public void setIsget(int isget) {
                    this.isget = isget;
                }
            }
        }
    }
}

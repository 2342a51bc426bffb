/*
 * Paged response holder for the user's redeem codes, with the same nesting as AwardRecordInfo.
 * result holds mytreasuerlogs, which holds totalPageCount and a list of code entries. Each entry
 * has yazm, a status int, a create time and an end time. These are separate types from
 * AwardRecordInfo's, and they are not Serializable.
 */
package com.hzy.treasure.info;

import java.util.List;

/**
 * 我的兑换码（分页）：兑换码、状态（0 未使用，1 已使用，2 已过期）和有效时间
 */
public class MineChangeNumberInfo {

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

    public static class ResultBeanX {

        private MytreasuerlogsBean mytreasuerlogs;

        public MytreasuerlogsBean getMytreasuerlogs() {
            return mytreasuerlogs;
        }

        public void setMytreasuerlogs(MytreasuerlogsBean mytreasuerlogs) {
            this.mytreasuerlogs = mytreasuerlogs;
        }

        public static class MytreasuerlogsBean {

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

            public static class ResultBean {

                /**
                 * Same field name as the code in OpenBoxInfo's result.
                 */
                private String yazm;
                /**
                 * Values follow the class comment; nothing here checks the range, so any other int
                 * passes through unchanged.
                 */
                private int status;
                private String createtime;
                /**
                 * endtime has only a getter, unlike the other entry fields, so it can't be changed
                 * after loading.
                 */
                private String endtime;

                public String getYazm() {
                    return yazm;
                }

                public void setYazm(String yazm) {
                    this.yazm = yazm;
                }

                public int getStatus() {
                    return status;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public String getCreatetime() {
                    return createtime;
                }

                public void setCreatetime(String createtime) {
                    this.createtime = createtime;
                }

                public String getEndtime() {
                    return endtime;
                }
            }
        }
    }
}

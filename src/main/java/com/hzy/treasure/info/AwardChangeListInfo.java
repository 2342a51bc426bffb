/*
 * Response holder for the award exchange centre: code, message and one result object. The result
 * carries lists of ads, log strings, member entries, treasures and tips, plus a changeNuber
 * string. Unlike AwardChangeInfo, this class and its beans are not Serializable. IdealistBean is
 * reused by TipsListInfo and TipsActivity, so changing it affects those as well.
 */
package com.hzy.treasure.info;

import java.util.List;

/**
 * 兑奖中心：顶部广告、最新兑奖消息、获奖名单、今日宝藏和寻宝小贴士；changeNuber 为页面带入的兑换码
 */
public class AwardChangeListInfo {

    private int code;
    private String msg;
    private ResultBean result;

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

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Each list stays null when nothing fills it; the getters return the stored list itself,
         * not a copy.
         */
        private List<AdvBean> adv;
        private List<String> logs;
        private List<MemberlistBean> memberlist;
        private List<TreasuerlistBean> treasuerlist;
        private List<IdealistBean> idealist;
        /**
         * The only non-list field; it has a setter, so a caller can put a value into an already
         * loaded result.
         */
        private String changeNuber;

        public List<AdvBean> getAdv() {
            return adv;
        }

        public List<String> getLogs() {
            return logs;
        }

        public void setLogs(List<String> logs) {
            this.logs = logs;
        }

        public List<MemberlistBean> getMemberlist() {
            return memberlist;
        }

        public List<TreasuerlistBean> getTreasuerlist() {
            return treasuerlist;
        }

        public List<IdealistBean> getIdealist() {
            return idealist;
        }

        public String getChangeNuber() {
            return changeNuber;
        }

        public void setChangeNuber(String changeNuber) {
            this.changeNuber = changeNuber;
        }

        /**
         * No setter, so the image string comes only from how the object is filled.
         */
        public static class AdvBean {

            private String advimage;

            public String getAdvimage() {
                return advimage;
            }
        }

        public static class MemberlistBean {

            private String uname;
            private String name;

            public String getUname() {
                return uname;
            }

            public void setUname(String uname) {
                this.uname = uname;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        public static class TreasuerlistBean {

            /**
             * Integer rather than int, so a missing id stays null, and unboxing it into an int
             * would throw.
             */
            private Integer treasure_id;
            private String name;
            private String image;

            public Integer getTreasure_id() {
                return treasure_id;
            }

            public void setTreasure_id(Integer treasure_id) {
                this.treasure_id = treasure_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }
        }

        public static class IdealistBean {

            /**
             * TipsActivity passes this value as the TIPS_ID extra when a tip row is tapped.
             */
            private int articleid;
            private String title;

            public int getArticleid() {
                return articleid;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}

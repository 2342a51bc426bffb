/*
 * Response holder for the tips list: code, message and a list of AwardChangeListInfo's
 * IdealistBean entries, the same type the exchange centre uses for its tips.
 */
package com.hzy.treasure.info;

import java.util.List;

/**
 * 寻宝小贴士列表
 */
public class TipsListInfo {

    private int code;
    private String msg;
    /**
     * Stays null when nothing fills it; TipsActivity handles null the same way as an empty list.
     */
    private List<AwardChangeListInfo.ResultBean.IdealistBean> result;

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

    public List<AwardChangeListInfo.ResultBean.IdealistBean> getResult() {
        return result;
    }

    public void setResult(List<AwardChangeListInfo.ResultBean.IdealistBean> result) {
        this.result = result;
    }
}

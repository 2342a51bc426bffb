package com.zaldarix.model;

/**
 * 消息中的附件 (图片、语音、文件)
 */
public class Upload {

    /** 文件类型, 即扩展名, 如 jpg、amr */
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}

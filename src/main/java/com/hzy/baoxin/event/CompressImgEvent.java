/*
 * Carries a completion flag and a file path. The constructor overwrites the defaults of false and
 * empty text, and no setter exists.
 */
package com.hzy.baoxin.event;

public class CompressImgEvent {
    /**
     * 是否完成
     */
    private boolean complete = false;
    private String filePath = "";
    public CompressImgEvent(boolean complete, String filePath) {
        this.complete = complete;
        this.filePath = filePath;
    }

    public boolean isComplete() {
        return !complete;
    }

    public String getFilePath() {
        return filePath;
    }
}

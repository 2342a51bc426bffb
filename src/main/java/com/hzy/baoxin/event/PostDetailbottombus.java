/*
 * Carries one int state from the constructor, returned unchanged by getState.
 */
package com.hzy.baoxin.event;

public class PostDetailbottombus {
    /**
     * 帖子详情底部显示
     */
    private int  state;

    public PostDetailbottombus(int state) {
        this.state=state;
    }

    public int getState() {
        return state;
    }
}

/*
 * Carries one int state from the constructor, returned unchanged by getState.
 */
package com.hzy.baoxin.event;

/**
 * 登陆成功界面选择跳转事件EventBus
 */
public class LoginEvent {
    private int state = 0;

    public LoginEvent(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

}

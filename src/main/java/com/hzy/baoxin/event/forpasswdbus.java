package com.hzy.baoxin.event;

/**
 * 忘记密码重置成功返回
 */
public class forpasswdbus {
}

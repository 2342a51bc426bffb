package com.hzy.baoxin.event;

/**
 * 注册成功
 */

public class RegisterLoginbus {
}

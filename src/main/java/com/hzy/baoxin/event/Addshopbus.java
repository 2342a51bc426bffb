package com.hzy.baoxin.event;

/**
 * 添加购物车
 */
public class Addshopbus {
}

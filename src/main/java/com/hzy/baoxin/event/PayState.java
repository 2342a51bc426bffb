package com.hzy.baoxin.event;

/**
 * 支付成功与失败通知事件
 */


public class PayState {
}

package com.hzy.baoxin.event;

/*充值APP端响应回调事件，关闭充值页面*/
public class Topupbus {
}

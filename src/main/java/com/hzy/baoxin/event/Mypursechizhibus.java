package com.hzy.baoxin.event;

/*提现或者充值成功登录更新*/
public class Mypursechizhibus {
}

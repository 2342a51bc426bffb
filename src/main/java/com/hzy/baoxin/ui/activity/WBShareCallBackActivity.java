package com.hzy.baoxin.ui.activity;

/**
 * @des 对微博回调进行看一个封装,方便配置微博分享.
 */

public class WBShareCallBackActivity extends com.umeng.socialize.media.WBShareCallBackActivity {
}

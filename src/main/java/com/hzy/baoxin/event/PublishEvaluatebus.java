package com.hzy.baoxin.event;

/**
 * 商品详情
 * 提交评论
 * 页面间传递
 */


public class PublishEvaluatebus {
}

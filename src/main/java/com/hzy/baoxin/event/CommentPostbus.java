package com.hzy.baoxin.event;

/**
 * 评论发贴回退更新界面
 */

public class CommentPostbus {
}

/*
 * Declares no fields or methods; an instance carries nothing but its type.
 */
package com.hzy.baoxin.event;

public class Publicshpostbus {
    /*提交评论发帖回退更新*/
}

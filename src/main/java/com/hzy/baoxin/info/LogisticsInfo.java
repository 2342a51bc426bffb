/*
 * Declares an empty public class whose body has no fields or methods.
 */
package com.hzy.baoxin.info;

public class LogisticsInfo {

}

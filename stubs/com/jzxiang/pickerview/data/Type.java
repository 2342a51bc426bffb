/* Stand-in for the com.jzxiang.pickerview library (not served): which columns the time picker shows. */
package com.jzxiang.pickerview.data;

public enum Type {
    ALL,
    YEAR_MONTH_DAY
}

package com.hzy.baoxin;

/**
 * 应用运行期间保留的数据：上一次选择的自提门店、提货时间和提货人
 * 再次进入配送方式页面时填回输入框
 */
public class App {

    /** 自提门店 id */
    public static int store_id;
    /** 提货时间 */
    public static String intentdate;
    /** 提货人电话 */
    public static String intentphone;
    /** 提货人姓名 */
    public static String intentname;

    private App() {
    }
}

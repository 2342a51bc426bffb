/*
 * Wraps one int position set at construction, which getList returns unchanged.
 */
package com.hzy.baoxin.event;

/**
 * 商品详情
 * 购买数量以及价格改变监听
 */

public class Listeventbus {

    private int position;

    public Listeventbus(int position) {
        this.position = position;
    }

    public int getList() {
        return position;
    }
}

/*
 * Passes a list of order item beans by reference. The constructor stores the list itself and
 * getOrdersListBean returns that same object, so edits made on either side are shared.
 */
package com.hzy.baoxin.event;

import com.hzy.baoxin.info.AllOrderInfotwo;

import java.util.List;

public class OrderListbus {
    private List<AllOrderInfotwo.ResultBean.OrdersListBean.ItemListBean> ordersListBean;

    public OrderListbus(List<AllOrderInfotwo.ResultBean.OrdersListBean.ItemListBean> ordersListBean) {
        this.ordersListBean = ordersListBean;
    }

    public List<AllOrderInfotwo.ResultBean.OrdersListBean.ItemListBean> getOrdersListBean() {
        return ordersListBean;
    }
}

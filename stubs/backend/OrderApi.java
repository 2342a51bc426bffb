/* Part of the shop backend's stand-in (see ShopBackend): Checkout and orders: confirm, delivery, coupons for an order, payment, order lists, logistics, evaluations. */
package backend;

import java.util.Map;

final class OrderApi {

    private OrderApi() {
    }

    static void register(Map<String, ShopBackend.Handler> routes) {
    }
}

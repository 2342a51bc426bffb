/* Part of the shop backend's stand-in (see ShopBackend): Checkout and orders: confirm, delivery, coupons for an order, payment, order lists, logistics, evaluations. */
package backend;

import com.google.gson.JsonObject;

import java.util.Map;

final class OrderApi {

    private OrderApi() {
    }

    static void register(Map<String, ShopBackend.Handler> routes) {
    }

    /** 商城本站根路径上带 order_id 的调用（MineOrderModel） */
    static JsonObject bare(ShopBackend.Request request) {
        throw new ShopBackend.Refusal("接口不存在：" + request.path);
    }
}

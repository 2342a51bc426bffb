/* Part of the shop backend's stand-in (see ShopBackend): Points, coupons, promotion and agent combos. */
package backend;

import java.util.Map;

final class PointApi {

    private PointApi() {
    }

    static void register(Map<String, ShopBackend.Handler> routes) {
    }
}

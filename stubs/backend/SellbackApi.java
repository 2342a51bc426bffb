/* Part of the shop backend's stand-in (see ShopBackend): After-sales: returns and refunds, refund accounts. */
package backend;

import java.util.Map;

final class SellbackApi {

    private SellbackApi() {
    }

    static void register(Map<String, ShopBackend.Handler> routes) {
    }
}

/* Part of the shop backend's stand-in (see ShopBackend): Shopping: categories, goods, product detail, evaluations, cart, collected goods, browsing track. */
package backend;

import java.util.Map;

final class ShopApi {

    private ShopApi() {
    }

    static void register(Map<String, ShopBackend.Handler> routes) {
    }
}

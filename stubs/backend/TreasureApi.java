/* Part of the shop backend's stand-in (see ShopBackend): Treasure hunt: boxes, awards, exchanges. */
package backend;

import java.util.Map;

final class TreasureApi {

    private TreasureApi() {
    }

    static void register(Map<String, ShopBackend.Handler> routes) {
    }
}

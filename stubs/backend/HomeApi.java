/* Part of the shop backend's stand-in (see ShopBackend): Home and discovery: home feed, version, search, hot sale, menus, messages. */
package backend;

import java.util.Map;

final class HomeApi {

    private HomeApi() {
    }

    static void register(Map<String, ShopBackend.Handler> routes) {
    }
}

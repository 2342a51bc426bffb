/* Part of the shop backend's stand-in (see ShopBackend): Member addresses and regions. */
package backend;

import java.util.Map;

final class AddressApi {

    private AddressApi() {
    }

    static void register(Map<String, ShopBackend.Handler> routes) {
    }
}

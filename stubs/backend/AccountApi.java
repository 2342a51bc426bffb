/* Part of the shop backend's stand-in (see ShopBackend): Account: register, password, phone, e-mail, pay password, personal information. */
package backend;

import java.util.Map;

final class AccountApi {

    private AccountApi() {
    }

    static void register(Map<String, ShopBackend.Handler> routes) {
    }
}

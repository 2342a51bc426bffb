/* Part of the shop backend's stand-in (see ShopBackend): Wallet: purse, top-up, withdraw, withdrawal information, recharge cards. */
package backend;

import java.util.Map;

final class WalletApi {

    private WalletApi() {
    }

    static void register(Map<String, ShopBackend.Handler> routes) {
    }
}

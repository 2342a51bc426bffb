/* Part of the shop backend's stand-in (see ShopBackend): Community: posts, comments, likes, collects, rewards. */
package backend;

import java.util.Map;

final class CommunityApi {

    private CommunityApi() {
    }

    static void register(Map<String, ShopBackend.Handler> routes) {
    }
}

/* Part of the shop backend's stand-in (see ShopBackend): Home and discovery: home feed, version, search, hot sale, menus, messages. */
package backend;

import com.google.gson.JsonObject;

import java.util.Map;

final class HomeApi {

    private HomeApi() {
    }

    static void register(Map<String, ShopBackend.Handler> routes) {
    }

    /** 菜谱站（DeliciousMenuModel）的根路径 */
    static JsonObject menu(ShopBackend.Request request) {
        throw new ShopBackend.Refusal("接口不存在：" + request.path);
    }
}

/* Part of the shop backend's stand-in (see ShopBackend): Shopping: categories, goods, product detail, evaluations, cart, collected goods, browsing track. */
package backend;

import com.google.gson.JsonObject;

import java.util.Map;

final class ShopApi {

    private ShopApi() {
    }

    static void register(Map<String, ShopBackend.Handler> routes) {
    }

    /** 商品搜索站（SearchModel）的根路径 */
    static JsonObject storeSearch(ShopBackend.Request request) {
        throw new ShopBackend.Refusal("接口不存在：" + request.path);
    }
}

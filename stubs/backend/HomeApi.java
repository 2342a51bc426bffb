/* Part of the shop backend's stand-in (see ShopBackend): Home and discovery: home feed, version, search, hot sale, menus, messages.
 * Tables in shop-data.json:
 *   app_versions  id, platform, content (the version name), url (where the installer is); the app reads the
 *                 Android row, the second one
 *   banners       adv_id, aname, cname, atturl (picture), url (goods-N.html, …?cat=N, or a page)
 *   notices       notice_id, title, skip_url (the page of the notice)
 *   menu_cats     id, name;   menus  menu_id, cat_id, name, url   (the menu site) */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import static backend.ShopBackend.find;
import static backend.ShopBackend.ok;
import static backend.ShopBackend.string;
import static backend.ShopBackend.table;

final class HomeApi {

    private HomeApi() {
    }

    static void register(Map<String, ShopBackend.Handler> routes) {
        routes.put("/api/orderConfrim/banben.do", HomeApi::banben);
        routes.put("/api/index/index.do", HomeApi::index);
    }

    /** 各平台的最新版本 */
    static JsonObject banben(ShopBackend.Request r) {
        return ok("获取成功", table("app_versions"));
    }

    /** 首页：轮播图、公告 */
    static JsonObject index(ShopBackend.Request r) {
        JsonObject result = new JsonObject();
        result.add("adv_data", table("banners"));
        result.add("notice_data", table("notices"));
        result.add("cat_data", new JsonArray());
        result.add("floor_data", new JsonArray());
        return ok("获取成功", result);
    }

    /** 菜谱站（DeliciousMenuModel）的根路径：没有 id 时是菜谱分类，有 id 时是该分类的菜谱，按页 */
    static JsonObject menu(ShopBackend.Request r) {
        String id = r.params.get("id");
        JsonObject result = new JsonObject();
        if (id == null) {
            result.add("cat_list", table("menu_cats"));
            return ok("获取成功", result);
        }
        if (find(table("menu_cats"), "id", id) == null) {
            throw new ShopBackend.Refusal("菜谱分类不存在");
        }
        JsonArray menus = new JsonArray();
        for (JsonElement element : table("menus")) {
            if (id.equals(string(element.getAsJsonObject(), "cat_id"))) {
                menus.add(element);
            }
        }
        int page = Integer.parseInt(r.params.getOrDefault("page", "1"));
        int size = Integer.parseInt(r.params.getOrDefault("pageSize", "10"));
        result.addProperty("totalPageCount", (menus.size() + size - 1) / size);
        result.add("result", ShopBackend.page(menus, page, size));
        return ok("获取成功", result);
    }
}

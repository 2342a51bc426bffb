/* Part of the shop backend's stand-in (see ShopBackend): Home and discovery: home feed, version, search, hot sale, menus, messages.
 * Tables in shop-data.json:
 *   app_versions  id, platform, content (the version name), url (where the installer is); the app reads the
 *                 Android row, the second one
 *   banners       adv_id, aname, cname, atturl (picture), url (goods-N.html, …?cat=N, or a page)
 *   notices       notice_id, title, skip_url (the page of the notice)
 *   floors        floor_id, title, show_type (1..4, how the app lays it out), cat_ids (its categories: their
 *                 pictures and the goods in them), advs [{atturl, adv_skip {type 1 goods / else category, goods_id, cat_id}}]
 *   menu_cats     id, name;   menus  menu_id, cat_id, name, url   (the menu site)
 * The category entries of the home are the top categories; goods and categories are ShopApi's. */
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
        routes.put("/api/exchange/serch_ex_cat_goods.do", HomeApi::exchangeGoods);
    }

    /** 各平台的最新版本 */
    static JsonObject banben(ShopBackend.Request r) {
        return ok("获取成功", table("app_versions"));
    }

    /** 首页：轮播图、公告、分类入口（顶级分类）、楼层及其分类和商品 */
    static JsonObject index(ShopBackend.Request r) {
        JsonArray entries = new JsonArray();
        for (JsonElement element : table("cats")) {
            JsonObject cat = element.getAsJsonObject();
            if ("0".equals(string(cat, "parent_id"))) {
                JsonObject entry = new JsonObject();
                entry.add("cat_id", cat.get("cat_id"));
                entry.add("name", cat.get("name"));
                entry.add("logo", cat.get("image"));
                entries.add(entry);
            }
        }
        JsonArray floors = new JsonArray();
        for (JsonElement element : table("floors")) {
            JsonObject row = element.getAsJsonObject();
            JsonArray cats = new JsonArray();
            JsonArray goods = new JsonArray();
            for (JsonElement id : row.getAsJsonArray("cat_ids")) {
                cats.add(find(table("cats"), "cat_id", id.getAsString()));
                for (JsonElement item : table("goods")) {
                    JsonObject one = item.getAsJsonObject();
                    if (one.get("exchange_point").getAsInt() == 0 && ShopApi.inCat(one, id.getAsString())) {
                        goods.add(ShopApi.brief(one, "thumbnail"));
                    }
                }
            }
            JsonObject others = new JsonObject();
            others.add("cat_list", cats);
            others.add("adv_list", row.has("advs") ? row.get("advs") : new JsonArray());
            others.add("goods_list", goods);
            JsonObject floor = new JsonObject();
            floor.add("title", row.get("title"));
            floor.add("show_type", row.get("show_type"));
            floor.add("others", others);
            floors.add(floor);
        }
        JsonObject result = new JsonObject();
        result.add("adv_data", table("banners"));
        result.add("notice_data", table("notices"));
        result.add("cat_data", entries);
        result.add("floor_data", floors);
        return ok("获取成功", result);
    }

    /** 热销页的积分商品：按分类、排序、分页，同商品搜索 */
    static JsonObject exchangeGoods(ShopBackend.Request r) {
        return ShopApi.search(r, true);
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

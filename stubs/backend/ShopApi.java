/* Part of the shop backend's stand-in (see ShopBackend): Shopping: categories, goods, product detail, evaluations, cart, collected goods, browsing track.
 * Tables in shop-data.json:
 *   cats      cat_id, parent_id (0 at the top), name, image; goods hang on the lowest level
 *   goods     goods_id, cat_id, name, thumbnail, price, mktprice, exchange_point (> 0: paid in points), buy_count,
 *             intro, gallery (picture urls), specs [{spec_name, values}]
 *   products  product_id, goods_id, specs (its spec values joined by "、" in the order of the goods' specs), price,
 *             enable_store (stock)
 *   goods_comments  comment_id, goods_id, memberid, grade (1..5 stars), content, reply, dateline, images
 *   cart      id, memberid, product_id, num, is_check (1 = checked, the lines an order is made of)
 *   collects  memberid, goods_id;   tracks  memberid, goods_id (oldest visit first) */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static backend.ShopBackend.find;
import static backend.ShopBackend.nextId;
import static backend.ShopBackend.ok;
import static backend.ShopBackend.string;
import static backend.ShopBackend.table;

/**
 * Serves the catalogue, detail, comment, cart, collect and browsing-track routes over the shared
 * JSON tables, with rows, mine and removeMine as the common readers and goods() refusing unknown
 * ids. search keeps goods whose exchange_point being above zero matches the exchange flag, whose
 * name contains the keyword, and whose category is the given one or below it; inCat checks this by
 * walking parent_id upward. It then sorts by goods_id, price or buy_count and pages with pages(),
 * a ceiling division. Cart handlers touch only the member's rows: addToCart adds to an existing
 * line of the same product and checks stock against the summed quantity, while an exchange add
 * unchecks every other line and sets the quantity instead. A logged-in detail view moves the goods
 * to the end of tracks, which tracked() reverses so the latest comes first; storeSearch always
 * refuses.
 */
final class ShopApi {

    private ShopApi() {
    }

    static void register(Map<String, ShopBackend.Handler> routes) {
        routes.put("/api/cats/get_cat_list.do", ShopApi::catList);
        routes.put("/api/goods/serch_goods.do", ShopApi::searchGoods);
        routes.put("/api/goods/goods_detail.do", ShopApi::goodsDetail);
        routes.put("/api/exchange/exgoods_detail.do", ShopApi::exchangeGoodsDetail);
        routes.put("/api/goods/goods_all_comments.do", ShopApi::comments);
        routes.put("/api/cart/yz_add_goods.do", ShopApi::addToCart);
        routes.put("/api/cart/yz_add_product.do", ShopApi::addToCart);
        routes.put("/api/cart/yz_get_cart_data.do", ShopApi::cartData);
        routes.put("/api/cart/yz_update_num.do", ShopApi::updateNum);
        routes.put("/api/cart/yz_check_all.do", ShopApi::checkAll);
        routes.put("/api/cart/yz_delete.do", ShopApi::deleteLines);
        routes.put("/api/orderConfrim/yz_check-product.do", ShopApi::checkProduct);
        routes.put("/app/shop/collect!collect_add.do", ShopApi::collectAdd);
        routes.put("/app/shop/collect!collect_del.do", ShopApi::collectDel);
        routes.put("/app/shop/collect!collect_list.do", ShopApi::collectList);
        routes.put("/api/member/yz_browserecord.do", ShopApi::browseRecord);
    }

    /** 商品搜索站（SearchModel）的根路径 */
    static JsonObject storeSearch(ShopBackend.Request request) {
        throw new ShopBackend.Refusal("接口不存在：" + request.path);
    }

    // ---------------------------------------------------------------- 分类与搜索

    /** 分类树：catList 为第一级，每级 hasChildren / children */
    static JsonObject catList(ShopBackend.Request request) {
        JsonObject result = new JsonObject();
        result.add("catList", children("0"));
        return ok("获取成功", result);
    }

    private static JsonArray children(String parent) {
        JsonArray list = new JsonArray();
        for (JsonObject cat : rows("cats")) {
            if (parent.equals(string(cat, "parent_id"))) {
                JsonObject item = cat.deepCopy();
                JsonArray children = children(string(cat, "cat_id"));
                item.addProperty("hasChildren", children.size() > 0);
                item.add("children", children);
                list.add(item);
            }
        }
        return list;
    }

    /**
     * 商品搜索（按钱买的商品）：keyword 或 cat_id（含下级分类），sort 0/1 默认、8 新品、6 销量降序、7 销量升序、
     * 3 价格（order 1 降序，0 升序），pageNo / pageSize 分页
     */
    static JsonObject searchGoods(ShopBackend.Request request) {
        return search(request, false);
    }

    /** 同上；exchange 为 true 时找积分商品 */
    static JsonObject search(ShopBackend.Request request, boolean exchange) {
        String keyword = request.params.get("keyword");
        String catId = request.params.get("cat_id");
        if (catId != null && find(table("cats"), "cat_id", catId) == null) {
            throw new ShopBackend.Refusal("分类不存在");
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject goods : rows("goods")) {
            if ((points(goods) > 0) == exchange && (keyword == null || string(goods, "name").contains(keyword.trim()))
                    && (catId == null || inCat(goods, catId))) {
                found.add(goods);
            }
        }
        String sort = request.params.get("sort");
        Comparator<JsonObject> order = Comparator.comparingInt(g -> g.get("goods_id").getAsInt());
        if ("3".equals(sort)) {
            order = Comparator.comparingDouble(g -> g.get("price").getAsDouble());
            order = "0".equals(request.params.get("order")) ? order : order.reversed();
        } else if ("6".equals(sort) || "7".equals(sort)) {
            order = Comparator.comparingInt(g -> g.get("buy_count").getAsInt());
            order = "7".equals(sort) ? order : order.reversed();
        } else if ("8".equals(sort)) {
            order = order.reversed();
        }
        found.sort(order);
        JsonArray list = new JsonArray();
        for (JsonObject goods : found) {
            list.add(brief(goods, "thumbnail"));
        }
        int size = size(request);
        JsonObject result = new JsonObject();
        result.addProperty("totalPageCount", pages(list.size(), size));
        result.add("result", ShopBackend.page(list, request.integer("pageNo", 1), size));
        return ok("获取成功", result);
    }

    /** 分类 catId 或它的下级分类里的商品 */
    static boolean inCat(JsonObject goods, String catId) {
        JsonObject cat = find(table("cats"), "cat_id", string(goods, "cat_id"));
        while (cat != null) {
            if (catId.equals(string(cat, "cat_id"))) {
                return true;
            }
            cat = find(table("cats"), "cat_id", string(cat, "parent_id"));
        }
        return false;
    }

    // ---------------------------------------------------------------- 商品详情与评价

    static JsonObject goodsDetail(ShopBackend.Request request) {
        return detail(request, goods(request.require("goods_id", "请选择商品")));
    }

    /** 积分商品的详情 */
    static JsonObject exchangeGoodsDetail(ShopBackend.Request request) {
        JsonObject goods = goods(request.require("goods_id", "请选择商品"));
        if (points(goods) == 0) {
            throw new ShopBackend.Refusal("该商品不是积分商品");
        }
        return detail(request, goods);
    }

    /** 商品详情：基本信息、规格与货品、最新一条评价、图集、同类推荐；登录的会员看过后记入浏览足迹 */
    private static JsonObject detail(ShopBackend.Request request, JsonObject goods) {
        String goodsId = string(goods, "goods_id");
        JsonObject member = loggedIn(request);
        if (member != null) {
            JsonArray tracks = table("tracks");
            removeMine(tracks, member, "goods_id", Collections.singletonList(goodsId));
            JsonObject track = new JsonObject();
            track.add("memberid", member.get("memberid"));
            track.add("goods_id", goods.get("goods_id"));
            tracks.add(track);
        }
        JsonObject detail = goods.deepCopy();
        detail.remove("gallery");
        detail.remove("specs");
        detail.add("exchange_count", goods.get("buy_count"));
        int store = 0;
        JsonArray productList = new JsonArray();
        for (JsonObject product : products(goodsId)) {
            store += product.get("enable_store").getAsInt();
            JsonObject item = product.deepCopy();
            item.addProperty("name", string(goods, "name") + " " + string(product, "specs"));
            productList.add(item);
        }
        detail.addProperty("enable_store", store);

        JsonArray specList = new JsonArray();
        for (JsonElement element : goods.getAsJsonArray("specs")) {
            JsonObject spec = new JsonObject();
            spec.add("spec_name", element.getAsJsonObject().get("spec_name"));
            JsonArray values = new JsonArray();
            for (JsonElement value : element.getAsJsonObject().getAsJsonArray("values")) {
                JsonObject item = new JsonObject();
                item.add("spec_value", value);
                values.add(item);
            }
            spec.add("valueList", values);
            specList.add(spec);
        }
        JsonObject spec = new JsonObject();
        spec.addProperty("productid", productList.size() > 0 ? string(productList.get(0).getAsJsonObject(), "product_id") : "");
        spec.add("spec_list", specList);
        spec.add("productList", productList);

        List<JsonObject> comments = comments(goodsId);
        JsonObject comment = comments.isEmpty() ? new JsonObject() : comment(comments.get(comments.size() - 1));
        comment.addProperty("comment_num", comments.size());
        if (!comment.has("comments_gally")) {
            comment.add("comments_gally", new JsonArray());
        }

        JsonArray gallery = new JsonArray();
        for (JsonElement url : goods.getAsJsonArray("gallery")) {
            JsonObject picture = new JsonObject();
            picture.add("thumbnail", url);
            gallery.add(picture);
        }
        JsonArray recommend = new JsonArray();
        JsonObject cat = find(table("cats"), "cat_id", string(goods, "cat_id"));
        for (JsonObject other : rows("goods")) {
            if (other != goods && points(other) == points(goods) && inCat(other, string(cat, "parent_id"))) {
                recommend.add(brief(other, "thumbnail"));
            }
        }
        JsonObject result = new JsonObject();
        result.add("goods_detail", detail);
        result.add("goods_spec", spec);
        result.add("member_comment", comment);
        result.add("goods_galley", gallery);
        result.add("recommend_list", recommend);
        return ok("获取成功", result);
    }

    /** 商品的评价：grade 0 全部、3 好评（4、5 星）、2 中评（3 星）、1 差评（1、2 星），带各类条数和平均星级 */
    static JsonObject comments(ShopBackend.Request request) {
        JsonObject goods = goods(request.require("goods_id", "请选择商品"));
        int kind = request.integer("grade", 0);
        if (kind < 0 || kind > 3) {
            throw new ShopBackend.Refusal("评价类型不正确");
        }
        int[] counts = new int[4];
        double stars = 0;
        JsonArray chosen = new JsonArray();
        List<JsonObject> comments = comments(string(goods, "goods_id"));
        Collections.reverse(comments);
        for (JsonObject comment : comments) {
            int grade = comment.get("grade").getAsInt();
            int commentKind = grade >= 4 ? 3 : grade == 3 ? 2 : 1;
            counts[commentKind]++;
            stars += grade;
            if (kind == 0 || kind == commentKind) {
                chosen.add(comment(comment));
            }
        }
        int size = size(request);
        JsonObject data = new JsonObject();
        data.addProperty("totalCount", pages(chosen.size(), size));
        data.add("result", ShopBackend.page(chosen, request.integer("pageNo", 1), size));
        JsonObject result = new JsonObject();
        result.addProperty("all", comments.size());
        result.addProperty("good", counts[3]);
        result.addProperty("center", counts[2]);
        result.addProperty("bad", counts[1]);
        result.addProperty("satisfaction", comments.isEmpty() ? 0 : Math.round(stars / comments.size() * 10) / 10.0);
        result.add("data", data);
        return ok("获取成功", result);
    }

    private static List<JsonObject> comments(String goodsId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject comment : rows("goods_comments")) {
            if (goodsId.equals(string(comment, "goods_id"))) {
                list.add(comment);
            }
        }
        return list;
    }

    /** 一条评价：评价人的账号、昵称、头像，内容、回复、时间、星级、晒图 */
    private static JsonObject comment(JsonObject comment) {
        JsonObject item = new JsonObject();
        JsonObject member = find(table("members"), "memberid", string(comment, "memberid"));
        if (member != null) {
            item.add("uname", member.get("uname"));
            item.add("nickname", member.get("nickname"));
            item.add("face", member.get("face"));
        }
        for (String field : new String[]{"content", "reply", "dateline", "grade"}) {
            item.add(field, comment.get(field));
        }
        JsonArray pictures = new JsonArray();
        for (JsonElement url : comment.getAsJsonArray("images")) {
            JsonObject picture = new JsonObject();
            picture.add("original", url);
            pictures.add(picture);
        }
        item.add("comments_gally", pictures);
        return item;
    }

    // ---------------------------------------------------------------- 购物车

    /**
     * 加入购物车：productid 指定货品；没有 productid 时按 goods_id（只有一个货品的商品）。同一货品的数量累加，
     * 加入的一行为选中。积分商品以 exchange=true 加入（立即兑换）时只选中这一行，数量就是这次兑换的数量
     */
    static JsonObject addToCart(ShopBackend.Request request) {
        JsonObject member = ShopBackend.member(request);
        JsonObject product = productOf(request);
        int num = request.integer("num", 1);
        if (num < 1) {
            throw new ShopBackend.Refusal("购买数量不正确");
        }
        JsonObject line = null;
        for (JsonObject row : mine("cart", member)) {
            if (string(product, "product_id").equals(string(row, "product_id"))) {
                line = row;
            }
        }
        boolean exchange = "true".equals(request.params.get("exchange")) && points(goods(string(product, "goods_id"))) > 0;
        int total = num + (line == null || exchange ? 0 : line.get("num").getAsInt());
        if (total > product.get("enable_store").getAsInt()) {
            throw new ShopBackend.Refusal("库存不足");
        }
        if (exchange) {
            for (JsonObject row : mine("cart", member)) {
                row.addProperty("is_check", 0);
            }
        }
        if (line == null) {
            line = new JsonObject();
            line.addProperty("id", nextId(table("cart"), "id"));
            line.add("memberid", member.get("memberid"));
            line.add("product_id", product.get("product_id"));
            table("cart").add(line);
        }
        line.addProperty("num", total);
        line.addProperty("is_check", 1);
        return ok("加入购物车成功", null);
    }

    private static JsonObject productOf(ShopBackend.Request request) {
        String productId = request.params.get("productid");
        if (productId == null || productId.trim().isEmpty()) {
            List<JsonObject> products = products(string(goods(request.require("goods_id", "请选择商品")), "goods_id"));
            if (products.size() != 1) {
                throw new ShopBackend.Refusal("请选择规格");
            }
            return products.get(0);
        }
        JsonObject product = find(table("products"), "product_id", productId.trim());
        if (product == null) {
            throw new ShopBackend.Refusal("商品不存在");
        }
        return product;
    }

    /** 会员的购物车：各行和选中行的总价，以及浏览足迹 */
    static JsonObject cartData(ShopBackend.Request request) {
        JsonObject member = ShopBackend.member(request);
        double total = 0;
        JsonArray lines = new JsonArray();
        for (JsonObject row : mine("cart", member)) {
            JsonObject line = cartLine(row);
            if (row.get("is_check").getAsInt() == 1) {
                total += line.get("coupPrice").getAsDouble();
            }
            lines.add(line);
        }
        JsonObject result = new JsonObject();
        result.addProperty("total", ShopBackend.money(total));
        result.add("goods_list", lines);
        result.add("browse_list", tracked(member, "image"));
        return ok("获取成功", result);
    }

    /** 购物车的一行，带商品名、图、单价、小计（coupPrice）、积分商品所需积分（exchange_point）和规格 */
    static JsonObject cartLine(JsonObject row) {
        JsonObject product = find(table("products"), "product_id", string(row, "product_id"));
        JsonObject goods = goods(string(product, "goods_id"));
        int num = row.get("num").getAsInt();
        double price = product.get("price").getAsDouble();
        JsonObject line = row.deepCopy();
        line.add("goods_id", goods.get("goods_id"));
        line.add("name", goods.get("name"));
        line.add("image_default", goods.get("thumbnail"));
        line.addProperty("price", price);
        line.addProperty("coupPrice", ShopBackend.money(price * num));
        line.addProperty("exchange_point", points(goods) * num);
        JsonArray specList = new JsonArray();
        JsonArray specs = goods.getAsJsonArray("specs");
        String[] values = string(product, "specs").split("、");
        for (int i = 0; i < specs.size() && i < values.length; i++) {
            JsonObject spec = new JsonObject();
            spec.add("spec_name", specs.get(i).getAsJsonObject().get("spec_name"));
            spec.addProperty("spec_value", values[i]);
            specList.add(spec);
        }
        JsonObject others = new JsonObject();
        others.add("specList", specList);
        line.add("others", others);
        return line;
    }

    static JsonObject updateNum(ShopBackend.Request request) {
        JsonObject line = line(ShopBackend.member(request), request.require("cart_id", "请选择商品"));
        int num = request.integer("num", 0);
        if (num < 1) {
            throw new ShopBackend.Refusal("购买数量不正确");
        }
        JsonObject product = find(table("products"), "product_id", string(line, "product_id"));
        if (num > product.get("enable_store").getAsInt()) {
            throw new ShopBackend.Refusal("库存不足");
        }
        line.addProperty("num", num);
        return ok("修改成功", null);
    }

    /** status 1 全选，0 全不选 */
    static JsonObject checkAll(ShopBackend.Request request) {
        JsonObject member = ShopBackend.member(request);
        String status = request.require("status", "参数错误");
        if (!"0".equals(status) && !"1".equals(status)) {
            throw new ShopBackend.Refusal("参数错误");
        }
        for (JsonObject row : mine("cart", member)) {
            row.addProperty("is_check", Integer.parseInt(status));
        }
        return ok("操作成功", null);
    }

    /** 选中或取消选中购物车里某一货品（checked 为 true / false） */
    static JsonObject checkProduct(ShopBackend.Request request) {
        JsonObject member = ShopBackend.member(request);
        String productId = request.require("product_id", "请选择商品");
        boolean checked = Boolean.parseBoolean(request.params.get("checked"));
        boolean found = false;
        for (JsonObject row : mine("cart", member)) {
            if (productId.equals(string(row, "product_id"))) {
                row.addProperty("is_check", checked ? 1 : 0);
                found = true;
            }
        }
        if (!found) {
            throw new ShopBackend.Refusal("购物车中没有该商品");
        }
        return ok("操作成功", null);
    }

    /** 删除购物车的几行：cartids 为逗号分开的行 id */
    static JsonObject deleteLines(ShopBackend.Request request) {
        JsonObject member = ShopBackend.member(request);
        List<String> ids = Arrays.asList(request.require("cartids", "请选择要删除的商品").split(","));
        if (removeMine(table("cart"), member, "id", ids) == 0) {
            throw new ShopBackend.Refusal("购物车中没有该商品");
        }
        return ok("删除成功", null);
    }

    private static JsonObject line(JsonObject member, String cartId) {
        for (JsonObject row : mine("cart", member)) {
            if (cartId.equals(string(row, "id"))) {
                return row;
            }
        }
        throw new ShopBackend.Refusal("购物车中没有该商品");
    }

    // ---------------------------------------------------------------- 收藏与足迹

    static JsonObject collectAdd(ShopBackend.Request request) {
        JsonObject member = ShopBackend.member(request);
        JsonObject goods = goods(request.require("goods_id", "请选择商品"));
        for (JsonObject row : mine("collects", member)) {
            if (string(goods, "goods_id").equals(string(row, "goods_id"))) {
                throw new ShopBackend.Refusal("已收藏该商品");
            }
        }
        JsonObject collect = new JsonObject();
        collect.add("memberid", member.get("memberid"));
        collect.add("goods_id", goods.get("goods_id"));
        table("collects").add(collect);
        return ok("收藏成功", null);
    }

    /** 取消收藏：goods_ids 为逗号分开的商品 id */
    static JsonObject collectDel(ShopBackend.Request request) {
        JsonObject member = ShopBackend.member(request);
        List<String> ids = Arrays.asList(request.require("goods_ids", "请选择要删除的商品").split(","));
        if (removeMine(table("collects"), member, "goods_id", ids) == 0) {
            throw new ShopBackend.Refusal("未收藏该商品");
        }
        return ok("取消收藏成功", null);
    }

    /** 收藏的商品，最近收藏的在前；应用从 detail.collect_list 读 */
    static JsonObject collectList(ShopBackend.Request request) {
        JsonObject member = ShopBackend.member(request);
        JsonArray list = new JsonArray();
        List<JsonObject> collects = mine("collects", member);
        Collections.reverse(collects);
        for (JsonObject row : collects) {
            list.add(brief(goods(string(row, "goods_id")), "thumbnail"));
        }
        int size = size(request);
        JsonObject collectList = new JsonObject();
        collectList.addProperty("totalPageCount", pages(list.size(), size));
        collectList.add("result", ShopBackend.page(list, request.integer("page", 1), size));
        JsonObject detail = new JsonObject();
        detail.add("collect_list", collectList);
        JsonObject answer = ok("获取成功", null);
        answer.add("detail", detail);
        return answer;
    }

    /** 浏览足迹，最近看的在前 */
    static JsonObject browseRecord(ShopBackend.Request request) {
        JsonArray list = tracked(ShopBackend.member(request), "image");
        int size = size(request);
        JsonObject result = new JsonObject();
        result.addProperty("totalCount", pages(list.size(), size));
        result.add("brList", ShopBackend.page(list, request.integer("page", 1), size));
        return ok("获取成功", result);
    }

    private static JsonArray tracked(JsonObject member, String imageField) {
        JsonArray list = new JsonArray();
        List<JsonObject> tracks = mine("tracks", member);
        Collections.reverse(tracks);
        for (JsonObject row : tracks) {
            list.add(brief(goods(string(row, "goods_id")), imageField));
        }
        return list;
    }

    // ---------------------------------------------------------------- 公用

    /** 列表里的商品：id、名称、图（字段名 imageField）、价格、所需积分 */
    static JsonObject brief(JsonObject goods, String imageField) {
        JsonObject item = new JsonObject();
        item.add("goods_id", goods.get("goods_id"));
        item.add("name", goods.get("name"));
        item.add(imageField, goods.get("thumbnail"));
        item.add("price", goods.get("price"));
        item.add("exchange_point", goods.get("exchange_point"));
        return item;
    }

    static JsonObject goods(String goodsId) {
        JsonObject goods = find(table("goods"), "goods_id", goodsId);
        if (goods == null) {
            throw new ShopBackend.Refusal("商品不存在");
        }
        return goods;
    }

    private static List<JsonObject> products(String goodsId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject product : rows("products")) {
            if (goodsId.equals(string(product, "goods_id"))) {
                list.add(product);
            }
        }
        return list;
    }

    private static int points(JsonObject goods) {
        return goods.get("exchange_point").getAsInt();
    }

    private static List<JsonObject> rows(String name) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : table(name)) {
            list.add(element.getAsJsonObject());
        }
        return list;
    }

    /** 表里属于会员的行 */
    static List<JsonObject> mine(String name, JsonObject member) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject row : rows(name)) {
            if (string(member, "memberid").equals(string(row, "memberid"))) {
                list.add(row);
            }
        }
        return list;
    }

    /** 删掉会员的、field 在 ids 里的行，返回删掉的行数 */
    private static int removeMine(JsonArray rows, JsonObject member, String field, List<String> ids) {
        int removed = 0;
        for (int i = rows.size() - 1; i >= 0; i--) {
            JsonObject row = rows.get(i).getAsJsonObject();
            if (string(member, "memberid").equals(string(row, "memberid")) && ids.contains(string(row, field))) {
                rows.remove(i);
                removed++;
            }
        }
        return removed;
    }

    /** 带了有效登录凭证的会员，否则为 null（不登录也能看的页面） */
    private static JsonObject loggedIn(ShopBackend.Request request) {
        try {
            return ShopBackend.member(request);
        } catch (ShopBackend.Refusal notLoggedIn) {
            return null;
        }
    }

    private static int size(ShopBackend.Request request) {
        int size = request.integer("pageSize", 10);
        if (size < 1) {
            throw new ShopBackend.Refusal("参数错误：pageSize");
        }
        return size;
    }

    private static int pages(int count, int size) {
        return (count + size - 1) / size;
    }
}

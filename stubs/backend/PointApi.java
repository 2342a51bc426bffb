/* Part of the shop backend's stand-in (see ShopBackend): Points, coupons, promotion and agent combos.
 * Tables in shop-data.json:
 *   point_history    id, memberid, mp (points added, negative when spent), reason, time, frozen (1: not usable yet).
 *                    The usable balance is the member's `point` (members table); frozen points are the sum of the
 *                    member's frozen rows.
 *   exchanges        points goods a member exchanged: order_id (the order of the exchange), memberid, goods_id (goods
 *                    table), num, point (points paid), exchange_time. exchange(...) below takes the points and adds
 *                    the points record and this row; the order of a points goods calls it when it is made.
 *   point_ads        the points shop's pictures: place (banner or floor), atturl (picture), and for a banner its
 *                    url, aname and cname; for a floor picture adv_skip {type (1 a goods, 2 a category), goods_id,
 *                    cat_id}. The points shop lists the goods with exchange_point > 0 and their categories.
 *   bonuses          the coupons: bonus_id, memberid, bonus_name, bonus_money (yuan off), min_money (the least goods
 *                    amount of an order that may use it), start_time, end_time (valid dates, yyyy-MM-dd),
 *                    status (1 unused, 2 used, 3 expired), order_id (the order that used it, else null).
 *                    An order may use a coupon of its member with status 1, min_money <= its goods amount and today
 *                    within the valid dates; using it sets status 2 and order_id.
 *   commission_tpls  agent templates: tpl_id, tpl_name, image, rate (the commission share of an order's price)
 *   combos           agent combos: combo_id, tpl_id, name, thumbnail, price, combo_type, intro (html), gallery (urls)
 *   combo_applies    a member's combo applications: sn, memberid, combo_id, shipping_type, create_time
 *   distributors     promoters and the members they brought: memberid, uname, face, parent_id (the promoter who
 *                    brought the member, 0 for none), tpl_id, regtime. A member without a row is no promoter.
 *   commissions      orders that earn a promoter commission: sn, buyer_id, promoter_id, order_type (0 goods order,
 *                    1 combo order), order_price, freeze (0 frozen, 1 unfrozen), create_time; the commission is
 *                    order_price x the rate of the promoter's template. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static backend.ShopBackend.find;
import static backend.ShopBackend.member;
import static backend.ShopBackend.ok;
import static backend.ShopBackend.string;
import static backend.ShopBackend.table;

final class PointApi {

    private PointApi() {
    }

    static void register(Map<String, ShopBackend.Handler> routes) {
        routes.put("/api/point/yz_my_point.do", PointApi::yz_my_point);
        routes.put("/api/exchange/exchange_index.do", PointApi::exchange_index);
        routes.put("/api/exchange/yz_exchange_history.do", PointApi::yz_exchange_history);
        routes.put("/api/member/yz_get_bonus.do", PointApi::yz_get_bonus);
        routes.put("/api/distributor/yz_myPromotion.do", PointApi::yz_myPromotion);
        routes.put("/api/distributor/yz_moreDistributor.do", PointApi::yz_moreDistributor);
        routes.put("/api/distributor/yz_performanceStatistics.do", PointApi::yz_performanceStatistics);
        routes.put("/api/distributor/yz_promoterQRCode.do", PointApi::yz_promoterQRCode);
        routes.put("/api/distributor/yz_applyRecord.do", PointApi::yz_applyRecord);
        routes.put("/api/combo/commissiontpl_list.do", PointApi::commissiontpl_list);
        routes.put("/api/combo/combo_list.do", PointApi::combo_list);
        routes.put("/api/combo/combo_detail.do", PointApi::combo_detail);
    }

    // ---------------------------------------------------------------- 积分

    /** 可用积分、冻结积分和积分明细（新的在前），按页 */
    static JsonObject yz_my_point(ShopBackend.Request r) {
        JsonObject member = member(r);
        JsonArray mine = reversed(where(table("point_history"), "memberid", string(member, "memberid")));
        int frozen = 0;
        for (JsonElement row : mine) {
            if (row.getAsJsonObject().get("frozen").getAsInt() == 1) {
                frozen += row.getAsJsonObject().get("mp").getAsInt();
            }
        }
        int size = r.integer("pageSize", 10);
        JsonObject history = new JsonObject();
        history.addProperty("totalPageCount", pages(mine.size(), size));
        history.add("result", ShopBackend.page(mine, r.integer("page", 1), size));
        JsonObject result = new JsonObject();
        result.add("member_point", member.get("point"));
        result.addProperty("frozen_point", frozen);
        result.add("history_page", history);
        return ok("获取成功", result);
    }

    /** 积分商城：广告、积分商品的分类、按兑换数排的积分商品和楼层图片 */
    static JsonObject exchange_index(ShopBackend.Request r) {
        List<JsonObject> goods = new ArrayList<>();
        JsonArray cats = new JsonArray();
        for (JsonObject one : objects(table("goods"))) {
            if (one.get("exchange_point").getAsInt() > 0) {
                goods.add(one);
                JsonObject cat = find(table("cats"), "cat_id", string(one, "cat_id"));
                if (!cats.contains(cat)) {
                    cats.add(cat);
                }
            }
        }
        goods.sort((a, b) -> b.get("buy_count").getAsInt() - a.get("buy_count").getAsInt());
        JsonArray hot = new JsonArray();
        for (JsonObject one : goods) {
            hot.add(one);
        }
        JsonArray catList = new JsonArray();
        for (JsonObject cat : objects(cats)) {
            JsonObject row = cat.deepCopy();
            row.add("logo", cat.get("image"));
            catList.add(row);
        }
        JsonObject others = new JsonObject();
        others.add("adv_list", where(table("point_ads"), "place", "floor"));
        others.add("cat_list", catList);
        JsonObject floor = new JsonObject();
        floor.add("others", others);
        JsonObject result = new JsonObject();
        result.add("adv_list", where(table("point_ads"), "place", "banner"));
        result.add("exchange_cat_list", catList);
        result.add("hot_goods_list", hot);
        result.add("floor_data", floor);
        return ok("获取成功", result);
    }

    /** 会员兑换过的积分商品（新的在前），按页 */
    static JsonObject yz_exchange_history(ShopBackend.Request r) {
        JsonObject member = member(r);
        JsonArray list = new JsonArray();
        for (JsonObject exchange : objects(reversed(where(table("exchanges"), "memberid", string(member, "memberid"))))) {
            JsonObject goods = find(table("goods"), "goods_id", string(exchange, "goods_id"));
            JsonObject row = exchange.deepCopy();
            row.add("goods_name", goods.get("name"));
            row.add("image", goods.get("thumbnail"));
            list.add(row);
        }
        int size = r.integer("pageSize", 10);
        JsonObject result = new JsonObject();
        result.addProperty("totalPageCount", pages(list.size(), size));
        result.add("result", ShopBackend.page(list, r.integer("page", 1), size));
        return ok("获取成功", result);
    }

    /**
     * 兑换 num 件积分商品（goods 表的一行），由兑换订单 orderId 下单时调用：积分不够时拒绝，
     * 否则扣会员的积分，记一条积分明细和一条兑换记录
     */
    static void exchange(JsonObject member, JsonObject goods, int num, int orderId) {
        int points = goods.get("exchange_point").getAsInt() * num;
        if (member.get("point").getAsInt() < points) {
            throw new ShopBackend.Refusal("积分不足");
        }
        member.addProperty("point", member.get("point").getAsInt() - points);
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
        JsonObject record = new JsonObject();
        record.addProperty("id", ShopBackend.nextId(table("point_history"), "id"));
        record.add("memberid", member.get("memberid"));
        record.addProperty("mp", -points);
        record.addProperty("reason", "积分兑换：" + string(goods, "name"));
        record.addProperty("time", now);
        record.addProperty("frozen", 0);
        table("point_history").add(record);
        JsonObject exchange = new JsonObject();
        exchange.addProperty("order_id", orderId);
        exchange.add("memberid", member.get("memberid"));
        exchange.add("goods_id", goods.get("goods_id"));
        exchange.addProperty("num", num);
        exchange.addProperty("point", points);
        exchange.addProperty("exchange_time", now);
        table("exchanges").add(exchange);
    }

    // ---------------------------------------------------------------- 优惠券

    /** 会员某一状态（1 未使用、2 已使用、3 已过期）的优惠券，按页 */
    static JsonObject yz_get_bonus(ShopBackend.Request r) {
        JsonObject member = member(r);
        String status = r.require("status", "请选择优惠券状态");
        JsonArray list = where(where(table("bonuses"), "memberid", string(member, "memberid")), "status", status);
        int size = r.integer("pageSize", 10);
        JsonObject result = new JsonObject();
        result.addProperty("totalPageCount", pages(list.size(), size));
        result.add("bonuslist", ShopBackend.page(list, r.integer("pageNo", 1), size));
        return ok("获取成功", result);
    }

    // ---------------------------------------------------------------- 推广

    /** 推广员自己：推广人数、佣金、成交额、模板，和他推广的一、二级会员及其消费额 */
    static JsonObject yz_myPromotion(ShopBackend.Request r) {
        JsonObject member = member(r);
        JsonObject me = promoter(member);
        JsonArray lv1 = where(table("distributors"), "parent_id", string(member, "memberid"));
        JsonArray lv2 = new JsonArray();
        for (JsonElement child : lv1) {
            lv2.addAll(where(table("distributors"), "parent_id", string(child.getAsJsonObject(), "memberid")));
        }
        double rebate = 0;
        double turnover = 0;
        for (JsonElement row : where(table("commissions"), "promoter_id", string(member, "memberid"))) {
            rebate += commission(row.getAsJsonObject());
            turnover += row.getAsJsonObject().get("order_price").getAsDouble();
        }
        JsonObject result = new JsonObject();
        result.add("uname", member.get("uname"));
        result.add("face", member.get("face"));
        result.addProperty("promoter_num", lv1.size() + lv2.size());
        result.addProperty("rebate_total", rebate);
        result.addProperty("turnover_price", turnover);
        result.add("regtime", me.get("regtime"));
        result.add("tpl_name", tpl(string(me, "tpl_id")).get("tpl_name"));
        result.add("lv1List", people(lv1));
        result.add("lv2List", people(lv2));
        return ok("获取成功", result);
    }

    /** 推广员推广的会员（一、二级），tpl_id 不为 0 时只列这一模板的；附全部模板供筛选 */
    static JsonObject yz_moreDistributor(ShopBackend.Request r) {
        JsonObject member = member(r);
        promoter(member);
        String tplId = r.params.getOrDefault("tpl_id", "0");
        if (!"0".equals(tplId)) {
            tpl(tplId);
        }
        JsonArray all = new JsonArray();
        for (JsonElement child : where(table("distributors"), "parent_id", string(member, "memberid"))) {
            all.add(child);
            all.addAll(where(table("distributors"), "parent_id", string(child.getAsJsonObject(), "memberid")));
        }
        JsonArray list = new JsonArray();
        for (JsonObject person : objects(people(all))) {
            if ("0".equals(tplId) || tplId.equals(string(person, "tpl_id"))) {
                list.add(person);
            }
        }
        JsonObject result = new JsonObject();
        result.add("distributorList", list);
        result.add("tplList", table("commission_tpls"));
        return ok("获取成功", result);
    }

    /** 推广员的业绩：带佣金的订单，可按订单类型（0 商品、1 套餐）和冻结状态（0 冻结、1 解冻）筛选，按页 */
    static JsonObject yz_performanceStatistics(ShopBackend.Request r) {
        JsonObject member = member(r);
        promoter(member);
        JsonArray list = where(table("commissions"), "promoter_id", string(member, "memberid"));
        for (String filter : new String[]{"order_type", "freeze"}) {
            String value = r.params.get(filter);
            if (value != null && !value.isEmpty()) {
                list = where(list, filter, value);
            }
        }
        JsonArray orders = new JsonArray();
        for (JsonObject row : objects(reversed(list))) {
            JsonObject order = row.deepCopy();
            order.addProperty("commission", commission(row));
            orders.add(order);
        }
        int size = r.integer("pageSize", 10);
        JsonObject result = new JsonObject();
        result.addProperty("totalPageCount", pages(orders.size(), size));
        result.add("orderList", ShopBackend.page(orders, r.integer("page", 1), size));
        return ok("获取成功", result);
    }

    /** 推广员的推广二维码（注册链接带推广员编号） */
    static JsonObject yz_promoterQRCode(ShopBackend.Request r) {
        JsonObject member = member(r);
        promoter(member);
        JsonObject result = new JsonObject();
        result.addProperty("qrcode_url", "http://img.shop.example/qrcode/promoter_" + string(member, "memberid") + ".png");
        result.add("face", member.get("face"));
        result.add("uname", member.get("uname"));
        return ok("获取成功", result);
    }

    /** 会员申请代理的记录：每次购买的套餐 */
    static JsonObject yz_applyRecord(ShopBackend.Request r) {
        JsonObject member = member(r);
        JsonArray list = new JsonArray();
        for (JsonObject apply : objects(reversed(where(table("combo_applies"), "memberid", string(member, "memberid"))))) {
            JsonObject combo = combo(string(apply, "combo_id"));
            JsonObject row = apply.deepCopy();
            for (String field : new String[]{"name", "thumbnail", "price", "combo_type"}) {
                row.add(field, combo.get(field));
            }
            list.add(row);
        }
        JsonObject result = new JsonObject();
        result.add("applyList", list);
        return ok("获取成功", result);
    }

    // ---------------------------------------------------------------- 代理套餐

    /** 代理模板（代理合作页左边的分类） */
    static JsonObject commissiontpl_list(ShopBackend.Request r) {
        return ok("获取成功", table("commission_tpls"));
    }

    /** 一个模板的套餐，按页 */
    static JsonObject combo_list(ShopBackend.Request r) {
        String tplId = string(tpl(r.params.get("tpl_id")), "tpl_id");
        JsonArray list = where(table("combos"), "tpl_id", tplId);
        JsonObject result = new JsonObject();
        result.addProperty("totalCount", list.size());
        result.add("combo_list", ShopBackend.page(list, r.integer("page", 1), r.integer("pageSize", 10)));
        return ok("获取成功", result);
    }

    /** 套餐详情：名称、价格、介绍和图片 */
    static JsonObject combo_detail(ShopBackend.Request r) {
        JsonObject combo = combo(r.params.get("combo_id"));
        JsonArray gallery = new JsonArray();
        for (JsonElement url : combo.getAsJsonArray("gallery")) {
            JsonObject picture = new JsonObject();
            picture.add("thumbnail", url);
            gallery.add(picture);
        }
        JsonObject result = new JsonObject();
        result.add("combo", combo);
        result.add("gallery", gallery);
        return ok("获取成功", result);
    }

    // ---------------------------------------------------------------- 查找

    /** 会员的推广员记录；不是推广员时拒绝 */
    private static JsonObject promoter(JsonObject member) {
        JsonObject me = find(table("distributors"), "memberid", string(member, "memberid"));
        if (me == null) {
            throw new ShopBackend.Refusal("您还不是推广员，购买代理套餐后即可推广");
        }
        return me;
    }

    private static JsonObject tpl(String tplId) {
        JsonObject tpl = find(table("commission_tpls"), "tpl_id", tplId);
        if (tpl == null) {
            throw new ShopBackend.Refusal("代理模板不存在");
        }
        return tpl;
    }

    private static JsonObject combo(String comboId) {
        JsonObject combo = find(table("combos"), "combo_id", comboId);
        if (combo == null) {
            throw new ShopBackend.Refusal("套餐不存在");
        }
        return combo;
    }

    /** 推广的会员，带模板名和消费额（他买过的带佣金订单的金额） */
    private static JsonArray people(JsonArray distributors) {
        JsonArray list = new JsonArray();
        for (JsonObject person : objects(distributors)) {
            double spent = 0;
            for (JsonElement order : where(table("commissions"), "buyer_id", string(person, "memberid"))) {
                spent += order.getAsJsonObject().get("order_price").getAsDouble();
            }
            JsonObject row = person.deepCopy();
            row.add("tpl_name", tpl(string(person, "tpl_id")).get("tpl_name"));
            row.addProperty("consumption_price", spent);
            list.add(row);
        }
        return list;
    }

    /** 订单给推广员的佣金：订单金额乘推广员模板的比例，保留两位小数 */
    private static double commission(JsonObject order) {
        JsonObject promoter = find(table("distributors"), "memberid", string(order, "promoter_id"));
        double rate = tpl(string(promoter, "tpl_id")).get("rate").getAsDouble();
        return Math.round(order.get("order_price").getAsDouble() * rate * 100) / 100.0;
    }

    static JsonArray where(JsonArray rows, String field, String value) {
        JsonArray result = new JsonArray();
        for (JsonElement row : rows) {
            if (value != null && value.equals(string(row.getAsJsonObject(), field))) {
                result.add(row);
            }
        }
        return result;
    }

    private static JsonArray reversed(JsonArray rows) {
        JsonArray result = new JsonArray();
        for (int i = rows.size() - 1; i >= 0; i--) {
            result.add(rows.get(i));
        }
        return result;
    }

    private static Iterable<JsonObject> objects(JsonArray rows) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement row : rows) {
            list.add(row.getAsJsonObject());
        }
        return list;
    }

    private static int pages(int count, int size) {
        return Math.max(1, (count + size - 1) / size);
    }
}

/* Part of the shop backend's stand-in (see ShopBackend): After-sales: returns and refunds, refund accounts.
 *
 * Tables in shop-data.json:
 * - refund_accounts, the accounts a member has the refund paid to:
 *     {"id": 1, "memberid": 1, "type": 1 (支付宝) | 2 (银行卡), "card_no": account or card number, "card_name": holder,
 *      "card_bank": bank (银行卡), "card_address": opening branch (银行卡)}
 * - sellbacks, the after-sales applications (type 1 退款: ship_status "0", the goods not received; type 2 退货:
 *   ship_status "1", the goods received and sent back):
 *     {"id", "memberid", "order_id", "ordersn", "type", "tradestatus": 0 (申请中; there is no reviewer here),
 *      "ship_status": "0" (未收货) | "1" (已收货), "refund_way": "支付宝" | "银行卡", "return_account", "account_name",
 *      "account_bank", "account_addr", "apply_alltotal", "reason", "remark", "seller_remark", "regtime" (seconds),
 *      "images": [photo urls], "goods": [{"item_id", "goods_id", "product_id", "name", "image", "price", "return_num",
 *      "addon"}]}
 *   Orders are OrderApi's `orders`: one paid (status 2, not shipped) or received (5, 8) takes an application; a
 *   return needs the order shipped.
 *   Applying puts the order in status 7 (申请售后), so it leaves the list of orders to apply for.
 * Every path here is the logged-in member's (the session cookie names the member where the app sends no token). */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static backend.ShopBackend.find;
import static backend.ShopBackend.member;
import static backend.ShopBackend.string;
import static backend.ShopBackend.table;

/**
 * Serves the after-sales routes from in-memory JSON tables. register maps each path to a handler,
 * and each handler resolves the member through member(r), then works only on that member's orders,
 * applications and refund accounts, refusing with ShopBackend.Refusal otherwise. addRefund takes
 * the whole order as the returned goods, and returnGoods takes the chosen item_id/payNum pairs,
 * capped at min(price × count summed, amount paid); both hand off to apply. apply checks ship
 * status, refund way, account and amount (rounded to two decimals, above zero, within the cap),
 * appends a sellbacks row and sets the order to status 7, so orders() stops listing it. Lists are
 * paged by paged(), whose totalCount is a page count: 21 rows at pageSize 10 give 3. Refund
 * accounts are added with format and duplicate checks, and deleteCards checks every
 * comma-separated id before removing any.
 */
final class SellbackApi {

    private SellbackApi() {
    }

    private static final String IMAGE_BASE = "http://www.shop.example/statics/attachment/sellback/";
    /** 可以申请售后的订单状态：待发货（退款），已收货待评价、已完成（退货） */
    private static final List<Integer> RETURNABLE = Arrays.asList(2, 5, 8);
    private static final int AFTER_SALES = 7;

    static void register(Map<String, ShopBackend.Handler> routes) {
        routes.put("/api/sellback/yz_get_sellback_order.do", SellbackApi::orders);
        routes.put("/api/sellback/yz_get_sellback_history.do", SellbackApi::history);
        routes.put("/api/sellback/yz_return_goods_list.do", SellbackApi::orderGoods);
        routes.put("/api/sellback/yz_add_refund.do", SellbackApi::addRefund);
        routes.put("/api/sellback/yz_return_goods.do", SellbackApi::returnGoods);
        routes.put("/api/sellback/yz_back_detail.do", SellbackApi::detail);
        routes.put("/app/shop/order!card_no_list.do", SellbackApi::cardList);
        routes.put("/app/shop/order!add_card_no.do", SellbackApi::addCard);
        routes.put("/app/shop/order!card_no_delete.do", SellbackApi::deleteCards);
    }

    // ---------------------------------------------------------------- 售后申请

    /** 可以申请售后的订单，新的在前，按页；totalCount 是页数 */
    private static JsonObject orders(ShopBackend.Request r) {
        String memberId = string(member(r), "memberid");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement element : table("orders")) {
            mine.add(element.getAsJsonObject());
        }
        mine.sort((a, b) -> string(b, "create_time").compareTo(string(a, "create_time")));
        JsonArray rows = new JsonArray();
        for (JsonObject order : mine) {
            if (memberId.equals(string(order, "member_id")) && RETURNABLE.contains(status(order))) {
                JsonObject row = new JsonObject();
                row.add("order_id", order.get("order_id"));
                row.add("sn", order.get("sn"));
                row.addProperty("status", status(order));
                row.addProperty("need_pay_money", paid(order));
                JsonArray goods = new JsonArray();
                for (JsonObject item : items(order)) {
                    goods.add(goodsLine(item, item.get("num")));
                }
                row.add("goods_list", goods);
                rows.add(row);
            }
        }
        JsonObject result = paged(rows, r);
        result.add("order_list", result.remove("list"));
        return ShopBackend.ok("获取成功", result);
    }

    /** 会员的售后申请，新的在前，按页 */
    private static JsonObject history(ShopBackend.Request r) {
        List<JsonObject> mine = ShopApi.mine("sellbacks", member(r));
        Collections.reverse(mine);
        JsonArray rows = new JsonArray();
        for (JsonObject sellback : mine) {
            JsonObject row = new JsonObject();
            for (String field : new String[]{"id", "ordersn", "type", "tradestatus", "apply_alltotal"}) {
                row.add(field, sellback.get(field));
            }
            JsonObject order = find(table("orders"), "order_id", string(sellback, "order_id"));
            row.addProperty("order_status", order == null ? 0 : status(order));
            JsonArray goods = new JsonArray();
            for (JsonElement item : sellback.getAsJsonArray("goods")) {
                JsonObject line = item.getAsJsonObject();
                goods.add(goodsLine(line, line.get("return_num")));
            }
            row.add("goods_list", goods);
            rows.add(row);
        }
        JsonObject result = paged(rows, r);
        result.add("sellbacklist", result.remove("list"));
        return ShopBackend.ok("获取成功", result);
    }

    /** 订单 id 的商品，选择退哪些、退几件 */
    private static JsonObject orderGoods(ShopBackend.Request r) {
        JsonObject order = order(member(r), r.params.get("id"));
        JsonArray goods = new JsonArray();
        for (JsonObject item : items(order)) {
            JsonObject line = new JsonObject();
            for (String field : new String[]{"item_id", "goods_id", "product_id", "name", "image", "price", "num"}) {
                line.add(field, item.get(field));
            }
            goods.add(line);
        }
        JsonObject result = new JsonObject();
        result.add("goodsList", goods);
        return ShopBackend.ok("获取成功", result);
    }

    /** 整单退款（ship_status 0，没收到货）或整单退货（ship_status 1，已收货）：订单的商品全部算在申请里 */
    private static JsonObject addRefund(ShopBackend.Request r) {
        JsonObject member = member(r);
        JsonObject order = order(member, r.params.get("orderid"));
        JsonArray goods = new JsonArray();
        for (JsonObject item : items(order)) {
            goods.add(returned(item, item.get("num").getAsInt()));
        }
        return apply(member, order, goods, paid(order), r);
    }

    /** 部分退货：item_id 和 payNum（退几件）逗号隔开，一一对应 */
    private static JsonObject returnGoods(ShopBackend.Request r) {
        JsonObject member = member(r);
        JsonObject order = order(member, r.params.get("orderid"));
        String[] itemIds = r.require("item_id", "您还没有选择商品").split(",");
        String[] counts = r.require("payNum", "请选择退货数量").split(",");
        if (counts.length != itemIds.length) {
            throw new ShopBackend.Refusal("退货数量不正确");
        }
        JsonArray goods = new JsonArray();
        BigDecimal worth = BigDecimal.ZERO;
        for (int i = 0; i < itemIds.length; i++) {
            JsonObject item = null;
            for (JsonObject line : items(order)) {
                if (itemIds[i].trim().equals(string(line, "item_id"))) {
                    item = line;
                }
            }
            if (item == null) {
                throw new ShopBackend.Refusal("订单里没有这件商品");
            }
            int count = number(counts[i], "退货数量不正确");
            if (count < 1 || count > item.get("num").getAsInt()) {
                throw new ShopBackend.Refusal("退货数量不能超过购买数量");
            }
            goods.add(returned(item, count));
            worth = worth.add(BigDecimal.valueOf(item.get("price").getAsDouble()).multiply(BigDecimal.valueOf(count)));
        }
        return apply(member, order, goods, Math.min(worth.doubleValue(), paid(order)), r);
    }

    /** 申请的详情和退回的商品，按 id（sn 是订单号） */
    private static JsonObject detail(ShopBackend.Request r) {
        JsonObject sellback = find(table("sellbacks"), "id", r.params.get("id"));
        if (sellback == null || !string(member(r), "memberid").equals(string(sellback, "memberid"))) {
            throw new ShopBackend.Refusal("售后申请不存在");
        }
        JsonObject shown = new JsonObject();
        shown.add("tradeno", sellback.get("ordersn"));
        for (String field : new String[]{"type", "refund_way", "return_account", "apply_alltotal", "ship_status",
                "reason", "remark", "seller_remark", "regtime"}) {
            shown.add(field, sellback.get(field));
        }
        JsonArray list = new JsonArray();
        for (JsonElement element : sellback.getAsJsonArray("goods")) {
            JsonObject item = element.getAsJsonObject();
            JsonObject line = new JsonObject();
            line.add("goods_name", item.get("name"));
            line.add("goods_image", item.get("image"));
            line.add("price", item.get("price"));
            line.add("return_num", item.get("return_num"));
            line.add("addonlist", item.get("addon"));
            list.add(line);
        }
        JsonObject result = new JsonObject();
        result.add("sellback", shown);
        result.add("list", list);
        return ShopBackend.ok("获取成功", result);
    }

    /** 记下申请：退款方式、账号、原因、金额（不超过 most）、照片；订单转为申请售后 */
    private static JsonObject apply(JsonObject member, JsonObject order, JsonArray goods, double most,
                                    ShopBackend.Request r) {
        if (!RETURNABLE.contains(status(order))) {
            throw new ShopBackend.Refusal(status(order) == AFTER_SALES ? "该订单已经申请售后" : "该订单不能申请售后");
        }
        String shipStatus = r.params.get("ship_status");
        if (!"0".equals(shipStatus) && !"1".equals(shipStatus)) {
            throw new ShopBackend.Refusal("收货状态不正确");
        }
        if ("1".equals(shipStatus) && status(order) == 2) {
            throw new ShopBackend.Refusal("订单还没有发货，请申请退款");
        }
        String way = r.require("refund_way", "请选择退款方式");
        if (!"支付宝".equals(way) && !"银行卡".equals(way)) {
            throw new ShopBackend.Refusal("退款方式只能是支付宝或银行卡");
        }
        String account = r.require("return_account", "请输入退款账号");
        String reason = r.require("reason", "请选择退款原因");
        double amount = BigDecimal.valueOf(number(r.require("apply_alltotal", "请输入退款金额")))
                .setScale(2, RoundingMode.HALF_UP).doubleValue();
        if (amount <= 0) {
            throw new ShopBackend.Refusal("退款金额要大于0");
        }
        if (amount > most) {
            throw new ShopBackend.Refusal("退款金额不能超过" + most + "元");
        }
        JsonArray rows = table("sellbacks");
        JsonObject sellback = new JsonObject();
        int id = ShopBackend.nextId(rows, "id");
        sellback.addProperty("id", id);
        sellback.add("memberid", member.get("memberid"));
        sellback.add("order_id", order.get("order_id"));
        sellback.add("ordersn", order.get("sn"));
        sellback.addProperty("type", "0".equals(shipStatus) ? 1 : 2);
        sellback.addProperty("tradestatus", 0);
        sellback.addProperty("ship_status", shipStatus);
        sellback.addProperty("refund_way", way);
        sellback.addProperty("return_account", account);
        if ("银行卡".equals(way)) {
            sellback.addProperty("account_name", r.require("account_name", "请输入退款账号人姓名"));
            sellback.addProperty("account_bank", r.require("account_bank", "请输入银行卡名称"));
            sellback.addProperty("account_addr", r.require("account_addr", "请输入银行卡开户行"));
        }
        sellback.addProperty("apply_alltotal", amount);
        sellback.addProperty("reason", reason);
        sellback.addProperty("remark", r.params.getOrDefault("remark", ""));
        sellback.addProperty("seller_remark", "");
        sellback.addProperty("regtime", System.currentTimeMillis() / 1000);
        JsonArray images = new JsonArray();
        for (String name : r.files.keySet()) {
            images.add(IMAGE_BASE + id + "-" + (images.size() + 1) + ".jpg");
        }
        sellback.add("images", images);
        sellback.add("goods", goods);
        rows.add(sellback);
        order.addProperty("status", AFTER_SALES);
        return ShopBackend.ok("0".equals(shipStatus) ? "退款申请已提交" : "退货申请已提交", null);
    }

    /** 会员的订单 */
    private static JsonObject order(JsonObject member, String orderId) {
        JsonObject order = find(table("orders"), "order_id", orderId);
        if (order == null || !string(member, "memberid").equals(string(order, "member_id"))) {
            throw new ShopBackend.Refusal("订单不存在");
        }
        return order;
    }

    // 订单（OrderApi 的 orders 表）的读法

    private static int status(JsonObject order) {
        return order.get("status").getAsInt();
    }

    /** 订单实付的金额 */
    private static double paid(JsonObject order) {
        return order.get("need_pay_money").getAsDouble();
    }

    /** 订单的商品行：item_id、goods_id、product_id、name、image、price、num、addon */
    private static List<JsonObject> items(JsonObject order) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement item : order.getAsJsonArray("items")) {
            list.add(item.getAsJsonObject());
        }
        return list;
    }

    /** 退回的一件商品：订单商品行和退几件 */
    private static JsonObject returned(JsonObject item, int count) {
        JsonObject line = new JsonObject();
        for (String field : new String[]{"item_id", "goods_id", "product_id", "name", "image", "price", "addon"}) {
            line.add(field, item.get(field));
        }
        line.addProperty("return_num", count);
        return line;
    }

    /** 列表里的一件商品：名称、图、价格、数量和规格 */
    private static JsonObject goodsLine(JsonObject item, JsonElement count) {
        JsonObject line = new JsonObject();
        line.add("name", item.get("name"));
        line.add("image", item.get("image"));
        line.add("price", item.get("price"));
        line.add("num", count);
        line.add("addonList", item.get("addon"));
        return line;
    }

    /** 第 page 页（pageSize 条）放在 list 里，totalCount 是页数 */
    private static JsonObject paged(JsonArray rows, ShopBackend.Request r) {
        int size = Math.max(1, number(r.params.getOrDefault("pageSize", "10"), "pageSize 不正确"));
        JsonObject result = new JsonObject();
        result.addProperty("totalCount", (rows.size() + size - 1) / size);
        result.add("list", ShopBackend.page(rows, number(r.params.getOrDefault("page", "1"), "page 不正确"), size));
        return result;
    }

    private static int number(String value, String refusal) {
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            throw new ShopBackend.Refusal(refusal);
        }
    }

    private static double number(String value) {
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            throw new ShopBackend.Refusal("退款金额不正确");
        }
    }

    // ---------------------------------------------------------------- 退款账户

    /** 会员的退款账户；应用从 detail.card_no_list 读 */
    private static JsonObject cardList(ShopBackend.Request r) {
        JsonArray cards = new JsonArray();
        for (JsonObject card : ShopApi.mine("refund_accounts", member(r))) {
            cards.add(card);
        }
        JsonObject detail = new JsonObject();
        detail.add("card_no_list", cards);
        JsonObject answer = ShopBackend.ok("获取成功", null);
        answer.add("detail", detail);
        return answer;
    }

    /** 新的退款账户：type 1 支付宝（手机号或邮箱），2 银行卡（卡号 12 到 19 位数字，要有银行和开户行） */
    private static JsonObject addCard(ShopBackend.Request r) {
        JsonObject member = member(r);
        String type = r.require("type", "请选择账户类型");
        String no = r.require("card_no", "收款账户不能为空").replace(" ", "");
        String name = r.require("card_name", "收款人不能为空");
        JsonObject card = new JsonObject();
        if ("1".equals(type)) {
            if (!no.matches("1\\d{10}|[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+")) {
                throw new ShopBackend.Refusal("支付宝账户应是手机号或邮箱");
            }
        } else if ("2".equals(type)) {
            if (!no.matches("\\d{12,19}")) {
                throw new ShopBackend.Refusal("银行卡号应是 12 到 19 位数字");
            }
            card.addProperty("card_bank", r.require("card_bank", "请输入收款银行"));
            card.addProperty("card_address", r.require("card_address", "请输入开户行信息"));
        } else {
            throw new ShopBackend.Refusal("账户类型不正确");
        }
        JsonArray rows = table("refund_accounts");
        for (JsonObject row : ShopApi.mine("refund_accounts", member)) {
            if (no.equals(string(row, "card_no"))) {
                throw new ShopBackend.Refusal("该账户已经添加过了");
            }
        }
        card.addProperty("id", ShopBackend.nextId(rows, "id"));
        card.add("memberid", member.get("memberid"));
        card.addProperty("type", Integer.parseInt(type));
        card.addProperty("card_no", no);
        card.addProperty("card_name", name);
        rows.add(card);
        return ShopBackend.ok("添加成功", card);
    }

    /** 删除 ids（逗号隔开）的退款账户，都要是这个会员的 */
    private static JsonObject deleteCards(ShopBackend.Request r) {
        JsonObject member = member(r);
        JsonArray rows = table("refund_accounts");
        JsonArray doomed = new JsonArray();
        for (String id : r.require("ids", "请选择要删除的账户").split(",")) {
            JsonObject card = find(rows, "id", id.trim());
            if (card == null || !string(member, "memberid").equals(string(card, "memberid"))) {
                throw new ShopBackend.Refusal("退款账户不存在");
            }
            doomed.add(card);
        }
        for (JsonElement card : doomed) {
            rows.remove(card);
        }
        return ShopBackend.ok("删除成功", null);
    }
}

/* Part of the shop backend's stand-in (see ShopBackend): Checkout and orders: confirm, delivery, coupons for an order, payment, order lists, logistics, evaluations.
 * Tables in shop-data.json:
 *   orders      order_id, sn, member_id, status (1 unpaid, 2 paid and waiting to be shipped, 3 shipped, 5 received and
 *               waiting for evaluation, 6 cancelled, 7 after-sales, 8 done: every item evaluated), create_time
 *               (yyyy-MM-dd HH:mm:ss), goods_amount (yuan), shipping_amount (freight), discount (coupon), need_pay_money
 *               (goods + freight - discount: what the member pays), koc (points paid for points goods, 0 for none),
 *               bonus_id (coupon used, 0 for none), shipping_id (delivery type_id, 0 for pick-up), shipping_type (the
 *               delivery's name, or the store's name for pick-up), store_id (pick-up store, null for delivery), ship_day
 *               (pick-up date), ship_name, ship_mobile, ship_addr, shipping_area (province city region), address_id,
 *               remark, receipt_title (null: no invoice; 个人 or the company), receipt_content, payment_name (null until
 *               paid), pay_time, logi_name and logi_no (the express company and waybill once shipped), combo_id (agent
 *               combo orders only), items: [{item_id, goods_id, product_id (0 for a combo), name, image, price, num,
 *               exchange_point (points of one), addon [{name, value}] (the specs), comment_id (its evaluation in
 *               goods_comments, null until evaluated)}]
 *   deliveries  type_id, name, freight, free_money (goods amount from which the delivery is free, 0: never)
 *   stores      store_id, store_name, address, mobile (stores to pick up at)
 *   logistics   order_id, time, context (the waybill's steps, oldest first)
 * An order is made of the member's checked cart lines (ShopApi's cart); a coupon is a row of `bonuses` (PointApi). */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static backend.ShopBackend.find;
import static backend.ShopBackend.member;
import static backend.ShopBackend.nextId;
import static backend.ShopBackend.ok;
import static backend.ShopBackend.string;
import static backend.ShopBackend.table;

final class OrderApi {

    private OrderApi() {
    }

    static void register(Map<String, ShopBackend.Handler> routes) {
        routes.put("/api/orderConfrim/yz_confirmOrder.do", OrderApi::confirmOrder);
        routes.put("/api/orderConfrim/yz_OdrderCreate.do", OrderApi::createOrder);
        routes.put("/api/orderConfrim/yz_caseconfirm.do", OrderApi::caseConfirm);
        routes.put("/api/orderConfrim/yz_caseCreate.do", OrderApi::caseCreate);
        routes.put("/api/orderConfrim/yz_distributionList.do", OrderApi::deliveries);
        routes.put("/api/orderConfrim/yz_storeList.do", r -> ok("获取成功", table("stores")));
        routes.put("/api/orderConfrim/yz_countCostDetail.do", OrderApi::countCost);
        routes.put("/api/orderConfrim/case_js.do", OrderApi::caseFreight);
        routes.put("/api/orderConfrim/yz_youhuiq.do", OrderApi::coupons);
        routes.put("/api/orderConfrim/yz_andruse-one.do", OrderApi::useCoupon);
        routes.put("/api/orderConfrim/yz_lingqzhif.do", OrderApi::payByWallet);
        routes.put("/api/orderConfrim/yz_caselingqzhif.do", OrderApi::payByWallet);
        routes.put("/api/aplayApp/yz_Aipayapp.do", OrderApi::alipay);
        routes.put("/api/aplayApp/yz_weixinAplay.do", OrderApi::wechatPay);
        routes.put("/api/order/yz_orderlist.do", OrderApi::orderList);
        routes.put("/api/order/yz_order_detail.do", OrderApi::orderDetail);
        routes.put("/api/order/yz_order_cancel.do", OrderApi::cancel);
        routes.put("/api/order/yz_rog_confirm.do", OrderApi::confirmReceipt);
        routes.put("/api/order/yz_express_info.do", OrderApi::expressInfo);
        routes.put("/api/order/yz_order_comments.do", OrderApi::orderComments);
        routes.put("/api/order/yz_order_item.do", OrderApi::orderItem);
        routes.put("/api/comment/yz_addcomment.do", OrderApi::addComment);
        routes.put("/api/comment/yz_comment.do", OrderApi::myComments);
        routes.put("/api/comment/yz_uncomment.do", OrderApi::uncommented);
    }

    /** 商城本站根路径上带 order_id 的调用（MineOrderModel）：提醒卖家发货，只对已付款待发货的订单 */
    static JsonObject bare(ShopBackend.Request request) {
        JsonObject order = own(member(request), request.params.get("order_id"));
        if (order.get("status").getAsInt() != 2) {
            throw new ShopBackend.Refusal("只有待发货的订单可以提醒发货");
        }
        order.addProperty("remind_time", now("yyyy-MM-dd HH:mm:ss"));
        return ok("已提醒卖家尽快发货", null);
    }

    // ---------------------------------------------------------------- 确认订单

    /** 确认订单：默认收货地址、购物车里选中的商品（没有选中的时为空）和金额（还没选配送方式，运费为 0） */
    static JsonObject confirmOrder(ShopBackend.Request r) {
        JsonObject member = member(r);
        List<JsonObject> lines = checkedLines(member);
        JsonArray goods = new JsonArray();
        int count = 0;
        for (JsonObject line : lines) {
            JsonObject item = new JsonObject();
            item.add("name", line.get("name"));
            item.add("image", line.get("image_default"));
            item.add("price", line.get("price"));
            item.add("num", line.get("num"));
            item.add("addon", addon(line));
            goods.add(item);
            count += line.get("num").getAsInt();
        }
        double amount = goodsAmount(lines);
        JsonObject statistics = new JsonObject();
        statistics.addProperty("goodsPrice", amount);
        statistics.addProperty("freight", 0.0);
        statistics.addProperty("youhui", 0.0);
        statistics.addProperty("needPay", amount);
        statistics.addProperty("totalnum", count);
        JsonObject result = new JsonObject();
        result.add("addr", defaultAddress(member));
        result.add("goodsList", goods);
        result.add("statistics", statistics);
        return ok("获取成功", result);
    }

    /**
     * 提交订单：购物车选中的商品，收货地址 addressId，配送方式 typeId 或自提门店 store_id（带提货人 zt_name、zt_mobile
     * 和提货日期 ship_day），优惠券 bonusid，发票 receipt / receiptType（1 个人，2 公司）/ receiptTitle / receiptContent。
     * 扣库存，积分商品扣积分（PointApi.exchange），用掉优惠券，清掉这些购物车行；要付的钱为 0 时（自提的积分商品）订单直接是已付款
     */
    static JsonObject createOrder(ShopBackend.Request r) {
        JsonObject member = member(r);
        List<JsonObject> lines = checkedLines(member);
        if (lines.isEmpty()) {
            throw new ShopBackend.Refusal("请选择要结算的商品");
        }
        JsonObject address = address(member, r.params.get("addressId"));
        JsonObject order = newOrder(member, r, address);
        double amount = goodsAmount(lines);
        if (!pickUp(order)) {
            order.addProperty("shipping_amount", freight(r.params.get("typeId"), amount));
        }
        JsonObject bonus = coupon(member, r.params.get("bonusid"), amount);
        JsonArray items = new JsonArray();
        int points = 0;
        for (JsonObject line : lines) {
            JsonObject product = find(table("products"), "product_id", string(line, "product_id"));
            if (product.get("enable_store").getAsInt() < line.get("num").getAsInt()) {
                throw new ShopBackend.Refusal(string(line, "name") + " 库存不足");
            }
            JsonObject item = new JsonObject();
            item.addProperty("item_id", nextId(allItems(), "item_id") + items.size());
            for (String field : new String[]{"goods_id", "product_id", "name", "price", "num"}) {
                item.add(field, line.get(field));
            }
            item.add("image", line.get("image_default"));
            item.addProperty("exchange_point", line.get("exchange_point").getAsInt() / line.get("num").getAsInt());
            item.add("addon", addon(line));
            item.add("comment_id", JsonNull.INSTANCE);
            items.add(item);
            points += line.get("exchange_point").getAsInt();
        }
        if (points > member.get("point").getAsInt()) {
            throw new ShopBackend.Refusal("积分不足");
        }
        for (JsonObject line : lines) {
            JsonObject product = find(table("products"), "product_id", string(line, "product_id"));
            product.addProperty("enable_store", product.get("enable_store").getAsInt() - line.get("num").getAsInt());
            table("cart").remove(find(table("cart"), "id", string(line, "id")));
        }
        for (JsonObject line : lines) {
            if (line.get("exchange_point").getAsInt() > 0) {
                PointApi.exchange(member, ShopApi.goods(string(line, "goods_id")), line.get("num").getAsInt(),
                        order.get("order_id").getAsInt());
            }
        }
        order.addProperty("goods_amount", amount);
        order.addProperty("koc", points);
        order.add("items", items);
        return ok("订单提交成功", placed(member, order, bonus));
    }

    /** 代理套餐的确认订单：默认收货地址和套餐 */
    static JsonObject caseConfirm(ShopBackend.Request r) {
        JsonObject member = member(r);
        JsonObject combo = combo(r.params.get("combo_id"));
        JsonObject goods = new JsonObject();
        goods.add("combo_id", combo.get("combo_id"));
        goods.add("name", combo.get("name"));
        goods.add("image", combo.get("thumbnail"));
        goods.add("price", combo.get("price"));
        JsonArray list = new JsonArray();
        list.add(goods);
        JsonObject result = new JsonObject();
        result.add("addr", defaultAddress(member));
        result.add("goodslist", list);
        return ok("获取成功", result);
    }

    /** 代理套餐下单：套餐 combo_id，地址、配送或自提同普通订单 */
    static JsonObject caseCreate(ShopBackend.Request r) {
        JsonObject member = member(r);
        JsonObject combo = combo(r.params.get("combo_id"));
        JsonObject order = newOrder(member, r, address(member, r.params.get("addressId")));
        double price = combo.get("price").getAsDouble();
        if (!pickUp(order)) {
            order.addProperty("shipping_amount", freight(r.params.get("typeId"), price));
        }
        JsonObject item = new JsonObject();
        item.addProperty("item_id", nextId(allItems(), "item_id"));
        item.addProperty("goods_id", 0);
        item.addProperty("product_id", 0);
        item.add("name", combo.get("name"));
        item.add("image", combo.get("thumbnail"));
        item.addProperty("price", price);
        item.addProperty("num", 1);
        item.addProperty("exchange_point", 0);
        item.add("addon", new JsonArray());
        item.add("comment_id", JsonNull.INSTANCE);
        JsonArray items = new JsonArray();
        items.add(item);
        order.addProperty("sn", "CB" + string(order, "sn").substring(2));
        order.add("combo_id", combo.get("combo_id"));
        order.addProperty("goods_amount", price);
        order.addProperty("koc", 0);
        order.add("items", items);
        return ok("订单提交成功", placed(member, order, null));
    }

    /** 订单的公共部分：编号、收货人或自提信息、备注、发票 */
    private static JsonObject newOrder(JsonObject member, ShopBackend.Request r, JsonObject address) {
        JsonObject order = new JsonObject();
        int id = nextId(table("orders"), "order_id");
        order.addProperty("order_id", id);
        order.addProperty("sn", "OD" + now("yyyyMMdd") + String.format("%04d", id));
        order.add("member_id", member.get("memberid"));
        order.addProperty("create_time", now("yyyy-MM-dd HH:mm:ss"));
        order.add("address_id", address.get("addr_id"));
        String storeId = r.params.get("store_id");
        if (storeId != null && !storeId.trim().isEmpty()) {
            JsonObject store = find(table("stores"), "store_id", storeId.trim());
            if (store == null) {
                throw new ShopBackend.Refusal("门店不存在");
            }
            order.addProperty("shipping_id", 0);
            order.add("shipping_type", store.get("store_name"));
            order.add("store_id", store.get("store_id"));
            order.addProperty("ship_day", r.require("ship_day", "请选择提货时间"));
            order.addProperty("ship_name", r.require("zt_name", "请输入收货人姓名"));
            order.addProperty("ship_mobile", r.require("zt_mobile", "请输入电话号码"));
            order.addProperty("ship_addr", "");
            order.addProperty("shipping_area", "");
            order.addProperty("shipping_amount", 0.0);
        } else {
            JsonObject delivery = delivery(r.params.get("typeId"));
            order.add("shipping_id", delivery.get("type_id"));
            order.add("shipping_type", delivery.get("name"));
            order.add("store_id", JsonNull.INSTANCE);
            order.addProperty("ship_day", "");
            order.add("ship_name", address.get("name"));
            order.add("ship_mobile", address.get("mobile"));
            order.add("ship_addr", address.get("addr"));
            order.addProperty("shipping_area", string(address, "province") + string(address, "city")
                    + string(address, "region"));
        }
        order.addProperty("remark", r.params.getOrDefault("remark", ""));
        if ("1".equals(r.params.get("receipt"))) {
            String type = r.require("receiptType", "请选择发票类型");
            order.addProperty("receipt_title", "2".equals(type) ? r.require("receiptTitle", "请输入公司名称") : "个人");
            order.addProperty("receipt_content", r.params.get("receiptContent"));
        }
        return order;
    }

    private static boolean pickUp(JsonObject order) {
        return !order.get("store_id").isJsonNull();
    }

    /** 记下新订单：算出应付，用掉优惠券；应付为 0 时已付款。答订单 id、编号、应付和会员的零钱余额 */
    private static JsonObject placed(JsonObject member, JsonObject order, JsonObject bonus) {
        double discount = bonus == null ? 0 : bonus.get("bonus_money").getAsDouble();
        double pay = Math.max(0, ShopBackend.money(order.get("goods_amount").getAsDouble()
                + order.get("shipping_amount").getAsDouble() - discount));
        order.addProperty("discount", discount);
        order.addProperty("need_pay_money", pay);
        order.addProperty("bonus_id", bonus == null ? 0 : bonus.get("bonus_id").getAsInt());
        order.addProperty("status", pay > 0 ? 1 : 2);
        if (bonus != null) {
            bonus.addProperty("status", 2);
            bonus.add("order_id", order.get("order_id"));
        }
        table("orders").add(order);
        JsonObject result = new JsonObject();
        result.add("order_id", order.get("order_id"));
        result.add("sn", order.get("sn"));
        result.addProperty("order_amount", pay);
        result.add("yprice", member.get("advance"));
        return result;
    }

    // ---------------------------------------------------------------- 配送与优惠券

    /** 配送方式：typeId、name */
    static JsonObject deliveries(ShopBackend.Request r) {
        JsonArray list = new JsonArray();
        for (JsonElement element : table("deliveries")) {
            JsonObject item = new JsonObject();
            item.add("typeId", element.getAsJsonObject().get("type_id"));
            item.add("name", element.getAsJsonObject().get("name"));
            list.add(item);
        }
        return ok("获取成功", list);
    }

    /** 费用明细：配送方式 typeId 的运费、地址 region_id（地址 id）、优惠券 bounsid 的优惠 */
    static JsonObject countCost(ShopBackend.Request r) {
        JsonObject member = member(r);
        address(member, r.params.get("region_id"));
        double amount = goodsAmount(checkedLines(member));
        return ok("获取成功", costs(amount, freight(r.params.get("typeId"), amount),
                coupon(member, r.params.get("bounsid"), amount), "goodsprice"));
    }

    /** 代理套餐的运费 */
    static JsonObject caseFreight(ShopBackend.Request r) {
        address(member(r), r.params.get("region_id"));
        JsonObject result = new JsonObject();
        result.addProperty("dlyPrice", freight(r.params.get("typeId"),
                combo(r.params.get("combo_id")).get("price").getAsDouble()));
        return ok("获取成功", result);
    }

    /** 这次结算（购物车选中的商品）能用的优惠券 */
    static JsonObject coupons(ShopBackend.Request r) {
        JsonObject member = member(r);
        double amount = goodsAmount(checkedLines(member));
        JsonArray list = new JsonArray();
        for (JsonElement element : table("bonuses")) {
            JsonObject bonus = element.getAsJsonObject();
            if (usable(member, bonus, amount)) {
                JsonObject item = new JsonObject();
                item.add("bonus_id", bonus.get("bonus_id"));
                item.add("type_money", bonus.get("bonus_money"));
                item.add("type_name", bonus.get("bonus_name"));
                item.addProperty("use_start_date", seconds(string(bonus, "start_time")));
                item.addProperty("use_end_date", seconds(string(bonus, "end_time")));
                item.add("min_goods_amount", bonus.get("min_money"));
                list.add(item);
            }
        }
        JsonObject result = new JsonObject();
        result.add("bonusList", list);
        return ok("获取成功", result);
    }

    /** 用一张优惠券（bounsid）后的金额，还没选配送方式 */
    static JsonObject useCoupon(ShopBackend.Request r) {
        JsonObject member = member(r);
        double amount = goodsAmount(checkedLines(member));
        JsonObject bonus = coupon(member, r.require("bounsid", "请选择优惠券"), amount);
        if (bonus == null) {
            throw new ShopBackend.Refusal("请选择优惠券");
        }
        return ok("已使用" + string(bonus, "bonus_name"), costs(amount, 0, bonus, "goodsPrice"));
    }

    private static JsonObject costs(double amount, double freight, JsonObject bonus, String goodsField) {
        double discount = bonus == null ? 0 : bonus.get("bonus_money").getAsDouble();
        JsonObject result = new JsonObject();
        result.addProperty(goodsField, amount);
        result.addProperty("freight", freight);
        result.addProperty("discountPrice", discount);
        result.addProperty("needPay", Math.max(0, ShopBackend.money(amount + freight - discount)));
        return result;
    }

    private static JsonObject delivery(String typeId) {
        JsonObject delivery = find(table("deliveries"), "type_id", typeId);
        if (delivery == null) {
            throw new ShopBackend.Refusal("请选择配送方式");
        }
        return delivery;
    }

    /** 配送方式的运费：商品金额到了免运费的额度时为 0 */
    private static double freight(String typeId, double amount) {
        JsonObject delivery = delivery(typeId);
        double free = delivery.get("free_money").getAsDouble();
        return free > 0 && amount >= free ? 0 : delivery.get("freight").getAsDouble();
    }

    /** 优惠券 bonusId（空或 0 为不用）；不是会员的、已用、过期或金额不够时拒绝 */
    private static JsonObject coupon(JsonObject member, String bonusId, double amount) {
        if (bonusId == null || bonusId.trim().isEmpty() || "0".equals(bonusId.trim())) {
            return null;
        }
        JsonObject bonus = find(table("bonuses"), "bonus_id", bonusId.trim());
        if (bonus == null || !usable(member, bonus, amount)) {
            throw new ShopBackend.Refusal("该优惠券不能用于这笔订单");
        }
        return bonus;
    }

    private static boolean usable(JsonObject member, JsonObject bonus, double amount) {
        String today = now("yyyy-MM-dd");
        return string(member, "memberid").equals(string(bonus, "memberid")) && "1".equals(string(bonus, "status"))
                && bonus.get("min_money").getAsDouble() <= amount && today.compareTo(string(bonus, "start_time")) >= 0
                && today.compareTo(string(bonus, "end_time")) <= 0;
    }

    // ---------------------------------------------------------------- 支付

    /** 零钱支付：订单 orderId（或套餐订单的编号 sn）、支付密码；从零钱里扣掉应付，订单成为已付款 */
    static JsonObject payByWallet(ShopBackend.Request r) {
        JsonObject member = member(r);
        JsonObject order = r.params.containsKey("sn") ? bySn(member, r.params.get("sn"))
                : own(member, r.params.get("orderId"));
        if (order.get("status").getAsInt() != 1) {
            throw new ShopBackend.Refusal("订单不是待付款状态");
        }
        WalletApi.checkPayPassword(member, r.params.get("pay_password"));
        WalletApi.spend(member, order.get("need_pay_money").getAsDouble(), "订单支付：" + string(order, "sn"));
        order.addProperty("status", 2);
        order.addProperty("payment_name", "零钱支付");
        order.addProperty("pay_time", now("yyyy-MM-dd HH:mm:ss"));
        if (order.has("combo_id")) {
            JsonObject apply = new JsonObject();
            apply.add("sn", order.get("sn"));
            apply.add("memberid", member.get("memberid"));
            apply.add("combo_id", order.get("combo_id"));
            apply.addProperty("shipping_type", pickUp(order) ? "门店自提" : string(order, "shipping_type"));
            apply.addProperty("create_time", now("yyyy-MM-dd HH:mm"));
            table("combo_applies").add(apply);
        }
        return ok("支付成功", null);
    }

    /** 支付宝：答给支付宝客户端的订单串；付款要在支付宝里完成，这里没有支付宝，订单仍是待付款 */
    static JsonObject alipay(ShopBackend.Request r) {
        JsonObject order = payable(r);
        // In this stub, the order string holds only out_trade_no, subject and total_amount as
        // plain unsigned fields. Alipay's app payment expects a merchant-signed string with fields
        // such as app_id, method and sign, with these three values inside biz_content.
        return ok("获取成功", new JsonPrimitive("out_trade_no=" + string(order, "sn")
                + "&subject=" + string(order, "sn") + "&total_amount=" + string(order, "need_pay_money")));
    }

    /** 微信：答预支付单；付款要在微信里完成，这里没有微信，订单仍是待付款 */
    static JsonObject wechatPay(ShopBackend.Request r) {
        JsonObject order = payable(r);
        JsonObject result = new JsonObject();
        // In this stub, prepay_id is just wx plus the sn, and nonce_str and sign are hex hashCodes
        // of the sn and of the sn plus the amount. WeChat Pay, by contrast, issues prepay_id
        // itself and expects a sign computed with the merchant key.
        result.addProperty("prepay_id", "wx" + string(order, "sn"));
        result.addProperty("nonce_str", Integer.toHexString(string(order, "sn").hashCode()));
        result.addProperty("sign", Integer.toHexString((string(order, "sn") + string(order, "need_pay_money")).hashCode()));
        return ok("获取成功", result);
    }

    /** sek 为 s / sa（商品订单）或 e / ea（套餐订单）时编号 sn 的待付款订单 */
    private static JsonObject payable(ShopBackend.Request r) {
        JsonObject order = bySn(member(r), r.params.get("sn"));
        if (order.has("combo_id") != r.require("sek", "参数错误").startsWith("e")) {
            throw new ShopBackend.Refusal("订单不存在");
        }
        if (order.get("status").getAsInt() != 1) {
            throw new ShopBackend.Refusal("订单不是待付款状态");
        }
        return order;
    }

    // ---------------------------------------------------------------- 我的订单

    /** 会员的订单，新的在前；status 为空时全部 */
    static JsonObject orderList(ShopBackend.Request r) {
        String status = r.params.get("status");
        JsonArray list = new JsonArray();
        for (JsonObject order : mine(member(r))) {
            if (status == null || status.isEmpty() || status.equals(string(order, "status"))) {
                JsonObject item = new JsonObject();
                for (String field : new String[]{"order_id", "sn", "status", "create_time", "need_pay_money", "koc"}) {
                    item.add(field, order.get(field));
                }
                int count = 0;
                for (JsonElement line : order.getAsJsonArray("items")) {
                    count += line.getAsJsonObject().get("num").getAsInt();
                }
                item.addProperty("goodscount", count);
                item.add("itemList", order.get("items"));
                list.add(item);
            }
        }
        int size = r.integer("pageSize", 10);
        JsonObject result = new JsonObject();
        result.addProperty("totalPage", (list.size() + size - 1) / size);
        result.add("ordersList", ShopBackend.page(list, r.integer("pageNo", 1), size));
        return ok("获取成功", result);
    }

    static JsonObject orderDetail(ShopBackend.Request r) {
        JsonObject order = own(member(r), r.params.get("order_id"));
        JsonObject detail = order.deepCopy();
        detail.remove("items");
        int status = order.get("status").getAsInt();
        detail.addProperty("pay_status", status == 1 || status == 6 ? 0 : 1);
        detail.addProperty("ship_status", status == 3 || status == 5 || status == 8 ? 1 : 0);
        detail.addProperty("is_cancel", status == 6 ? 1 : 0);
        detail.add("order_amount", order.get("need_pay_money"));
        JsonArray items = new JsonArray();
        for (JsonElement element : order.getAsJsonArray("items")) {
            JsonObject item = element.getAsJsonObject().deepCopy();
            item.add("order_id", order.get("order_id"));
            item.add("sn", order.get("sn"));
            item.remove("addon");
            items.add(item);
        }
        JsonObject result = new JsonObject();
        result.add("order_detail", detail);
        result.add("title", order.get("receipt_title"));
        result.add("receipt", order.get("receipt_content"));
        result.add("itemList", items);
        return ok("获取成功", result);
    }

    /** 取消待付款的订单：退回库存、积分（回到会员的 point）和优惠券 */
    static JsonObject cancel(ShopBackend.Request r) {
        JsonObject member = member(r);
        JsonObject order = own(member, r.params.get("order_id"));
        if (order.get("status").getAsInt() != 1) {
            throw new ShopBackend.Refusal("只能取消待付款的订单");
        }
        order.addProperty("status", 6);
        for (JsonElement element : order.getAsJsonArray("items")) {
            JsonObject item = element.getAsJsonObject();
            JsonObject product = find(table("products"), "product_id", string(item, "product_id"));
            if (product != null) {
                product.addProperty("enable_store", product.get("enable_store").getAsInt() + item.get("num").getAsInt());
            }
        }
        member.addProperty("point", member.get("point").getAsInt() + order.get("koc").getAsInt());
        JsonObject bonus = find(table("bonuses"), "bonus_id", string(order, "bonus_id"));
        if (bonus != null) {
            bonus.addProperty("status", 1);
            bonus.add("order_id", JsonNull.INSTANCE);
        }
        return ok("订单已取消", null);
    }

    /** 确认收货：已发货的订单成为待评价 */
    static JsonObject confirmReceipt(ShopBackend.Request r) {
        JsonObject order = own(member(r), r.params.get("order_id"));
        if (order.get("status").getAsInt() != 3) {
            throw new ShopBackend.Refusal("订单不是待收货状态");
        }
        order.addProperty("status", 5);
        step(order, "已确认收货，感谢您的购买");
        return ok("确认收货成功", null);
    }

    /** 物流：快递公司和运单号（没发货时为 null），运单的每一步（新的在前）；收了货为已签收（3），否则运输中（0） */
    static JsonObject expressInfo(ShopBackend.Request r) {
        JsonObject order = own(member(r), r.params.get("order_id"));
        JsonArray steps = new JsonArray();
        for (JsonElement element : table("logistics")) {
            JsonObject step = element.getAsJsonObject();
            if (string(order, "order_id").equals(string(step, "order_id"))) {
                JsonObject item = new JsonObject();
                item.add("time", step.get("time"));
                item.add("context", step.get("context"));
                steps.add(item);
            }
        }
        JsonArray newestFirst = new JsonArray();
        for (int i = steps.size() - 1; i >= 0; i--) {
            newestFirst.add(steps.get(i));
        }
        JsonObject express = new JsonObject();
        int status = order.get("status").getAsInt();
        express.addProperty("state", status == 5 || status == 8 ? "3" : "0");
        express.add("data", newestFirst);
        JsonObject delivery = null;
        if (!order.get("logi_no").isJsonNull()) {
            delivery = new JsonObject();
            delivery.add("logi_name", order.get("logi_name"));
            delivery.add("logi_no", order.get("logi_no"));
        }
        JsonObject result = new JsonObject();
        result.add("delivery_info", delivery);
        result.add("express_info", express);
        result.add("bro_list", new JsonArray());
        return ok("获取成功", result);
    }

    private static void step(JsonObject order, String context) {
        JsonObject step = new JsonObject();
        step.add("order_id", order.get("order_id"));
        step.addProperty("time", now("yyyy-MM-dd HH:mm:ss"));
        step.addProperty("context", context);
        table("logistics").add(step);
    }

    // ---------------------------------------------------------------- 评价

    /** 订单里的商品和是否已评价 */
    static JsonObject orderComments(ShopBackend.Request r) {
        JsonObject order = own(member(r), r.params.get("order_id"));
        JsonArray list = new JsonArray();
        for (JsonElement element : order.getAsJsonArray("items")) {
            JsonObject item = element.getAsJsonObject();
            JsonObject line = new JsonObject();
            for (String field : new String[]{"item_id", "goods_id", "name", "image", "addon"}) {
                line.add(field, item.get(field));
            }
            line.addProperty("isComment", item.get("comment_id").isJsonNull() ? 0 : 1);
            list.add(line);
        }
        return ok("获取成功", list);
    }

    /** 会员订单里的一件商品 */
    static JsonObject orderItem(ShopBackend.Request r) {
        JsonObject member = member(r);
        String itemId = r.params.get("item_id");
        for (JsonObject order : mine(member)) {
            JsonObject item = find(order.getAsJsonArray("items"), "item_id", itemId);
            if (item != null) {
                JsonObject result = new JsonObject();
                result.add("NAME", item.get("name"));
                return ok("获取成功", result);
            }
        }
        throw new ShopBackend.Refusal("订单商品不存在");
    }

    /**
     * 评价商品 goods_id：星级 grade（1 到 5）、内容 content、晒图 file。评的是会员已收货订单里还没评价的这件商品，
     * 记进商品评价；订单的商品都评过后订单完成
     */
    static JsonObject addComment(ShopBackend.Request r) {
        JsonObject member = member(r);
        String goodsId = r.require("goods_id", "请选择商品");
        int grade = r.integer("grade", 0);
        if (grade < 1 || grade > 5) {
            throw new ShopBackend.Refusal("请选择评分");
        }
        String content = r.require("content", "请输入评论内容");
        List<JsonObject> orders = mine(member);
        Collections.reverse(orders);
        for (JsonObject order : orders) {
            if (order.get("status").getAsInt() != 5) {
                continue;
            }
            for (JsonElement element : order.getAsJsonArray("items")) {
                JsonObject item = element.getAsJsonObject();
                if (goodsId.equals(string(item, "goods_id")) && item.get("comment_id").isJsonNull()) {
                    JsonArray comments = table("goods_comments");
                    JsonObject comment = new JsonObject();
                    int id = nextId(comments, "comment_id");
                    comment.addProperty("comment_id", id);
                    comment.add("goods_id", item.get("goods_id"));
                    comment.add("memberid", member.get("memberid"));
                    comment.addProperty("grade", grade);
                    comment.addProperty("content", content);
                    comment.add("reply", JsonNull.INSTANCE);
                    comment.addProperty("dateline", now("yyyy-MM-dd"));
                    JsonArray images = new JsonArray();
                    if (r.files.containsKey("file")) {
                        images.add("http://www.shop.example/statics/attachment/comment/" + id + ".jpg");
                    }
                    comment.add("images", images);
                    comments.add(comment);
                    item.addProperty("comment_id", id);
                    boolean done = true;
                    for (JsonElement other : order.getAsJsonArray("items")) {
                        done &= !other.getAsJsonObject().get("comment_id").isJsonNull();
                    }
                    if (done) {
                        order.addProperty("status", 8);
                    }
                    return ok("评论成功", null);
                }
            }
        }
        throw new ShopBackend.Refusal("没有待评价的该商品");
    }

    /** 会员的评价，新的在前，带商品名和图 */
    static JsonObject myComments(ShopBackend.Request r) {
        JsonObject member = member(r);
        JsonArray list = new JsonArray();
        List<JsonObject> comments = ShopApi.mine("goods_comments", member);
        Collections.reverse(comments);
        for (JsonObject comment : comments) {
            JsonObject goods = ShopApi.goods(string(comment, "goods_id"));
            JsonObject item = new JsonObject();
            item.add("name", goods.get("name"));
            item.add("image", goods.get("thumbnail"));
            item.add("content", comment.get("content"));
            item.add("grade", comment.get("grade"));
            item.add("create_time", comment.get("dateline"));
            list.add(item);
        }
        int size = r.integer("pageSize", 10);
        JsonObject result = new JsonObject();
        result.addProperty("totaPage", (list.size() + size - 1) / size);
        result.add("commentList", ShopBackend.page(list, r.integer("pageNo", 1), size));
        return ok("获取成功", result);
    }

    /** 待评价的商品：已收货订单里还没评价的 */
    static JsonObject uncommented(ShopBackend.Request r) {
        JsonArray list = new JsonArray();
        for (JsonObject order : mine(member(r))) {
            for (JsonElement element : order.getAsJsonArray("items")) {
                if (order.get("status").getAsInt() == 5 && element.getAsJsonObject().get("comment_id").isJsonNull()) {
                    list.add(element);
                }
            }
        }
        JsonObject result = new JsonObject();
        result.add("itemList", list);
        return ok("获取成功", result);
    }

    // ---------------------------------------------------------------- 公用

    /** 会员购物车里选中的行（ShopApi.cartLine 的样子） */
    private static List<JsonObject> checkedLines(JsonObject member) {
        List<JsonObject> lines = new ArrayList<>();
        for (JsonObject row : ShopApi.mine("cart", member)) {
            if (row.get("is_check").getAsInt() == 1) {
                lines.add(ShopApi.cartLine(row));
            }
        }
        return lines;
    }

    private static double goodsAmount(List<JsonObject> lines) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject line : lines) {
            sum = sum.add(line.get("coupPrice").getAsBigDecimal());
        }
        return sum.doubleValue();
    }

    /** 购物车行的规格，以 [{name, value}] */
    private static JsonArray addon(JsonObject line) {
        JsonArray addon = new JsonArray();
        for (JsonElement spec : line.getAsJsonObject("others").getAsJsonArray("specList")) {
            JsonObject item = new JsonObject();
            item.add("name", spec.getAsJsonObject().get("spec_name"));
            item.add("value", spec.getAsJsonObject().get("spec_value"));
            addon.add(item);
        }
        return addon;
    }

    /** 会员的默认地址（没有默认时第一个），没有地址时为空对象 */
    private static JsonObject defaultAddress(JsonObject member) {
        JsonObject chosen = null;
        for (JsonElement element : table("addresses")) {
            JsonObject address = element.getAsJsonObject();
            if (string(member, "memberid").equals(string(address, "member_id"))
                    && (chosen == null || "1".equals(string(address, "def_addr")))) {
                chosen = address;
            }
        }
        JsonObject addr = new JsonObject();
        if (chosen != null) {
            addr.add("addr_id", chosen.get("addr_id"));
            addr.add("name", chosen.get("name"));
            addr.add("mobile", chosen.get("mobile"));
            addr.addProperty("addr", string(chosen, "province") + string(chosen, "city") + string(chosen, "region")
                    + string(chosen, "addr"));
        }
        return addr;
    }

    private static JsonObject address(JsonObject member, String addrId) {
        JsonObject address = find(table("addresses"), "addr_id", addrId);
        if (address == null || !string(member, "memberid").equals(string(address, "member_id"))) {
            throw new ShopBackend.Refusal("请填写收货地址");
        }
        return address;
    }

    private static JsonObject combo(String comboId) {
        JsonObject combo = find(table("combos"), "combo_id", comboId);
        if (combo == null) {
            throw new ShopBackend.Refusal("套餐不存在");
        }
        return combo;
    }

    /** 会员的订单，新的在前 */
    private static List<JsonObject> mine(JsonObject member) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : table("orders")) {
            JsonObject order = element.getAsJsonObject();
            if (string(member, "memberid").equals(string(order, "member_id"))) {
                list.add(order);
            }
        }
        list.sort((a, b) -> string(b, "create_time").compareTo(string(a, "create_time")));
        return list;
    }

    /** 会员自己的订单 orderId，别人的或没有时拒绝 */
    private static JsonObject own(JsonObject member, String orderId) {
        JsonObject order = find(table("orders"), "order_id", orderId == null ? null : orderId.trim());
        if (order == null || !string(member, "memberid").equals(string(order, "member_id"))) {
            throw new ShopBackend.Refusal("订单不存在");
        }
        return order;
    }

    private static JsonObject bySn(JsonObject member, String sn) {
        JsonObject order = find(table("orders"), "sn", sn);
        return own(member, order == null ? null : string(order, "order_id"));
    }

    /** 所有订单的商品行，用来编新的 item_id */
    private static JsonArray allItems() {
        JsonArray items = new JsonArray();
        for (JsonElement order : table("orders")) {
            items.addAll(order.getAsJsonObject().getAsJsonArray("items"));
        }
        return items;
    }

    private static long seconds(String day) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd").parse(day).getTime() / 1000;
        } catch (ParseException e) {
            return 0;
        }
    }

    private static String now(String format) {
        return new SimpleDateFormat(format).format(new Date());
    }
}

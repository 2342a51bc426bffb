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

import com.google.gson.JsonObject;

import java.util.Map;

final class OrderApi {

    private OrderApi() {
    }

    static void register(Map<String, ShopBackend.Handler> routes) {
    }

    /** 商城本站根路径上带 order_id 的调用（MineOrderModel） */
    static JsonObject bare(ShopBackend.Request request) {
        throw new ShopBackend.Refusal("接口不存在：" + request.path);
    }
}

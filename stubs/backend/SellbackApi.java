/* Part of the shop backend's stand-in (see ShopBackend): After-sales: returns and refunds, refund accounts.
 *
 * Tables in shop-data.json:
 * - refund_accounts, the accounts a member has the refund paid to:
 *     {"id": 1, "memberid": 1, "type": 1 (支付宝) | 2 (银行卡), "card_no": account or card number, "card_name": holder,
 *      "card_bank": bank (银行卡), "card_address": opening branch (银行卡)}
 * Every path here is the logged-in member's (the session cookie names the member where the app sends no token). */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import static backend.ShopBackend.find;
import static backend.ShopBackend.member;
import static backend.ShopBackend.string;
import static backend.ShopBackend.table;

final class SellbackApi {

    private SellbackApi() {
    }

    static void register(Map<String, ShopBackend.Handler> routes) {
        routes.put("/app/shop/order!card_no_list.do", SellbackApi::cardList);
        routes.put("/app/shop/order!add_card_no.do", SellbackApi::addCard);
        routes.put("/app/shop/order!card_no_delete.do", SellbackApi::deleteCards);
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

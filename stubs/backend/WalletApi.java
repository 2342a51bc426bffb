/* Part of the shop backend's stand-in (see ShopBackend): Wallet: purse, top-up, withdraw, withdrawal information, recharge cards.
 *
 * The balance is the member's "advance" (yuan), the pay password the member's "paypassword" (null = not set).
 * Tables in shop-data.json:
 * - wallet_records, one line of income or spending of a member:
 *     {"id": 1, "memberid": 1, "type": 1 (收入) | 2 (支出), "what": "充值卡充值", "money": 100.0,
 *      "status": 1 (待处理, e.g. a withdrawal not yet paid out) | 2 (完成), "create_time": "2024-05-01 10:00:00"}
 *   Other parts add a line with spend(member, amount, what) (takes it off the balance, refusing 余额不足) or
 *   earn(member, amount, what); checkPayPassword(member, password) refuses an unset or wrong pay password.
 *   A withdrawal is a spending line left at status 1: its sum is off the balance and counted as frozen.
 * - withdraw_infos, a member's withdrawal information (name, ID card and its photos, bank card):
 *     {"sefa_id": "1", "memberid": 1, "real_name", "idcardno", "bank_user", "bank_name", "bank_no", "bank_info",
 *      "card_image", "card_bimage", "status": 1 (通过)}; there is no reviewer here, so what is saved passes at once.
 * - recharge_cards: {"card_number", "card_password", "card_money", "used_by": memberid or null}.
 * Every path here is the logged-in member's: the request's token names the member. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

final class WalletApi {

    private static final int PAGE_SIZE = 10;

    private WalletApi() {
    }

    static void register(Map<String, ShopBackend.Handler> routes) {
        routes.put("/api/wallectApp/yz_mywallet.do", WalletApi::myWallet);
        routes.put("/api/wallectApp/yz_income_expore.do", WalletApi::incomeList);
        routes.put("/api/wallectApp/yz_chongzhi.do", WalletApi::topUp);
        routes.put("/api/wallectApp/yz_gt_safe.do", WalletApi::getInfo);
        routes.put("/api/wallectApp/yz_tjsafe.do", WalletApi::addInfo);
        routes.put("/api/wallectApp/yz_upsafe.do", WalletApi::updateInfo);
        routes.put("/api/wallectApp/yz_gt_tixian.do", WalletApi::canWithdraw);
        routes.put("/api/wallectApp/yz_tj_tixian.do", WalletApi::withdraw);
        routes.put("/app/shop/recharge!card_detail.do", WalletApi::cardDetail);
        routes.put("/app/shop/recharge!recharge.do", WalletApi::recharge);
        routes.put("/app/shop/recharge!recharge_log_list.do", WalletApi::rechargeLog);
    }

    // ---------------------------------------------------------------- 给其他部分用的

    /** 从余额里付出 amount，记一笔完成的支出；余额不够时拒绝 */
    static JsonObject spend(JsonObject member, double amount, String what) {
        BigDecimal balance = BigDecimal.valueOf(member.get("advance").getAsDouble());
        if (balance.compareTo(BigDecimal.valueOf(amount)) < 0) {
            throw new ShopBackend.Refusal("余额不足");
        }
        member.addProperty("advance", balance.subtract(BigDecimal.valueOf(amount)).doubleValue());
        return record(member, 2, amount, what);
    }

    /** 把 amount 记进余额，记一笔完成的收入 */
    static JsonObject earn(JsonObject member, double amount, String what) {
        BigDecimal balance = BigDecimal.valueOf(member.get("advance").getAsDouble());
        member.addProperty("advance", balance.add(BigDecimal.valueOf(amount)).doubleValue());
        return record(member, 1, amount, what);
    }

    /** 支付密码没设置或不对时拒绝 */
    static void checkPayPassword(JsonObject member, String password) {
        if (!hasPayPassword(member)) {
            throw new ShopBackend.Refusal("支付密码没有设置");
        }
        if (!member.get("paypassword").getAsString().equals(password)) {
            throw new ShopBackend.Refusal("支付密码错误");
        }
    }

    private static boolean hasPayPassword(JsonObject member) {
        String stored = ShopBackend.string(member, "paypassword");
        return stored != null && !stored.isEmpty();
    }

    private static JsonObject record(JsonObject member, int type, double amount, String what) {
        JsonArray records = ShopBackend.table("wallet_records");
        JsonObject row = new JsonObject();
        row.addProperty("id", ShopBackend.nextId(records, "id"));
        row.add("memberid", member.get("memberid"));
        row.addProperty("type", type);
        row.addProperty("what", what);
        row.addProperty("money", amount);
        row.addProperty("status", 2);
        row.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        records.add(row);
        return row;
    }

    // ---------------------------------------------------------------- 钱包

    /** 我的钱包：可用余额、冻结（待处理的提现）、累计收入，check 说明能否提现（3 能；1 缺支付密码，2 缺提现信息，4 都缺） */
    private static JsonObject myWallet(ShopBackend.Request r) {
        JsonObject member = ShopBackend.member(r);
        double freeze = 0;
        double earned = 0;
        for (JsonObject row : records(member, "")) {
            if (row.get("status").getAsInt() == 1 && row.get("type").getAsInt() == 2) {
                freeze += row.get("money").getAsDouble();
            } else if (row.get("status").getAsInt() == 2 && row.get("type").getAsInt() == 1) {
                earned += row.get("money").getAsDouble();
            }
        }
        boolean hasPassword = hasPayPassword(member);
        boolean hasInfo = approvedInfo(member) != null;
        JsonObject result = new JsonObject();
        result.add("yprice", member.get("advance"));
        result.add("zprice", member.get("advance"));
        result.addProperty("freeze", freeze);
        result.addProperty("zongyj", earned);
        result.addProperty("check", hasPassword ? (hasInfo ? 3 : 2) : (hasInfo ? 1 : 4));
        return ShopBackend.ok("获取成功", result);
    }

    /** 收支明细：type_id 1 收入，2 支出，其他为全部；pageno 从 1 起，新的在前 */
    private static JsonObject incomeList(ShopBackend.Request r) {
        JsonObject member = ShopBackend.member(r);
        JsonArray rows = new JsonArray();
        for (JsonObject row : records(member, r.params.get("type_id"))) {
            JsonObject line = new JsonObject();
            line.add("type_id", row.get("type"));
            line.add("type_name", row.get("what"));
            line.add("price", row.get("money"));
            line.add("status", row.get("status"));
            line.add("create_time", row.get("create_time"));
            rows.add(line);
        }
        JsonObject list = new JsonObject();
        list.addProperty("totalPageCount", (rows.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        list.add("result", ShopBackend.page(rows, number(r.params.get("pageno"), 1), PAGE_SIZE));
        JsonObject result = new JsonObject();
        result.add("incomelist", list);
        return ShopBackend.ok("获取成功", result);
    }

    /** 充值：支付宝（pay_type 1）或微信（2）在这里都没有付款，余额不变 */
    private static JsonObject topUp(ShopBackend.Request r) {
        ShopBackend.member(r);
        if (money(r.params.get("money")) <= 0) {
            throw new ShopBackend.Refusal("充值金额必须大于0");
        }
        String way = "2".equals(r.params.get("pay_type")) ? "微信" : "支付宝";
        return ShopBackend.ok(way + "支付未完成，余额未变动", null);
    }

    // ---------------------------------------------------------------- 提现信息与提现

    /** 提现信息；还没有时 sefa_id 为空、status 10（未完善） */
    private static JsonObject getInfo(ShopBackend.Request r) {
        JsonObject info = ShopBackend.find(ShopBackend.table("withdraw_infos"), "memberid",
                ShopBackend.string(ShopBackend.member(r), "memberid"));
        if (info == null) {
            info = new JsonObject();
            info.addProperty("sefa_id", "");
            info.addProperty("card_image", "");
            info.addProperty("card_bimage", "");
            info.addProperty("status", 10);
        }
        return ShopBackend.ok("获取成功", info);
    }

    /** 首次提交提现信息 */
    private static JsonObject addInfo(ShopBackend.Request r) {
        JsonObject member = ShopBackend.member(r);
        JsonArray infos = ShopBackend.table("withdraw_infos");
        if (ShopBackend.find(infos, "memberid", ShopBackend.string(member, "memberid")) != null) {
            throw new ShopBackend.Refusal("提现信息已提交");
        }
        JsonObject info = new JsonObject();
        info.addProperty("sefa_id", String.valueOf(nextInfoId(infos)));
        info.add("memberid", member.get("memberid"));
        fillInfo(info, r);
        infos.add(info);
        return ShopBackend.ok("提交成功", null);
    }

    /** 修改提现信息：没有换的身份证照片带的是原来的地址 */
    private static JsonObject updateInfo(ShopBackend.Request r) {
        JsonObject member = ShopBackend.member(r);
        JsonObject info = ShopBackend.find(ShopBackend.table("withdraw_infos"), "sefa_id", r.params.get("sefa_id"));
        if (info == null || !info.get("memberid").equals(member.get("memberid"))) {
            throw new ShopBackend.Refusal("提现信息不存在");
        }
        fillInfo(info, r);
        return ShopBackend.ok("修改成功", null);
    }

    private static void fillInfo(JsonObject info, ShopBackend.Request r) {
        String name = r.require("real_name", "姓名为空");
        String idcard = r.require("idcardno", "身份号为空");
        String user = r.require("bank_user", "请添加提现账户");
        String bank = r.require("bank_name", "请添加提现账户");
        String number = r.require("bank_no", "请添加提现账户");
        String front = image(r, info, "card_image", "front");
        String back = image(r, info, "card_bimage", "back");
        info.addProperty("real_name", name);
        info.addProperty("idcardno", idcard);
        info.addProperty("bank_user", user);
        info.addProperty("bank_name", bank);
        info.addProperty("bank_no", number);
        info.addProperty("bank_info", r.params.get("bank_info"));
        info.addProperty("card_image", front);
        info.addProperty("card_bimage", back);
        info.addProperty("status", 1);
    }

    /** 上传的照片存到一个新地址；没上传时只认这份信息原来的地址 */
    private static String image(ShopBackend.Request r, JsonObject info, String field, String side) {
        byte[] file = r.files.get(field);
        if (file != null && file.length > 0) {
            return "http://www.shop.example/statics/attachment/idcard/" + info.get("sefa_id").getAsString() + "_"
                    + side + "_" + Integer.toHexString(Arrays.hashCode(file)) + ".jpg";
        }
        String kept = r.params.get(field);
        if (kept == null || !kept.equals(ShopBackend.string(info, field))) {
            throw new ShopBackend.Refusal("请选择身份证图片");
        }
        return kept;
    }

    private static int nextInfoId(JsonArray infos) {
        int max = 0;
        for (JsonElement element : infos) {
            max = Math.max(max, Integer.parseInt(element.getAsJsonObject().get("sefa_id").getAsString()));
        }
        return max + 1;
    }

    private static JsonObject approvedInfo(JsonObject member) {
        JsonObject info = ShopBackend.find(ShopBackend.table("withdraw_infos"), "memberid",
                ShopBackend.string(member, "memberid"));
        return info != null && info.get("status").getAsInt() == 1 ? info : null;
    }

    /** 能否提现：要有支付密码和通过的提现信息 */
    private static JsonObject canWithdraw(ShopBackend.Request r) {
        JsonObject member = ShopBackend.member(r);
        if (!hasPayPassword(member)) {
            throw new ShopBackend.Refusal("支付密码没有设置");
        }
        if (approvedInfo(member) == null) {
            throw new ShopBackend.Refusal("请先完善提现信息");
        }
        return ShopBackend.ok("可以提现", null);
    }

    /** 提交提现：核对支付密码，从余额里扣出，记一笔待处理的支出（冻结到打款为止） */
    private static JsonObject withdraw(ShopBackend.Request r) {
        JsonObject member = ShopBackend.member(r);
        double money = money(r.params.get("money"));
        if (money <= 0) {
            throw new ShopBackend.Refusal("提现金额必须大于0");
        }
        JsonObject info = approvedInfo(member);
        if (info == null) {
            throw new ShopBackend.Refusal("请先完善提现信息");
        }
        checkPayPassword(member, r.params.get("pay_password"));
        String bankNo = info.get("bank_no").getAsString();
        JsonObject row = spend(member, money, "提现到" + info.get("bank_name").getAsString() + "（尾号"
                + bankNo.substring(Math.max(0, bankNo.length() - 4)) + "）");
        row.addProperty("status", 1);
        return ShopBackend.ok("提现申请已提交", null);
    }

    // ---------------------------------------------------------------- 充值卡

    private static JsonObject card(ShopBackend.Request r) {
        JsonObject card = ShopBackend.find(ShopBackend.table("recharge_cards"), "card_number", r.params.get("card_number"));
        if (card == null) {
            throw new ShopBackend.Refusal("您输入卡号有误");
        }
        return card;
    }

    /** 充值卡信息：卡号、面值和要充进的账户 */
    private static JsonObject cardDetail(ShopBackend.Request r) {
        JsonObject member = ShopBackend.member(r);
        JsonObject card = card(r);
        JsonObject detail = new JsonObject();
        detail.add("uname", member.get("uname"));
        detail.add("card_number", card.get("card_number"));
        detail.add("card_money", card.get("card_money"));
        return withDetail("获取成功", detail);
    }

    /** 用充值卡充值：密码对上、卡没用过时把面值记进余额，卡从此作废 */
    private static JsonObject recharge(ShopBackend.Request r) {
        JsonObject member = ShopBackend.member(r);
        JsonObject card = card(r);
        if (card.has("used_by") && !card.get("used_by").isJsonNull()) {
            throw new ShopBackend.Refusal("该充值卡已被使用");
        }
        if (!card.get("card_password").getAsString().equals(r.params.get("card_password"))) {
            throw new ShopBackend.Refusal("充值密码错误");
        }
        card.add("used_by", member.get("memberid"));
        JsonObject row = earn(member, card.get("card_money").getAsDouble(), "充值卡充值");
        JsonObject detail = new JsonObject();
        detail.addProperty("sn", "CZ" + row.get("create_time").getAsString().replaceAll("\\D", "") + row.get("id"));
        detail.add("uname", member.get("uname"));
        detail.add("card_money", card.get("card_money"));
        detail.add("create_time", row.get("create_time"));
        return withDetail("充值成功", detail);
    }

    /** 收支记录（充值页的明细）：type 1 收入，2 支出，空为全部；page、pageSize */
    private static JsonObject rechargeLog(ShopBackend.Request r) {
        JsonObject member = ShopBackend.member(r);
        int size = number(r.params.get("pageSize"), PAGE_SIZE);
        JsonArray rows = new JsonArray();
        for (JsonObject row : records(member, r.params.get("type"))) {
            JsonObject line = new JsonObject();
            line.add("type", row.get("type"));
            line.add("money", row.get("money"));
            line.add("message", row.get("what"));
            line.add("create_time", row.get("create_time"));
            rows.add(line);
        }
        JsonObject list = new JsonObject();
        list.add("result", ShopBackend.page(rows, number(r.params.get("page"), 1), size));
        list.addProperty("totalPageCount", (rows.size() + size - 1) / size);
        JsonObject detail = new JsonObject();
        detail.add("rechage_list", list);
        return withDetail("获取成功", detail);
    }

    /** 充值卡的几个接口把结果放在 detail 里 */
    private static JsonObject withDetail(String msg, JsonObject detail) {
        JsonObject answer = ShopBackend.ok(msg, null);
        answer.add("detail", detail);
        return answer;
    }

    // ---------------------------------------------------------------- 工具

    /** 会员的收支，新的在前；type "1" 只要收入，"2" 只要支出，其他为全部 */
    private static List<JsonObject> records(JsonObject member, String type) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : ShopBackend.table("wallet_records")) {
            JsonObject row = element.getAsJsonObject();
            if (row.get("memberid").equals(member.get("memberid"))
                    && (!"1".equals(type) && !"2".equals(type) || type.equals(row.get("type").getAsString()))) {
                rows.add(0, row);
            }
        }
        return rows;
    }

    private static double money(String value) {
        try {
            return value == null ? 0 : new BigDecimal(value.trim()).doubleValue();
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static int number(String value, int fallback) {
        try {
            return Math.max(1, Integer.parseInt(value));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}

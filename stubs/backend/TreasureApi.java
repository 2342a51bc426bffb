/* Part of the shop backend's stand-in (see ShopBackend): Treasure hunt: boxes, awards, exchanges. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

/**
 * Tables: treasure_boxes (db_id, longitude, latidue, isget, memberid), treasures (the award stock: treasure_id,
 * name, image, price, getcounts left, content), treasure_logs (one a box opened: log_id, memberid, createtime,
 * message, treasure_id, yazm, endtime, isget = exchanged), treasure_exchanges (exchange_id, memberid, treasure_id,
 * yazm, createtime, isget = goods picked up), treasure_shares (memberid, createtime), treasure_tips (articleid,
 * title), treasure_adv (advimage).
 */
final class TreasureApi {

    /** 能开宝箱的距离（米），与应用里的判断一致 */
    private static final double REACH = 50;
    /** 附近宝箱的范围（米）；更远的宝箱到 MORE 为止 */
    private static final double NEAR = 1000;
    private static final double MORE = 5000;
    /** 附近没有未开的宝箱时，在这些距离（米）上各放一个 */
    private static final double[] PLACE_AT = {30, 300, 800, 2500};
    /** 每天可挖宝的次数，每分享一次加一次，每天最多分享 MAX_SHARES 次 */
    private static final int DAILY_COUNT = 3;
    private static final int MAX_SHARES = 3;
    /** 兑换码的有效天数 */
    private static final int VALID_DAYS = 30;
    private static final int PAGE_SIZE = 10;
    private static final String NO_AWARD = "未中奖";
    private static final String TIME = "yyyy-MM-dd HH:mm:ss";
    private static final Random RANDOM = new Random();

    private TreasureApi() {
    }

    static void register(Map<String, ShopBackend.Handler> routes) {
        routes.put("/api/getbaoapp/doubaolist.do", TreasureApi::doubaolist);
        routes.put("/api/getbaoapp/moredoubao.do", TreasureApi::moredoubao);
        routes.put("/api/getbaoapp/opendoubao.do", TreasureApi::opendoubao);
        routes.put("/api/getbaoapp/mytreasuerlogs.do", TreasureApi::mytreasuerlogs);
        routes.put("/api/getbaoapp/wbcounts.do", TreasureApi::wbcounts);
        routes.put("/api/getbaoapp/sharecounts.do", TreasureApi::sharecounts);
        routes.put("/api/getbaoapp/baodetail.do", TreasureApi::baodetail);
        routes.put("/api/getbaoapp/exchangeindex.do", TreasureApi::exchangeindex);
        routes.put("/api/getbaoapp/exchange.do", TreasureApi::exchange);
        routes.put("/api/getbaoapp/myyazm.do", TreasureApi::myyazm);
        routes.put("/api/getbaoapp/mytreasure.do", TreasureApi::mytreasure);
        routes.put("/api/getbaoapp/idealist.do", TreasureApi::idealist);
    }

    /** 附近的宝箱：result[0] 宝箱图标（用应用自带的），result[1] 宝箱点，result[2] 最新挖宝消息 */
    static JsonObject doubaolist(ShopBackend.Request r) {
        JsonArray result = boxesAround(r, 0, NEAR);
        JsonArray logs = new JsonArray();
        List<JsonObject> won = awards(null);
        for (int i = won.size() - 1; i >= 0 && logs.size() < 5; i--) {
            logs.add("恭喜" + masked(won.get(i)) + "挖到" + ShopBackend.string(won.get(i), "message"));
        }
        JsonObject messages = new JsonObject();
        messages.add("logs", logs);
        result.add(messages);
        return ShopBackend.ok("获取成功", result);
    }

    /** 更远一圈的宝箱 */
    static JsonObject moredoubao(ShopBackend.Request r) {
        return ShopBackend.ok("获取成功", boxesAround(r, NEAR, MORE));
    }

    /** 开宝箱：走到宝箱 REACH 米内、今天还有次数时开箱，从库存里抽出剩得最多的宝藏，发兑换码 */
    static JsonObject opendoubao(ShopBackend.Request r) {
        JsonObject member = ShopBackend.member(r);
        JsonObject box = ShopBackend.find(ShopBackend.table("treasure_boxes"), "db_id", r.require("db_id", "宝箱不存在"));
        if (box == null) {
            throw new ShopBackend.Refusal("宝箱不存在");
        }
        if (box.get("isget").getAsInt() == 1) {
            throw new ShopBackend.Refusal("来晚了,宝箱已经被打开了");
        }
        double lat = number(r, "wowedit");
        double lng = number(r, "wolongdit");
        if (distance(lat, lng, box.get("latidue").getAsDouble(), box.get("longitude").getAsDouble()) > REACH) {
            throw new ShopBackend.Refusal("离宝箱太远了，请走近一些");
        }
        if (countLeft(member) <= 0) {
            throw new ShopBackend.Refusal("今日挖宝次数已用完，分享可增加次数");
        }
        box.addProperty("isget", 1);
        box.add("memberid", member.get("memberid"));
        JsonObject award = null;
        for (JsonElement element : ShopBackend.table("treasures")) {
            JsonObject treasure = element.getAsJsonObject();
            int left = treasure.get("getcounts").getAsInt();
            if (left > 0 && (award == null || left > award.get("getcounts").getAsInt())) {
                award = treasure;
            }
        }
        JsonArray logs = ShopBackend.table("treasure_logs");
        JsonObject log = new JsonObject();
        log.addProperty("log_id", ShopBackend.nextId(logs, "log_id"));
        log.add("memberid", member.get("memberid"));
        Date now = new Date();
        log.addProperty("createtime", format(now));
        log.addProperty("isget", 0);
        String yazm = "";
        if (award == null) {
            log.addProperty("message", NO_AWARD);
        } else {
            award.addProperty("getcounts", award.get("getcounts").getAsInt() - 1);
            yazm = newYazm(logs);
            log.add("message", award.get("name"));
            log.add("treasure_id", award.get("treasure_id"));
            log.addProperty("yazm", yazm);
            log.addProperty("endtime", format(new Date(now.getTime() + VALID_DAYS * 86400000L)));
        }
        logs.add(log);
        JsonObject result = new JsonObject();
        result.addProperty("yazm", yazm);
        return ShopBackend.ok(award == null ? "很遗憾，宝箱是空的" : "恭喜您挖到" + award.get("name").getAsString(), result);
    }

    /** 我的挖宝记录，新的在前 */
    static JsonObject mytreasuerlogs(ShopBackend.Request r) {
        JsonObject member = ShopBackend.member(r);
        JsonArray rows = new JsonArray();
        for (JsonObject log : reversed(mine(member, "treasure_logs"))) {
            JsonObject row = new JsonObject();
            row.add("createtime", log.get("createtime"));
            row.add("message", log.get("message"));
            row.add("isget", log.get("isget"));
            rows.add(row);
        }
        return paged(r, "mytreasuerlogs", "result", rows);
    }

    /** 今天的分享次数和剩下的挖宝次数 */
    static JsonObject wbcounts(ShopBackend.Request r) {
        JsonObject member = ShopBackend.member(r);
        JsonObject result = new JsonObject();
        result.addProperty("fxcounts", today(mine(member, "treasure_shares")));
        result.addProperty("wbcounts", countLeft(member));
        return ShopBackend.ok("获取成功", result);
    }

    /** 分享一次，今天多一次挖宝机会 */
    static JsonObject sharecounts(ShopBackend.Request r) {
        JsonObject member = ShopBackend.member(r);
        if (today(mine(member, "treasure_shares")) >= MAX_SHARES) {
            throw new ShopBackend.Refusal("今日分享增加的次数已达上限");
        }
        JsonObject share = new JsonObject();
        share.add("memberid", member.get("memberid"));
        share.addProperty("createtime", format(new Date()));
        ShopBackend.table("treasure_shares").add(share);
        JsonObject result = new JsonObject();
        result.addProperty("wbcounts", countLeft(member));
        return ShopBackend.ok("分享成功，今日可挖宝" + countLeft(member) + "次", result);
    }

    /** 宝藏详情 */
    static JsonObject baodetail(ShopBackend.Request r) {
        JsonObject result = new JsonObject();
        result.add("treasure", treasure(r.params.get("treasure_id")).deepCopy());
        return ShopBackend.ok("获取成功", result);
    }

    /** 兑奖中心：广告、最新兑奖消息、获奖名单、今日宝藏（还有库存的）、小贴士 */
    static JsonObject exchangeindex(ShopBackend.Request r) {
        JsonObject result = new JsonObject();
        result.add("adv", ShopBackend.table("treasure_adv"));
        JsonArray logs = new JsonArray();
        for (JsonObject exchange : reversed(rows("treasure_exchanges", null))) {
            logs.add(masked(exchange) + "兑换了" + treasure(ShopBackend.string(exchange, "treasure_id")).get("name").getAsString());
        }
        result.add("logs", logs);
        JsonArray winners = new JsonArray();
        for (JsonObject log : reversed(awards(null))) {
            JsonObject winner = new JsonObject();
            winner.addProperty("uname", masked(log));
            winner.add("name", log.get("message"));
            winners.add(winner);
        }
        result.add("memberlist", ShopBackend.page(winners, 1, PAGE_SIZE));
        JsonArray treasures = new JsonArray();
        for (JsonElement element : ShopBackend.table("treasures")) {
            JsonObject treasure = element.getAsJsonObject();
            if (treasure.get("getcounts").getAsInt() > 0) {
                JsonObject item = new JsonObject();
                item.add("treasure_id", treasure.get("treasure_id"));
                item.add("name", treasure.get("name"));
                item.addProperty("image", cover(treasure));
                treasures.add(item);
            }
        }
        result.add("treasuerlist", treasures);
        result.add("idealist", ShopBackend.table("treasure_tips"));
        return ShopBackend.ok("获取成功", result);
    }

    /** 用兑换码兑奖：码是自己的、没兑过、没过期时兑成宝藏，记进我的宝藏 */
    static JsonObject exchange(ShopBackend.Request r) {
        JsonObject member = ShopBackend.member(r);
        String yazm = r.require("yazm", "请输入兑换码");
        JsonObject log = null;
        for (JsonObject row : mine(member, "treasure_logs")) {
            if (yazm.equalsIgnoreCase(ShopBackend.string(row, "yazm"))) {
                log = row;
            }
        }
        if (log == null) {
            throw new ShopBackend.Refusal("兑换码不存在");
        }
        if (log.get("isget").getAsInt() == 1) {
            throw new ShopBackend.Refusal("该兑换码已兑换");
        }
        if (expired(log)) {
            throw new ShopBackend.Refusal("兑换码已过期");
        }
        log.addProperty("isget", 1);
        JsonArray exchanges = ShopBackend.table("treasure_exchanges");
        JsonObject exchange = new JsonObject();
        exchange.addProperty("exchange_id", ShopBackend.nextId(exchanges, "exchange_id"));
        exchange.add("memberid", member.get("memberid"));
        exchange.add("treasure_id", log.get("treasure_id"));
        exchange.add("yazm", log.get("yazm"));
        exchange.addProperty("createtime", format(new Date()));
        exchange.addProperty("isget", 0);
        exchanges.add(exchange);
        JsonObject treasure = treasure(ShopBackend.string(log, "treasure_id"));
        JsonObject result = new JsonObject();
        result.add("treasure_id", treasure.get("treasure_id"));
        result.add("name", treasure.get("name"));
        result.addProperty("image", cover(treasure));
        return ShopBackend.ok("兑奖成功", result);
    }

    /** 我的兑换码；status 为空时全部，0 未使用，1 已使用，2 已过期 */
    static JsonObject myyazm(ShopBackend.Request r) {
        JsonObject member = ShopBackend.member(r);
        String status = r.params.get("status");
        JsonArray rows = new JsonArray();
        for (JsonObject log : reversed(mine(member, "treasure_logs"))) {
            if (ShopBackend.string(log, "yazm") == null) {
                continue;
            }
            int state = log.get("isget").getAsInt() == 1 ? 1 : expired(log) ? 2 : 0;
            if (status == null || status.isEmpty() || status.equals("" + state)) {
                JsonObject row = new JsonObject();
                row.add("yazm", log.get("yazm"));
                row.addProperty("status", state);
                row.add("createtime", log.get("createtime"));
                row.add("endtime", log.get("endtime"));
                rows.add(row);
            }
        }
        return paged(r, "mytreasuerlogs", "result", rows);
    }

    /** 我的宝藏：兑换到的宝藏，新的在前 */
    static JsonObject mytreasure(ShopBackend.Request r) {
        JsonObject member = ShopBackend.member(r);
        JsonArray rows = new JsonArray();
        for (JsonObject exchange : reversed(mine(member, "treasure_exchanges"))) {
            JsonObject treasure = treasure(ShopBackend.string(exchange, "treasure_id"));
            JsonObject row = new JsonObject();
            row.add("treasure_id", treasure.get("treasure_id"));
            row.add("name", treasure.get("name"));
            row.addProperty("image", cover(treasure));
            row.add("createtime", exchange.get("createtime"));
            row.add("isget", exchange.get("isget"));
            rows.add(row);
        }
        return paged(r, null, "treasurelist", rows);
    }

    /** 寻宝小贴士 */
    static JsonObject idealist(ShopBackend.Request r) {
        return ShopBackend.ok("获取成功", ShopBackend.table("treasure_tips"));
    }

    // ---------------------------------------------------------------- 计算

    /** 位置周围 from 到 to 米之间的宝箱；附近没有未开的宝箱时先在周围放一些 */
    private static JsonArray boxesAround(ShopBackend.Request r, double from, double to) {
        double lng = number(r, "longitude");
        double lat = number(r, "latidue");
        JsonArray boxes = ShopBackend.table("treasure_boxes");
        boolean near = false;
        for (JsonElement element : boxes) {
            JsonObject box = element.getAsJsonObject();
            near |= box.get("isget").getAsInt() == 0 && distanceTo(box, lat, lng) < NEAR;
        }
        for (int i = 0; !near && i < PLACE_AT.length; i++) {
            int id = ShopBackend.nextId(boxes, "db_id");
            double bearing = Math.toRadians(id * 137.5);
            JsonObject box = new JsonObject();
            box.addProperty("db_id", id);
            box.addProperty("latidue", lat + PLACE_AT[i] * Math.cos(bearing) / 111320);
            box.addProperty("longitude", lng + PLACE_AT[i] * Math.sin(bearing) / (111320 * Math.cos(Math.toRadians(lat))));
            box.addProperty("isget", 0);
            boxes.add(box);
        }
        JsonArray list = new JsonArray();
        for (JsonElement element : boxes) {
            JsonObject box = element.getAsJsonObject();
            double d = distanceTo(box, lat, lng);
            if (d >= from && d < to) {
                JsonObject item = box.deepCopy();
                item.remove("memberid");
                list.add(item);
            }
        }
        JsonObject points = new JsonObject();
        points.add("doubaolist", list);
        JsonArray result = new JsonArray();
        result.add(new JsonObject());
        result.add(points);
        return result;
    }

    private static double distanceTo(JsonObject box, double lat, double lng) {
        return distance(lat, lng, box.get("latidue").getAsDouble(), box.get("longitude").getAsDouble());
    }

    /** 两点间的大圆距离（米） */
    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371008.8 * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    private static double number(ShopBackend.Request r, String name) {
        try {
            return Double.parseDouble(r.require(name, "定位信息有误"));
        } catch (NumberFormatException e) {
            throw new ShopBackend.Refusal("定位信息有误");
        }
    }

    /** 今天还能挖几次 */
    private static int countLeft(JsonObject member) {
        return DAILY_COUNT + today(mine(member, "treasure_shares")) - today(mine(member, "treasure_logs"));
    }

    /** 今天的几条 */
    private static int today(List<JsonObject> rows) {
        String day = format(new Date()).substring(0, 10);
        int count = 0;
        for (JsonObject row : rows) {
            if (ShopBackend.string(row, "createtime").startsWith(day)) {
                count++;
            }
        }
        return count;
    }

    private static List<JsonObject> mine(JsonObject member, String table) {
        return rows(table, member.get("memberid").getAsString());
    }

    /** 表里的行，memberid 不为空时只要这个会员的 */
    private static List<JsonObject> rows(String table, String memberid) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : ShopBackend.table(table)) {
            JsonObject row = element.getAsJsonObject();
            if (memberid == null || memberid.equals(ShopBackend.string(row, "memberid"))) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** 挖到宝藏的记录 */
    private static List<JsonObject> awards(String memberid) {
        List<JsonObject> won = new ArrayList<>();
        for (JsonObject log : rows("treasure_logs", memberid)) {
            if (ShopBackend.string(log, "yazm") != null) {
                won.add(log);
            }
        }
        return won;
    }

    private static List<JsonObject> reversed(List<JsonObject> rows) {
        List<JsonObject> result = new ArrayList<>();
        for (int i = rows.size() - 1; i >= 0; i--) {
            result.add(rows.get(i));
        }
        return result;
    }

    private static JsonObject treasure(String id) {
        JsonObject treasure = ShopBackend.find(ShopBackend.table("treasures"), "treasure_id", id);
        if (treasure == null) {
            throw new ShopBackend.Refusal("宝藏不存在");
        }
        return treasure;
    }

    /** 宝藏的第一张图（详情里多张图以逗号分隔） */
    private static String cover(JsonObject treasure) {
        String image = ShopBackend.string(treasure, "image");
        return image == null ? "" : image.split(",")[0];
    }

    /** 记录里会员的手机号，中间四位打星 */
    private static String masked(JsonObject row) {
        JsonObject member = ShopBackend.find(ShopBackend.table("members"), "memberid",
                ShopBackend.string(row, "memberid"));
        String mobile = member == null ? null : ShopBackend.string(member, "mobile");
        return mobile == null || mobile.length() < 11 ? "宝信会员" : mobile.substring(0, 3) + "****" + mobile.substring(7);
    }

    private static boolean expired(JsonObject log) {
        return ShopBackend.string(log, "endtime").compareTo(format(new Date())) < 0;
    }

    private static String newYazm(JsonArray logs) {
        String letters = "abcdefghjkmnpqrstuvwxyz23456789";
        while (true) {
            StringBuilder yazm = new StringBuilder();
            for (int i = 0; i < 6; i++) {
                yazm.append(letters.charAt(RANDOM.nextInt(letters.length())));
            }
            if (ShopBackend.find(logs, "yazm", yazm.toString()) == null) {
                return yazm.toString();
            }
        }
    }

    /** 第 pageno 页；list 不为空时结果套在 {list: {...}} 里 */
    private static JsonObject paged(ShopBackend.Request r, String list, String field, JsonArray rows) {
        int page;
        try {
            page = Math.max(1, Integer.parseInt(r.params.getOrDefault("pageno", "1")));
        } catch (NumberFormatException e) {
            page = 1;
        }
        JsonObject body = new JsonObject();
        body.addProperty("totalPageCount", (rows.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        body.add(field, ShopBackend.page(rows, page, PAGE_SIZE));
        if (list == null) {
            return ShopBackend.ok("获取成功", body);
        }
        JsonObject result = new JsonObject();
        result.add(list, body);
        return ShopBackend.ok("获取成功", result);
    }

    private static String format(Date date) {
        return new SimpleDateFormat(TIME, Locale.CHINA).format(date);
    }
}

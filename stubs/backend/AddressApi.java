/* Part of the shop backend's stand-in (see ShopBackend): Member addresses and regions. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import static backend.ShopBackend.find;
import static backend.ShopBackend.member;
import static backend.ShopBackend.ok;
import static backend.ShopBackend.string;
import static backend.ShopBackend.table;

final class AddressApi {

    private AddressApi() {
    }

    static void register(Map<String, ShopBackend.Handler> routes) {
        routes.put("/api/member-address/list.do", AddressApi::list);
        routes.put("/api/member-address/yz_add.do", AddressApi::yz_add);
        routes.put("/api/member-address/yz_edit.do", AddressApi::yz_edit);
        routes.put("/api/member-address/yz_delete_addr.do", AddressApi::yz_delete_addr);
        routes.put("/api/member-address/yz_set_defaul.do", AddressApi::yz_set_defaul);
        routes.put("/api/regions/get-region.do", AddressApi::getRegion);
    }

    /** 会员的收货地址，按页 */
    static JsonObject list(ShopBackend.Request r) {
        JsonArray mine = where(table("addresses"), "member_id", string(member(r), "memberid"));
        int page = Integer.parseInt(r.params.getOrDefault("page", "1"));
        int size = Integer.parseInt(r.params.getOrDefault("pageSize", "10"));
        JsonObject result = new JsonObject();
        result.add("addressList", ShopBackend.page(mine, page, size));
        return ok("获取成功", result);
    }

    /** 新地址；会员的第一个地址或 def_addr 为 1 时成为唯一的默认地址 */
    static JsonObject yz_add(ShopBackend.Request r) {
        JsonObject member = member(r);
        JsonArray rows = table("addresses");
        JsonObject address = new JsonObject();
        address.addProperty("addr_id", ShopBackend.nextId(rows, "addr_id"));
        address.add("member_id", member.get("memberid"));
        fill(address, r);
        boolean first = where(rows, "member_id", string(member, "memberid")).size() == 0;
        rows.add(address);
        setDefault(member, address, first || "1".equals(r.params.get("def_addr")));
        return ok("添加成功", address);
    }

    static JsonObject yz_edit(ShopBackend.Request r) {
        JsonObject member = member(r);
        JsonObject address = own(member, r);
        fill(address, r);
        setDefault(member, address, "1".equals(r.params.get("def_addr")));
        return ok("修改成功", address);
    }

    static JsonObject yz_delete_addr(ShopBackend.Request r) {
        JsonObject address = own(member(r), r);
        table("addresses").remove(address);
        return ok("删除成功", null);
    }

    static JsonObject yz_set_defaul(ShopBackend.Request r) {
        JsonObject member = member(r);
        setDefault(member, own(member, r), true);
        return ok("设置成功", null);
    }

    /** region_id 的下一级地区（没有 region_id 时是各省）；区下面没有地区，答空列表 */
    static JsonObject getRegion(ShopBackend.Request r) {
        String parent = r.params.get("region_id");
        if (parent == null || parent.isEmpty()) {
            parent = "0";
        } else if (find(table("regions"), "region_id", parent) == null) {
            throw new ShopBackend.Refusal("地区不存在");
        }
        return ok("获取成功", where(table("regions"), "p_region_id", parent));
    }

    /** 收货人、电话、详细地址，省市由区的 region_id 往上查出 */
    private static void fill(JsonObject address, ShopBackend.Request r) {
        String name = r.require("name", "收货人不能为空");
        String mobile = r.require("mobile", "联系电话不能为空");
        if (!mobile.matches("1\\d{10}")) {
            throw new ShopBackend.Refusal("联系电话错误");
        }
        JsonArray regions = table("regions");
        JsonObject region = find(regions, "region_id", r.require("region_id", "所在区域不能为空"));
        JsonObject city = region == null ? null : find(regions, "region_id", string(region, "p_region_id"));
        JsonObject province = city == null ? null : find(regions, "region_id", string(city, "p_region_id"));
        if (province == null || !"0".equals(string(province, "p_region_id"))) {
            throw new ShopBackend.Refusal("所在区域不存在");
        }
        String addr = r.require("addr", "详细地址不能为空");
        address.addProperty("name", name);
        address.addProperty("mobile", mobile);
        address.add("province", province.get("local_name"));
        address.add("province_id", province.get("region_id"));
        address.add("city", city.get("local_name"));
        address.add("city_id", city.get("region_id"));
        address.add("region", region.get("local_name"));
        address.add("region_id", region.get("region_id"));
        address.addProperty("addr", addr);
    }

    /** 请求的 addr_id 对应的、属于这个会员的地址 */
    private static JsonObject own(JsonObject member, ShopBackend.Request r) {
        JsonObject address = find(table("addresses"), "addr_id", r.params.get("addr_id"));
        if (address == null || !string(member, "memberid").equals(string(address, "member_id"))) {
            throw new ShopBackend.Refusal("收货地址不存在");
        }
        return address;
    }

    /** 设为默认时会员的其他地址都不再是默认地址 */
    private static void setDefault(JsonObject member, JsonObject address, boolean isDefault) {
        if (isDefault) {
            for (JsonElement row : where(table("addresses"), "member_id", string(member, "memberid"))) {
                row.getAsJsonObject().addProperty("def_addr", 0);
            }
        }
        address.addProperty("def_addr", isDefault ? 1 : 0);
    }

    private static JsonArray where(JsonArray rows, String field, String value) {
        JsonArray result = new JsonArray();
        for (JsonElement row : rows) {
            if (value.equals(string(row.getAsJsonObject(), field))) {
                result.add(row);
            }
        }
        return result;
    }
}

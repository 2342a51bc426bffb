/* Part of the shop backend's stand-in (see ShopBackend): Account: register, password, phone, e-mail, pay password, personal information. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.Map;

import static backend.ShopBackend.checkCode;
import static backend.ShopBackend.findMember;
import static backend.ShopBackend.member;
import static backend.ShopBackend.ok;
import static backend.ShopBackend.sendCode;
import static backend.ShopBackend.string;

final class AccountApi {

    private AccountApi() {
    }

    static void register(Map<String, ShopBackend.Handler> routes) {
        routes.put("/api/member/send_validcode.do", AccountApi::sendValidcode);
        routes.put("/api/member/app_register.do", AccountApi::appRegister);
        routes.put("/api/member/find_password.do", AccountApi::findPassword);
        routes.put("/api/member/send_email.do", AccountApi::sendEmail);
        routes.put("/app/shop/base!intl_area_list.do", AccountApi::intlAreaList);
        routes.put("/api/member/third_login.do", AccountApi::thirdLogin);
        routes.put("/api/member/bingding_exists.do", AccountApi::bindingExists);
        routes.put("/api/member/bingding_unexists.do", AccountApi::bindingUnexists);
        routes.put("/api/member/yz_reset_password.do", AccountApi::resetPassword);
        routes.put("/api/member/yz_valid_mobile_code.do", AccountApi::validMobileCode);
        routes.put("/api/member/yz_updateUname.do", AccountApi::updateUname);
        routes.put("/api/member/yz_send_email.do", AccountApi::sendMemberEmail);
        routes.put("/api/member/yz_valid_email_code.do", AccountApi::validEmailCode);
        routes.put("/api/member/yz_bingding_email.do", AccountApi::bindEmail);
        routes.put("/api/member/yz_setpaypw_mobile.do", AccountApi::setPayPassword);
        routes.put("/app/shop/member!member_reset_password.do", AccountApi::resetPayPassword);
        routes.put("/api/member/yz_member_info.do", AccountApi::memberInfo);
        routes.put("/api/member/yz_update_face.do", AccountApi::updateFace);
        routes.put("/api/member/yz_update_info.do", AccountApi::updateInfo);
        routes.put("/api/member/yz_edit_info.do", AccountApi::editInfo);
    }

    // ---------------------------------------------------------------- 验证码

    /** 短信验证码：给出 mobile 时发到该号（type 1 须未注册，type 2 须已注册），否则发到登录会员自己的手机 */
    static JsonObject sendValidcode(ShopBackend.Request r) {
        String mobile = r.params.get("mobile");
        if (mobile == null || mobile.trim().isEmpty()) {
            mobile = string(member(r), "mobile");
        } else {
            mobile = checkedMobile(mobile.trim());
            JsonObject owner = findMember(mobile);
            String type = r.params.get("type");
            if ("1".equals(type) && owner != null) {
                throw new ShopBackend.Refusal("该手机号已被注册");
            }
            if ("2".equals(type) && owner == null) {
                throw new ShopBackend.Refusal("该手机号未注册");
            }
        }
        sendCode(mobile);
        return ok("验证码已发送", null);
    }

    /** 找回登录密码的邮件：验证码发到已绑定的邮箱 */
    static JsonObject sendEmail(ShopBackend.Request r) {
        String email = r.require("username", "请输入邮箱号");
        JsonObject member = findMember(email);
        if (member == null || !email.equalsIgnoreCase(string(member, "email"))) {
            throw new ShopBackend.Refusal("该邮箱没有绑定账号");
        }
        sendCode(email);
        return ok("验证码已发送到邮箱", null);
    }

    /** 会员邮箱的验证码：给出 new_email 时发到新邮箱（不能是别人的），否则发到已绑定的邮箱 */
    static JsonObject sendMemberEmail(ShopBackend.Request r) {
        JsonObject member = member(r);
        String email = r.params.get("new_email");
        if (email == null) {
            email = string(member, "email");
            if (email == null || email.isEmpty()) {
                throw new ShopBackend.Refusal("您还没有绑定邮箱");
            }
        } else {
            email = freeEmail(member, email.trim());
        }
        sendCode(email);
        return ok("验证码已发送到邮箱", null);
    }

    // ---------------------------------------------------------------- 注册、第三方登录

    static JsonObject appRegister(ShopBackend.Request r) {
        return ok("注册成功", tokenOf(newMember(r)));
    }

    /** 第三方账号登录：已绑定时登录绑定的会员，否则 unmember 为 1（去绑定或注册） */
    static JsonObject thirdLogin(ShopBackend.Request r) {
        JsonObject binding = binding(thirdType(r), r.require("open_id", "缺少第三方账号"));
        JsonObject result = new JsonObject();
        if (binding == null) {
            result.addProperty("unmember", 1);
            return ok("请绑定账号", result);
        }
        JsonObject member = ShopBackend.find(ShopBackend.table("members"), "memberid", string(binding, "memberid"));
        result.addProperty("unmember", 0);
        result.addProperty("token", ShopBackend.newSession(member));
        result.add("email", member.get("email"));
        result.add("nickname", member.get("nickname"));
        result.add("face", member.get("face"));
        return ok("登录成功", result);
    }

    /** 第三方账号绑定已有会员：账号密码对上时绑定并登录 */
    static JsonObject bindingExists(ShopBackend.Request r) {
        String account = r.require("username", "请输入账号");
        String password = r.require("password", "请输入密码");
        String type = thirdType(r);
        String openId = r.require("open_id", "缺少第三方账号");
        JsonObject member = findMember(account);
        if (member == null || !password.equals(string(member, "password"))) {
            throw new ShopBackend.Refusal("用户名或密码错误");
        }
        bind(type, openId, member);
        return ok("绑定成功", tokenOf(member));
    }

    /** 第三方账号注册新会员：与注册相同的检查，建会员、绑定并登录 */
    static JsonObject bindingUnexists(ShopBackend.Request r) {
        String type = thirdType(r);
        String openId = r.require("open_id", "缺少第三方账号");
        if (binding(type, openId) != null) {
            throw new ShopBackend.Refusal("该第三方账号已绑定其他账号");
        }
        JsonObject member = newMember(r);
        bind(type, openId, member);
        return ok("注册成功", tokenOf(member));
    }

    private static JsonObject newMember(ShopBackend.Request r) {
        String mobile = checkedMobile(r.require("username", "请输入手机号"));
        String password = r.require("password", "请输入密码");
        if (!"1".equals(r.params.get("license"))) {
            throw new ShopBackend.Refusal("请先同意注册协议");
        }
        if (findMember(mobile) != null) {
            throw new ShopBackend.Refusal("该手机号已被注册");
        }
        checkCode(mobile, r.params.get("validcode"));
        JsonArray members = ShopBackend.table("members");
        JsonObject member = new JsonObject();
        member.addProperty("memberid", ShopBackend.nextId(members, "memberid"));
        member.addProperty("uname", mobile);
        member.addProperty("password", password);
        member.addProperty("mobile", mobile);
        member.addProperty("email", "");
        member.addProperty("nickname", "");
        member.addProperty("face", "");
        member.addProperty("sex", 0);
        member.addProperty("birthday", "");
        member.add("paypassword", null);
        member.addProperty("advance", 0.0);
        member.addProperty("point", 0);
        members.add(member);
        return member;
    }

    /** 1 QQ，2 微信，3 新浪微博 */
    private static String thirdType(ShopBackend.Request r) {
        String type = r.params.get("type");
        if (!"1".equals(type) && !"2".equals(type) && !"3".equals(type)) {
            throw new ShopBackend.Refusal("第三方账号类型不正确");
        }
        return type;
    }

    private static JsonObject binding(String type, String openId) {
        for (JsonElement element : ShopBackend.table("third_logins")) {
            JsonObject row = element.getAsJsonObject();
            if (openId.equals(string(row, "open_id")) && type.equals(string(row, "type"))) {
                return row;
            }
        }
        return null;
    }

    private static void bind(String type, String openId, JsonObject member) {
        JsonObject row = binding(type, openId);
        if (row != null && !string(row, "memberid").equals(string(member, "memberid"))) {
            throw new ShopBackend.Refusal("该第三方账号已绑定其他账号");
        }
        if (row == null) {
            row = new JsonObject();
            row.addProperty("type", type);
            row.addProperty("open_id", openId);
            row.add("memberid", member.get("memberid"));
            ShopBackend.table("third_logins").add(row);
        }
    }

    private static JsonObject tokenOf(JsonObject member) {
        JsonObject result = new JsonObject();
        result.addProperty("token", ShopBackend.newSession(member));
        return result;
    }

    // ---------------------------------------------------------------- 登录密码、手机、邮箱

    /** 忘记密码：type 1 用手机验证码，type 2 用邮箱验证码，设新的登录密码 */
    static JsonObject findPassword(ShopBackend.Request r) {
        String account = r.require("username", "2".equals(r.params.get("type")) ? "请输入邮箱号" : "请输入手机号");
        String password = newPassword(r, "newpassword", "re_password", "请输入新密码");
        JsonObject member = findMember(account);
        if (member == null) {
            throw new ShopBackend.Refusal("账号不存在");
        }
        checkCode(account, r.params.get("validcode"));
        member.addProperty("password", password);
        return ok("密码已重置，请用新密码登录", null);
    }

    /** 修改登录密码：先核对旧密码 */
    static JsonObject resetPassword(ShopBackend.Request r) {
        JsonObject member = member(r);
        String old = r.require("oldpassword", "请输入旧密码");
        String password = newPassword(r, "newpassword", "re_password", "请输入新密码");
        if (!old.equals(string(member, "password"))) {
            throw new ShopBackend.Refusal("旧密码错误");
        }
        member.addProperty("password", password);
        return ok("密码修改成功，请重新登录", null);
    }

    /** 更换手机第一步：核对发到原手机的验证码 */
    static JsonObject validMobileCode(ShopBackend.Request r) {
        checkCode(string(member(r), "mobile"), r.params.get("validcode"));
        return ok("验证成功", null);
    }

    /** 更换手机第二步：核对发到新手机的验证码，新手机号成为登录账号 */
    static JsonObject updateUname(ShopBackend.Request r) {
        JsonObject member = member(r);
        String mobile = checkedMobile(r.require("new_username", "请输入新手机号"));
        if (findMember(mobile) != null) {
            throw new ShopBackend.Refusal("该手机号已被注册");
        }
        checkCode(mobile, r.params.get("volidcode"));
        member.addProperty("uname", mobile);
        member.addProperty("mobile", mobile);
        return ok("手机号更换成功", null);
    }

    /** 更换邮箱第一步：核对发到原邮箱的验证码 */
    static JsonObject validEmailCode(ShopBackend.Request r) {
        checkCode(string(member(r), "email"), r.params.get("validcode"));
        return ok("验证成功", null);
    }

    /** 绑定邮箱：核对发到新邮箱的验证码 */
    static JsonObject bindEmail(ShopBackend.Request r) {
        JsonObject member = member(r);
        String email = freeEmail(member, r.require("new_email", "请输入邮箱号"));
        checkCode(email, r.params.get("validcode"));
        member.addProperty("email", email);
        return ok("邮箱绑定成功", null);
    }

    // ---------------------------------------------------------------- 支付密码

    /** 设置支付密码：type 1 核对手机验证码，type 2 核对邮箱验证码 */
    static JsonObject setPayPassword(ShopBackend.Request r) {
        JsonObject member = member(r);
        String password = payPassword(r, "re_password");
        checkCode(string(member, "2".equals(r.params.get("type")) ? "email" : "mobile"), r.params.get("validcode"));
        member.addProperty("paypassword", password);
        return ok("支付密码设置成功", null);
    }

    /** 重设支付密码：手机号和发到它的验证码 */
    static JsonObject resetPayPassword(ShopBackend.Request r) {
        String mobile = r.require("username", "请输入手机号");
        String password = payPassword(r, "password_verify");
        JsonObject member = findMember(mobile);
        if (member == null) {
            throw new ShopBackend.Refusal("账号不存在");
        }
        checkCode(mobile, r.params.get("validcode"));
        member.addProperty("paypassword", password);
        return ok("支付密码已重设", null);
    }

    private static String payPassword(ShopBackend.Request r, String again) {
        String password = newPassword(r, "password", again, "请输入支付密码");
        if (!password.matches("\\d{6}")) {
            throw new ShopBackend.Refusal("支付密码须为6位数字");
        }
        return password;
    }

    // ---------------------------------------------------------------- 个人资料

    static JsonObject memberInfo(ShopBackend.Request r) {
        JsonObject member = member(r);
        JsonObject result = member.deepCopy();
        result.remove("password");
        result.remove("paypassword");
        int[] counts = new int[4];
        for (JsonElement element : ShopBackend.table("orders")) {
            JsonObject order = element.getAsJsonObject();
            String status = string(order, "status");
            if (string(member, "memberid").equals(string(order, "member_id")) && status != null
                    && status.matches("[1-3]")) {
                counts[Integer.parseInt(status)]++;
            }
        }
        result.addProperty("unpay", counts[1]);
        result.addProperty("success_pay", counts[2]);
        result.addProperty("already_ship", counts[3]);
        return ok("获取成功", result);
    }

    /** 头像：multipart 的 file，存为附件地址 */
    static JsonObject updateFace(ShopBackend.Request r) {
        JsonObject member = member(r);
        byte[] file = r.files.get("file");
        if (file == null || file.length == 0) {
            throw new ShopBackend.Refusal("请选择头像图片");
        }
        member.addProperty("face", "http://www.shop.example/statics/attachment/face/" + string(member, "memberid")
                + "_" + Integer.toHexString(Arrays.hashCode(file)) + ".jpg");
        return ok("头像已更新", null);
    }

    /** 改昵称、性别、生日中给出的几项 */
    static JsonObject updateInfo(ShopBackend.Request r) {
        JsonObject member = member(r);
        if (!r.params.containsKey("nickname") && !r.params.containsKey("sex") && !r.params.containsKey("birthday")) {
            throw new ShopBackend.Refusal("没有要修改的资料");
        }
        saveInfo(member, r, false);
        return ok("修改成功", null);
    }

    /** 完善资料：昵称、性别、生日都要有 */
    static JsonObject editInfo(ShopBackend.Request r) {
        saveInfo(member(r), r, true);
        return ok("资料已完善", null);
    }

    private static void saveInfo(JsonObject member, ShopBackend.Request r, boolean all) {
        String nickname = all ? r.require("nickname", "请输入昵称") : r.params.get("nickname");
        String sex = all ? r.require("sex", "请选择性别") : r.params.get("sex");
        String birthday = all ? r.require("birthday", "请选择生日") : r.params.get("birthday");
        if (nickname != null && nickname.trim().isEmpty()) {
            throw new ShopBackend.Refusal("昵称不能为空");
        }
        if (sex != null && !sex.matches("[01]")) {
            throw new ShopBackend.Refusal("性别不正确");
        }
        if (birthday != null && !birthday.matches("\\d{4}-\\d{2}-\\d{2}")) {
            throw new ShopBackend.Refusal("生日格式不正确");
        }
        if (nickname != null) {
            member.addProperty("nickname", nickname.trim());
        }
        if (sex != null) {
            member.addProperty("sex", Integer.parseInt(sex));
        }
        if (birthday != null) {
            member.addProperty("birthday", birthday);
        }
    }

    // ---------------------------------------------------------------- 国际区号

    static JsonObject intlAreaList(ShopBackend.Request r) {
        JsonObject detail = new JsonObject();
        detail.add("intl_area_list", ShopBackend.table("intl_areas"));
        JsonObject answer = ok("获取成功", null);
        answer.add("detail", detail);
        return answer;
    }

    // ---------------------------------------------------------------- 检查

    private static String checkedMobile(String mobile) {
        if (!mobile.matches("1\\d{10}")) {
            throw new ShopBackend.Refusal("手机号格式不正确");
        }
        return mobile;
    }

    private static String freeEmail(JsonObject member, String email) {
        if (!email.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+")) {
            throw new ShopBackend.Refusal("邮箱格式不正确");
        }
        JsonObject owner = findMember(email);
        if (owner != null && owner != member) {
            throw new ShopBackend.Refusal("该邮箱已被其他账号绑定");
        }
        return email;
    }

    private static String newPassword(ShopBackend.Request r, String name, String again, String missing) {
        String password = r.require(name, missing);
        if (!password.equals(r.params.get(again))) {
            throw new ShopBackend.Refusal("两次密码不一致");
        }
        return password;
    }
}

/* Stand-in for the shop's backend server (the app's hosts under .example, not reachable here): a small HTTP server
 * on 127.0.0.1 (JDK com.sun.net.httpserver), its state in memory, seeded from stubs/backend/shop-data.json (or the
 * file named by the system property "baoxin.backend.data"). The app's HTTP client sends every request here when the
 * system property "baoxin.backend" holds this server's address, keeping path and query and putting the original host
 * in the Host header. Answers are JSON as the app reads them: {"code":1,"msg":...,"result":...} on success,
 * {"code":0,"msg":reason} on a refusal.
 * Run: start() from code, or main([port]), which prints the address and keeps serving. */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ShopBackend {

    /** 应用的 HTTP 客户端从这个系统属性读后台地址 */
    public static final String BACKEND_PROPERTY = "baoxin.backend";
    /** 数据文件的路径（相对项目目录） */
    public static final String DATA_PROPERTY = "baoxin.backend.data";
    public static final String DEFAULT_DATA = "stubs/backend/shop-data.json";

    /** 一个接口：读请求，返回应答（用 ok(...) 构造），拒绝时抛 Refusal */
    interface Handler {
        JsonObject handle(Request request);
    }

    /** 路径 -> 接口 */
    private static final Map<String, Handler> ROUTES = new HashMap<>();

    static {
        ROUTES.put("/api/getlogo.do", ShopBackend::getLogo);
        ROUTES.put("/api/member/login.do", ShopBackend::login);
        ROUTES.put("/", ShopBackend::bare);
        AccountApi.register(ROUTES);
        HomeApi.register(ROUTES);
        ShopApi.register(ROUTES);
        OrderApi.register(ROUTES);
        SellbackApi.register(ROUTES);
        AddressApi.register(ROUTES);
        WalletApi.register(ROUTES);
        PointApi.register(ROUTES);
        CommunityApi.register(ROUTES);
        TreasureApi.register(ROUTES);
    }

    private static final Gson GSON = new Gson();
    private static final Object LOCK = new Object();

    private static HttpServer server;
    private static String baseUrl;
    /** 店铺数据：读自数据文件，运行中就地修改 */
    static JsonObject data;
    /** 登录令牌 -> 会员 */
    private static final Map<String, JsonObject> sessions = new HashMap<>();
    /** 正在应答的请求里新发的令牌，应答时也作为会话 Cookie 发给应用 */
    private static String issued;
    /** 手机号或邮箱 -> 最近发出的验证码 */
    private static final Map<String, String> codes = new HashMap<>();
    private static final Random RANDOM = new Random();

    private ShopBackend() {
    }

    // ---------------------------------------------------------------- 接口

    /** 登录页的店铺 logo；数据里没有 logo 时 result 里就没有它，应用显示自带的 logo */
    private static JsonObject getLogo(Request request) {
        JsonObject result = new JsonObject();
        result.add("logo", data.getAsJsonObject("site").get("logo"));
        return ok("获取成功", result);
    }

    /** 会员登录：账号（用户名、手机号或邮箱）和密码对上时发一个新令牌 */
    private static JsonObject login(Request request) {
        String account = request.require("username", "请输入账号");
        String password = request.require("password", "请输入密码");
        JsonObject member = findMember(account);
        if (member == null || !password.equals(string(member, "password"))) {
            throw new Refusal("用户名或密码错误");
        }
        String token = newSession(member);
        JsonObject result = member.deepCopy();
        result.remove("password");
        result.remove("paypassword");
        result.addProperty("token", token);
        return ok("登录成功", result);
    }

    /** 几个站点的根路径：按 Host 分开（商品搜索站、菜谱站、商城本站） */
    private static JsonObject bare(Request request) {
        String host = request.host == null ? "" : request.host;
        if (host.startsWith("www.store.example")) {
            return ShopApi.storeSearch(request);
        }
        if (host.startsWith("www.menu-site.example")) {
            return HomeApi.menu(request);
        }
        return OrderApi.bare(request);
    }

    // ---------------------------------------------------------------- 数据与会话

    /** 请求里 token（参数，没有时是会话 Cookie）对应的会员；没有或不认识时以 401 拒绝，应用随即回到登录页 */
    static JsonObject member(Request request) {
        JsonObject member = viewer(request);
        if (member == null) {
            throw new Refusal(401, "当前未登录");
        }
        return member;
    }

    /** 请求里 token（参数，没有时是会话 Cookie）对应的会员，没登录时为 null（浏览不必登录） */
    static JsonObject viewer(Request request) {
        String token = request.params.get("token");
        String cookies = request.headers.getFirst("Cookie");
        Matcher cookie = Pattern.compile("(?:^|;\\s*)token=([^;]*)").matcher(cookies == null ? "" : cookies);
        if (token == null && cookie.find()) {
            token = cookie.group(1);
        }
        return token == null ? null : sessions.get(token);
    }

    /** 为会员发一个新令牌（登录、注册、第三方登录） */
    static String newSession(JsonObject member) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, member);
        issued = token;
        return token;
    }

    /** 数据里名为 name 的数组，没有时建一个空的 */
    static JsonArray table(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    /** 数组里 field 等于 id 的对象，没有时为 null */
    static JsonObject find(JsonArray rows, String field, String id) {
        for (JsonElement element : rows) {
            JsonObject row = element.getAsJsonObject();
            if (id != null && id.equals(string(row, field))) {
                return row;
            }
        }
        return null;
    }

    /** 数组里 field 的最大值加一 */
    static int nextId(JsonArray rows, String field) {
        int max = 0;
        for (JsonElement element : rows) {
            JsonElement value = element.getAsJsonObject().get(field);
            if (value != null && !value.isJsonNull()) {
                max = Math.max(max, value.getAsInt());
            }
        }
        return max + 1;
    }

    /** 第 page 页（从 1 起）的 size 条 */
    static JsonArray page(JsonArray rows, int page, int size) {
        JsonArray result = new JsonArray();
        for (int i = Math.max(0, (page - 1) * size); i < rows.size() && i < page * size; i++) {
            result.add(rows.get(i));
        }
        return result;
    }

    /** 金额保留两位小数 */
    static double money(double value) {
        return Math.round(value * 100) / 100.0;
    }

    /** 短信或邮件网关的替身：生成 6 位验证码，记下并打印在控制台 */
    static String sendCode(String to) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        codes.put(to, code);
        System.out.println("[验证码] " + to + ": " + code);
        return code;
    }

    /** 验证码对上时用掉它，否则拒绝 */
    static void checkCode(String to, String code) {
        if (code == null || !code.equals(codes.get(to))) {
            throw new Refusal("验证码错误");
        }
        codes.remove(to);
    }

    /** 最近发给 to 的验证码（控制台上打印的那个），没有时为 null */
    public static String sentCode(String to) {
        synchronized (LOCK) {
            return codes.get(to);
        }
    }

    static JsonObject findMember(String account) {
        for (JsonElement element : data.getAsJsonArray("members")) {
            JsonObject member = element.getAsJsonObject();
            if (account.equals(string(member, "uname")) || account.equals(string(member, "mobile"))
                    || account.equalsIgnoreCase(string(member, "email"))) {
                return member;
            }
        }
        return null;
    }

    static String string(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    static JsonObject ok(String msg, JsonElement result) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 1);
        answer.addProperty("msg", msg);
        if (result != null) {
            answer.add("result", result);
        }
        return answer;
    }

    static JsonObject refusal(int code, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("msg", msg);
        return answer;
    }

    /** 拒绝一个请求：code 默认 0，msg 是给用户看的原因 */
    static final class Refusal extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Refusal(String msg) {
            this(0, msg);
        }

        Refusal(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    // ---------------------------------------------------------------- 请求

    static final class Request {
        final String method;
        final String path;
        final String host;
        final Headers headers;
        /** 查询串和表单（urlencoded 或 multipart）里的文本参数 */
        final Map<String, String> params = new LinkedHashMap<>();
        /** multipart 里的文件 */
        final Map<String, byte[]> files = new LinkedHashMap<>();

        Request(HttpExchange exchange) throws IOException {
            method = exchange.getRequestMethod();
            path = exchange.getRequestURI().getPath();
            headers = exchange.getRequestHeaders();
            host = headers.getFirst("Host");
            parseForm(exchange.getRequestURI().getRawQuery(), params);
            byte[] body = readAll(exchange.getRequestBody());
            String type = headers.getFirst("Content-Type");
            if (body.length > 0 && type != null) {
                String lower = type.toLowerCase();
                if (lower.startsWith("application/x-www-form-urlencoded")) {
                    parseForm(new String(body, StandardCharsets.UTF_8), params);
                } else if (lower.startsWith("multipart/form-data")) {
                    Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
                    if (m.find()) {
                        parseMultipart(body, m.group(1), this);
                    }
                }
            }
        }

        /** 整数参数：没有时为 fallback，不是整数时拒绝 */
        int integer(String name, int fallback) {
            String value = params.get(name);
            if (value == null || value.trim().isEmpty()) {
                return fallback;
            }
            try {
                return Integer.parseInt(value.trim());
            } catch (NumberFormatException e) {
                throw new Refusal("参数错误：" + name);
            }
        }

        /** 必填参数，缺了就以 refusal 拒绝 */
        String require(String name, String refusal) {
            String value = params.get(name);
            if (value == null || value.trim().isEmpty()) {
                throw new Refusal(refusal);
            }
            return value.trim();
        }
    }

    private static void parseForm(String raw, Map<String, String> into) throws IOException {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            into.put(name, value);
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Request request) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2;
            int next = indexOf(body, delimiter, start);
            int split = indexOf(body, headerEnd, start);
            if (next < 0 || split < 0 || split > next) {
                break;
            }
            String partHeaders = new String(body, start, split - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, split + 4, Math.max(split + 4, next - 2));
            String name = headerAttribute(partHeaders, "name");
            if (name != null) {
                if (headerAttribute(partHeaders, "filename") != null) {
                    // 同名的几个文件（一次上传的几张图）都留下：第二个起名字后面加序号
                    request.files.put(request.files.containsKey(name) ? name + "." + request.files.size() : name, content);
                } else {
                    request.params.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String headerAttribute(String headers, String name) {
        Matcher m = Pattern.compile("(?i)(?<![\\w-])" + name + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] target, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - target.length; i++) {
            for (int j = 0; j < target.length; j++) {
                if (data[i + j] != target[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- 服务器

    private static void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        JsonObject answer;
        String session = null;
        try {
            Request request = new Request(exchange);
            Handler handler = ROUTES.get(request.path);
            if (handler == null) {
                status = 404;
                answer = refusal(0, "接口不存在：" + request.path);
            } else {
                synchronized (LOCK) {
                    issued = null;
                    answer = handler.handle(request);
                    session = issued;
                }
            }
        } catch (Refusal refusal) {
            answer = refusal(refusal.code, refusal.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            answer = refusal(0, "服务器正忙");
        }
        byte[] bytes = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        if (session != null) {
            exchange.getResponseHeaders().add("Set-Cookie", "token=" + session + "; Path=/");
        }
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * 在空闲端口上启动（只启动一次），返回地址如 http://127.0.0.1:PORT，并写进系统属性 baoxin.backend；已启动时也把
     * 系统属性指回这里（测试的每个 Robolectric 沙箱各载入一份本类，各有一个服务）
     */
    public static String start() {
        return start(0);
    }

    public static synchronized String start(int port) {
        if (server != null) {
            System.setProperty(BACKEND_PROPERTY, baseUrl);
            return baseUrl;
        }
        try {
            reset();
            server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.createContext("/", ShopBackend::serve);
        server.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "shop-backend");
            thread.setDaemon(true);
            return thread;
        }));
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty(BACKEND_PROPERTY, baseUrl);
        return baseUrl;
    }

    /** 重新读数据文件，丢掉所有会话和验证码 */
    public static void reset() {
        synchronized (LOCK) {
            try {
                String file = System.getProperty(DATA_PROPERTY, DEFAULT_DATA);
                data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8))
                        .getAsJsonObject();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            sessions.clear();
            codes.clear();
        }
    }

    /** 停止服务；下次 start() 重新读数据文件 */
    public static synchronized void stop() {
        if (server == null) {
            return;
        }
        server.stop(0);
        server = null;
        if (baseUrl.equals(System.getProperty(BACKEND_PROPERTY))) {
            System.clearProperty(BACKEND_PROPERTY);
        }
        baseUrl = null;
    }

    /** 参数：可选的端口号。打印地址后一直服务 */
    public static void main(String[] args) throws InterruptedException {
        String url = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(url);
        Thread.currentThread().join();
    }
}

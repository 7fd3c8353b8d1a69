/*
 * Stand-in for the backend of the take-out client com.jalberia.onemoreagain, which can't be had.
 * A small HTTP server (JDK com.sun.net.httpserver and Gson) that answers the endpoints the client
 * calls in its envelope {"code": 0 | 1 | 401, "msg": "...", "data": ...}, with the client models'
 * field names as JSON keys. Its state lives in memory, seeded from stubs/server/data.json; images
 * are served from stubs/server/img/ and from uploads. SMS codes are not sent: each is printed on
 * the console as "[SMS] <phone> <code>", the stand-in for an SMS gateway. Payments through Alipay
 * and WeChat are only prepared here (their SDKs never pay); the balance pays for real.
 * Start: java stubs.server.Server <port> [path/to/data.json]   (port 0 = any free port)
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

public class Server {
    private static final Gson GSON = new Gson();
    /** Merchants farther than this (metres) from the given position are not "nearby". */
    private static final double NEAR = 10000;
    /** An unpaid order times out after this many minutes. */
    private static final long PAY_MINUTES = 15;
    /** The price of an errand, and its three kinds as the errand form numbers them (1-3). */
    private static final double ERRAND_FEE = 9.0;
    private static final String[] ERRAND_KINDS = {"帮我送", "帮我取", "帮我买"};

    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(4, r -> {
        Thread t = new Thread(r, "stubs.server");
        t.setDaemon(true);
        return t;
    });
    private final File imgDir;
    private final JsonObject seed;
    private final JsonArray users, addresses, merchants, orders, errands, comments, messages;
    private final Map<String, Long> tokens = new HashMap<>();
    private final Map<String, JsonObject> bindTokens = new HashMap<>();
    private final Map<String, String> validCodes = new HashMap<>(), sentCodes = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Random random = new Random();
    private long nextId = 100000;

    /** A path the server refuses, for a test of a failed request; null refuses none. */
    public volatile String refused;
    /** The version /update.json offers; a test may set a newer one. */
    public volatile int versionCode;
    public volatile String versionName;

    public static Server start(int port) throws IOException {
        return start(port, "stubs/server/data.json");
    }

    public static Server start(int port, String dataPath) throws IOException {
        return new Server(port, new File(dataPath));
    }

    public static void main(String[] args) throws IOException {
        Server s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                args.length > 1 ? args[1] : "stubs/server/data.json");
        System.out.println("stubs.server running on http://127.0.0.1:" + s.getPort()
                + "/  (test user 13800138000, password 123456)");
    }

    private Server(int port, File data) throws IOException {
        seed = JsonParser.parseString(new String(Files.readAllBytes(data.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        imgDir = new File(data.getAbsoluteFile().getParentFile(), "img");
        users = seed.getAsJsonArray("users");
        addresses = seed.getAsJsonArray("addresses");
        merchants = seed.getAsJsonArray("merchants");
        errands = seed.getAsJsonArray("errands");
        comments = seed.getAsJsonArray("comments");
        messages = seed.getAsJsonArray("messages");
        orders = new JsonArray();
        JsonObject update = seed.getAsJsonObject("update");
        versionCode = Integer.getInteger("stubs.server.versionCode", i(update, "versionCode"));
        versionName = System.getProperty("stubs.server.versionName", s(update, "versionName"));
        for (JsonArray a : Arrays.asList(errands, comments, messages)) {
            for (JsonElement e : a) {
                JsonObject o = e.getAsJsonObject();
                String date = ago(l(o, "minutesAgo"));
                o.addProperty(a == errands ? "orderDate" : a == comments ? "appraiseDate" : "msgDateString", date);
            }
        }
        // Seeded orders are priced like new ones, oldest first (so "new customer" comes out right).
        List<JsonObject> seeded = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("orders")) seeded.add(e.getAsJsonObject());
        seeded.sort(Comparator.comparingLong(o -> -l(o, "minutesAgo")));
        for (JsonObject so : seeded) {
            JsonObject u = find(users, "userId", l(so, "userId")), m = find(merchants, "merchantId", l(so, "merchantId"));
            JsonObject o = newOrder(l(so, "orderId"), u, m, find(addresses, "userRecvAddressId", l(so, "userRecvAddressId")),
                    price(m, u, so.get("commodityList").toString()), ago(l(so, "minutesAgo")), s(so, "remark"), "");
            o.addProperty("status", i(so, "status"));
            for (String k : new String[]{"paySource", "isComment", "userCancleReason"}) {
                if (so.has(k)) o.add(k, so.get(k));
            }
            orders.add(o);
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The errand orders as JSON, the newest last. */
    public synchronized String errands() {
        return errands.toString();
    }

    /** The last code "sent" to this phone, or null. */
    public synchronized String lastSmsCode(String phone) {
        return sentCodes.get(phone);
    }

    /** The XG push token the user with this phone last bound (xingeBind), or "". */
    public synchronized String xingeToken(String phone) {
        return s(find(users, "mobilePhone", phone), "xingeToken");
    }

    // ---------------------------------------------------------------- transport

    private static class Req {
        final Map<String, String> params = new HashMap<>();
        String base;
        byte[] file;

        String p(String k) {
            String v = params.get(k);
            return v == null ? "" : v.trim();
        }

        long num(String k) {
            try {
                return Long.parseLong(p(k));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        double dnum(String k) {
            try {
                return Double.parseDouble(p(k));
            } catch (NumberFormatException e) {
                return 0;
            }
        }
    }

    /** A refused request: code 1 (or 401 for an unknown token) and a message the client shows. */
    private static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private static Fail fail(String msg) {
        return new Fail(1, msg);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            Req r = new Req();
            r.base = "http://" + ex.getRequestHeaders().getFirst("Host");
            form(ex.getRequestURI().getRawQuery(), r.params);
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/")) {
                r.file = filePart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
            } else {
                form(new String(body, StandardCharsets.UTF_8), r.params);
            }
            if (path.startsWith("/img/")) {
                byte[] img = image(path.substring(5));
                send(ex, img == null ? 404 : 200, path.endsWith(".png") ? "image/png" : "image/jpeg", img == null ? new byte[0] : img);
                return;
            }
            JsonObject pages = seed.getAsJsonObject("pages");
            if (pages.has(path)) {
                send(ex, 200, "text/html; charset=utf-8", s(pages, path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            JsonObject env = new JsonObject();
            synchronized (this) {
                try {
                    env.add("data", route(path, r));
                    env.addProperty("code", 0);
                    env.addProperty("msg", "成功");
                } catch (Fail f) {
                    env.addProperty("code", f.code);
                    env.addProperty("msg", f.getMessage());
                }
            }
            if (path.equals("/update.json")) env = env.getAsJsonObject("data");
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static void form(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int eq = kv.indexOf('=');
            if (eq > 0) {
                into.put(URLDecoder.decode(kv.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }

    /** The bytes of the multipart part named "file". */
    private static byte[] filePart(byte[] body, String boundary) {
        String s = new String(body, StandardCharsets.ISO_8859_1);
        int head = s.indexOf("name=\"file");
        if (head < 0) return null;
        int start = s.indexOf("\r\n\r\n", head) + 4;
        int end = s.indexOf("\r\n--" + boundary, start);
        return start < 4 || end < start ? null : Arrays.copyOfRange(body, start, end);
    }

    private byte[] image(String name) throws IOException {
        synchronized (this) {
            if (uploads.containsKey(name)) return uploads.get(name);
        }
        File f = new File(imgDir, name);
        return name.matches("[\\w.-]+") && f.isFile() ? Files.readAllBytes(f.toPath()) : null;
    }

    private static String img(Req r, String name) {
        return name.isEmpty() ? "" : r.base + "/img/" + name;
    }

    // ---------------------------------------------------------------- endpoints

    private JsonElement route(String path, Req r) {
        if (path.equals(refused)) throw fail("服务器繁忙");
        switch (path) {
            // sign-in and profile
            case "/app/user/sendMsgCode": sendCode(r.p("mobilePhone")); return null;
            case "/app/user/login": return login(r);
            case "/app/user/mobileLogin": return mobileLogin(r);
            case "/app/user/qqLogin": return thirdLogin("qqopenId", r.p("openid"));
            case "/app/user/wechatLogin": return thirdLogin("openId", r.p("code"));
            case "/app/user/logout": tokens.remove(r.p("token")); return null;
            case "/app/user/info": return userJson(r, user(r));
            case "/app/user/updateUserName": return updateUserName(r);
            case "/app/user/updatePwd": return updatePwd(r);
            case "/app/user/resetPwd": return resetPwd(r);
            case "/app/user/sendMsgCodeAtSetPayPwd": sendCode(s(user(r), "mobilePhone")); return null;
            case "/app/user/updatePayPwd": return updatePayPwd(r);
            case "/app/user/sendMsgCodeAtChangeMobilePhone": user(r); sendCode(freePhone(r)); return null;
            case "/app/user/updateMobilePhone": return updateMobilePhone(r);
            case "/res/upload": return upload(r);
            case "/app/user/udpateHeadImage": return updateHeadImage(r);
            case "/app/user/qqbind": return bind(r, "qqopenId", r.p("openid"), "QQ");
            case "/app/user/wechatbind": return bind(r, "openId", r.p("code"), "微信");
            case "/app/user/removeQQbind": user(r).addProperty("qqopenId", ""); return null;
            case "/app/user/removeWechatbind": user(r).addProperty("openId", ""); return null;
            case "/app/user/xingeBind": user(r).addProperty("xingeToken", r.p("xingeToken")); return null;
            case "/app/user/msglist": return messageList(r);
            // addresses
            case "/app/address/list": return addressList(r);
            case "/app/address/add": return saveAddress(r, null);
            case "/app/address/update": return saveAddress(r, address(user(r), r.num("userRecvAddressId")));
            case "/app/address/delete": addresses.remove(address(user(r), r.num("userRecvAddressId"))); return null;
            // home, merchants, goods
            case "/app/merchant/isAgentOpen": return isAgentOpen(r);
            case "/app/ad/list": return adList(r);
            case "/app/category/topList": return topCategories(r);
            case "/app/merchant/nearbyList": return merchantList(r, m -> true);
            case "/app/merchant/list": return merchantList(r, m -> r.p("categroyCode").isEmpty() || r.p("categroyCode").equals(s(m, "topCategroyCode")));
            case "/app/merchant/search": return merchantList(r, m -> matches(m, r.p("shopName")));
            case "/app/merchant/detail": return trader(r, merchant(r), r.dnum("latitude"), r.dnum("longitude"));
            case "/app/activity/merchantList": return group(activities(merchant(r)));
            case "/app/res/merchant": return merchantPictures(r);
            case "/app/merchant/categoryList": return group(merchant(r).getAsJsonArray("categories"));
            case "/app/commodity/list/activity": return goodsList(r, false);
            case "/app/commodity/hot/activity": return goodsList(r, true);
            // areas
            case "/app/area/list": return areas(null, 2);
            case "/app/area/provinceList": return areas(null, 1);
            case "/app/area/cityList": return areas(r.p("parentId"), 1);
            case "/app/area/areaList": return areas(r.p("parentId"), 1);
            // orders
            case "/app/order/checkAndGetPrice": return checkAndGetPrice(r);
            case "/app/order/add": return createOrder(r);
            case "/app/order/takeoutList": return orderList(r);
            case "/app/order/takeoutDetail": return orderJson(r, order(user(r), r.num("orderId")));
            case "/app/order/userCancle": return cancelOrder(r);
            case "/app/order/remind": return remind(r);
            case "/app/order/userAffirm": return changeStatus(r, 64, "订单已完成", "请确认订单已送达后再操作", 16, 2048);
            case "/app/order/userReturn": return changeStatus(r, 128, "退款申请已提交", "仅已完成的订单可以申请售后", 64);
            case "/app/order/errandDetail": return errandJson(errand(user(r), r.num("orderId")));
            case "/api/member/getEvaluateList": return addErrand(r);
            case "/app/order/getAlipayOrder": return alipayOrder(r);
            case "/app/order/getWechatOrder": return wechatOrder(r);
            case "/app/order/payUseBalance": return payUseBalance(r);
            // comments, coupons, employ
            case "/app/comment/add": return addComment(r);
            case "/app/comment/errandAdd": return addErrandComment(r);
            case "/app/comment/myComment": return commentList(r, "userId", l(user(r), "userId"));
            case "/app/comment/merchantList": return commentList(r, "merchantId", r.num("merchantId"));
            case "/api/member/getCouponFromPlat": return coupons(r, 0);
            case "/api/member/getCouponFromTrader": return coupons(r, 1);
            case "/api/member/getEmploy": return page(r, list(seed.getAsJsonArray("employ")));
            case "/update.json": return updateInfo(r);
            default: throw new Fail(404, "接口不存在：" + path);
        }
    }

    // ---------------------------------------------------------------- users

    /** The signed-in user; 401 only for a non-empty token the server does not know. */
    private JsonObject user(Req r) {
        String t = r.p("token");
        if (t.isEmpty()) throw fail("请先登录");
        Long id = tokens.get(t);
        if (id == null) throw new Fail(401, "登录已失效，请重新登录");
        return find(users, "userId", id);
    }

    private JsonObject userJson(Req r, JsonObject u) {
        return obj("userId", l(u, "userId"), "userName", s(u, "userName"), "mobilePhone", s(u, "mobilePhone"),
                "headImageUrl", img(r, s(u, "head")), "openId", s(u, "openId"), "qqopenId", s(u, "qqopenId"), "balance", d(u, "balance"));
    }

    private JsonObject session(JsonObject u) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, l(u, "userId"));
        return obj("status", 1, "result", t);
    }

    private void sendCode(String phone) {
        if (!phone.matches("1\\d{10}")) throw fail("请输入正确的手机号码");
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        validCodes.put(phone, code);
        sentCodes.put(phone, code);
        System.out.println("[SMS] " + phone + " " + code);
    }

    private void checkCode(String phone, String code) {
        if (code.isEmpty() || !code.equals(validCodes.get(phone))) throw fail("验证码错误");
        validCodes.remove(phone);
    }

    private JsonObject login(Req r) {
        String name = r.p("userName"), pwd = r.p("passWord");
        for (JsonElement e : users) {
            JsonObject u = e.getAsJsonObject();
            boolean named = name.equals(s(u, "mobilePhone")) || name.equals(s(u, "userName"));
            if (named && !pwd.isEmpty() && pwd.equals(s(u, "passWord"))) return session(u);
        }
        throw fail("账号或密码错误");
    }

    /** SMS sign-in; an unknown phone is registered; a bind token attaches its QQ or WeChat account. */
    private JsonObject mobileLogin(Req r) {
        String phone = r.p("mobilePhone");
        checkCode(phone, r.p("msgCode"));
        JsonObject bound = null;
        if (!r.p("bindToken").isEmpty()) {
            bound = bindTokens.remove(r.p("bindToken"));
            if (bound == null) throw fail("授权已失效，请重新登录");
        }
        JsonObject u = find(users, "mobilePhone", phone);
        if (u == null) {
            u = obj("userId", ++nextId, "userName", "用户" + phone.substring(7), "mobilePhone", phone, "passWord", "",
                    "payPwd", "", "balance", 0.0, "head", "", "openId", "", "qqopenId", "");
            users.add(u);
        }
        if (bound != null) {
            for (String k : bound.keySet()) u.add(k, bound.get(k));
        }
        return session(u);
    }

    /** QQ or WeChat sign-in: a known account signs in, a new one answers status 2 with a bind token. */
    private JsonObject thirdLogin(String field, String openId) {
        if (openId.isEmpty()) throw fail("授权失败，请重试");
        JsonObject u = find(users, field, openId);
        if (u != null) return session(u);
        String bindToken = UUID.randomUUID().toString().replace("-", "");
        bindTokens.put(bindToken, obj(field, openId));
        return obj("status", 2, "result", bindToken);
    }

    private JsonObject bind(Req r, String field, String openId, String what) {
        JsonObject u = user(r);
        if (openId.isEmpty()) throw fail("授权失败，请重试");
        JsonObject other = find(users, field, openId);
        if (other != null && other != u) throw fail("该" + what + "账号已绑定其他用户");
        u.addProperty(field, openId);
        return null;
    }

    private JsonObject updateUserName(Req r) {
        JsonObject u = user(r);
        String name = r.p("userName");
        if (name.isEmpty() || name.length() > 20) throw fail("昵称为1到20个字");
        u.addProperty("userName", name);
        return userJson(r, u);
    }

    private static String newPassword(String pwd) {
        if (pwd.length() < 6 || pwd.length() > 20) throw fail("密码为6到20位");
        return pwd;
    }

    private JsonObject updatePwd(Req r) {
        JsonObject u = user(r);
        if (!r.p("oldPwd").equals(s(u, "passWord"))) throw fail("原密码错误");
        u.addProperty("passWord", newPassword(r.p("pwd")));
        return userJson(r, u);
    }

    private JsonObject resetPwd(Req r) {
        JsonObject u = find(users, "mobilePhone", r.p("mobilePhone"));
        if (u == null) throw fail("该手机号尚未注册");
        String pwd = newPassword(r.p("passWord"));
        checkCode(r.p("mobilePhone"), r.p("msgCode"));
        u.addProperty("passWord", pwd);
        return userJson(r, u);
    }

    private JsonObject updatePayPwd(Req r) {
        JsonObject u = user(r);
        if (!r.p("payPwd").matches("\\d{6}")) throw fail("支付密码为6位数字");
        checkCode(s(u, "mobilePhone"), r.p("msgCode"));
        u.addProperty("payPwd", r.p("payPwd"));
        return userJson(r, u);
    }

    /** The new phone of the signed-in user, if no other account has it. */
    private String freePhone(Req r) {
        JsonObject other = find(users, "mobilePhone", r.p("mobilePhone"));
        if (other != null && other != user(r)) throw fail("该手机号已被其他账号绑定");
        return r.p("mobilePhone");
    }

    private JsonObject updateMobilePhone(Req r) {
        JsonObject u = user(r);
        String phone = freePhone(r);
        checkCode(phone, r.p("msgCode"));
        u.addProperty("mobilePhone", phone);
        return userJson(r, u);
    }

    private JsonObject upload(Req r) {
        user(r);
        if (r.file == null || r.file.length == 0) throw fail("请选择图片");
        String id = "upload" + (++nextId) + ".jpg";
        uploads.put(id, r.file);
        return obj("resourceId", id);
    }

    private JsonObject updateHeadImage(Req r) {
        JsonObject u = user(r);
        if (!uploads.containsKey(r.p("headImageResId"))) throw fail("图片不存在，请重新上传");
        u.addProperty("head", r.p("headImageResId"));
        return userJson(r, u);
    }

    private void message(long userId, String title, String content, long orderId) {
        messages.add(obj("msgId", ++nextId, "userId", userId, "title", title, "content", content,
                "msgDateString", now(), "orderId", orderId));
    }

    private JsonObject messageList(Req r) {
        long uid = l(user(r), "userId");
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : messages) {
            if (l(e.getAsJsonObject(), "userId") == uid) list.add(e.getAsJsonObject());
        }
        list.sort(Comparator.comparing((JsonObject o) -> s(o, "msgDateString")).thenComparing(o -> l(o, "msgId")).reversed());
        return page(r, list);
    }

    // ---------------------------------------------------------------- addresses

    private JsonObject address(JsonObject u, long id) {
        JsonObject a = find(addresses, "userRecvAddressId", id);
        if (a == null || l(a, "userId") != l(u, "userId")) throw fail("收货地址不存在");
        return a;
    }

    private JsonObject addressList(Req r) {
        long uid = l(user(r), "userId");
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : addresses) {
            if (l(e.getAsJsonObject(), "userId") == uid) list.add(e.getAsJsonObject());
        }
        return group(list);
    }

    private JsonObject saveAddress(Req r, JsonObject a) {
        JsonObject u = user(r);
        if (r.p("linkName").isEmpty() || r.p("linkPhone").isEmpty() || r.p("address").isEmpty()) throw fail("请填写完整的收货信息");
        if (a == null) {
            a = obj("userRecvAddressId", ++nextId, "userId", l(u, "userId"));
            addresses.add(a);
        }
        for (String k : new String[]{"province", "city", "area", "address", "linkName", "linkPhone"}) a.addProperty(k, r.p(k));
        a.addProperty("longitude", r.dnum("longitude"));
        a.addProperty("latitude", r.dnum("latitude"));
        boolean isDefault = r.p("isDefault").equals("true");
        if (isDefault) {
            for (JsonElement e : addresses) {
                if (l(e.getAsJsonObject(), "userId") == l(u, "userId")) e.getAsJsonObject().addProperty("isDefault", false);
            }
        }
        a.addProperty("isDefault", isDefault);
        return a;
    }

    // ---------------------------------------------------------------- areas, home

    private static String norm(String name) {
        return name == null ? "" : name.trim().replaceAll("(省|市|区|县)$", "");
    }

    private static JsonObject named(JsonArray list, String name) {
        for (JsonElement e : list) {
            if (norm(s(e.getAsJsonObject(), "name")).equals(norm(name))) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject isAgentOpen(Req r) {
        JsonObject p = named(seed.getAsJsonArray("areas"), r.p("province"));
        JsonObject c = p == null ? null : named(p.getAsJsonArray("childList"), r.p("city"));
        JsonObject a = c == null ? null : named(c.getAsJsonArray("childList"), r.p("area"));
        return obj("isResult", a != null && a.get("open").getAsBoolean());
    }

    /** Provinces (parentId null) or the children of parentId, with depth levels of childList. */
    private JsonObject areas(String parentId, int depth) {
        JsonArray list = seed.getAsJsonArray("areas");
        if (parentId != null) {
            JsonObject parent = null;
            for (JsonElement p : list) {
                if (s(p.getAsJsonObject(), "id").equals(parentId)) parent = p.getAsJsonObject();
                for (JsonElement c : p.getAsJsonObject().getAsJsonArray("childList")) {
                    if (s(c.getAsJsonObject(), "id").equals(parentId)) parent = c.getAsJsonObject();
                }
            }
            if (parent == null) throw fail("地区不存在");
            list = parent.getAsJsonArray("childList");
        }
        return group(areaLevel(list, depth));
    }

    private static JsonArray areaLevel(JsonArray list, int depth) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list) {
            JsonObject a = e.getAsJsonObject();
            JsonArray children = depth > 1 && a.has("childList") ? areaLevel(a.getAsJsonArray("childList"), depth - 1) : new JsonArray();
            out.add(obj("id", l(a, "id"), "name", s(a, "name"), "childList", children));
        }
        return out;
    }

    private JsonObject adList(Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("ads")) {
            String link = s(e.getAsJsonObject(), "link");
            list.add(obj("coverUrl", img(r, s(e.getAsJsonObject(), "cover")), "linkUrl", link.isEmpty() ? "" : r.base + link));
        }
        return group(list);
    }

    private JsonObject topCategories(Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("topCategories")) {
            JsonObject c = e.getAsJsonObject();
            list.add(obj("name", s(c, "name"), "categoryCode", s(c, "categoryCode"), "iconUrl", img(r, s(c, "icon"))));
        }
        return group(list);
    }

    /** The signed-in user's coupons of one kind: 0 the platform's, 1 the merchants'. */
    private JsonObject coupons(Req r, int type) {
        long uid = l(user(r), "userId");
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("coupons")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            if (i(c, "type") != type || l(c, "userId") != uid) continue;
            c.addProperty("endTime", parse(s(c, "endDate")));
            list.add(c);
        }
        return group(list);
    }

    private JsonObject updateInfo(Req r) {
        JsonObject u = seed.getAsJsonObject("update");
        return obj("versionCode", versionCode, "versionName", versionName, "url", r.base + s(u, "apk"),
                "content", s(u, "content"));
    }

    // ---------------------------------------------------------------- merchants and goods

    private JsonObject merchant(Req r) {
        JsonObject m = find(merchants, "merchantId", r.num("merchantId"));
        if (m == null) throw fail("商家不存在");
        return m;
    }

    /** A merchant as TraderModel, with its distance in metres from (lat, lng) when given. */
    private JsonObject trader(Req r, JsonObject m, double lat, double lng) {
        JsonObject t = m.deepCopy();
        for (String k : new String[]{"head", "pictures", "categories", "activities", "goods", "riderName", "riderPhone"}) t.remove(k);
        t.addProperty("headImageUrl", img(r, s(m, "head")));
        t.addProperty("dist", lat == 0 && lng == 0 ? 0 : Math.round(distance(lat, lng, d(m, "latitude"), d(m, "longitude"))));
        t.add("activityList", activities(m));
        return t;
    }

    /** The merchant's activities as ActiveModel, its goods' special prices included. */
    private static JsonArray activities(JsonObject m) {
        JsonArray out = new JsonArray();
        for (JsonElement e : m.getAsJsonArray("activities")) {
            JsonObject a = e.getAsJsonObject();
            out.add(obj("activityId", l(a, "activityId"), "merchantId", l(m, "merchantId"), "kind", i(a, "kind"), "title", s(a, "title")));
        }
        for (JsonElement g : m.getAsJsonArray("goods")) {
            for (JsonElement e : g.getAsJsonObject().getAsJsonArray("activityList")) {
                JsonObject a = e.getAsJsonObject();
                out.add(obj("activityId", l(a, "activityId"), "merchantId", l(m, "merchantId"), "kind", i(a, "kind"),
                        "title", s(g.getAsJsonObject(), "name") + s(a, "title")));
            }
        }
        return out;
    }

    private static boolean matches(JsonObject m, String key) {
        if (s(m, "shopName").contains(key)) return true;
        for (JsonElement g : m.getAsJsonArray("goods")) {
            if (s(g.getAsJsonObject(), "name").contains(key)) return true;
        }
        return false;
    }

    /** Merchants passing the filter and near the given position, sorted by "order" (1 rating, 2 distance, 5 sales). */
    private JsonObject merchantList(Req r, Predicate<JsonObject> filter) {
        double lat = r.dnum("latitude"), lng = r.dnum("longitude");
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : merchants) {
            JsonObject m = e.getAsJsonObject();
            if (!filter.test(m)) continue;
            JsonObject t = trader(r, m, lat, lng);
            if (d(t, "dist") <= NEAR) list.add(t);
        }
        switch (r.p("order")) {
            case "1": list.sort(Comparator.comparingDouble(t -> -d(t, "overallScore"))); break;
            case "2": list.sort(Comparator.comparingDouble(t -> d(t, "dist"))); break;
            case "5": list.sort(Comparator.comparingDouble(t -> -d(t, "salesVolume"))); break;
            default: break;
        }
        return page(r, list);
    }

    private JsonObject merchantPictures(Req r) {
        List<String> list = new ArrayList<>();
        for (JsonElement e : merchant(r).getAsJsonArray("pictures")) list.add(img(r, e.getAsString()));
        return group(list);
    }

    private JsonObject goodsList(Req r, boolean hot) {
        JsonObject m = merchant(r);
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : m.getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject().deepCopy();
            g.addProperty("coverUrl", img(r, s(g, "cover")));
            g.remove("cover");
            g.addProperty("merchantId", l(m, "merchantId"));
            g.addProperty("shopName", s(m, "shopName"));
            for (JsonElement spec : g.getAsJsonArray("specList")) {
                spec.getAsJsonObject().addProperty("merchantId", l(m, "merchantId"));
                spec.getAsJsonObject().addProperty("commodityId", l(g, "commodityId"));
            }
            for (JsonElement a : g.getAsJsonArray("activityList")) {
                a.getAsJsonObject().addProperty("merchantId", l(m, "merchantId"));
                a.getAsJsonObject().addProperty("status", 1);
            }
            list.add(g);
        }
        if (hot) {
            list.sort(Comparator.comparingDouble(g -> -d(g, "salesVolume")));
            list = list.subList(0, Math.min(5, list.size()));
        }
        return group(list);
    }

    // ---------------------------------------------------------------- prices and orders

    private static JsonObject goodsOf(JsonObject m, long commodityId) {
        return find(m.getAsJsonArray("goods"), "commodityId", commodityId);
    }

    /** A special price: type 2 is a discount in tenths of the price, any other type the price itself. */
    private static double specialPrice(JsonObject a, double price) {
        return i(a, "specialPriceType") == 2 ? price * d(a, "specialPriceValue") / 10 : d(a, "specialPriceValue");
    }

    /** Whether the user has had an order at this merchant that was not cancelled, timed out or left unpaid. */
    private boolean isNewUser(JsonObject u, JsonObject m) {
        for (JsonElement e : orders) {
            JsonObject o = e.getAsJsonObject();
            int st = i(o, "status");
            if (l(o, "userId") == l(u, "userId") && l(o, "merchantId") == l(m, "merchantId") && st != 1 && st != 8 && st != 32 && st != 1024) return false;
        }
        return true;
    }

    /**
     * Prices the cart the client sends (commodityList, as checkAndGetPriceModel) from the merchant's
     * own goods, specs, special prices (within their limits), cutlery and delivery fees, the best
     * full reduction, gifts and the new-customer reduction. "_lines" holds the order lines.
     */
    private JsonObject price(JsonObject m, JsonObject u, String commodityList) {
        JsonArray lines;
        try {
            lines = JsonParser.parseString(commodityList).getAsJsonArray();
        } catch (RuntimeException e) {
            lines = new JsonArray();
        }
        if (lines.size() == 0) throw fail("请先选择商品");
        JsonArray checked = new JsonArray(), orderLines = new JsonArray();
        Map<Long, Integer> specialsUsed = new HashMap<>();
        double comPrice = 0, cutlery = 0, specialDec = 0;
        for (JsonElement e : lines) {
            JsonObject line = e.getAsJsonObject();
            JsonObject g = goodsOf(m, l(line, "commodityId"));
            int qty = i(line, "quantity");
            if (g == null || qty <= 0) throw fail("商品已下架，请重新选择");
            double base = d(g, "price"), cost = d(g, "cutleryCost");
            long specId = l(line, "specId");
            String specName = "";
            for (JsonElement se : g.getAsJsonArray("specList")) {
                JsonObject spec = se.getAsJsonObject();
                if (specId > 0 ? l(spec, "commoditySpecId") == specId : s(spec, "specName").equals(s(line, "specName"))) {
                    specName = s(spec, "specName");
                    cost = d(spec, "cutleryCost");
                    if (specId > 0) base = d(spec, "price");
                }
            }
            if (specId > 0 && specName.isEmpty()) throw fail("商品规格已变更，请重新选择");
            double unit = base;
            JsonArray acts = new JsonArray();
            long activityId = l(line, "activityIds");
            if (activityId > 0) {
                JsonObject a = find(g.getAsJsonArray("activityList"), "activityId", activityId);
                if (a != null && specialsUsed.merge(activityId, qty, Integer::sum) <= i(a, "limitQuantity")) {
                    acts.add(a);
                    unit = specialPrice(a, base);
                    specialDec += (base - unit) * qty;
                }
            }
            comPrice += unit * qty;
            cutlery += cost * qty;
            checked.add(obj("commodityId", l(g, "commodityId"), "quantity", qty, "comName", s(g, "name") + specName, "specName", specName,
                    "unitPrice", base, "cutleryCost", cost, "specId", specId, "activityIds", activityId, "activityList", acts));
            orderLines.add(obj("commodityId", l(g, "commodityId"), "commodityName", s(g, "name"), "unitPrice", base, "price", round(unit * qty),
                    "quantity", qty, "specName", specName, "specId", specId, "cover", s(g, "cover"), "cutleryCost", round(cost * qty), "activityList", acts));
        }
        JsonObject manjian = null, xinke = null;
        JsonArray giftIds = new JsonArray(), giftTitles = new JsonArray(), gifts = new JsonArray();
        boolean newUser = isNewUser(u, m);
        for (JsonElement e : m.getAsJsonArray("activities")) {
            JsonObject a = e.getAsJsonObject();
            int kind = i(a, "kind");
            if (kind == 1 && comPrice >= d(a, "full") && (manjian == null || d(a, "reduce") > d(manjian, "reduce"))) manjian = a;
            if (kind == 5 && newUser) xinke = a;
            if (kind == 2 && comPrice >= d(a, "full")) {
                giftIds.add(l(a, "activityId"));
                giftTitles.add(s(a, "title"));
                gifts.add(s(a, "giveComName"));
            }
        }
        double manjianDec = manjian == null ? 0 : d(manjian, "reduce"), xinkeDec = xinke == null ? 0 : d(xinke, "reduce");
        double delivery = d(m, "deliveryCost");
        JsonObject p = obj("merchantId", l(m, "merchantId"), "deliveryCust", delivery, "cutleryCost", round(cutlery),
                "comPrice", round(comPrice), "totalPrice", round(comPrice + specialDec + cutlery + delivery), "commodityActivityDecPrice", round(specialDec),
                "manjianActivityId", manjian == null ? 0 : l(manjian, "activityId"), "manjianTitle", manjian == null ? "" : s(manjian, "title"), "manjianDecMoney", manjianDec,
                "isNewUser", newUser, "xinkeActivityId", xinke == null ? 0 : l(xinke, "activityId"), "xinkeTitle", xinke == null ? "" : s(xinke, "title"), "xinkeDecMoney", xinkeDec,
                "manzengActivityIdList", giftIds, "manzengTitleList", giftTitles, "commodityIdList", checked,
                "payMoney", round(Math.max(0, comPrice + cutlery + delivery - manjianDec - xinkeDec)), "distance", 0);
        p.add("_lines", orderLines);
        p.add("_gifts", gifts);
        return p;
    }

    private static boolean inPolygon(JsonObject m, double lat, double lng) {
        JsonArray poly = m.getAsJsonArray("busScopeList");
        boolean in = false;
        for (int a = 0, b = poly.size() - 1; a < poly.size(); b = a++) {
            JsonObject p = poly.get(a).getAsJsonObject(), q = poly.get(b).getAsJsonObject();
            double plat = d(p, "latitude"), plng = d(p, "longitude"), qlat = d(q, "latitude"), qlng = d(q, "longitude");
            if ((plat > lat) != (qlat > lat) && lng < (qlng - plng) * (lat - plat) / (qlat - plat) + plng) in = !in;
        }
        return in;
    }

    private JsonObject checkAndGetPrice(Req r) {
        JsonObject u = user(r), m = merchant(r);
        JsonObject p = price(m, u, r.p("commodityList"));
        if (r.num("userRecvAddressId") > 0) {
            JsonObject a = address(u, r.num("userRecvAddressId"));
            p.addProperty("distance", Math.round(distance(d(a, "latitude"), d(a, "longitude"), d(m, "latitude"), d(m, "longitude"))));
        }
        p.remove("_lines");
        p.remove("_gifts");
        return p;
    }

    private JsonObject newOrder(long id, JsonObject u, JsonObject m, JsonObject a, JsonObject p, String date, String remark, String appointment) {
        JsonArray lines = p.getAsJsonArray("_lines"), gifts = new JsonArray();
        for (int k = 0; k < lines.size(); k++) {
            lines.get(k).getAsJsonObject().addProperty("orderCommodityId", id * 100 + k + 1);
            lines.get(k).getAsJsonObject().addProperty("orderId", id);
        }
        for (JsonElement g : p.getAsJsonArray("_gifts")) gifts.add(obj("orderId", id, "giveComName", g.getAsString()));
        return obj("orderId", id, "userId", l(u, "userId"), "userName", s(u, "userName"), "userMobilePhone", s(u, "mobilePhone"),
                "merchantId", l(m, "merchantId"), "shopName", s(m, "shopName"), "head", s(m, "head"), "shopMobilePhone", s(m, "orderingPhone"),
                "merchantPhone", s(m, "mobilePhone"), "shopAddress", s(m, "province") + s(m, "city") + s(m, "area") + s(m, "address"),
                "status", 1, "orderDate", date, "paySource", "未支付", "isComment", false, "remark", remark,
                "isAppointment", !appointment.isEmpty(), "appointmentTime", appointment.isEmpty() ? "尽快送达" : appointment,
                "receiveName", s(a, "linkName"), "receiveMobilePhone", s(a, "linkPhone"),
                "receiveAddress", s(a, "province") + s(a, "city") + s(a, "area") + s(a, "address"),
                "receiveLatitude", s(a, "latitude"), "receiveLongitude", s(a, "longitude"),
                "distance", Math.round(distance(d(a, "latitude"), d(a, "longitude"), d(m, "latitude"), d(m, "longitude"))),
                "delivery", i(m, "isSysDelivery") == 1 ? "平台专送" : "商家配送", "deliveryName", s(m, "riderName"), "deliveryPhone", s(m, "riderPhone"),
                "deliveryCost", d(p, "deliveryCust"), "cutleryCost", d(p, "cutleryCost"), "payMoney", d(p, "payMoney"),
                "manjian", s(p, "manjianTitle"), "manjianMoney", round(-d(p, "manjianDecMoney")), "xinke", s(p, "xinkeTitle"), "xinkeMoney", round(-d(p, "xinkeDecMoney")),
                "commodityList", lines, "manzengList", gifts);
    }

    private JsonObject createOrder(Req r) {
        JsonObject u = user(r), m = merchant(r);
        if (r.num("userRecvAddressId") <= 0) throw fail("请选择收货地址");
        JsonObject a = address(u, r.num("userRecvAddressId"));
        if (!inPolygon(m, d(a, "latitude"), d(a, "longitude"))) throw fail("收货地址不在商家的配送范围内");
        JsonObject p = price(m, u, r.p("commodityList"));
        if (d(p, "comPrice") < d(m, "startPrice")) throw fail("商品金额未达到起送价¥" + d(m, "startPrice"));
        if (Math.abs(r.dnum("payMoney") - d(p, "payMoney")) > 0.005) throw fail("订单金额有变化，请重新确认订单");
        if (!r.p("manzenActivityIds").equals(p.getAsJsonArray("manzengActivityIdList").toString().replaceAll("[\\[\\]]", ""))) throw fail("满赠活动有变化，请重新确认订单");
        String appointment = r.p("isAppointment").equals("true") ? r.p("appointmentTime") : "";
        JsonObject o = newOrder(++nextId, u, m, a, p, now(), r.p("remark"), appointment);
        orders.add(o);
        message(l(u, "userId"), "订单已提交", "您在" + s(m, "shopName") + "的订单已提交，请在" + PAY_MINUTES + "分钟内完成支付", l(o, "orderId"));
        return obj("result", l(o, "orderId"));
    }

    /** An unpaid order past its pay window times out. */
    private static JsonObject timeout(JsonObject o) {
        if (i(o, "status") == 1 && parse(s(o, "orderDate")) + PAY_MINUTES * 60000 < System.currentTimeMillis()) o.addProperty("status", 1024);
        return o;
    }

    private JsonObject order(JsonObject u, long orderId) {
        JsonObject o = find(orders, "orderId", orderId);
        if (o == null || l(o, "userId") != l(u, "userId")) throw fail("订单不存在");
        return timeout(o);
    }

    private JsonObject labelled(JsonObject o) {
        JsonArray label = seed.getAsJsonObject("statusLabels").getAsJsonArray(s(o, "status"));
        o.addProperty("statusLabel", label == null ? "" : label.get(0).getAsString());
        o.addProperty("dispatchStatusLabel", label == null ? "" : label.get(1).getAsString());
        return o;
    }

    /** An order as BillDetailTakeOutModel. */
    private JsonObject orderJson(Req r, JsonObject o) {
        JsonObject t = labelled(o.deepCopy());
        t.addProperty("headImageUrl", img(r, s(o, "head")));
        t.remove("head");
        for (JsonElement e : t.getAsJsonArray("commodityList")) {
            e.getAsJsonObject().addProperty("coverUrl", img(r, s(e.getAsJsonObject(), "cover")));
            e.getAsJsonObject().remove("cover");
        }
        return t;
    }

    private JsonObject orderList(Req r) {
        long uid = l(user(r), "userId");
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : orders) {
            if (l(e.getAsJsonObject(), "userId") == uid) list.add(orderJson(r, timeout(e.getAsJsonObject())));
        }
        list.sort(Comparator.comparing((JsonObject o) -> s(o, "orderDate")).thenComparing(o -> l(o, "orderId")).reversed());
        return page(r, list);
    }

    private JsonObject cancelOrder(Req r) {
        JsonObject u = user(r), o = anyOrder(u, r.num("orderId"));
        int st = i(o, "status");
        if (st == 4) throw fail("商家已接单，请联系商家取消订单");
        if (st != 1 && st != 2) throw fail("当前订单状态不能取消");
        if (st == 2 && s(o, "paySource").equals("余额支付")) u.addProperty("balance", round(d(u, "balance") + d(o, "payMoney")));
        o.addProperty("status", 8);
        o.addProperty("userCancleReason", r.p("userCancleReason"));
        o.addProperty("userCancleDate", now());
        message(l(u, "userId"), "订单已取消", "您在" + s(o, "shopName") + "的订单已取消", l(o, "orderId"));
        return null;
    }

    private JsonObject remind(Req r) {
        JsonObject o = order(user(r), r.num("orderId"));
        int st = i(o, "status");
        if (st != 2 && st != 4 && st != 16) throw fail("当前订单状态无需催单");
        o.addProperty("remindStatus", 1);
        o.addProperty("remindDate", now());
        return null;
    }

    /** Moves the user's order from one of the states "from" to "to" (confirm delivery, refund request). */
    private JsonObject changeStatus(Req r, int to, String done, String refused, int... from) {
        JsonObject u = user(r), o = anyOrder(u, r.num("orderId"));
        if (Arrays.stream(from).noneMatch(st -> st == i(o, "status"))) throw fail(refused);
        o.addProperty("status", to);
        if (to == 64) o.addProperty("orderFinishDate", now());
        if (to == 128) {
            o.addProperty("applyReturnReason", r.p("returnReason"));
            o.addProperty("applyReturnDate", now());
        }
        message(l(u, "userId"), done, "您在" + s(o, "shopName") + "的订单：" + done, l(o, "orderId"));
        return null;
    }

    private JsonObject errand(JsonObject u, long orderId) {
        JsonObject o = find(errands, "orderId", orderId);
        if (o == null || l(o, "userId") != l(u, "userId")) throw fail("订单不存在");
        return o;
    }

    private JsonObject errandJson(JsonObject o) {
        return labelled(o.deepCopy());
    }

    /** An errand order from the errand form, waiting for payment. */
    private JsonObject addErrand(Req r) {
        JsonObject u = user(r);
        for (String k : new String[]{"senderName", "senderMobilePhone", "senderAddress", "receiveName", "receiveMobilePhone", "receiveAddress", "appointmentTime"}) {
            if (r.p(k).isEmpty()) throw fail("请填写完整的取件、收件信息和时间");
        }
        if (r.num("distRequirements") < 1 || r.num("distRequirements") > ERRAND_KINDS.length) throw fail("请选择服务类型");
        JsonObject o = obj("orderId", ++nextId, "userId", l(u, "userId"), "status", 1, "orderDate", now(), "shopName", "跑腿",
                "senderName", r.p("senderName"), "senderMobilePhone", r.p("senderMobilePhone"), "senderAddress", r.p("senderAddress"),
                "receiveName", r.p("receiveName"), "receiveMobilePhone", r.p("receiveMobilePhone"), "receiveAddress", r.p("receiveAddress"),
                "appointmentTime", r.p("appointmentTime"), "remark", r.p("remark"), "payMethod", r.p("payMethod"), "paySource", "未支付",
                "payMoney", ERRAND_FEE, "distRequirements", ERRAND_KINDS[(int) r.num("distRequirements") - 1], "horseman", "", "horsemanPhone", "");
        errands.add(o);
        message(l(u, "userId"), "订单已提交", "您的跑腿订单已提交，请在" + PAY_MINUTES + "分钟内完成支付", l(o, "orderId"));
        return null;
    }

    /** A take-out or errand order of the user. */
    private JsonObject anyOrder(JsonObject u, long orderId) {
        return find(orders, "orderId", orderId) != null ? order(u, orderId) : errand(u, orderId);
    }

    /** A take-out or errand order of the user that is still waiting for payment. */
    private JsonObject unpaid(JsonObject u, long orderId) {
        JsonObject o = anyOrder(u, orderId);
        if (i(o, "status") != 1) throw fail("订单已支付或已失效");
        return o;
    }

    private JsonObject alipayOrder(Req r) {
        JsonObject o = unpaid(user(r), r.num("orderId"));
        String content = "{\"out_trade_no\":\"" + l(o, "orderId") + "\",\"total_amount\":\"" + String.format(Locale.ROOT, "%.2f", d(o, "payMoney"))
                + "\",\"subject\":\"订单" + l(o, "orderId") + "\",\"product_code\":\"QUICK_MSECURITY_PAY\"}";
        String order = "app_id=" + s(seed.getAsJsonObject("alipay"), "appId") + "&biz_content=" + content
                + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp=" + now() + "&version=1.0";
        // Alipay expects sign to be an RSA2 signature of the parameters made with the merchant's
        // private key, but here it is only the hex String.hashCode of the order string, which
        // Alipay itself would not accept.
        return obj("result", order + "&sign=" + Integer.toHexString(order.hashCode()));
    }

    private JsonObject wechatOrder(Req r) {
        JsonObject o = unpaid(user(r), r.num("orderId")), w = seed.getAsJsonObject("wechat");
        // In WeChat Pay, prepayId comes from WeChat's unified-order API and sign is an MD5 or
        // HMAC-SHA256 digest keyed with the merchant's API key; here prepayId is "wx" plus the
        // order id plus the current milliseconds, and sign is the uppercased hex hashCode of this
        // object's JSON.
        JsonObject req = obj("appId", s(w, "appId"), "partnerId", s(w, "partnerId"), "prepayId", "wx" + l(o, "orderId") + System.currentTimeMillis(),
                "packageValue", "Sign=WXPay", "nonceStr", UUID.randomUUID().toString().replace("-", ""),
                "timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
        req.addProperty("sign", Integer.toHexString(req.toString().hashCode()).toUpperCase());
        return obj("result", req.toString());
    }

    private JsonObject payUseBalance(Req r) {
        JsonObject u = user(r), o = unpaid(u, r.num("orderId"));
        if (s(u, "payPwd").isEmpty()) throw fail("请先设置支付密码");
        if (!r.p("payPwd").equals(s(u, "payPwd"))) throw fail("支付密码错误");
        if (d(u, "balance") < d(o, "payMoney")) throw fail("余额不足");
        u.addProperty("balance", round(d(u, "balance") - d(o, "payMoney")));
        o.addProperty("status", 2);
        o.addProperty("paySource", "余额支付");
        message(l(u, "userId"), "支付成功", "订单" + l(o, "orderId") + "已用余额支付¥" + d(o, "payMoney"), l(o, "orderId"));
        return null;
    }

    // ---------------------------------------------------------------- comments

    private JsonObject addComment(Req r) {
        JsonObject u = user(r), o = order(u, r.num("orderId"));
        if (i(o, "status") != 64) throw fail("订单完成后才能评价");
        if (o.get("isComment").getAsBoolean()) throw fail("该订单已经评价过了");
        JsonArray rated;
        try {
            rated = JsonParser.parseString(r.p("commoditys")).getAsJsonArray();
        } catch (RuntimeException e) {
            rated = new JsonArray();
        }
        JsonArray comList = new JsonArray();
        for (JsonElement e : rated) {
            JsonObject line = find(o.getAsJsonArray("commodityList"), "orderCommodityId", l(e.getAsJsonObject(), "orderCommodityId"));
            if (line != null) comList.add(obj("comName", s(line, "commodityName"), "isGood", i(e.getAsJsonObject(), "userComment") != 2));
        }
        comments.add(obj("orderId", l(o, "orderId"), "userId", l(u, "userId"), "merchantId", l(o, "merchantId"),
                "shopTasteScore", r.dnum("shopTasteScore"), "shopPackScore", r.dnum("shopPackScore"), "content", r.p("content"),
                "appraiseDate", now(), "replyContent", "", "photos", new JsonArray(), "comList", comList));
        o.addProperty("isComment", true);
        return null;
    }

    private JsonObject addErrandComment(Req r) {
        JsonObject o = errand(user(r), r.num("orderId"));
        if (o.has("score")) throw fail("该订单已经评价过了");
        o.addProperty("score", r.dnum("score"));
        o.addProperty("comment", r.p("comment"));
        return null;
    }

    /** Comments of a user or a merchant, newest first, as EvaluateModel / EvaluateTraderModel. */
    private JsonObject commentList(Req r, String key, long id) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : comments) {
            JsonObject c = e.getAsJsonObject();
            if (l(c, key) != id) continue;
            JsonObject u = find(users, "userId", l(c, "userId")), m = find(merchants, "merchantId", l(c, "merchantId"));
            JsonArray photos = new JsonArray();
            for (JsonElement p : c.getAsJsonArray("photos")) photos.add(img(r, p.getAsString()));
            list.add(obj("orderId", l(c, "orderId"), "userName", s(u, "userName"), "userHeadImageUrl", img(r, s(u, "head")),
                    "appraiseDate", s(c, "appraiseDate"), "score", round((d(c, "shopTasteScore") + d(c, "shopPackScore")) / 2),
                    "shopTasteScore", d(c, "shopTasteScore"), "shopPackScore", d(c, "shopPackScore"), "content", s(c, "content"),
                    "haveReply", !s(c, "replyContent").isEmpty(), "replyContent", s(c, "replyContent"),
                    "shopName", s(m, "shopName"), "shopHeadImageUrl", img(r, s(m, "head")), "photoUrlList", photos, "comList", c.get("comList")));
        }
        list.sort(Comparator.comparing((JsonObject c) -> s(c, "appraiseDate")).reversed());
        return page(r, list);
    }

    // ---------------------------------------------------------------- helpers

    private static List<JsonObject> list(JsonArray a) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : a) list.add(e.getAsJsonObject());
        return list;
    }

    /** GroupModel: {"total": n, "data": [...]} with every row. */
    private static JsonObject group(Object rows) {
        JsonArray data = rows instanceof JsonArray ? (JsonArray) rows : GSON.toJsonTree(rows).getAsJsonArray();
        return obj("total", data.size(), "data", data);
    }

    /** GroupModel with the rows from "offset", at most "pageSize" (default 10). */
    private static JsonObject page(Req r, List<?> rows) {
        int from = (int) Math.min(Math.max(0, r.num("offset")), rows.size());
        int size = r.p("pageSize").isEmpty() ? 10 : (int) Math.max(0, r.num("pageSize"));
        JsonObject g = group(rows.subList(from, Math.min(rows.size(), from + size)));
        g.addProperty("total", rows.size());
        return g;
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int k = 0; k < kv.length; k += 2) o.add((String) kv[k], GSON.toJsonTree(kv[k + 1]));
        return o;
    }

    private static JsonObject find(JsonArray a, String key, Object value) {
        for (JsonElement e : a) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && (value instanceof String ? s(o, key).equals(value) : l(o, key) == ((Number) value).longValue())) return o;
        }
        return null;
    }

    private static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static double d(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    private static long l(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() || s(o, k).isEmpty() ? 0 : e.getAsLong();
    }

    private static int i(JsonObject o, String k) {
        return (int) l(o, k);
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /** Metres between two points (haversine). */
    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    private static String now() {
        return ago(0);
    }

    private static String ago(long minutes) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - minutes * 60000));
    }

    private static long parse(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}

// Stand-in for the app's loan backend, which can't be had here: a small working HTTP server for
// every route of APIService, with real state in memory (users, sessions, SMS codes, orders,
// messages, profiles). Loans, filters, tips, banners and the version come from loans.json beside
// it; the images it names are plain placeholders under img/. No SMS can be sent, so each code is
// printed to its log.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.function.Function;

public class LoanServer {
    private static final int OK = 200;

    private final HttpServer server;
    private final JsonObject data;
    private final List<JsonObject> loans = new ArrayList<>();
    private final Map<String, User> usersByPhone = new HashMap<>();
    private final Map<String, User> usersByUid = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextUid = 1001;
    private int nextId = 1;

    private static class User {
        String uid, phone, password, token = "", name = "", idcard = "";
        final List<JsonObject> orders = new ArrayList<>();
        final List<JsonObject> messages = new ArrayList<>();
    }

    private LoanServer(int port) throws IOException {
        try (InputStream in = LoanServer.class.getResourceAsStream("loans.json")) {
            data = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        for (JsonElement e : data.getAsJsonArray("loans")) {
            JsonObject loan = e.getAsJsonObject();
            loan.addProperty("between", loan.get("min").getAsInt() + "-" + loan.get("max").getAsInt() + "元");
            loans.add(loan);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "loan-server");
            t.setDaemon(true);
            return t;
        }));
        route("api/index/index", f -> home());
        route("api/Login/login", this::login);
        route("api/Login/phone_code", this::phoneCode);
        route("api/Login/register", this::register);
        route("api/Login/edit_pwd", this::editPwd);
        route("api/All/getAll", this::getAll);
        route("api/personal/Details", this::details);
        route("api/Personal/message_center", f -> session(f, this::messages));
        route("api/Personal/read", f -> session(f, u -> read(u, f)));
        route("api/personal/creaet_order", f -> session(f, u -> createOrder(u, f)));
        route("api/index/search", this::search);
        route("api/Personal/order_list", f -> session(f, u -> orders(u, f)));
        route("api/Personal/modify_information", f -> session(f, u -> modifyInformation(u, f)));
        route("api/Version/check", f -> reply(OK, "ok", data.get("version")));
        server.createContext("/img/", this::image);
        server.start();
    }

    /** Starts a server on this machine's loopback; port 0 takes a free one. */
    public static LoanServer start(int port) throws IOException {
        return new LoanServer(port);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://localhost:" + port() + "/";
    }

    public static void main(String[] args) throws IOException {
        LoanServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("loan server at " + s.baseUrl());
    }

    private void route(String path, Function<Map<String, String>, JsonObject> handler) {
        server.createContext("/" + path, exchange -> {
            JsonObject reply;
            synchronized (this) {
                reply = handler.apply(form(exchange));
            }
            send(exchange, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
        });
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private void image(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/img/".length());
        InputStream in = name.matches("[a-z0-9]+\\.png") ? LoanServer.class.getResourceAsStream("img/" + name) : null;
        if (in == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        try (InputStream image = in) {
            send(exchange, "image/png", readAll(image));
        }
    }

    private static JsonObject reply(int code, String message, JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("message", message);
        if (data != null) {
            reply.add("data", data);
        }
        return reply;
    }

    private static JsonObject refuse(String message) {
        return reply(400, message, null);
    }

    private static String field(Map<String, String> form, String name) {
        String value = form.get(name);
        return value == null ? "" : value.trim();
    }

    private JsonObject session(Map<String, String> form, Function<User, JsonObject> handler) {
        User user = usersByUid.get(field(form, "userid"));
        if (user == null || user.token.isEmpty() || !user.token.equals(field(form, "token"))) {
            return reply(401, "登录已失效，请重新登录", null);
        }
        return handler.apply(user);
    }

    private static JsonObject listItem(JsonObject loan) {
        JsonObject item = new JsonObject();
        for (String key : new String[]{"id", "name", "img", "between", "loan_rate", "tip"}) {
            item.add(key, loan.get(key));
        }
        return item;
    }

    private static JsonArray items(List<JsonObject> loans) {
        JsonArray array = new JsonArray();
        loans.forEach(l -> array.add(listItem(l)));
        return array;
    }

    private JsonObject home() {
        JsonObject home = new JsonObject();
        home.add("tipMsg", data.get("tips"));
        JsonArray hot = new JsonArray();
        for (JsonObject loan : loans) {
            if (loan.get("hot").getAsBoolean()) {
                JsonObject tag = new JsonObject();
                tag.add("id", loan.get("id"));
                tag.add("name", loan.get("name"));
                tag.add("image", loan.get("img"));
                hot.add(tag);
            }
        }
        home.add("hotTag", hot);
        home.add("getBanner", data.get("banners"));
        home.add("loanList", items(loans));
        return reply(OK, "ok", home);
    }

    private JsonObject startSession(User user) {
        user.token = UUID.randomUUID().toString().replace("-", "");
        JsonObject info = new JsonObject();
        info.addProperty("uid", user.uid);
        info.addProperty("token", user.token);
        info.addProperty("phone", user.phone);
        return info;
    }

    /** A code is good once: checking it right uses it up. */
    private boolean takeCode(String phone, String code) {
        if (!code.isEmpty() && code.equals(codes.get(phone))) {
            codes.remove(phone);
            return true;
        }
        return false;
    }

    private JsonObject phoneCode(Map<String, String> form) {
        String phone = field(form, "phone");
        if (!phone.matches("\\d{11}")) {
            return refuse("手机号输入有误");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        System.out.println("[loan server] SMS code for " + phone + ": " + code);
        return reply(OK, "验证码已发送", null);
    }

    private JsonObject login(Map<String, String> form) {
        User user = usersByPhone.get(field(form, "phone"));
        if (user == null) {
            return refuse("该手机号未注册");
        }
        if ("2".equals(field(form, "logintype"))) {
            if (!takeCode(user.phone, field(form, "code"))) {
                return refuse("验证码错误");
            }
        } else if (!user.password.equals(form.get("password"))) {
            return refuse("密码错误");
        }
        return reply(OK, "登录成功", startSession(user));
    }

    private JsonObject register(Map<String, String> form) {
        String phone = field(form, "phone");
        String password = form.getOrDefault("password", "");
        if (usersByPhone.containsKey(phone)) {
            return refuse("该手机号已注册");
        }
        if (password.trim().length() < 6) {
            return refuse("请输入6位或以上密码");
        }
        if (!takeCode(phone, field(form, "code"))) {
            return refuse("验证码错误");
        }
        User user = new User();
        user.uid = String.valueOf(nextUid++);
        user.phone = phone;
        user.password = password;
        usersByPhone.put(phone, user);
        usersByUid.put(user.uid, user);
        message(user, "欢迎使用", "注册成功，欢迎使用 DeerLoan。");
        message(user, "完善资料", "完善姓名和身份证号，可以更快通过审核。");
        return reply(OK, "注册成功", startSession(user));
    }

    private JsonObject editPwd(Map<String, String> form) {
        String password = form.getOrDefault("password", "");
        if (password.trim().length() < 6) {
            return refuse("请输入6位或以上密码");
        }
        if (!field(form, "userid").isEmpty()) {
            return session(form, u -> setPassword(u, password));
        }
        User user = usersByPhone.get(field(form, "phone"));
        if (user == null) {
            return refuse("该手机号未注册");
        }
        if (!takeCode(user.phone, field(form, "code"))) {
            return refuse("验证码错误");
        }
        return setPassword(user, password);
    }

    private static JsonObject setPassword(User user, String password) {
        user.password = password;
        return reply(OK, "密码设置成功", null);
    }

    private static int number(Map<String, String> form, String name, int otherwise) {
        try {
            return Integer.parseInt(field(form, name));
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static JsonObject find(JsonArray array, String key, String value) {
        for (JsonElement e : array) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static <T> List<T> page(List<T> all, int page, int pagesize) {
        int from = Math.min(all.size(), Math.max(0, (page - 1) * pagesize));
        return all.subList(from, Math.min(all.size(), from + pagesize));
    }

    /** Loans filtered by amount range and type ("0" for any) and sorted, one page of them. */
    private JsonObject getAll(Map<String, String> form) {
        JsonObject money = find(data.getAsJsonArray("loanMoney"), "lmid", field(form, "moneyid"));
        int type = number(form, "typeid", 0);
        List<JsonObject> matches = new ArrayList<>();
        for (JsonObject loan : loans) {
            boolean inRange = money == null || (loan.get("max").getAsInt() >= money.get("min").getAsInt()
                    && loan.get("min").getAsInt() <= money.get("max").getAsInt());
            if (inRange && (type == 0 || loan.get("type").getAsInt() == type)) {
                matches.add(loan);
            }
        }
        String sort = field(form, "sortid");
        if ("1".equals(sort)) {
            matches.sort(Comparator.comparingDouble(l -> l.get("rate").getAsDouble()));
        } else if ("2".equals(sort)) {
            matches.sort(Comparator.comparingInt((JsonObject l) -> l.get("max").getAsInt()).reversed());
        }
        JsonObject result = new JsonObject();
        result.add("loan", items(page(matches, number(form, "page", 1), number(form, "pagesize", 20))));
        result.add("loanMoney", data.get("loanMoney"));
        result.add("loanType", data.get("loanType"));
        result.add("orderList", data.get("orderList"));
        return reply(OK, "ok", result);
    }

    private JsonObject loan(String id) {
        for (JsonObject loan : loans) {
            if (loan.get("id").getAsString().equals(id)) {
                return loan;
            }
        }
        return null;
    }

    private JsonObject details(Map<String, String> form) {
        JsonObject loan = loan(field(form, "id"));
        if (loan == null) {
            return refuse("该贷款不存在");
        }
        JsonObject details = listItem(loan);
        details.add("payment", data.get("payment"));
        return reply(OK, "ok", details);
    }

    private JsonObject search(Map<String, String> form) {
        String keyword = field(form, "keyword");
        if (keyword.isEmpty()) {
            return refuse("请输入搜索内容");
        }
        List<JsonObject> matches = new ArrayList<>();
        for (JsonObject loan : loans) {
            if (loan.get("name").getAsString().contains(keyword)) {
                matches.add(loan);
            }
        }
        return reply(OK, "ok", items(matches));
    }

    private void message(User user, String title, String content) {
        JsonObject msg = new JsonObject();
        msg.addProperty("id", nextId++);
        msg.addProperty("title", title);
        msg.addProperty("title_img", "img/logo1.png");
        msg.addProperty("content", content);
        msg.addProperty("read_time", 0);
        user.messages.add(0, msg);
    }

    private JsonObject messages(User user) {
        JsonArray array = new JsonArray();
        user.messages.forEach(array::add);
        return reply(OK, "ok", array);
    }

    /** msgid "-1" marks all of the user's messages read. */
    private JsonObject read(User user, Map<String, String> form) {
        String msgid = field(form, "msgid");
        long now = System.currentTimeMillis() / 1000;
        boolean found = false;
        for (JsonObject msg : user.messages) {
            if ("-1".equals(msgid) || msg.get("id").getAsString().equals(msgid)) {
                if (msg.get("read_time").getAsLong() == 0) {
                    msg.addProperty("read_time", now);
                }
                found = true;
            }
        }
        return found || "-1".equals(msgid) ? reply(OK, "已标记为已读", null) : refuse("该消息不存在");
    }

    private JsonObject createOrder(User user, Map<String, String> form) {
        JsonObject loan = loan(field(form, "product_id"));
        if (loan == null) {
            return refuse("该贷款不存在");
        }
        JsonObject payment = find(data.getAsJsonArray("payment"), "id", field(form, "payment_id"));
        if (payment == null) {
            return refuse("请选择还款方式");
        }
        int amount = number(form, "loan_amount", -1);
        if (amount < loan.get("min").getAsInt() || amount > loan.get("max").getAsInt()) {
            return refuse("借款金额须在" + loan.get("between").getAsString() + "之间");
        }
        JsonObject order = new JsonObject();
        order.addProperty("name", loan.get("name").getAsString());
        order.addProperty("img", loan.get("img").getAsString());
        order.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        order.addProperty("money", String.valueOf(amount));
        order.addProperty("status", "审核中 · " + payment.get("name").getAsString());
        user.orders.add(0, order);
        message(user, "申请已提交", "您申请的" + loan.get("name").getAsString() + " " + amount + " 元已提交，请等待审核。");
        return reply(OK, "申请成功，请等待审核", null);
    }

    private JsonObject orders(User user, Map<String, String> form) {
        long total = 0;
        for (JsonObject order : user.orders) {
            total += order.get("money").getAsLong();
        }
        JsonObject result = new JsonObject();
        result.addProperty("count", user.orders.size());
        result.addProperty("amount", String.valueOf(total));
        JsonArray history = new JsonArray();
        page(user.orders, number(form, "page", 1), number(form, "pagesize", 15)).forEach(history::add);
        result.add("history", history);
        return reply(OK, "ok", result);
    }

    private JsonObject modifyInformation(User user, Map<String, String> form) {
        String name = field(form, "name");
        String idcard = field(form, "idcard");
        if (name.isEmpty() || idcard.isEmpty()) {
            return refuse("姓名和身份证号不能为空");
        }
        user.name = name;
        user.idcard = idcard;
        return reply(OK, "资料保存成功", null);
    }
}

// Part of the stand-in for the app's backend (see StubServer.java).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

/** All state, in memory, seeded from data.json. Guarded by the server's lock on this object. */
final class Store {
    final JsonObject data;
    /** Image domain: every image path is answered relative to it. */
    final String img;
    final Map<String, String> sms = new HashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    final Map<String, JsonObject> tokens = new HashMap<>();
    /** Phones whose sign-up code was checked. */
    final Set<String> verified = new HashSet<>();
    final JsonArray users;
    final JsonArray products;
    final JsonArray orders;
    final Random random = new Random();
    int seq = 1000;

    Store(JsonObject data, String img) {
        this.data = data;
        this.img = img;
        users = J.a(data, "users");
        products = J.a(data, "products");
        orders = J.a(data, "orders");
        for (JsonElement u : users) {
            fill(u.getAsJsonObject());
        }
        stamp(data);
    }

    /** Seed times written "now" (an order still to pay, a parcel on its way) are the time the state is loaded. */
    private static void stamp(JsonElement e) {
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                stamp(x);
            }
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) {
                if ("now".equals(J.str(x.getValue()))) {
                    x.setValue(new JsonPrimitive(J.now()));
                }
                stamp(x.getValue());
            }
        }
    }

    JsonArray list(String k) {
        return J.a(data, k);
    }

    int next() {
        return ++seq;
    }

    String sn(String prefix) {
        return prefix + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + next();
    }

    // ---- customers

    JsonObject userByPhone(String phone) {
        return J.find(users, "phone", phone);
    }

    JsonObject userById(int id) {
        return J.find(users, "id", id);
    }

    JsonObject newUser(String phone, String password) {
        JsonObject u = J.o("id", next(), "phone", phone, "password", password);
        users.add(u);
        return fill(u);
    }

    private JsonObject fill(JsonObject u) {
        String[] text = {"safeCode", "", "nickname", "用户" + J.s(u, "phone").substring(Math.max(0, J.s(u, "phone").length() - 4)),
                "avatar", "", "birthday", "", "openid", "", "invitationCode", Integer.toString(100000 + J.i(u, "id") * 7 % 900000),
                "group", "普通会员", "realName", "", "idCard", ""};
        for (int i = 0; i < text.length; i += 2) {
            if (!u.has(text[i])) {
                u.addProperty(text[i], text[i + 1]);
            }
        }
        for (String k : new String[]{"sex", "balance", "points", "submitAudit", "approved", "cartAgentId"}) {
            if (!u.has(k)) {
                u.addProperty(k, 0);
            }
        }
        for (String k : new String[]{"addresses", "cart", "favorites", "coupons", "searches", "trans", "pointLog", "messages", "courses", "dynamics"}) {
            J.a(u, k);
        }
        return u;
    }

    /** Signs a customer in: a new token, the session answer the app stores. */
    JsonObject session(JsonObject u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u);
        return J.o("token", token, "imtoken", "im" + J.s(u, "id"), "img_domain", img,
                "setSafeCode", !J.s(u, "safeCode").isEmpty(), "bdWX", !J.s(u, "openid").isEmpty(),
                "bindPhone", true, "openid", J.s(u, "openid"));
    }

    void checkSafeCode(JsonObject u, String code) {
        if (J.s(u, "safeCode").isEmpty()) {
            throw new Fail(4623, "未设置安全密码");
        }
        if (!J.s(u, "safeCode").equals(code)) {
            throw new Fail(4621, "安全密码错误");
        }
    }

    /** Issues a 6-digit code for a phone (the "SMS" goes to the log). */
    String issueCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        sms.put(phone, code);
        System.out.println("[stubserver] SMS code for " + phone + ": " + code);
        return code;
    }

    void checkCode(String phone, String code) {
        if (code == null || !code.equals(sms.get(phone))) {
            throw new Fail(4004, "验证码不正确");
        }
    }

    /** A balance movement: positive in, negative out. */
    JsonObject trans(JsonObject u, double amount, int processType, String paymentType, String orderSn, String note) {
        u.addProperty("balance", J.money(J.d(u, "balance") + amount));
        String now = J.now();
        JsonObject t = J.o("transNo", sn("T"), "orderSn", orderSn == null ? "" : orderSn, "amount", J.money(amount),
                "date", now, "dateFinish", now, "paymentType", paymentType, "processType", processType, "adminNote", note);
        J.a(u, "trans").add(t);
        return t;
    }

    /** A points movement: positive earned, negative spent. */
    void points(JsonObject u, int points, String source, String orderSn, JsonArray products) {
        u.addProperty("points", J.i(u, "points") + points);
        JsonArray p = new JsonArray();
        for (JsonElement e : products) {
            JsonObject o = e.getAsJsonObject();
            p.add(J.o("productName", J.s(o, "name"), "quantity", J.i(o, "quantity")));
        }
        J.a(u, "pointLog").add(J.o("date", J.now(), "orderSn", orderSn == null ? "" : orderSn, "points", points, "source", source, "product", p));
    }

    void message(JsonObject u, String content) {
        J.a(u, "messages").add(J.o("id", next(), "content", content, "add_date", J.now(), "read", false));
    }

    // ---- catalogue

    JsonObject product(int id) {
        JsonObject p = J.find(products, "id", id);
        if (p == null) {
            throw new Fail(4617, "非法商品参数，请检查");
        }
        return p;
    }

    /** The spec with this id, or the product's first one. */
    JsonObject spec(JsonObject p, int specId) {
        JsonObject s = J.find(J.a(p, "specs"), "spec_id", specId);
        return s != null ? s : J.a(p, "specs").get(0).getAsJsonObject();
    }

    /** A goods line (cart, order, checkout) for a product spec and quantity. */
    JsonObject line(JsonObject p, JsonObject s, int quantity) {
        return J.o("product_id", J.i(p, "id"), "option_id", J.i(s, "option_id"), "spec_id", J.i(s, "spec_id"),
                "spec_name", J.s(s, "spec_name"), "name", J.s(p, "name"), "image", J.s(p, "image"),
                "price", J.d(s, "price"), "exchangePoints", J.i(s, "exchangePoints"), "quantity", quantity);
    }

    /** A product as the goods lists show it. */
    JsonObject summary(JsonObject p) {
        JsonObject s = spec(p, 0);
        JsonObject o = line(p, s, 1);
        o.addProperty("id", J.i(p, "id"));
        o.addProperty("productId", J.i(p, "id"));
        o.addProperty("product_option_value_id", J.i(s, "spec_id"));
        o.addProperty("sale", J.s(p, "sale"));
        o.addProperty("count", J.i(p, "sale"));
        o.addProperty("payNumber", J.s(p, "sale"));
        o.addProperty("hot", J.i(p, "hot"));
        o.addProperty("new", J.i(p, "new"));
        o.addProperty("storeId", J.i(p, "agentId"));
        return o;
    }

    // ---- orders

    JsonObject order(JsonObject u, String sn) {
        for (JsonElement e : orders) {
            JsonObject o = e.getAsJsonObject();
            if (J.s(o, "order_sn").equals(sn) && J.i(o, "customer_id") == J.i(u, "id")) {
                return o;
            }
        }
        throw new Fail(4613, "没有要操作的订单");
    }

    void history(JsonObject order, int status, String comment) {
        order.addProperty("order_status", status);
        J.a(order, "historys").add(J.o("orderStatusId", status, "comment", comment, "dateAdded", J.now()));
    }
}

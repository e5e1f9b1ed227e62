// Part of the stand-in for the app's backend (see StubServer.java).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Checkout, payment, goods orders, refunds and returns, reviews, invoices, addresses, coupons, points and balance.
 * Order status: 1 unpaid, 2 to ship, 3 shipped, 5 received, 7 cancelled, 9 refunded; a paid course order's
 * comes from its courses (see Courses.orderStatus).
 */
final class Orders {
    static final long PAY_MINUTES = 30;

    private Orders() {
    }

    static void register() {
        StubServer.on("order/orderConfirm", r -> confirm(r, r.user(), r.a("products"), r.i("agentId"), null, r.s("couponId")));
        StubServer.on("order/createOrder", Orders::create);
        StubServer.on("catalog/product/toProductWXPay", r -> prepay(r, payable(r.st, r.user(), r.need("orderSn")), true));
        StubServer.on("catalog/product/toProductAlipay", r -> prepay(r, payable(r.st, r.user(), r.need("orderSn")), false));
        StubServer.on("wxpay/checkPay", Orders::checkPay);
        StubServer.on("wxpay/checkPrescriptionPay", Orders::checkPay);
        StubServer.on("customer/myOrders", Orders::myOrders);
        StubServer.on("order/orderDetail", r -> view(r.st, r.st.order(r.user(), r.need("orderSn"))));
        StubServer.on("customer/cancelOrder", Orders::cancel);
        StubServer.on("order/orderDelete", r -> {
            JsonObject o = r.st.order(r.user(), r.need("orderSn"));
            int s = status(r.st, o);
            if (s != 5 && s != 7 && s != 9) {
                throw new Fail(4619, "订单未完成，不能删除");
            }
            r.st.orders.remove(o);
            r.message = "删除成功";
            return null;
        });
        StubServer.on("customer/remindDeliver", Orders::remind);
        StubServer.on("customer/comfirmReceived", Orders::received);
        StubServer.on("customer/getLogistics", r -> {
            JsonObject o = r.st.order(r.user(), r.need("orderSn"));
            if (J.obj(o, "express") == null) {
                throw new Fail(4653, "没有物流信息");
            }
            JsonArray a = new JsonArray();
            a.add(J.obj(o, "express"));
            return a;
        });
        StubServer.on("customer/getDliveryHistory", r -> {
            JsonObject o = r.st.order(r.user(), r.need("orderSn"));
            JsonObject agent = J.find(r.st.list("agents"), "agentId", J.i(o, "agentId"));
            return J.o("address", J.obj(o, "address"), "historys", J.a(o, "historys"),
                    "agent", agent == null ? null : J.o("fullname", J.s(agent, "agentName"), "phone", J.s(agent, "phone")),
                    "deliverer", J.obj(o, "deliverer"));
        });
        StubServer.on("return/getBasicData", r -> J.o("reasons", r.st.list("returnReasons"), "expressList", r.st.list("expressList")));
        StubServer.on("return/orderRefund", Orders::refund);
        StubServer.on("return/createReturnOrder", Orders::createReturn);
        StubServer.on("return/getReturningOrderList", Orders::returns);
        StubServer.on("return/getReturnOrderDetail", r -> returnDetail(r, findReturn(r)));
        StubServer.on("return/cancelReturn", r -> {
            JsonObject ret = findReturn(r);
            if (J.i(ret, "return_status_id") != 1) {
                throw new Fail(4619, "售后申请已处理");
            }
            returnStatus(ret, 8, "用户撤销申请", J.s(r.user(), "nickname"));
            line(r.st, ret).addProperty("return_id", 0);
            line(r.st, ret).addProperty("return_able", true);
            r.message = "已撤销";
            return null;
        });
        StubServer.on("return/comfirmReturn", r -> {
            JsonObject ret = findReturn(r);
            if (J.i(ret, "return_status_id") != 9) {
                throw new Fail(4619, "当前状态不能填写物流");
            }
            ret.addProperty("express", r.need("expressSimple"));
            ret.addProperty("express_sn", r.need("expressSn"));
            returnStatus(ret, 10, "用户已寄回商品，快递单号" + r.s("expressSn"), J.s(r.user(), "nickname"));
            return null;
        });
        StubServer.on("customer/reviewOrder", Orders::review);
        StubServer.on("customer/getInvoice", r -> {
            JsonObject inv = J.obj(r.user(), "invoice");
            return inv == null ? new JsonObject() : inv;
        });
        StubServer.on("customer/addInvoice", r -> {
            JsonObject inv = r.b.deepCopy();
            inv.remove("token");
            inv.addProperty("invoice_id", Integer.toString(r.st.next()));
            r.user().add("invoice", inv);
            return J.o("invoice_id", J.s(inv, "invoice_id"));
        });
        StubServer.on("customer/addressList", r -> J.a(r.user(), "addresses"));
        StubServer.on("customer/addAddress", r -> saveAddress(r, null));
        StubServer.on("customer/editAddress", r -> saveAddress(r, r.need("addressId")));
        StubServer.on("customer/removeAddress", Orders::removeAddress);
        StubServer.on("customer/getGeocoder", r -> geocode(r.st, r.need("address")));
        StubServer.on("customer/getCouponHistorys", Orders::couponHistorys);
        StubServer.on("customer/getCoupons", Orders::coupons);
        StubServer.on("customer/claimCoupon", Orders::claim);
        StubServer.on("customer/integral", r -> {
            JsonObject u = r.user();
            JsonArray log = new JsonArray();
            for (int i = J.a(u, "pointLog").size() - 1; i >= 0; i--) {
                log.add(J.a(u, "pointLog").get(i));
            }
            return J.o("totalPoint", J.i(u, "points"), "telephone", J.s(u, "phone"), "pointsDetail", log);
        });
        StubServer.on("catalog/exchange/createExchangeOrder", Orders::exchange);
        StubServer.on("customer/balance", Orders::balance);
        StubServer.on("customer/requestFetchMoney", Orders::withdraw);
    }

    // ---- checkout

    /** Prices goods lines for a customer: goods amount, fees, coupon, total. */
    static JsonObject confirm(Req r, JsonObject u, JsonArray items, int agentId, String historyId, String couponId) {
        JsonArray lines = new JsonArray();
        double goods = 0;
        for (JsonElement e : items) {
            JsonObject i = e.getAsJsonObject();
            JsonObject p = r.st.product(J.i(i, "product_id"));
            JsonObject s = r.st.spec(p, J.i(i, "spec_id"));
            int q = Math.max(1, J.i(i, "quantity"));
            Shop.stock(s, q);
            if (J.i(p, "agentId") != agentId) {
                throw new Fail(4625, "你所在的地区暂时无法购买商品");
            }
            JsonObject line = r.st.line(p, s, q);
            line.addProperty("product_total", J.money(J.d(s, "price") * q));
            lines.add(line);
            goods += J.d(s, "price") * q;
        }
        if (lines.size() == 0) {
            throw new Fail(4617, "非法商品参数，请检查");
        }
        goods = J.money(goods);
        JsonArray usable = new JsonArray();
        JsonObject chosen = null;
        for (JsonElement e : J.a(u, "coupons")) {
            JsonObject h = e.getAsJsonObject();
            if (couponState(h) == 0 && goods >= J.d(h, "minAmount")) {
                JsonObject c = h.deepCopy();
                boolean pick = chosen == null && (J.s(h, "couponHistoryId").equals(historyId)
                        || historyId == null && couponId != null && J.s(h, "couponId").equals(couponId));
                c.addProperty("check", pick);
                chosen = pick ? h : chosen;
                usable.add(c);
            }
        }
        boolean delivery = agentId != 0;
        double fee = goods >= J.d(r.st.data, "freeShippingFrom") ? 0 : J.d(r.st.data, delivery ? "deliveryFee" : "expressFee");
        double discount = chosen == null ? 0 : Math.min(goods, J.d(chosen, "discount"));
        JsonObject d = J.o("products", lines, "coupons", usable, "couponCount", usable.size(), "coupon_count", usable.size(),
                "couponDiscountTotal", discount, "groupDiscountTotal", 0, "shippingMethod", delivery ? 1 : 2,
                "totalExpressFee", delivery ? 0 : fee, "totalDeliveryFee", delivery ? fee : 0,
                "total", J.money(goods - discount + fee), "goods", goods, "nickname", J.s(u, "nickname"), "phone", J.s(u, "phone"),
                "deliveryTime", delivery ? r.st.list("deliveryTimes") : null);
        if (chosen != null) {
            d.addProperty("couponHistoryId", J.s(chosen, "couponHistoryId"));
        }
        return d;
    }

    static JsonObject address(JsonObject u, int id) {
        JsonObject a = J.find(J.a(u, "addresses"), "address_id", id);
        if (a == null) {
            throw new Fail(4616, "请选择收货地址");
        }
        return a;
    }

    private static Object create(Req r) {
        JsonObject u = r.user();
        JsonObject address = address(u, J.i(r.o("address"), "address_id"));
        String history = r.s("couponHistoryId");
        JsonObject c = confirm(r, u, r.a("products"), r.i("agentId"), history == null || history.isEmpty() ? "-" : history, null);
        JsonObject o = newOrder(r.st, u, 1, address);
        for (JsonElement e : J.a(c, "products")) {
            JsonObject line = e.getAsJsonObject();
            JsonObject s = r.st.spec(r.st.product(J.i(line, "product_id")), J.i(line, "spec_id"));
            s.addProperty("stock", J.i(s, "stock") - J.i(line, "quantity"));
        }
        String used = J.s(c, "couponHistoryId");
        if (used != null) {
            J.find(J.a(u, "coupons"), "couponHistoryId", used).addProperty("orderSn", J.s(o, "order_sn"));
        }
        JsonObject inv = J.obj(u, "invoice");
        boolean invoiced = inv != null && J.s(inv, "invoice_id").equals(J.s(r.o("invoices"), "invoice_id"));
        o.add("products", J.a(c, "products"));
        o.addProperty("total", J.d(c, "total"));
        o.addProperty("express_fee", J.d(c, "totalExpressFee") + J.d(c, "totalDeliveryFee"));
        o.addProperty("coupon_discount", J.d(c, "couponDiscountTotal"));
        o.addProperty("couponHistoryId", used);
        o.addProperty("shipping_method", J.i(c, "shippingMethod"));
        o.addProperty("agentId", r.i("agentId"));
        o.addProperty("comment", r.s("leave_msg"));
        JsonObject time = J.find(r.st.list("deliveryTimes"), "deliveryTimeId", r.s("deliveryTimeId"));
        o.addProperty("arrivedName", time == null ? "" : J.s(time, "name"));
        o.add("invoice", invoiced ? inv.deepCopy() : null);
        r.message = "下单成功";
        return J.o("order_sn", J.s(o, "order_sn"), "total", J.d(o, "total"));
    }

    static JsonObject newOrder(Store st, JsonObject u, int type, JsonObject address) {
        JsonObject o = J.o("order_sn", st.sn(""), "order_id", st.next(), "customer_id", J.i(u, "id"), "type", type, "order_time", J.now(),
                "address", address.deepCopy(), "reviewed", false, "cancelReason", 0);
        st.history(o, 1, "订单已提交");
        st.orders.add(o);
        return o;
    }

    /** The status, after the server's own rule: unpaid orders close after 30 minutes. */
    static int status(Store st, JsonObject o) {
        if (J.i(o, "order_status") == 1 && left(o) <= 0) {
            o.addProperty("cancelReason", 99);
            unreserve(st, o);
            st.history(o, 7, "超时未支付，订单已取消");
        }
        int s = J.i(o, "order_status");
        return J.i(o, "type") == 3 && s == 2 ? Courses.orderStatus(st, o) : s;
    }

    private static long left(JsonObject o) {
        try {
            long t = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(J.s(o, "order_time")).getTime();
            return Math.max(0, t + PAY_MINUTES * 60000 - System.currentTimeMillis());
        } catch (ParseException e) {
            return 0;
        }
    }

    /** Gives back the stock and the coupon of an order that will not be paid. */
    private static void unreserve(Store st, JsonObject o) {
        for (JsonElement e : J.a(o, "products")) {
            JsonObject line = e.getAsJsonObject();
            if (J.i(line, "product_id") == 0) {
                continue; // a course line holds no stock
            }
            JsonObject s = st.spec(st.product(J.i(line, "product_id")), J.i(line, "spec_id"));
            s.addProperty("stock", J.i(s, "stock") + J.i(line, "quantity"));
        }
        JsonObject u = st.userById(J.i(o, "customer_id"));
        JsonObject h = J.find(J.a(u, "coupons"), "couponHistoryId", J.s(o, "couponHistoryId"));
        if (h != null) {
            h.remove("orderSn");
        }
    }

    static JsonObject payable(Store st, JsonObject u, String sn) {
        JsonObject o = st.order(u, sn);
        if (status(st, o) != 1) {
            throw new Fail(4019, "订单已支付，勿重复操作");
        }
        return o;
    }

    /** Prepay data for WeChat (param object) or Alipay (order string); the order stays unpaid until the payment is confirmed. */
    static Object prepay(Req r, JsonObject o, boolean wechat) {
        String sn = J.s(o, "order_sn") != null ? J.s(o, "order_sn") : J.s(o, "orderSn");
        double amount = J.d(o, "payAmount") > 0 ? J.d(o, "payAmount") : J.d(o, "total");
        String nonce = Long.toHexString(r.st.random.nextLong());
        String time = Long.toString(System.currentTimeMillis() / 1000);
        o.addProperty("prepayid", "wx" + time + r.st.next());
        if (wechat) {
            String appid = J.s(r.st.data, "wechatAppId");
            String partner = J.s(r.st.data, "wechatPartnerId");
            String pack = "Sign=WXPay";
            // The sign is only the hex String.hashCode of the joined fields, unlike WeChat Pay,
            // whose app payment sign is an MD5 or HMAC-SHA256 digest keyed with the merchant's API
            // key.
            String sign = Integer.toHexString((appid + partner + J.s(o, "prepayid") + nonce + time + pack).hashCode()).toUpperCase();
            return J.o("param", J.o("appid", appid, "partnerid", partner, "prepayid", J.s(o, "prepayid"), "noncestr", nonce,
                    "timestamp", time, "package", pack, "sign", sign));
        }
        // The sign is the hex hashCode of biz_content alone, with no sign_type and no URL-encoding
        // of the values, unlike the Alipay app payment order string, which carries an RSA2
        // signature over all of its sorted parameters.
        String biz = "{\"out_trade_no\":\"" + sn + "\",\"total_amount\":\"" + String.format("%.2f", amount) + "\",\"subject\":\"" + sn + "\"}";
        return J.o("param", "app_id=" + J.s(r.st.data, "alipayAppId") + "&biz_content=" + biz + "&charset=utf-8&method=alipay.trade.app.pay"
                + "&timestamp=" + J.now() + "&version=1.0&sign=" + Integer.toHexString(biz.hashCode()));
    }

    /** Asks whether an order (goods, prescription or customization) is paid; only the server's records can say so. */
    private static Object checkPay(Req r) {
        String sn = r.need("orderSn");
        for (JsonElement e : r.st.orders) {
            JsonObject o = e.getAsJsonObject();
            if (sn.equals(J.s(o, "order_sn")) || sn.equals(J.s(o, "orderIdString"))) {
                if (!paid(status(r.st, o))) {
                    throw new Fail(4620, "支付失败");
                }
                r.message = "支付成功";
                return null;
            }
        }
        return Courses.checkPay(r, sn);
    }

    /** Every state but unpaid (1) and cancelled (7, reached only from unpaid) comes after a payment. */
    static boolean paid(int status) {
        return status != 1 && status != 7;
    }

    // ---- goods orders

    static JsonObject view(Store st, JsonObject o) {
        int s = status(st, o);
        JsonObject a = J.obj(o, "address");
        JsonObject inv = J.obj(o, "invoice");
        int quantity = 0;
        for (JsonElement e : J.a(o, "products")) {
            quantity += J.i(e.getAsJsonObject(), "quantity");
        }
        JsonObject ret = J.find(st.list("returns"), "order_sn", J.s(o, "order_sn"));
        return J.o("order_sn", J.s(o, "order_sn"), "order_status", s, "status", s, "type", J.i(o, "type"),
                "quantity", quantity, "total", J.d(o, "total"), "real_pay", J.d(o, "total"), "express_fee", J.d(o, "express_fee"),
                "coupon_discount", J.d(o, "coupon_discount"), "payment_method", J.s(o, "payment_method"),
                "shipping_method", J.i(o, "shipping_method"), "remainingTime", s == 1 ? left(o) : 0, "autoDeliveryTime", 0,
                "reviewed", J.bool(o, "reviewed"), "cancelReason", J.i(o, "cancelReason"), "servicePhone", J.s(st.data, "officialTelephone"),
                "arrivedName", J.s(o, "arrivedName"), "est_receive_time", J.s(o, "arrivedName"), "order_time", J.s(o, "order_time"),
                "pay_time", J.s(o, "pay_time"), "return_time", J.s(o, "return_time"),
                "receiver", J.s(a, "name"), "phone", J.s(a, "telephone"), "deliveryName", J.s(a, "name"), "deliveryPhone", J.s(a, "telephone"),
                "address_id", J.i(a, "address_id"), "address", J.s(a, "address") + J.s(a, "extra"),
                "lng_lat", J.s(a, "longitude") + "," + J.s(a, "latitude"), "comment", J.s(o, "comment"),
                "returnId", ret == null ? null : J.s(ret, "return_id"),
                "invoice_type", inv == null ? 0 : 1, "invoice_prefix", inv == null ? null : J.s(inv, "2".equals(J.s(inv, "type")) ? "company" : "title"),
                "comtentType", inv == null ? null : J.s(inv, "comtent_type"), "code", inv == null ? null : J.s(inv, "code"),
                "products", J.a(o, "products"));
    }

    private static Object myOrders(Req r) {
        JsonObject u = r.user();
        int want = r.i("status");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : r.st.orders) {
            JsonObject o = e.getAsJsonObject();
            if (J.i(o, "customer_id") == J.i(u, "id") && J.i(o, "type") <= 2) {
                int s = status(r.st, o);
                if (want == 0 || s == want && (want != 5 || !J.bool(o, "reviewed")) || want == 3 && s == 4) {
                    mine.add(o);
                }
            }
        }
        JsonArray page = new JsonArray();
        int p = Math.max(1, r.i("pageIndex"));
        for (int i = mine.size() - 1 - (p - 1) * 10; i >= Math.max(0, mine.size() - p * 10); i--) {
            page.add(view(r.st, mine.get(i)));
        }
        return J.o("orders", page);
    }

    private static Object cancel(Req r) {
        JsonObject o = r.st.order(r.user(), r.need("orderSn"));
        if (status(r.st, o) != 1) {
            throw new Fail(4609, "订单已开始不能取消");
        }
        o.addProperty("cancelReason", r.i("cancelReason"));
        unreserve(r.st, o);
        r.st.history(o, 7, "用户取消订单");
        r.message = "订单已取消";
        return null;
    }

    /** A reminder to ship, at most once an hour. */
    private static Object remind(Req r) {
        JsonObject o = r.st.order(r.user(), r.need("orderSn"));
        if (status(r.st, o) != 2) {
            throw new Fail(4619, "订单已处理");
        }
        long last = J.num(o.get("remindAt"), 0).longValue();
        if (System.currentTimeMillis() - last < 3600000) {
            throw new Fail(4631, "距上一次提醒间隔不足 1 小时");
        }
        o.addProperty("remindAt", System.currentTimeMillis());
        r.message = "已提醒商家尽快发货";
        return null;
    }

    private static Object received(Req r) {
        JsonObject u = r.user();
        JsonObject o = r.st.order(u, r.need("orderSn"));
        r.st.checkSafeCode(u, r.s("safeCode"));
        int s = status(r.st, o);
        if (s != 3 && s != 4) {
            throw new Fail(4612, "未送达订单不能确认收货");
        }
        r.st.history(o, 5, "用户确认收货");
        if (J.i(o, "type") == 1) {
            int points = (int) (J.d(o, "total") * J.d(r.st.data, "m2pRatio"));
            if (points > 0) {
                r.st.points(u, points, "购物奖励", J.s(o, "order_sn"), J.a(o, "products"));
            }
        }
        for (JsonElement e : J.a(o, "products")) {
            JsonObject p = r.st.product(J.i(e.getAsJsonObject(), "product_id"));
            p.addProperty("sale", J.i(p, "sale") + J.i(e.getAsJsonObject(), "quantity"));
            e.getAsJsonObject().addProperty("return_able", true);
        }
        r.message = "确认收货成功";
        return null;
    }

    // ---- refunds (before shipping) and returns (after receipt)

    private static JsonObject newReturn(Req r, JsonObject o, JsonArray lines, int status, int reason, String comment) {
        JsonObject ret = J.o("return_id", r.st.next(), "order_sn", J.s(o, "order_sn"), "customer_id", J.i(o, "customer_id"),
                "return_reason_id", reason, "comment", comment == null ? "" : comment, "date_ordered", J.now(),
                "products", lines, "returnImages", new JsonArray(), "express", "", "express_sn", "");
        r.st.list("returns").add(ret);
        returnStatus(ret, status, "用户提交申请", J.s(r.user(), "nickname"));
        return ret;
    }

    private static void returnStatus(JsonObject ret, int status, String comment, String who) {
        ret.addProperty("return_status_id", status);
        ret.addProperty("date_added", J.now());
        J.a(ret, "returnHistorys").add(J.o("returnStatusId", status, "comment", comment, "dateAdded", J.now(), "operateName", who));
    }

    /** Refund of an order not yet shipped (or a course order not yet started): the server's rule refunds at once (money to the balance, points back). */
    static Object refund(Req r) {
        JsonObject u = r.user();
        JsonObject o = r.st.order(u, r.need("orderSn"));
        if (status(r.st, o) != 2) {
            throw new Fail(4619, "订单已处理");
        }
        JsonArray lines = new JsonArray();
        for (JsonElement e : J.a(o, "products")) {
            JsonObject l = e.getAsJsonObject();
            lines.add(J.o("product_id", J.i(l, "product_id"), "product_option_id", J.i(l, "option_id"), "product_option_value_id", J.i(l, "spec_id"),
                    "product_name", J.s(l, "name"), "image", J.s(l, "image"), "price", J.d(l, "price"), "quantity", J.i(l, "quantity")));
        }
        JsonObject ret = newReturn(r, o, lines, 11, r.i("returnReasonId"), r.s("comment"));
        ret.addProperty("real_money", J.d(o, "total"));
        returnStatus(ret, 7, "退款成功", "系统");
        if (J.i(o, "type") == 2) {
            r.st.points(u, (int) J.d(o, "total"), "兑换退回", J.s(o, "order_sn"), J.a(o, "products"));
        } else {
            r.st.trans(u, J.d(o, "total"), 3, "余额", J.s(o, "order_sn"), "订单退款");
        }
        unreserve(r.st, o);
        o.addProperty("return_time", J.now());
        r.st.history(o, 9, "退款成功");
        r.message = "退款成功";
        return J.o("returnId", J.i(ret, "return_id"));
    }

    private static JsonObject line(Store st, JsonObject ret) {
        for (JsonElement e : st.orders) {
            if (J.s(e.getAsJsonObject(), "order_sn").equals(J.s(ret, "order_sn"))) {
                JsonObject l = J.find(J.a(e.getAsJsonObject(), "products"), "spec_id", J.i(J.a(ret, "products").get(0).getAsJsonObject(), "product_option_value_id"));
                if (l != null) {
                    return l;
                }
            }
        }
        return new JsonObject();
    }

    /** After-sale request for one received product; it waits for the shop's review (status 1). */
    private static Object createReturn(Req r) {
        JsonObject u = r.user();
        JsonObject o = r.st.order(u, r.need("orderSn"));
        JsonObject l = J.find(J.a(o, "products"), "spec_id", r.i("specId"));
        if (status(r.st, o) != 5 || l == null || !J.bool(l, "return_able") || J.i(l, "return_id") != 0) {
            throw new Fail(4616, "该商品不能申请售后");
        }
        int q = Math.min(Math.max(1, r.i("quantity")), J.i(l, "quantity"));
        JsonArray lines = new JsonArray();
        lines.add(J.o("product_id", J.i(l, "product_id"), "product_option_id", J.i(l, "option_id"), "product_option_value_id", J.i(l, "spec_id"),
                "product_name", J.s(l, "name"), "image", J.s(l, "image"), "price", J.d(l, "price"), "quantity", q));
        JsonObject ret = newReturn(r, o, lines, 1, r.i("returnReasonId"), r.s("comment"));
        ret.addProperty("real_money", J.money(J.d(l, "price") * q));
        ret.addProperty("opened", r.i("opened"));
        JsonObject a = r.o("address");
        ret.addProperty("address_id", J.i(a, "address_id"));
        ret.addProperty("address", J.s(a, "address"));
        ret.addProperty("consignee", J.s(a, "consignee"));
        ret.addProperty("phone", J.s(a, "phone"));
        for (JsonElement e : r.a("images")) {
            if (!e.getAsString().isEmpty()) {
                J.a(ret, "returnImages").add(J.o("image", e.getAsString()));
            }
        }
        l.addProperty("return_id", J.i(ret, "return_id"));
        l.addProperty("return_able", false);
        r.message = "申请已提交";
        return J.o("returnId", J.i(ret, "return_id"));
    }

    private static JsonObject findReturn(Req r) {
        JsonObject u = r.user();
        for (JsonElement e : r.st.list("returns")) {
            JsonObject ret = e.getAsJsonObject();
            if (J.i(ret, "customer_id") == J.i(u, "id") && (J.s(ret, "return_id").equals(r.s("returnId"))
                    || r.s("returnId") == null && J.s(ret, "order_sn").equals(r.s("orderSn")))) {
                return ret;
            }
        }
        throw new Fail(4613, "没有售后记录");
    }

    private static Object returns(Req r) {
        JsonObject u = r.user();
        JsonArray all = new JsonArray();
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : r.st.list("returns")) {
            if (J.i(e.getAsJsonObject(), "customer_id") == J.i(u, "id") && J.i(e.getAsJsonObject(), "return_status_id") != 8) {
                list.add(e.getAsJsonObject());
            }
        }
        int p = Math.max(1, r.i("pageIndex"));
        for (int i = list.size() - 1 - (p - 1) * 10; i >= Math.max(0, list.size() - p * 10); i--) {
            all.add(list.get(i));
        }
        return J.o("returns", all);
    }

    private static Object returnDetail(Req r, JsonObject ret) {
        JsonObject d = ret.deepCopy();
        d.addProperty("refund_number", J.s(ret, "return_id"));
        d.addProperty("officalTelephone", J.s(r.st.data, "officialTelephone"));
        return d;
    }

    private static Object review(Req r) {
        JsonObject u = r.user();
        JsonObject o = r.st.order(u, r.need("orderSn"));
        JsonObject l = J.find(J.a(o, "products"), "product_id", r.i("prodcutId"));
        if (status(r.st, o) != 5 || l == null) {
            throw new Fail(46235, "评价失败，订单未完成");
        }
        if (J.bool(l, "reviewed")) {
            throw new Fail(4619, "该商品已评价");
        }
        JsonArray images = new JsonArray();
        for (JsonElement e : r.a("reviewImages")) {
            String img = J.s(e.getAsJsonObject(), "image");
            if (img != null && !img.isEmpty()) {
                images.add(J.o("image", img));
            }
        }
        int rating = Math.max(0, Math.min(5, r.i("rating")));
        J.a(r.st.product(J.i(l, "product_id")), "reviews").add(J.o("author", r.i("anonymous") == 1 ? "匿名用户" : J.s(u, "nickname"),
                "level", J.s(u, "group"), "content", r.s("text"), "rating", rating, "images", images, "reviewDate", J.now(),
                "replyUser", "", "replyText", ""));
        l.addProperty("reviewed", true);
        boolean all = true;
        for (JsonElement e : J.a(o, "products")) {
            all &= J.bool(e.getAsJsonObject(), "reviewed");
        }
        o.addProperty("reviewed", all);
        r.message = "评价成功";
        return null;
    }

    // ---- addresses

    /** Province, city and district are read from the start of the address text. */
    private static JsonObject area(String text) {
        String[] parts = {"", "", ""};
        String rest = text == null ? "" : text;
        String[] ends = {"省|自治区", "市", "区|县"};
        for (int i = 0; i < 3; i++) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("^(.+?(" + ends[i] + "))").matcher(rest);
            if (m.find()) {
                parts[i] = m.group(1);
                rest = rest.substring(m.end());
            }
        }
        return J.o("province", parts[0], "city", parts[1], "area", parts[2]);
    }

    private static Object saveAddress(Req r, String id) {
        JsonObject u = r.user();
        JsonArray list = J.a(u, "addresses");
        JsonObject a = id == null ? J.o("address_id", r.st.next()) : J.find(list, "address_id", id);
        if (a == null) {
            throw new Fail(4616, "非法参数，请检查");
        }
        if (r.s("latitude") == null || r.s("longitude") == null) {
            throw new Fail(4606, "坐标经纬度不能为空");
        }
        boolean def = "true".equals(r.s(id == null ? "defaultAddress" : "default")) || "1".equals(r.s(id == null ? "defaultAddress" : "default")) || list.size() == 0;
        a.addProperty("name", r.need("fullName"));
        a.addProperty("telephone", r.need("telephone"));
        a.addProperty("address", r.need("location"));
        a.addProperty("extra", r.s("extra") == null ? "" : r.s("extra"));
        a.addProperty("targ", r.s("targ") == null ? "" : r.s("targ"));
        a.addProperty("latitude", r.s("latitude"));
        a.addProperty("longitude", r.s("longitude"));
        a.add("area", area(r.s("location")));
        if (def) {
            for (JsonElement e : list) {
                e.getAsJsonObject().addProperty("def", false);
            }
        }
        a.addProperty("def", def);
        if (id == null) {
            list.add(a);
        }
        r.message = "保存成功";
        return J.o("address_id", J.i(a, "address_id"));
    }

    private static Object removeAddress(Req r) {
        JsonObject u = r.user();
        JsonObject a = address(u, r.i("addressId"));
        for (JsonElement e : r.st.orders) {
            JsonObject o = e.getAsJsonObject();
            int s = J.i(o, "order_status");
            if (J.i(o, "customer_id") == J.i(u, "id") && J.i(J.obj(o, "address"), "address_id") == J.i(a, "address_id") && (s == 1 || s == 2 || s == 3)) {
                throw new Fail(4605, "该地址有订单正在使用中，无法删除该地址");
            }
        }
        J.a(u, "addresses").remove(a);
        if (J.bool(a, "def") && J.a(u, "addresses").size() > 0) {
            J.a(u, "addresses").get(0).getAsJsonObject().addProperty("def", true);
        }
        r.message = "删除成功";
        return null;
    }

    /** Coordinates of the best-matching known place (the longest name found in the text; of equals, the later, finer one), else the city centre. */
    private static Object geocode(Store st, String text) {
        JsonObject best = null;
        for (JsonElement e : st.list("places")) {
            JsonObject p = e.getAsJsonObject();
            if (text.contains(J.s(p, "name")) && (best == null || J.s(p, "name").length() >= J.s(best, "name").length())) {
                best = p;
            }
        }
        if (best == null) {
            best = st.list("places").get(0).getAsJsonObject();
        }
        return J.o("latitude", J.s(best, "latitude"), "longitude", J.s(best, "longitude"));
    }

    // ---- coupons

    private static long time(String text) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(text).getTime();
        } catch (ParseException | RuntimeException e) {
            return 0;
        }
    }

    /** 0 usable, 1 used, 2 expired. */
    static int couponState(JsonObject h) {
        if (h.has("orderSn")) {
            return 1;
        }
        return time(J.s(h, "dateEnd")) < System.currentTimeMillis() ? 2 : 0;
    }

    private static Object couponHistorys(Req r) {
        JsonArray unused = new JsonArray();
        JsonArray expired = new JsonArray();
        for (JsonElement e : J.a(r.user(), "coupons")) {
            int s = couponState(e.getAsJsonObject());
            if (s != 1) {
                (s == 0 ? unused : expired).add(e);
            }
        }
        return J.o("unused", unused, "expired", expired);
    }

    private static Object coupons(Req r) {
        JsonObject u = r.user();
        JsonArray out = new JsonArray();
        for (JsonElement e : r.st.list("coupons")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            if (J.s(c, "group").equals(r.s("group")) && time(J.s(c, "useEnd")) > System.currentTimeMillis()) {
                c.addProperty("isReceive", J.find(J.a(u, "coupons"), "couponId", J.i(c, "couponId")) == null ? 1 : 0);
                out.add(c);
            }
        }
        return out;
    }

    private static Object claim(Req r) {
        JsonObject u = r.user();
        JsonObject c = J.find(r.st.list("coupons"), "couponId", r.need("coupon_id"));
        if (c == null || time(J.s(c, "useEnd")) < System.currentTimeMillis()) {
            throw new Fail(4616, "优惠券不存在或已过期");
        }
        if (J.find(J.a(u, "coupons"), "couponId", J.i(c, "couponId")) != null) {
            throw new Fail(4626, "请勿重复领取");
        }
        JsonObject h = c.deepCopy();
        h.addProperty("couponHistoryId", Integer.toString(r.st.next()));
        h.addProperty("dateStart", J.s(c, "useStart"));
        h.addProperty("dateEnd", J.s(c, "useEnd"));
        J.a(u, "coupons").add(h);
        r.message = "领取成功";
        return null;
    }

    // ---- points and balance

    /** Points exchange: pay password, points taken at once, order ready to ship. */
    private static Object exchange(Req r) {
        JsonObject u = r.user();
        r.st.checkSafeCode(u, r.s("oldSafeCode"));
        JsonObject p = r.st.product(r.i("product_id"));
        JsonObject s = r.st.spec(p, 0);
        int q = Math.max(1, r.i("quantity"));
        int cost = J.i(s, "exchangePoints") * q;
        if (!J.bool(p, "exchange")) {
            throw new Fail(4617, "非法商品参数，请检查");
        }
        Shop.stock(s, q);
        if (cost > J.i(u, "points")) {
            throw new Fail(4627, "积分不足");
        }
        JsonObject o = newOrder(r.st, u, 2, address(u, r.i("address_id")));
        JsonArray lines = new JsonArray();
        lines.add(r.st.line(p, s, q));
        o.add("products", lines);
        o.addProperty("total", cost);
        o.addProperty("shipping_method", 2);
        o.addProperty("comment", r.s("comment"));
        o.addProperty("payment_method", "3");
        o.addProperty("pay_time", J.now());
        s.addProperty("stock", J.i(s, "stock") - q);
        r.st.points(u, -cost, "积分兑换", J.s(o, "order_sn"), lines);
        r.st.history(o, 2, "积分支付成功");
        r.message = "兑换成功";
        return J.o("order_sn", J.s(o, "order_sn"), "totalPay", cost);
    }

    /** A date as text, or as the millisecond time stamp the app sends, in the stored form. */
    private static String day(String text) {
        if (text != null && text.matches("\\d{9,}")) {
            return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(Long.parseLong(text)));
        }
        return text == null ? "" : text.replace('/', '-').replace('.', '-');
    }

    private static Object balance(Req r) {
        String from = day(r.s("startDate"));
        String to = day(r.s("endDate"));
        JsonArray list = new JsonArray();
        JsonArray trans = J.a(r.user(), "trans");
        for (int i = trans.size() - 1; i >= 0; i--) {
            String date = J.s(trans.get(i).getAsJsonObject(), "date");
            if ((from.isEmpty() || date.compareTo(from) >= 0) && (to.isEmpty() || date.substring(0, Math.min(date.length(), to.length())).compareTo(to) <= 0)) {
                list.add(trans.get(i));
            }
        }
        return J.o("list", list);
    }

    private static Object withdraw(Req r) {
        JsonObject u = r.user();
        r.st.checkSafeCode(u, r.s("safeCode"));
        double money = J.money(r.d("money"));
        if (money <= 0) {
            throw new Fail(4636, "提现金额不能小于零");
        }
        if (money > J.d(u, "balance")) {
            throw new Fail(4637, "余额不足");
        }
        r.need("acountNo");
        JsonObject t = r.st.trans(u, -money, 2, "1".equals(r.s("accountType")) ? "微信" : "支付宝", null, "提现到 " + r.s("acountNo") + " " + r.s("fullname"));
        r.message = "提现申请已提交";
        return J.o("date", J.s(t, "date"), "transNo", J.s(t, "transNo"));
    }
}

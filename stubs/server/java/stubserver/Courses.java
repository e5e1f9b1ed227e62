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
 * Courses: catalogue, purchase, bookings, clock-in and reviews; health-plan orders;
 * customization consultation and its orders.
 * A customer course of type 1 books one session per content; type 2 books one whole schedule.
 */
final class Courses {
    /** Days after shipping when a customization counts as received. */
    static final long RECEIVE_DAYS = 10;

    private Courses() {
    }

    static void register() {
        StubServer.on("orderCourse/myCourseList", Courses::myCourses);
        StubServer.on("orderCourse/appointmentDetail", Courses::detail);
        StubServer.on("orderCourse/waitAppointmentList", Courses::waiting);
        StubServer.on("orderCourse/appointmentCourse", Courses::book);
        StubServer.on("orderCourse/cancelAppointment", Courses::cancel);
        StubServer.on("orderCourse/reviewCourseOrder", Courses::review);
        StubServer.on("customerSign/checkList", r -> J.o("courseChecks", clockIns(r.st, r.user(), 3)));
        StubServer.on("customerSign/dynamicInfo", r -> J.o("dynamicRecords", clockIns(r.st, r.user(), 4)));
        StubServer.on("customerSign/dynamic", Courses::clockIn);
        StubServer.on("customerSign/dynamicClass", Courses::team);
        StubServer.on("health/preservationProgram", Courses::program);
        StubServer.on("health/preservationCourse", Courses::courseInfo);
        StubServer.on("health/reviewList", r -> J.o("reviewsList", J.a(course(r.st, r.i("id")), "reviews")));
        StubServer.on("orderCourse/confirmCourse", r -> {
            JsonObject u = r.user();
            JsonObject def = null;
            for (JsonElement e : J.a(u, "addresses")) {
                def = def == null || J.bool(e.getAsJsonObject(), "def") ? e.getAsJsonObject() : def;
            }
            return J.o("courseList", lines(r.st, r.a("courses")),
                    "addressMap", def == null ? null : J.o("address_id", J.i(def, "address_id"), "targ", J.s(def, "targ")));
        });
        StubServer.on("orderCourse/createCourseOrder", Courses::buy);
        StubServer.on("orderCourse/orderList", Courses::courseOrders);
        StubServer.on("orderCourse/courseOrderDetail", Courses::courseOrder);
        StubServer.on("orderCourse/courseRetrun", r -> {
            JsonObject o = r.st.order(r.user(), r.need("orderSn"));
            int s = Orders.status(r.st, o);
            if (J.i(o, "type") != 3) {
                throw new Fail(4613, "没有要操作的订单");
            }
            if (!Orders.paid(s)) {
                throw new Fail(4619, "订单未支付，无需退款");
            }
            Object out = Orders.refund(r);
            JsonArray mine = J.a(r.user(), "courses");
            for (int i = mine.size() - 1; i >= 0; i--) {
                if (J.s(o, "order_sn").equals(J.s(mine.get(i).getAsJsonObject(), "order_sn"))) {
                    mine.remove(i); // the refunded order's courses go with it
                }
            }
            return out;
        });
        StubServer.on("prescriptionOrder/confirmPrescription", r -> plan(r, r.user(), r.a("products"), r.a("prescriptionCourses")));
        StubServer.on("prescriptionOrder/createPrescriptionOrder", Courses::planOrder);
        StubServer.on("customization/getCustomization", r -> {
            JsonArray all = J.a(r.user(), "customizations");
            JsonObject c = all.size() == 0 ? null : all.get(all.size() - 1).getAsJsonObject();
            return c == null ? J.o("statusCode", 0) : J.o("statusCode", state(c), "customizationSn", J.s(c, "orderSn"),
                    "paymentMoney", J.d(c, "paymentMoney"), "leftMoney", J.d(c, "leftMoney"));
        });
        StubServer.on("customization/consulting", Courses::consult);
        StubServer.on("customization/getWxPayInfo", r -> Orders.prepay(r, custom(r, 1), true));
        StubServer.on("customization/getAlipayInfo", r -> Orders.prepay(r, custom(r, 1), false));
        StubServer.on("customization/getWxPayOrderInfo", r -> Orders.prepay(r, custom(r, 3), true));
        StubServer.on("customization/getOrderAlipayInfo", r -> Orders.prepay(r, custom(r, 3), false));
        StubServer.on("customization/getMyOrder", Courses::customOrders);
        StubServer.on("customization/getOrderDetail", r -> customView(r.st, custom(r, 0)));
        StubServer.on("customization/cancelCustomization", r -> {
            JsonObject c = custom(r, 0);
            if (state(c) != 1) {
                throw new Fail(4614, "定制定金已支付，勿重复操作");
            }
            c.addProperty("statusCode", 8);
            r.message = "已取消";
            return null;
        });
        StubServer.on("customization/deleteOrder", r -> {
            JsonObject c = custom(r, 0);
            if (state(c) != 7 && state(c) != 8) {
                throw new Fail(4619, "订单未完成，不能删除");
            }
            J.a(r.user(), "customizations").remove(c);
            r.message = "删除成功";
            return null;
        });
        StubServer.on("customization/remindDeliver", r -> {
            if (state(custom(r, 0)) != 4) {
                throw new Fail(4619, "订单已处理");
            }
            r.message = "已提醒商家尽快发货";
            return null;
        });
        StubServer.on("customization/confirm", r -> {
            JsonObject c = custom(r, 0);
            if (r.s("safeCode") != null) { // the list sends the pay password; the detail screen confirms without one
                r.st.checkSafeCode(r.user(), r.s("safeCode"));
            }
            if (state(c) != 5) {
                throw new Fail(4612, "未送达订单不能确认收货");
            }
            c.addProperty("statusCode", 7);
            r.message = "确认收货成功";
            return null;
        });
        StubServer.on("customization/getLogistics", r -> {
            JsonObject express = J.obj(custom(r, 0), "express");
            if (express == null) {
                throw new Fail(4653, "没有物流信息");
            }
            return express;
        });
        StubServer.on("customization/reviewOrder", r -> {
            JsonObject c = custom(r, 0);
            if (state(c) != 7 || J.bool(c, "reviewed")) {
                throw new Fail(46235, "评价失败，订单未完成");
            }
            c.addProperty("reviewed", true);
            c.addProperty("review", r.s("text"));
            r.message = "评价成功";
            return null;
        });
    }

    // ---- catalogue

    static JsonObject course(Store st, int id) {
        JsonObject c = J.find(st.list("courses"), "course_id", id);
        if (c == null) {
            throw new Fail(4616, "课程不存在");
        }
        return c;
    }

    private static JsonArray teachers(Store st, JsonObject withIds) {
        JsonArray out = new JsonArray();
        for (JsonElement id : J.a(withIds, "teachers")) {
            JsonObject t = J.find(st.list("teachers"), "user_id", id.getAsInt());
            out.add(J.o("image", J.s(t, "image"), "user_name", J.s(t, "user_name")));
        }
        return out;
    }

    private static JsonObject org(Store st, JsonObject withId) {
        JsonObject o = J.find(st.list("organizations"), "organizationId", J.i(withId, "organizationId"));
        return o == null ? new JsonObject() : o;
    }

    /** As the course lists show a course. */
    private static JsonObject card(JsonObject c) {
        return J.o("id", J.i(c, "course_id"), "course_id", J.i(c, "course_id"), "name", J.s(c, "name"), "image", J.s(c, "image"),
                "tag", J.s(c, "tag"), "capacity", J.s(c, "capacity"), "price", J.d(c, "price"), "favorablePrice", J.d(c, "favorablePrice"),
                "typeId", J.i(c, "typeId"), "quantity", 1);
    }

    private static Object program(Req r) {
        JsonArray all = r.st.list("courses");
        JsonArray page = new JsonArray();
        JsonArray hot = new JsonArray();
        int p = Math.max(1, r.i("pageIndex"));
        for (int i = 0; i < all.size(); i++) {
            JsonObject c = all.get(i).getAsJsonObject();
            if (i >= (p - 1) * 10 && i < p * 10) {
                page.add(card(c));
            }
            if (J.bool(c, "hot")) {
                hot.add(card(c));
            }
        }
        return J.o("courseList", page, "hotCourseList", hot);
    }

    private static JsonArray timeline(JsonObject c, JsonObject schedule) {
        JsonArray plans = new JsonArray();
        int k = 0;
        for (JsonElement pe : J.a(c, "plans")) {
            JsonArray list = new JsonArray();
            for (JsonElement ce : J.a(pe.getAsJsonObject(), "contents")) {
                JsonArray t = schedule == null ? null : J.a(schedule, "times").get(k).getAsJsonArray();
                list.add(J.o("name", J.s(ce.getAsJsonObject(), "name"), "startTime", t == null ? "" : t.get(0).getAsString(),
                        "endTime", t == null ? "" : t.get(1).getAsString()));
                k++;
            }
            plans.add(J.o("planName", J.s(pe.getAsJsonObject(), "planName"), "contentList", list));
        }
        return plans;
    }

    private static Object courseInfo(Req r) {
        JsonObject c = course(r.st, r.i("id"));
        JsonObject info = card(c);
        info.addProperty("introduction", J.s(c, "introduction"));
        info.addProperty("content", J.s(c, "content"));
        JsonArray imgs = new JsonArray();
        for (JsonElement e : J.a(c, "showImgs")) {
            imgs.add(J.o("img", e.getAsString()));
        }
        info.add("showImgs", imgs);
        JsonArray rec = new JsonArray();
        for (JsonElement e : r.st.list("courses")) {
            if (e != c && J.i(e.getAsJsonObject(), "typeId") == J.i(c, "typeId")) {
                rec.add(card(e.getAsJsonObject()));
            }
        }
        JsonArray reviews = J.a(c, "reviews");
        double score = 0;
        for (JsonElement e : reviews) {
            score += J.d(e.getAsJsonObject(), "rating");
        }
        return J.o("courseInfo", info, "courseContent", timeline(c, null), "recommendCourse", rec, "reviews", reviews,
                "reviewCount", reviews.size(), "score", reviews.size() == 0 ? 5 : J.money(score / reviews.size()));
    }

    private static JsonArray lines(Store st, JsonArray items) {
        JsonArray out = new JsonArray();
        for (JsonElement e : items) {
            JsonObject c = card(course(st, J.i(e.getAsJsonObject(), "course_id")));
            c.addProperty("quantity", Math.max(1, J.i(e.getAsJsonObject(), "quantity")));
            out.add(c);
        }
        return out;
    }

    private static double sum(JsonArray lines) {
        double t = 0;
        for (JsonElement e : lines) {
            t += J.d(e.getAsJsonObject(), "price") * J.i(e.getAsJsonObject(), "quantity");
        }
        return J.money(t);
    }

    /** A course order; once paid (there is no payment here without WeChat/Alipay) it would bring the customer courses. */
    private static Object buy(Req r) {
        JsonObject u = r.user();
        JsonObject o = Orders.newOrder(r.st, u, 3, Orders.address(u, J.i(r.o("addressMap"), "address_id")));
        JsonArray lines = lines(r.st, r.a("courses"));
        o.add("products", lines);
        o.addProperty("total", sum(lines));
        r.message = "下单成功";
        return J.o("orderSn", J.s(o, "order_sn"));
    }

    /** The customer courses a paid course order brought. */
    private static List<JsonObject> bought(Store st, JsonObject o) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : J.a(st.userById(J.i(o, "customer_id")), "courses")) {
            if (J.s(o, "order_sn").equals(J.s(e.getAsJsonObject(), "order_sn"))) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** A paid course order's status from its courses: 2 none started, 3 under way, 14 all finished and one not reviewed, 5 all reviewed. */
    static int orderStatus(Store st, JsonObject o) {
        JsonObject u = st.userById(J.i(o, "customer_id"));
        boolean started = false;
        boolean done = true;
        boolean reviewed = true;
        List<JsonObject> mine = bought(st, o);
        for (JsonObject cc : mine) {
            JsonObject c = course(st, J.i(cc, "course_id"));
            int s = status(st, u, c, cc);
            started |= s >= 2;
            done &= s == 3;
            reviewed &= J.bool(cc, "reviewed");
            for (JsonObject x : contents(c)) {
                started |= contentStatus(st, u, c, cc, x) >= 3;
            }
        }
        return mine.isEmpty() || !started ? 2 : !done ? 3 : reviewed ? 5 : 14;
    }

    private static JsonObject courseOrderView(Store st, JsonObject o) {
        int s = Orders.status(st, o);
        JsonArray courses = new JsonArray();
        for (JsonElement e : J.a(o, "products")) {
            JsonObject l = e.getAsJsonObject();
            JsonArray sns = new JsonArray();
            for (JsonObject cc : bought(st, o)) {
                if (J.i(cc, "course_id") == J.i(l, "course_id")) {
                    sns.add(J.o("customerCourseSn", J.s(cc, "customerCourseSn")));
                }
            }
            courses.add(J.o("course_id", J.i(l, "course_id"), "courseName", J.s(l, "name"), "name", J.s(l, "name"), "image", J.s(l, "image"),
                    "capacity", J.s(l, "capacity"), "price", J.d(l, "price"), "amount", J.i(l, "quantity"), "quantity", J.i(l, "quantity"),
                    "total", J.money(J.d(l, "price") * J.i(l, "quantity")), "customerCourseSnArray", sns));
        }
        JsonObject a = J.obj(o, "address");
        JsonObject v = Orders.view(st, o);
        JsonObject reason = J.find(st.list("cancelReasons"), "id", J.i(o, "cancelReason"));
        JsonObject ret = J.find(st.list("returns"), "order_sn", J.s(o, "order_sn"));
        return J.o("order_id", J.i(o, "order_id"), "order_sn", J.s(o, "order_sn"), "orderSn", J.s(o, "order_sn"), "status", s,
                "total", J.d(o, "total"), "remainingTime", J.num(v.get("remainingTime"), 0).longValue(), "courseList", courses,
                "servicePhone", J.s(st.data, "officialTelephone"), "date_added", J.s(o, "order_time"), "payDate", J.s(o, "pay_time"),
                "payment_method", J.s(o, "payment_method"), "returnDetail", ret == null ? null : J.o("date_added", J.s(ret, "date_added")),
                "receiver", J.s(a, "name"), "phone", J.s(a, "telephone"), "address", J.s(a, "address") + J.s(a, "extra"),
                "cancelReason", reason == null ? "" : J.s(reason, "name"));
    }

    private static Object courseOrders(Req r) {
        JsonObject u = r.user();
        JsonArray out = new JsonArray();
        for (int i = r.st.orders.size() - 1; i >= 0; i--) {
            JsonObject o = r.st.orders.get(i).getAsJsonObject();
            if (J.i(o, "customer_id") == J.i(u, "id") && J.i(o, "type") == 3 && (r.i("status") == 0 || Orders.status(r.st, o) == r.i("status"))) {
                out.add(courseOrderView(r.st, o));
            }
        }
        return J.o("orderList", out);
    }

    private static Object courseOrder(Req r) {
        JsonObject o = J.find(r.st.orders, "order_id", r.need("order_id"));
        if (o == null || J.i(o, "customer_id") != J.i(r.user(), "id") || J.i(o, "type") != 3) {
            throw new Fail(4613, "没有要操作的订单");
        }
        return courseOrderView(r.st, o);
    }

    // ---- customer courses

    private static JsonObject mine(Req r) {
        JsonObject cc = J.find(J.a(r.user(), "courses"), "customer_course_id", r.need("customer_course_id"));
        if (cc == null) {
            throw new Fail(4616, "课程不存在");
        }
        return cc;
    }

    private static List<JsonObject> contents(JsonObject c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement pe : J.a(c, "plans")) {
            for (JsonElement ce : J.a(pe.getAsJsonObject(), "contents")) {
                JsonObject x = ce.getAsJsonObject().deepCopy();
                x.addProperty("planName", J.s(pe.getAsJsonObject(), "planName"));
                out.add(x);
            }
        }
        return out;
    }

    private static JsonObject schedule(JsonObject c, JsonObject cc) {
        return J.find(J.a(c, "schedules"), "courseSchedulyId", J.i(cc, "courseSchedulyId"));
    }

    /** Where and when a content takes place for this customer: the booked session, or its slot in the booked schedule. */
    private static JsonObject slot(JsonObject c, JsonObject cc, JsonObject content) {
        if (J.i(c, "typeId") == 1) {
            JsonObject b = J.obj(cc, "bookings");
            return b == null || !b.has(J.s(content, "id")) ? null : J.find(J.a(c, "sessions"), "id", b.get(J.s(content, "id")).getAsInt());
        }
        JsonObject s = schedule(c, cc);
        if (s == null) {
            return null;
        }
        int k = 0;
        while (J.i(contents(c).get(k), "id") != J.i(content, "id")) {
            k++;
        }
        JsonArray t = J.a(s, "times").get(k).getAsJsonArray();
        JsonObject slot = s.deepCopy();
        slot.addProperty("startTime", t.get(0).getAsString());
        slot.addProperty("endTime", t.get(1).getAsString());
        return slot;
    }

    private static boolean clocked(Store st, JsonObject u, JsonObject cc, int contentId) {
        for (JsonElement e : st.list("dynamics")) {
            JsonObject d = e.getAsJsonObject();
            if (J.i(d, "customer_id") == J.i(u, "id") && J.i(d, "contentId") == contentId && J.i(d, "customer_course_id") == J.i(cc, "customer_course_id")) {
                return true;
            }
        }
        return false;
    }

    /** 1 to book, 2 booked, 3 attended (its time is over), 4 clocked in. */
    private static int contentStatus(Store st, JsonObject u, JsonObject c, JsonObject cc, JsonObject content) {
        JsonObject s = slot(c, cc, content);
        if (s == null) {
            return 1;
        }
        if (clocked(st, u, cc, J.i(content, "id"))) {
            return 4;
        }
        return J.now().compareTo(J.s(s, "endTime")) > 0 ? 3 : 2;
    }

    /** 0 to book, 1 booked, 2 in progress, 3 finished. */
    private static int status(Store st, JsonObject u, JsonObject c, JsonObject cc) {
        boolean all = true;
        boolean any = false;
        boolean started = false;
        boolean done = true;
        for (JsonObject x : contents(c)) {
            JsonObject s = slot(c, cc, x);
            all &= s != null;
            any |= s != null;
            started |= s != null && J.now().compareTo(J.s(s, "startTime")) > 0;
            done &= s != null && J.now().compareTo(J.s(s, "endTime")) > 0;
        }
        return !any ? 0 : !all ? 1 : done ? 3 : started ? 2 : 1;
    }

    /** Places taken; the app shows a session's places as "attendances" and those taken as "persons". */
    private static int attendances(Store st, int typeId, int id) {
        int n = 0;
        for (JsonElement ue : st.users) {
            for (JsonElement e : J.a(ue.getAsJsonObject(), "courses")) {
                JsonObject cc = e.getAsJsonObject();
                JsonObject b = J.obj(cc, "bookings");
                if (typeId == 2 ? J.i(cc, "courseSchedulyId") == id : b != null && b.entrySet().stream().anyMatch(x -> x.getValue().getAsInt() == id)) {
                    n++;
                }
            }
        }
        return n;
    }

    private static Object myCourses(Req r) {
        JsonObject u = r.user();
        JsonArray out = new JsonArray();
        JsonArray all = J.a(u, "courses");
        int p = Math.max(1, r.i("pageIndex"));
        for (int i = (p - 1) * 10; i < Math.min(all.size(), p * 10); i++) {
            JsonObject cc = all.get(i).getAsJsonObject();
            JsonObject c = course(r.st, J.i(cc, "course_id"));
            JsonObject s = J.i(c, "typeId") == 2 ? schedule(c, cc) : null;
            out.add(J.o("customer_course_id", J.i(cc, "customer_course_id"), "course_id", J.i(c, "course_id"), "typeId", J.i(c, "typeId"),
                    "status", status(r.st, u, c, cc), "reviewed", J.bool(cc, "reviewed"), "name", J.s(c, "name"), "image", J.s(c, "image"),
                    "organize_name", s == null ? "" : J.s(org(r.st, s), "organize_name"),
                    "start_date", s == null ? "" : J.s(s, "start_date"), "end_date", s == null ? "" : J.s(s, "end_date")));
        }
        return J.o("courseList", out);
    }

    private static Object detail(Req r) {
        JsonObject u = r.user();
        JsonObject cc = mine(r);
        JsonObject c = course(r.st, J.i(cc, "course_id"));
        boolean type1 = J.i(c, "typeId") == 1;
        JsonArray plans = new JsonArray();
        for (JsonElement pe : J.a(c, "plans")) {
            JsonArray list = new JsonArray();
            boolean attended = false;
            for (JsonElement ce : J.a(pe.getAsJsonObject(), "contents")) {
                JsonObject x = ce.getAsJsonObject();
                JsonObject s = slot(c, cc, x);
                int st = contentStatus(r.st, u, c, cc, x);
                attended |= st >= 3;
                JsonObject o = s == null ? new JsonObject() : org(r.st, s);
                list.add(J.o("id", J.i(x, "id"), "status", st, "name", J.s(x, "name"), "organize_name", J.s(o, "organize_name"),
                        "address", J.s(o, "address"), "startTime", s == null ? "" : J.s(s, "startTime"), "endTime", s == null ? "" : J.s(s, "endTime"),
                        "attendances", s == null ? 0 : J.i(s, "persons"),
                        "persons", s == null ? 0 : attendances(r.st, J.i(c, "typeId"), J.i(s, type1 ? "id" : "courseSchedulyId")),
                        "storeTeachers", s == null ? new JsonArray() : teachers(r.st, s),
                        "openDynamic", st == 3 ? 1 : 0, "check", false));
            }
            plans.add(J.o("planName", J.s(pe.getAsJsonObject(), "planName"), "planStatus", attended ? "已上课" : "未上课", "customerContentPlanList", list));
        }
        JsonObject s = type1 ? null : schedule(c, cc);
        return J.o("customer_course_id", J.i(cc, "customer_course_id"), "name", J.s(c, "name"), "customerCourseSn", J.s(cc, "customerCourseSn"),
                "tag", J.s(c, "tag"), "image", J.s(c, "image"), "persons", s == null ? J.i(c, "persons") : J.i(s, "persons"),
                "status", status(r.st, u, c, cc), "reviewed", J.bool(cc, "reviewed"), "customerPlanList", plans,
                "courseSchedulyId", s == null ? 0 : J.i(s, "courseSchedulyId"), "organize_name", s == null ? "" : J.s(org(r.st, s), "organize_name"),
                "startDate", s == null ? "" : J.s(s, "start_date"), "endDate", s == null ? "" : J.s(s, "end_date"));
    }

    private static String digits(String s) {
        return s == null ? "" : s.replaceAll("\\D", "");
    }

    /** Whether a time ("yyyy-MM-dd HH:mm:ss") passes the date and time-of-day filters of a request. */
    private static boolean inRange(Req r, String time) {
        String d = digits(time);
        String from = digits(r.s("startDate"));
        String to = digits(r.s("endDate"));
        String t0 = digits(r.s("startTime"));
        String t1 = digits(r.s("endTime"));
        String hm = d.length() >= 12 ? d.substring(8, 12) : "";
        return (from.isEmpty() || d.substring(0, Math.min(d.length(), from.length())).compareTo(from) >= 0)
                && (to.isEmpty() || d.substring(0, Math.min(d.length(), to.length())).compareTo(to) <= 0)
                && (t0.isEmpty() || hm.compareTo(t0) >= 0) && (t1.isEmpty() || hm.compareTo(t1) <= 0);
    }

    /** An empty filter picks everything. */
    private static boolean picked(JsonArray ids, int id) {
        boolean hit = ids.size() == 0;
        for (JsonElement e : ids) {
            hit |= J.num(e, -1).intValue() == id;
        }
        return hit;
    }

    /** A bookable offer: in the future, not full, and matching the store / teacher / time filters. */
    private static boolean open(Req r, JsonObject s, int typeId, int id, String start) {
        boolean teacher = r.a("teacherIds").size() == 0;
        for (JsonElement t : J.a(s, "teachers")) {
            teacher |= picked(r.a("teacherIds"), t.getAsInt());
        }
        return J.now().compareTo(start) < 0 && attendances(r.st, typeId, id) < J.i(s, "persons")
                && picked(r.a("organizationIds"), J.i(s, "organizationId")) && teacher && inRange(r, start);
    }

    private static Object waiting(Req r) {
        JsonObject u = r.user();
        JsonObject cc = mine(r);
        JsonObject c = course(r.st, J.i(cc, "course_id"));
        JsonArray stores = new JsonArray();
        for (JsonElement e : r.st.list("organizations")) {
            JsonObject o = e.getAsJsonObject();
            boolean check = r.a("organizationIds").size() > 0 && picked(r.a("organizationIds"), J.i(o, "organizationId"));
            stores.add(J.o("organizationId", J.i(o, "organizationId"), "organize_name", J.s(o, "organize_name"), "check", check));
        }
        JsonArray teachers = new JsonArray();
        for (JsonElement e : r.st.list("teachers")) {
            JsonObject t = e.getAsJsonObject().deepCopy();
            t.addProperty("check", r.a("teacherIds").size() > 0 && picked(r.a("teacherIds"), J.i(t, "user_id")));
            teachers.add(t);
        }
        JsonObject d = J.o("name", J.s(c, "name"), "customerCourseSn", J.s(cc, "customerCourseSn"), "allStoreList", stores, "allTeacherList", teachers);
        if (J.i(c, "typeId") == 1) {
            JsonArray plans = new JsonArray();
            for (JsonElement pe : J.a(c, "plans")) {
                JsonArray list = new JsonArray();
                for (JsonElement ce : J.a(pe.getAsJsonObject(), "contents")) {
                    JsonObject x = ce.getAsJsonObject();
                    JsonArray offers = new JsonArray();
                    for (JsonElement se : J.a(c, "sessions")) {
                        JsonObject s = se.getAsJsonObject();
                        if (J.i(s, "contentId") == J.i(x, "id") && open(r, s, 1, J.i(s, "id"), J.s(s, "startTime"))) {
                            offers.add(J.o("id", J.i(s, "id"), "organize_name", J.s(org(r.st, s), "organize_name"), "startTime", J.s(s, "startTime"),
                                    "attendances", J.i(s, "persons"), "persons", attendances(r.st, 1, J.i(s, "id")), "star", J.i(s, "star"),
                                    "storeTeachers", teachers(r.st, s), "check", false, "timeCheck", false));
                        }
                    }
                    if (contentStatus(r.st, u, c, cc, x) == 1 && offers.size() > 0) {
                        list.add(J.o("id", J.i(x, "id"), "name", J.s(x, "name"), "storeInfoList", offers, "dianji", false));
                    }
                }
                if (list.size() > 0) {
                    plans.add(J.o("planName", J.s(pe.getAsJsonObject(), "planName"), "customerContentPlanList", list));
                }
            }
            d.add("customerPlanList", plans);
            return d;
        }
        List<JsonObject> open = new ArrayList<>();
        for (JsonElement se : J.a(c, "schedules")) {
            JsonObject s = se.getAsJsonObject();
            if (cc.get("courseSchedulyId") == null && open(r, s, 2, J.i(s, "courseSchedulyId"), J.s(s, "start_date"))) {
                open.add(J.o("courseSchedulyId", J.i(s, "courseSchedulyId"), "name", J.s(s, "name"), "organize_name", J.s(org(r.st, s), "organize_name"),
                        "attendances", J.i(s, "persons"), "persons", attendances(r.st, 2, J.i(s, "courseSchedulyId")),
                        "start_date", J.s(s, "start_date"), "end_date", J.s(s, "end_date"), "storeTeachers", teachers(r.st, s),
                        "courseContent", timeline(c, s)));
            }
        }
        int p = Math.max(1, r.i("pageIndex"));
        d.add("courseSchedulyList", J.arr(open.subList(Math.min(open.size(), (p - 1) * 10), Math.min(open.size(), p * 10))));
        return d;
    }

    private static Object book(Req r) {
        JsonObject cc = mine(r);
        JsonObject c = course(r.st, J.i(cc, "course_id"));
        if (J.i(c, "typeId") == 1) {
            JsonObject b = J.obj(cc, "bookings");
            if (b == null) {
                b = new JsonObject();
                cc.add("bookings", b);
            }
            JsonArray list = r.a("customerContentPlanList");
            if (list.size() == 0) {
                throw new Fail(4616, "请选择要预约的课程");
            }
            for (JsonElement e : list) {
                JsonObject want = e.getAsJsonObject();
                JsonObject s = J.find(J.a(c, "sessions"), "id", J.i(want, "id"));
                if (s == null || J.i(s, "contentId") != J.i(want, "customerCourseContentId") || b.has(J.s(want, "customerCourseContentId"))
                        || J.now().compareTo(J.s(s, "startTime")) > 0 || attendances(r.st, 1, J.i(s, "id")) >= J.i(s, "persons")) {
                    throw new Fail(4619, "该课程已约满或已预约");
                }
            }
            for (JsonElement e : list) {
                b.addProperty(J.s(e.getAsJsonObject(), "customerCourseContentId"), J.i(e.getAsJsonObject(), "id"));
            }
        } else {
            JsonObject s = J.find(J.a(c, "schedules"), "courseSchedulyId", r.i("courseSchedulyId"));
            if (s == null || cc.get("courseSchedulyId") != null || J.now().compareTo(J.s(s, "start_date")) > 0
                    || attendances(r.st, 2, J.i(s, "courseSchedulyId")) >= J.i(s, "persons")) {
                throw new Fail(4619, "该课程已约满或已预约");
            }
            cc.addProperty("courseSchedulyId", J.i(s, "courseSchedulyId"));
        }
        r.message = "预约成功";
        return J.o("wxCodeImg", J.s(c, "wxCodeImg"));
    }

    /** Bookings can be taken back until their session starts. */
    private static Object cancel(Req r) {
        JsonObject cc = mine(r);
        JsonObject c = course(r.st, J.i(cc, "course_id"));
        if (J.i(c, "typeId") == 1) {
            JsonObject b = J.obj(cc, "bookings");
            JsonArray list = r.a("customerContentPlanList");
            for (JsonElement e : list) {
                String id = J.s(e.getAsJsonObject(), "customerCourseContentId");
                JsonObject s = b == null || !b.has(id) ? null : J.find(J.a(c, "sessions"), "id", b.get(id).getAsInt());
                if (s == null || J.now().compareTo(J.s(s, "startTime")) > 0) {
                    throw new Fail(4609, "课程已开始或未预约，不能取消");
                }
            }
            for (JsonElement e : list) {
                b.remove(J.s(e.getAsJsonObject(), "customerCourseContentId"));
            }
        } else {
            JsonObject s = schedule(c, cc);
            if (s == null || J.i(s, "courseSchedulyId") != r.i("courseSchedulyId") || J.now().compareTo(J.s(s, "start_date")) > 0) {
                throw new Fail(4609, "课程已开始或未预约，不能取消");
            }
            cc.remove("courseSchedulyId");
        }
        r.message = "已取消预约";
        return null;
    }

    private static Object review(Req r) {
        JsonObject u = r.user();
        JsonObject item = r.b;
        if (r.s("customer_course_id") == null && r.a("courseList").size() > 0) {
            item = r.a("courseList").get(0).getAsJsonObject();
            r.b.addProperty("customer_course_id", J.s(item, "courseId"));
        }
        JsonObject cc = mine(r);
        JsonObject c = course(r.st, J.i(cc, "course_id"));
        if (status(r.st, u, c, cc) != 3 || J.bool(cc, "reviewed")) {
            throw new Fail(46235, "评价失败，课程未完成");
        }
        JsonArray images = new JsonArray();
        for (JsonElement e : J.a(item, "reviewImages")) {
            String img = J.s(e.getAsJsonObject(), "image");
            if (img != null && !img.isEmpty()) {
                images.add(J.o("image", img));
            }
        }
        J.a(c, "reviews").add(J.o("author", J.i(item, "anonymous") == 1 ? "匿名用户" : J.s(u, "nickname"), "content", J.s(item, "text"),
                "rating", Math.max(0, Math.min(5, J.i(item, "match_rating"))), "service_rating", J.i(item, "service_rating"),
                "images", images, "reviewDate", J.now()));
        cc.addProperty("reviewed", true);
        r.message = "评价成功";
        return null;
    }

    // ---- clock-in

    /** Contents of the customer's courses in one state: 3 attended (can clock in), 4 clocked in. */
    static JsonArray clockIns(Store st, JsonObject u, int state) {
        JsonArray out = new JsonArray();
        for (JsonElement e : J.a(u, "courses")) {
            JsonObject cc = e.getAsJsonObject();
            JsonObject c = course(st, J.i(cc, "course_id"));
            for (JsonObject x : contents(c)) {
                if (contentStatus(st, u, c, cc, x) == state) {
                    JsonObject s = slot(c, cc, x);
                    out.add(J.o("id", J.i(x, "id"), "customer_course_id", J.i(cc, "customer_course_id"), "name", J.s(x, "name"),
                            "course_name", J.s(c, "name"), "plan_name", J.s(x, "planName"), "start_date", J.s(s, "startTime"),
                            "end_date", J.s(s, "endTime"), "signInfo", state == 4 ? "已打卡" : "待打卡"));
                }
            }
        }
        return out;
    }

    private static Object clockIn(Req r) {
        JsonObject u = r.user();
        JsonObject cc = J.find(J.a(u, "courses"), "customer_course_id", r.s("customer_course_id"));
        if (cc == null) {
            return Social.post(r, u, 0, 0);
        }
        JsonObject c = course(r.st, J.i(cc, "course_id"));
        JsonObject x = J.find(J.arr(contents(c)), "id", r.s("customer_course_content_id"));
        if (x == null || contentStatus(r.st, u, c, cc, x) != 3) {
            throw new Fail(4616, "该课程暂不能打卡");
        }
        Object out = Social.post(r, u, J.i(cc, "customer_course_id"), J.i(x, "id"));
        r.message = "打卡成功";
        return out;
    }

    /** The class of a clocked-in content: everyone on the same session or schedule. */
    private static Object team(Req r) {
        JsonObject u = r.user();
        for (JsonElement e : J.a(u, "courses")) {
            JsonObject cc = e.getAsJsonObject();
            JsonObject c = course(r.st, J.i(cc, "course_id"));
            JsonObject x = J.find(J.arr(contents(c)), "id", r.i("id"));
            JsonObject mine = x == null ? null : slot(c, cc, x);
            if (mine == null) {
                continue;
            }
            JsonArray people = new JsonArray();
            int attended = 0;
            int clocked = 0;
            String myText = "";
            for (JsonElement ue : r.st.users) {
                JsonObject other = ue.getAsJsonObject();
                for (JsonElement oe : J.a(other, "courses")) {
                    JsonObject occ = oe.getAsJsonObject();
                    JsonObject os = J.i(occ, "course_id") == J.i(c, "course_id") ? slot(c, occ, x) : null;
                    if (os != null && J.i(os, "id") == J.i(mine, "id") && J.i(os, "courseSchedulyId") == J.i(mine, "courseSchedulyId")) {
                        int st = contentStatus(r.st, other, c, occ, x);
                        attended += st >= 3 ? 1 : 0;
                        clocked += st == 4 ? 1 : 0;
                        people.add(J.o("avatar", J.s(other, "avatar"), "customerName", J.s(other, "nickname"), "status", st == 4 ? 1 : 0,
                                "signGroup", J.o("name", st == 4 ? "已打卡" : "未打卡")));
                    }
                }
            }
            for (JsonElement de : r.st.list("dynamics")) {
                JsonObject d = de.getAsJsonObject();
                if (J.i(d, "customer_id") == J.i(u, "id") && J.i(d, "contentId") == r.i("id")) {
                    myText = J.s(d, "context");
                }
            }
            return J.o("checkDynamicList", J.o("checkPerson", attended, "dynamicPerson", clocked), "customerList", people,
                    "dynamicInfo", J.o("course_name", J.s(c, "name"), "plan_name", J.s(x, "planName"), "course_content_name", J.s(x, "name"),
                            "dynamic", myText, "start_date", J.s(mine, "startTime"), "end_date", J.s(mine, "endTime")));
        }
        throw new Fail(4616, "没有该课程的打卡");
    }

    // ---- health plan (prescription) orders

    private static JsonObject plan(Req r, JsonObject u, JsonArray goods, JsonArray courses) {
        JsonArray wine = new JsonArray();
        JsonArray other = new JsonArray();
        double total = 0;
        for (JsonElement e : goods) {
            JsonObject i = e.getAsJsonObject();
            JsonObject p = r.st.product(J.i(i, "product_id"));
            JsonObject s = r.st.spec(p, J.i(i, "spec_id"));
            int q = Math.max(1, J.i(i, "quantity"));
            Shop.stock(s, q);
            (J.bool(p, "wine") ? wine : other).add(r.st.line(p, s, q));
            total += J.d(s, "price") * q;
        }
        JsonArray cl = lines(r.st, courses);
        total = J.money(total + sum(cl));
        double fee = wine.size() + other.size() == 0 || total >= J.d(r.st.data, "freeShippingFrom") ? 0 : J.d(r.st.data, "expressFee");
        JsonArray coupons = new JsonArray();
        for (JsonElement e : J.a(u, "coupons")) {
            if (Orders.couponState(e.getAsJsonObject()) == 0 && total >= J.d(e.getAsJsonObject(), "minAmount")) {
                coupons.add(e);
            }
        }
        JsonObject def = null;
        for (JsonElement e : J.a(u, "addresses")) {
            def = def == null || J.bool(e.getAsJsonObject(), "def") ? e.getAsJsonObject() : def;
        }
        return J.o("total", J.money(total + fee), "totalExpressFee", fee, "coupon_count", coupons.size(), "coupons", coupons,
                "products", J.o("shippingMethod", 2, "productList", wine), "nonWine", J.o("nonWineList", other), "courseList", cl,
                "deliveryTime", r.st.list("deliveryTimes"),
                "address", def == null ? null : J.o("addressId", J.i(def, "address_id"), "name", J.s(def, "name"), "telephone", J.s(def, "telephone"),
                        "address", J.s(def, "address"), "extra", J.s(def, "extra"), "targ", J.s(def, "targ"),
                        "latitude", J.s(def, "latitude"), "longitude", J.s(def, "longitude"), "defaultAddress", true));
    }

    private static Object planOrder(Req r) {
        JsonObject u = r.user();
        JsonArray goods = new JsonArray();
        goods.addAll(J.a(r.o("products"), "productList"));
        goods.addAll(J.a(r.o("nonWine"), "nonWineList"));
        JsonObject p = plan(r, u, goods, r.a("courses"));
        JsonObject coupon = null;
        for (JsonElement e : J.a(p, "coupons")) {
            coupon = coupon == null && J.s(e.getAsJsonObject(), "couponId").equals(r.s("couponId")) ? e.getAsJsonObject() : coupon;
        }
        double discount = coupon == null ? 0 : J.d(coupon, "discount");
        JsonObject o = Orders.newOrder(r.st, u, 4, Orders.address(u, J.i(r.o("addressMap"), "address_id")));
        JsonArray lines = new JsonArray();
        lines.addAll(J.a(J.obj(p, "products"), "productList"));
        lines.addAll(J.a(J.obj(p, "nonWine"), "nonWineList"));
        lines.addAll(J.a(p, "courseList"));
        o.add("products", lines);
        o.addProperty("total", J.money(Math.max(0, J.d(p, "total") - discount)));
        o.addProperty("coupon_discount", discount);
        o.addProperty("express_fee", J.d(p, "totalExpressFee"));
        o.addProperty("planId", r.s("id"));
        o.addProperty("way_of_taking", r.s("way_of_taking"));
        o.addProperty("comment", r.s("leave_msg"));
        o.addProperty("orderIdString", J.s(o, "order_sn"));
        if (coupon != null) {
            J.find(J.a(u, "coupons"), "couponHistoryId", J.s(coupon, "couponHistoryId")).addProperty("orderSn", J.s(o, "order_sn"));
            o.addProperty("couponHistoryId", J.s(coupon, "couponHistoryId"));
        }
        r.message = "下单成功";
        return J.o("orderIdString", J.s(o, "order_sn"), "orderSn", J.s(o, "order_sn"), "orderTotal", J.d(o, "total"));
    }

    // ---- customization

    /** A consultation: the deposit is due first (status 1); the shop then designs and prices the rest. */
    private static Object consult(Req r) {
        JsonObject u = r.user();
        JsonArray all = J.a(u, "customizations");
        JsonObject last = all.size() == 0 ? null : all.get(all.size() - 1).getAsJsonObject();
        if (last != null && state(last) != 7 && state(last) != 8) {
            throw new Fail(4619, "您已有进行中的定制");
        }
        JsonObject c = J.o("orderSn", r.st.sn("D"), "statusCode", 1, "paymentMoney", J.i(r.st.data, "customDeposit"), "leftMoney", 0,
                "paymentMethod", "0", "balanceMethod", "0",
                "fullname", r.need("fullName"), "telephone", r.need("telephone"), "comment", r.s("comment"), "orderTime", J.now(),
                "reviewed", false, "orderDetails", new JsonArray());
        all.add(c);
        r.message = "提交成功";
        return J.o("orderSn", J.s(c, "orderSn"), "paymentMoney", J.s(c, "paymentMoney"));
    }

    /** The customer's customization named by orderSn; state 1 (deposit) or 3 (balance) when it must be payable. */
    private static JsonObject custom(Req r, int payable) {
        JsonObject c = J.find(J.a(r.user(), "customizations"), "orderSn", r.need("orderSn"));
        if (c == null) {
            throw new Fail(4628, "没有定制信息");
        }
        if (payable != 0 && state(c) != payable) {
            throw new Fail(payable == 1 ? 4614 : 4615, payable == 1 ? "定制定金已支付，勿重复操作" : "定制尾款已支付，勿重复操作");
        }
        c.addProperty("payAmount", payable == 3 ? J.d(c, "leftMoney") : J.d(c, "paymentMoney"));
        return c;
    }

    /** Time left before a shipped customization counts as received (the server's rule: RECEIVE_DAYS after shipping). */
    private static long untilReceived(JsonObject c) {
        try {
            long shipped = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(J.s(c, "shipTime")).getTime();
            return Math.max(0, shipped + RECEIVE_DAYS * 86400000L - System.currentTimeMillis());
        } catch (ParseException | RuntimeException e) {
            return 0;
        }
    }

    /**
     * The status as the app reads it: 1 deposit due, 2 deposit paid (being designed), 3 balance due, 4 to ship, 5 shipped,
     * 6 delivered, 7 received (to review, or done once reviewed), 8 cancelled; a shipped one is received by the rule above.
     */
    static int state(JsonObject c) {
        if (J.i(c, "statusCode") == 5 && untilReceived(c) <= 0) {
            c.addProperty("statusCode", 7);
        }
        return J.i(c, "statusCode");
    }

    private static JsonObject customView(Store st, JsonObject c) {
        JsonObject custom = J.o("orderSn", J.s(c, "orderSn"), "statusCode", state(c), "paymentMoney", J.i(c, "paymentMoney"),
                "orderTime", J.s(c, "orderTime"), "payTime", J.s(c, "payTime"), "paymentMethod", J.s(c, "paymentMethod"),
                "fullname", J.s(c, "fullname"), "telephone", J.s(c, "telephone"), "comment", J.s(c, "comment"),
                "invoicePrefix", J.s(c, "invoicePrefix"), "inoviceContent", J.s(c, "invoiceContent"), "code", J.s(c, "invoiceCode"));
        JsonObject order = J.o("total", J.i(c, "leftMoney"), "paymentMethod", J.s(c, "balanceMethod"), "payTime", J.s(c, "balanceTime"),
                "remark", J.s(c, "remark"), "contactAddress", J.s(c, "address"),
                "orderDetails", J.a(c, "orderDetails"), "customOrderDetails", J.a(c, "orderDetails"));
        return J.o("customization", custom, "order", order, "servicePhone", J.s(st.data, "officialTelephone"), "reviewed", J.bool(c, "reviewed"),
                "autoDeliveryTime", state(c) == 5 ? untilReceived(c) : 0);
    }

    /** The list's tabs: 1 to pay (deposit or balance), 4 to ship, 5 to receive, 7 to review; 0 all. */
    private static Object customOrders(Req r) {
        JsonArray out = new JsonArray();
        JsonArray all = J.a(r.user(), "customizations");
        int want = r.i("status");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject c = all.get(i).getAsJsonObject();
            int s = state(c);
            if (want == 0 || s == want && (want != 7 || !J.bool(c, "reviewed")) || want == 1 && s == 3) {
                out.add(customView(r.st, c));
            }
        }
        return J.o("customizations", out);
    }

    /**
     * Payment check for a customization deposit or balance: paid only in the states that follow a payment (2 deposit paid,
     * 4 to ship, 5 shipped, 6 delivered, 7 received); not 1 or 3 (deposit or balance due) nor 8 (cancelled unpaid).
     */
    static Object checkPay(Req r, String sn) {
        for (JsonElement e : r.st.users) {
            JsonObject c = J.find(J.a(e.getAsJsonObject(), "customizations"), "orderSn", sn);
            if (c != null) {
                int s = state(c);
                if (s == 1 || s == 3 || s == 8) {
                    throw new Fail(4620, "支付失败");
                }
                r.message = "支付成功";
                return null;
            }
        }
        throw new Fail(4613, "没有要操作的订单");
    }
}

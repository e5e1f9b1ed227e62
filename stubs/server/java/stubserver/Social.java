// Part of the stand-in for the app's backend (see StubServer.java).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/** Messages, group chat, discover, posts with likes, comments and reports, nearby places. */
final class Social {
    private Social() {
    }

    static void register() {
        StubServer.on("customer/unreadMessage", r -> {
            int n = 0;
            for (JsonElement e : J.a(r.user(), "messages")) {
                n += J.bool(e.getAsJsonObject(), "read") ? 0 : 1;
            }
            return n;
        });
        StubServer.on("customer/messageList", r -> {
            JsonArray out = new JsonArray();
            JsonArray all = J.a(r.user(), "messages");
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject m = all.get(i).getAsJsonObject();
                m.addProperty("read", true);
                if (!m.has("review_type")) {
                    out.add(m);
                }
            }
            return out;
        });
        StubServer.on("customer/interactionMessages", r -> {
            JsonArray out = new JsonArray();
            JsonArray all = J.a(r.user(), "messages");
            for (int i = all.size() - 1; i >= 0; i--) {
                if (all.get(i).getAsJsonObject().has("review_type")) {
                    out.add(all.get(i));
                }
            }
            return out;
        });
        StubServer.on("customerSign/interactionReview", Social::interaction);
        StubServer.on("customerSign/dynamicReview", Social::comment);
        StubServer.on("customerSign/moreDynamicReview", r -> {
            JsonObject top = review(r.st, r.i("customer_dynamic_review_id"));
            JsonObject d = reviewView(r.st, top);
            d.add("replyList", replies(r.st, top));
            return d;
        });
        StubServer.on("customerSign/thumbsUp", Social::thumbsUp);
        StubServer.on("customerSign/accusationDynamic", r -> {
            // The app sends a post's id, or a comment's review id, under customer_dynamic_id.
            JsonObject d = J.find(r.st.list("dynamics"), "customer_dynamic_id", r.i("customer_dynamic_id"));
            J.a(d != null ? d : review(r.st, r.i("customer_dynamic_id")), "reports").add(J.o("content", r.need("content"), "date", J.now()));
            r.message = "举报成功，我们会尽快处理";
            return null;
        });
        StubServer.on("customerSign/dynamicPublishing", r -> post(r, r.user(), 0, 0));
        StubServer.on("customer/rYChatList", r -> {
            JsonArray mine = J.a(r.user(), "groups");
            JsonArray in = new JsonArray();
            JsonArray out = new JsonArray();
            for (JsonElement e : r.st.list("groups")) {
                (mine.contains(e.getAsJsonObject().get("groupId")) ? in : out).add(e);
            }
            return J.o("chatList", in, "chatNotList", out);
        });
        StubServer.on("customer/joinChat", r -> {
            JsonObject g = J.find(r.st.list("groups"), "groupId", r.need("groupId"));
            JsonArray mine = J.a(r.user(), "groups");
            if (g == null) {
                throw new Fail(4616, "群聊不存在");
            }
            if (mine.contains(g.get("groupId"))) {
                throw new Fail(4619, "您已在该群聊中");
            }
            mine.add(g.get("groupId"));
            r.message = "加入成功";
            return null;
        });
        StubServer.on("customer/discoverInfo", r -> {
            JsonArray out = new JsonArray();
            JsonArray all = r.st.list("articles");
            int from = (Math.max(r.i("pageIndex"), 1) - 1) * 10;
            for (int i = from; i < all.size() && i < from + 10; i++) {
                JsonObject a = all.get(i).getAsJsonObject().deepCopy();
                int[] size = size(J.s(a, "image"));
                a.addProperty("width", size[0]);
                a.addProperty("height", size[1]);
                out.add(a);
            }
            return J.o("dynamicLists", out);
        });
        StubServer.on("customer/getSuggestAddresses", Social::places);
        StubServer.on("customerSign/discover", Social::posts);
        StubServer.on("customerSign/allDynamicReview", r -> {
            JsonObject d = dynamic(r.st, r.i("customer_dynamic_id"));
            return J.o("dynamicReview", reviews(r.st, d));
        });
    }

    /** The posts of customer_id, newest first; others see only the public ones. */
    private static Object posts(Req r) {
        JsonObject u = r.user();
        int owner = r.i("customer_id");
        JsonObject who = r.st.userById(owner);
        JsonArray out = new JsonArray();
        JsonArray all = r.st.list("dynamics");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject d = all.get(i).getAsJsonObject();
            if (J.i(d, "customer_id") != owner || owner != J.i(u, "id") && !"1".equals(J.s(d, "open"))) {
                continue;
            }
            JsonObject mine = J.find(J.a(d, "thumbups"), "customer_id", J.i(u, "id"));
            JsonArray top = reviews(r.st, d);
            JsonArray shown = new JsonArray();
            for (int k = 0; k < top.size() && k < 3; k++) {
                shown.add(top.get(k));
            }
            out.add(J.o("customer_dynamic_id", J.i(d, "customer_dynamic_id"), "thumbup_id", mine == null ? 0 : J.i(mine, "thumbup_id"),
                    "customer_name", J.s(who, "nickname"), "avatar", J.s(who, "avatar"), "context", J.s(d, "context"),
                    "address", J.s(d, "address"), "date_added", J.s(d, "date_added"), "dynamicTotal", J.a(d, "thumbups").size(),
                    "isCollect", mine == null ? 0 : 1, "reviewCount", top.size(), "imgs", J.a(d, "imgs"), "dynamicReview", shown));
        }
        return J.o("customerDynamicReview", out);
    }

    /** The top-level comments of a post with their replies. */
    private static JsonArray reviews(Store st, JsonObject d) {
        JsonArray out = new JsonArray();
        for (JsonElement e : st.list("comments")) {
            JsonObject v = e.getAsJsonObject();
            if (J.i(v, "customer_dynamic_id") == J.i(d, "customer_dynamic_id") && J.i(v, "top_id") == 0) {
                JsonObject o = reviewView(st, v);
                JsonArray replies = replies(st, v);
                o.addProperty("replyCount", replies.size());
                o.add("replyList", replies);
                out.add(o);
            }
        }
        return out;
    }

    /** Width and height read from a PNG's header in the images folder. */
    private static int[] size(String image) {
        try {
            Path p = StubServer.DIR.resolve("images").resolve(image);
            byte[] b = Files.readAllBytes(p);
            return new int[]{(b[16] & 0xff) << 24 | (b[17] & 0xff) << 16 | (b[18] & 0xff) << 8 | b[19] & 0xff,
                    (b[20] & 0xff) << 24 | (b[21] & 0xff) << 16 | (b[22] & 0xff) << 8 | b[23] & 0xff};
        } catch (IOException | RuntimeException e) {
            return new int[]{0, 0};
        }
    }

    static JsonObject dynamic(Store st, int id) {
        JsonObject d = J.find(st.list("dynamics"), "customer_dynamic_id", id);
        if (d == null) {
            throw new Fail(4616, "动态不存在");
        }
        return d;
    }

    /** A new post (a clock-in when a course content is given). */
    static Object post(Req r, JsonObject u, int courseId, int contentId) {
        String text = r.need("context");
        JsonArray images = new JsonArray();
        for (JsonElement e : r.a("imageList")) {
            String img = J.s(e.getAsJsonObject(), "image");
            if (img != null) {
                images.add(J.o("image", img));
            }
        }
        JsonObject d = J.o("customer_dynamic_id", r.st.next(), "customer_id", J.i(u, "id"), "context", text, "imgs", images,
                "address", r.s("address"), "lng_lat", r.s("lng_lat"), "open", r.s("open") == null ? "1" : r.s("open"),
                "customer_course_id", courseId, "contentId", contentId, "date_added", J.now());
        J.a(d, "thumbups");
        J.a(d, "reports");
        r.st.list("dynamics").add(d);
        r.message = "发布成功";
        return J.o("customer_dynamic_id", J.i(d, "customer_dynamic_id"));
    }

    private static JsonObject review(Store st, int id) {
        JsonObject v = J.find(st.list("comments"), "customer_dynamic_review_id", id);
        if (v == null) {
            throw new Fail(4616, "评论不存在");
        }
        return v;
    }

    private static String name(Store st, int customerId) {
        JsonObject u = st.userById(customerId);
        return u == null ? "" : J.s(u, "nickname");
    }

    private static JsonObject reviewView(Store st, JsonObject v) {
        JsonObject u = st.userById(J.i(v, "customer_id"));
        return J.o("customer_dynamic_review_id", J.i(v, "customer_dynamic_review_id"), "customer_dynamic_id", J.i(v, "customer_dynamic_id"),
                "avatar", J.s(u, "avatar"), "reviewer_name", J.s(u, "nickname"), "review_context", J.s(v, "review_context"),
                "review_time", J.s(v, "review_time"));
    }

    /** Replies under a top-level comment: who replied (replyerName) to whom (reviewerName). */
    private static JsonArray replies(Store st, JsonObject top) {
        JsonArray out = new JsonArray();
        for (JsonElement e : st.list("comments")) {
            JsonObject v = e.getAsJsonObject();
            if (J.i(v, "top_id") == J.i(top, "customer_dynamic_review_id")) {
                out.add(J.o("customer_dynamic_review_id", J.i(v, "customer_dynamic_review_id"), "replyerName", name(st, J.i(v, "customer_id")),
                        "reviewerName", name(st, J.i(v, "to_customer_id")), "replyContext", J.s(v, "review_context"), "replyTime", J.s(v, "review_time")));
            }
        }
        return out;
    }

    /** A comment on a post, or a reply to a comment; the one answered, unless it is the author, gets an interaction message. */
    private static Object comment(Req r) {
        JsonObject u = r.user();
        JsonObject d = dynamic(r.st, r.i("customer_dynamic_id"));
        JsonObject to = r.i("customer_dynamic_review_id") > 0 ? review(r.st, r.i("customer_dynamic_review_id")) : null;
        int top = to == null ? 0 : J.i(to, "top_id") > 0 ? J.i(to, "top_id") : J.i(to, "customer_dynamic_review_id");
        int toCustomer = to == null ? J.i(d, "customer_id") : J.i(to, "customer_id");
        JsonObject v = J.o("customer_dynamic_review_id", r.st.next(), "customer_dynamic_id", J.i(d, "customer_dynamic_id"),
                "customer_id", J.i(u, "id"), "to_customer_id", toCustomer, "top_id", top,
                "review_context", r.need("reviewContext"), "review_time", J.now());
        r.st.list("comments").add(v);
        JsonObject owner = r.st.userById(toCustomer);
        if (owner != null && owner != u) {
            J.a(owner, "messages").add(J.o("id", r.st.next(), "customer_dynamic_id", J.i(d, "customer_dynamic_id"),
                    "customer_dynamic_review_id", top == 0 ? J.i(v, "customer_dynamic_review_id") : top, "review_type", to == null ? 1 : 2,
                    "content", J.s(u, "nickname") + (to == null ? " 评论了你的动态：" : " 回复了你：") + J.s(v, "review_context"),
                    "add_date", J.now(), "read", false));
        }
        r.message = "评论成功";
        return J.o("customer_dynamic_review_id", J.i(v, "customer_dynamic_review_id"));
    }

    private static Object interaction(Req r) {
        JsonObject d = dynamic(r.st, r.i("customer_dynamic_id"));
        JsonObject top = review(r.st, r.i("customer_dynamic_review_id"));
        JsonObject out = reviewView(r.st, top);
        JsonArray imgs = J.a(d, "imgs");
        out.addProperty("image", imgs.size() == 0 ? "" : J.s(imgs.get(0).getAsJsonObject(), "image"));
        out.addProperty("context", J.s(d, "context"));
        out.addProperty("dynamicPulisher", name(r.st, J.i(d, "customer_id")));
        out.add("replyList", replies(r.st, top));
        return out;
    }

    /** thumbup_id "" likes; an id takes that like back. */
    private static Object thumbsUp(Req r) {
        JsonObject u = r.user();
        JsonArray likes = J.a(dynamic(r.st, r.i("customer_dynamic_id")), "thumbups");
        String id = r.s("thumbup_id");
        if (id == null || id.isEmpty()) {
            JsonObject mine = J.find(likes, "customer_id", J.i(u, "id"));
            if (mine == null) {
                mine = J.o("thumbup_id", r.st.next(), "customer_id", J.i(u, "id"));
                likes.add(mine);
            }
            r.message = "点赞成功";
            return J.o("thumbup_id", J.i(mine, "thumbup_id"));
        }
        JsonObject like = J.find(likes, "thumbup_id", id);
        if (like != null && J.i(like, "customer_id") == J.i(u, "id")) {
            likes.remove(like);
        }
        r.message = "已取消点赞";
        return J.o("thumbup_id", "");
    }

    /** Known places near a point, nearest first, filtered by keyword. */
    private static Object places(Req r) {
        double lat = r.d("latitude");
        double lng = r.d("longitude");
        String k = r.s("keyword") == null ? "" : r.s("keyword");
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : r.st.list("places")) {
            JsonObject p = e.getAsJsonObject();
            if (J.s(p, "name").contains(k) || J.s(p, "address").contains(k)) {
                JsonObject o = p.deepCopy();
                o.addProperty("distance", Shop.km(lat, lng, J.d(p, "latitude"), J.d(p, "longitude")));
                list.add(o);
            }
        }
        list.sort((a, b) -> Double.compare(J.d(a, "distance"), J.d(b, "distance")));
        return J.arr(list);
    }
}

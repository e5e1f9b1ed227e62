// Part of the stand-in for the app's backend (see StubServer.java).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** Home page, categories, goods, stores, search, cart and favourites. */
final class Shop {
    private static final int PAGE = 10;

    private Shop() {
    }

    static void register() {
        StubServer.on("customer/getHomeInfo", r -> {
            JsonArray goods = new JsonArray();
            for (JsonElement e : r.st.products) {
                if (J.bool(e.getAsJsonObject(), "home")) {
                    goods.add(r.st.summary(e.getAsJsonObject()));
                }
            }
            return J.o("img_domain", r.st.img, "appBanners", banners(r.st, "appBanners"), "products", goods);
        });
        StubServer.on("customization/customizationPageInfo", r -> J.o("banners", banners(r.st, "customBanners")));
        StubServer.on("catalog/product/category", Shop::category);
        StubServer.on("catalog/product/goodsList", Shop::goodsList);
        StubServer.on("catalog/product/goodsDetail", r -> detail(r, r.i("id"), r.i("spec_id"), r.i("count")));
        StubServer.on("catalog/exchange/exchangeDetail", r -> detail(r, r.i("productId"), 0, r.i("count")));
        StubServer.on("catalog/product/reviewList", r -> J.a(r.st.product(r.i("id")), "reviews"));
        StubServer.on("catalog/product/recommend", Shop::recommend);
        StubServer.on("customer/getAgentList", Shop::agents);
        StubServer.on("customer/searchHistory", r -> {
            JsonArray hot = new JsonArray();
            for (JsonElement e : r.st.list("hotSearch")) {
                hot.add(J.o("name", e.getAsString()));
            }
            JsonObject u = r.userOrNull();
            return J.o("hotSearch", hot, "searchHistory", u == null ? new JsonArray() : J.a(u, "searches"));
        });
        StubServer.on("customer/saveSearchHistory", r -> {
            JsonArray h = J.a(r.user(), "searches");
            String name = r.need("name");
            JsonObject old = J.find(h, "name", name);
            if (old != null) {
                h.remove(old);
            }
            h.add(J.o("name", name));
            return null;
        });
        StubServer.on("customer/clearSearchHistory", r -> {
            r.user().add("searches", new JsonArray());
            return null;
        });
        StubServer.on("cart/cart", r -> {
            JsonObject u = r.user();
            return J.o("agentId", J.i(u, "cartAgentId"), "products", J.a(u, "cart"));
        });
        StubServer.on("cart/addToCart", Shop::addToCart);
        StubServer.on("cart/clearCart", r -> {
            r.user().add("cart", new JsonArray());
            return null;
        });
        StubServer.on("cart/deleteCart", r -> {
            JsonArray cart = J.a(r.user(), "cart");
            for (JsonElement e : r.a("data")) {
                JsonObject line = J.find(cart, "cart_id", J.str(e.getAsJsonObject().get("cart_id")));
                if (line != null) {
                    cart.remove(line);
                }
            }
            return null;
        });
        StubServer.on("cart/changeCartQuantity", r -> {
            JsonObject line = J.find(J.a(r.user(), "cart"), "cart_id", r.need("cart_id"));
            if (line == null || r.i("quantity") < 1) {
                throw new Fail(4616, "非法参数，请检查");
            }
            stock(r.st.spec(r.st.product(J.i(line, "product_id")), J.i(line, "spec_id")), r.i("quantity"));
            line.addProperty("quantity", r.i("quantity"));
            return null;
        });
        StubServer.on("customer/favorite", Shop::favorite);
        StubServer.on("customer/favoriteList", r -> J.a(r.user(), "favorites"));
        StubServer.on("customer/cancelFavorite", r -> {
            JsonArray fav = J.a(r.user(), "favorites");
            for (JsonElement e : r.a("data")) {
                JsonObject f = J.find(fav, "wish_id", J.str(e.getAsJsonObject().get("wish_id")));
                if (f != null) {
                    fav.remove(f);
                }
            }
            r.message = "已取消收藏";
            return null;
        });
    }

    private static JsonArray banners(Store st, String k) {
        JsonArray a = new JsonArray();
        for (JsonElement e : st.list(k)) {
            a.add(J.o("image", e.getAsString()));
        }
        return a;
    }

    /** Categories by group; with a store chosen, its groups (fresh "fvg", cooked "cooked") list only what it sells. */
    private static Object category(Req r) {
        int agent = r.i("agentId");
        JsonObject d = new JsonObject();
        for (String g : new String[]{"type", "online", "fvg", "cooked", "theam", "untheam"}) {
            d.add(g + "_categorys", new JsonArray());
        }
        for (JsonElement e : r.st.list("categories")) {
            JsonObject c = e.getAsJsonObject();
            String g = J.s(c, "group");
            boolean store = g.equals("fvg") || g.equals("cooked");
            if (!store || agent == 0 || !goods(r.st, "", J.i(c, "id"), J.s(c, "parent"), agent).isEmpty()) {
                J.a(d, g + "_categorys").add(J.o("id", J.i(c, "id"), "name", J.s(c, "name"), "image", J.s(c, "image")));
            }
        }
        d.add("banner", banners(r.st, "appBanners"));
        r.message = "加载成功";
        return d;
    }

    /** Online goods (no store) match any agentId outside a store's own group; a store's goods match its agentId. */
    private static List<JsonObject> goods(Store st, String keyword, int category, String parent, int agent) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : st.products) {
            JsonObject p = e.getAsJsonObject();
            JsonObject c = J.find(st.list("categories"), "id", J.i(p, "category"));
            boolean online = J.i(p, "agentId") == 0 && (parent == null || parent.isEmpty());
            boolean match = !J.bool(p, "exchange") && (J.i(p, "agentId") == agent || online)
                    && (keyword == null || J.s(p, "name").contains(keyword))
                    && (category == 0 || J.i(p, "category") == category)
                    && (parent == null || parent.isEmpty() || c != null && parent.equals(J.s(c, "parent")));
            if (match) {
                out.add(p);
            }
        }
        return out;
    }

    private static Object goodsList(Req r) {
        List<JsonObject> all = goods(r.st, r.s("keyword"), r.i("category"), r.s("parentCategory"), r.i("agentId"));
        int page = Math.max(1, r.i("pageIndex"));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * PAGE; i < Math.min(all.size(), page * PAGE); i++) {
            JsonObject s = r.st.summary(all.get(i));
            s.add("label", J.a(all.get(i), "labels"));
            list.add(s);
        }
        return J.o("products", list, "current", page, "total", all.size());
    }

    private static Object detail(Req r, int id, int specId, int count) {
        JsonObject p = r.st.product(id);
        JsonObject s = r.st.spec(p, specId);
        JsonObject u = r.userOrNull();
        JsonArray images = new JsonArray();
        for (JsonElement e : J.a(p, "images")) {
            images.add(J.o("image", e.getAsString()));
        }
        JsonArray reviews = J.a(p, "reviews");
        JsonObject cartLine = u == null ? null : J.find(J.a(u, "cart"), "spec_id", J.i(s, "spec_id"));
        JsonObject d = r.st.line(p, s, Math.max(1, count));
        d.addProperty("id", id);
        d.addProperty("optionId", J.i(s, "option_id"));
        d.addProperty("specId", J.i(s, "spec_id"));
        d.addProperty("count", Math.max(1, count));
        d.addProperty("spaceName", J.s(s, "spec_name"));
        d.addProperty("sale", J.i(p, "sale"));
        d.addProperty("categoryId", J.i(p, "category"));
        d.addProperty("agentId", J.i(p, "agentId"));
        d.addProperty("cartId", cartLine == null ? 0 : J.i(cartLine, "cart_id"));
        d.addProperty("video", J.s(p, "video"));
        d.addProperty("product_image", J.s(p, "image"));
        d.addProperty("m2pRatio", J.d(r.st.data, "m2pRatio"));
        d.addProperty("point_reward", (int) (J.d(s, "price") * J.d(r.st.data, "m2pRatio")));
        d.add("images", images);
        d.addProperty("is_favorite", u != null && J.find(J.a(u, "favorites"), "spec_id", J.i(s, "spec_id")) != null);
        d.addProperty("reviewCount", reviews.size());
        d.add("reviews", reviews.size() == 0 ? null : reviews);
        d.add("latestReview", reviews.size() == 0 ? null : reviews.get(reviews.size() - 1));
        return d;
    }

    /** The best sellers. */
    private static Object recommend(Req r) {
        List<JsonObject> all = goods(r.st, "", 0, "", 0);
        all.sort((a, b) -> J.i(b, "sale") - J.i(a, "sale"));
        JsonArray out = new JsonArray();
        for (int i = 0; i < Math.min(6, all.size()); i++) {
            out.add(r.st.summary(all.get(i)));
        }
        return out;
    }

    private static Object agents(Req r) {
        double lat = r.d("latitude");
        double lng = r.d("longitude");
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : r.st.list("agents")) {
            JsonObject a = e.getAsJsonObject();
            String name = r.s("agentName");
            if (J.s(a, "parentCategory").equals(r.s("parentCategory")) && (name == null || J.s(a, "agentName").contains(name))) {
                JsonObject o = J.o("agentId", J.i(a, "agentId"), "agentName", J.s(a, "agentName"), "avatar", J.s(a, "avatar"),
                        "address", J.s(a, "address"), "distance", km(lat, lng, J.d(a, "latitude"), J.d(a, "longitude")));
                all.add(o);
            }
        }
        all.sort((a, b) -> Double.compare(J.d(a, "distance"), J.d(b, "distance")));
        int page = Math.max(1, r.i("pageIndex"));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * PAGE; i < Math.min(all.size(), page * PAGE); i++) {
            list.add(all.get(i));
        }
        return J.o("current", page, "list", list);
    }

    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return J.money(12742 * Math.asin(Math.sqrt(h)));
    }

    static void stock(JsonObject spec, int quantity) {
        if (quantity > J.i(spec, "stock")) {
            throw new Fail(4617, "库存不足");
        }
    }

    private static Object addToCart(Req r) {
        JsonObject u = r.user();
        JsonObject p = r.st.product(r.i("product_id"));
        JsonObject s = r.st.spec(p, r.i("spec_id"));
        int count = Math.max(1, r.i("count"));
        JsonArray cart = J.a(u, "cart");
        if (cart.size() > 0 && J.i(u, "cartAgentId") != J.i(p, "agentId")) {
            throw new Fail(0, "购物车中已有其他店铺的商品");
        }
        u.addProperty("cartAgentId", J.i(p, "agentId"));
        JsonObject line = J.find(cart, "spec_id", J.i(s, "spec_id"));
        if (line == null) {
            line = r.st.line(p, s, 0);
            line.addProperty("cart_id", r.st.next());
            cart.add(line);
        }
        stock(s, J.i(line, "quantity") + count);
        line.addProperty("quantity", J.i(line, "quantity") + count);
        r.message = "加入购物车成功";
        return null;
    }

    private static Object favorite(Req r) {
        JsonObject u = r.user();
        JsonObject p = r.st.product(r.i("id"));
        JsonObject s = r.st.spec(p, r.i("spec_id"));
        JsonArray fav = J.a(u, "favorites");
        JsonObject f = J.find(fav, "spec_id", J.i(s, "spec_id"));
        if (f != null) {
            fav.remove(f);
            r.message = "已取消收藏";
        } else {
            f = r.st.line(p, s, 1);
            f.addProperty("wish_id", r.st.next());
            fav.add(f);
            r.message = "收藏成功";
        }
        return J.o("is_favorite", f != null && fav.contains(f));
    }
}

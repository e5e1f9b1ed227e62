// Part of the stand-in for the app's backend (see StubServer.java).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/** One request: its JSON body (query parameters merged in) and the success message to answer. */
final class Req {
    final Store st;
    final JsonObject b;
    String message = "操作成功";

    Req(Store st, JsonObject b, String query) throws UnsupportedEncodingException {
        this.st = st;
        this.b = b;
        if (query != null) {
            for (String kv : query.split("&")) {
                int eq = kv.indexOf('=');
                if (eq > 0) {
                    b.addProperty(URLDecoder.decode(kv.substring(0, eq), "UTF-8"), URLDecoder.decode(kv.substring(eq + 1), "UTF-8"));
                }
            }
        }
    }

    String s(String k) {
        return J.str(b.get(k));
    }

    /** A required, non-empty field. */
    String need(String k) {
        String v = s(k);
        if (v == null || v.trim().isEmpty()) {
            throw new Fail(4616, "非法参数，请检查");
        }
        return v.trim();
    }

    int i(String k) {
        return J.num(b.get(k), 0).intValue();
    }

    double d(String k) {
        return J.num(b.get(k), 0).doubleValue();
    }

    JsonArray a(String k) {
        JsonElement e = b.get(k);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    JsonObject o(String k) {
        JsonElement e = b.get(k);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /** The signed-in customer of the body's token. */
    JsonObject user() {
        JsonObject u = st.tokens.get(s("token"));
        if (u == null) {
            throw new Fail(-1, "登录认证失败");
        }
        return u;
    }

    JsonObject userOrNull() {
        return st.tokens.get(s("token"));
    }
}

// Part of the stand-in for the app's backend (see StubServer.java).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

/** JSON helpers. */
final class J {
    private J() {
    }

    /** An object from key, value pairs. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], StubServer.GSON.toJsonTree(kv[i + 1]));
        }
        return o;
    }

    static JsonArray arr(Iterable<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) {
            a.add(e);
        }
        return a;
    }

    static String str(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return null;
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static Number num(JsonElement e, Number def) {
        try {
            return e == null || e.isJsonNull() ? def : Double.valueOf(e.getAsString().trim());
        } catch (RuntimeException x) {
            return def;
        }
    }

    static String s(JsonObject o, String k) {
        return str(o.get(k));
    }

    static int i(JsonObject o, String k) {
        return num(o.get(k), 0).intValue();
    }

    static double d(JsonObject o, String k) {
        return num(o.get(k), 0).doubleValue();
    }

    static boolean bool(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e != null && !e.isJsonNull() && ("true".equals(e.getAsString()) || "1".equals(e.getAsString()));
    }

    static JsonArray a(JsonObject o, String k) {
        if (!o.has(k) || !o.get(k).isJsonArray()) {
            o.add(k, new JsonArray());
        }
        return o.getAsJsonArray(k);
    }

    static JsonObject obj(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    /** The first element of an array whose key has the given value (numbers compared by value). */
    static JsonObject find(JsonArray a, String k, Object v) {
        String want = key(StubServer.GSON.toJsonTree(v));
        for (JsonElement e : a) {
            if (want != null && e.isJsonObject() && want.equals(key(e.getAsJsonObject().get(k)))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String key(JsonElement e) {
        String s = str(e);
        try {
            double d = Double.parseDouble(s);
            return d == Math.rint(d) ? String.valueOf((long) d) : s;
        } catch (RuntimeException x) {
            return s;
        }
    }

    static double money(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}

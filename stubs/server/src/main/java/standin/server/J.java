/*
 * Small JSON helpers for the stand-in server's in-memory state (see StandInServer). The server
 * is a plain stand-in: it commands no cameras or intercoms.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class J {

    private J() {
    }

    /** An object from key, value pairs; values go through Gson (null values are left out). */
    static JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            Object v = keysAndValues[i + 1];
            if (v != null) {
                o.add((String) keysAndValues[i], tree(v));
            }
        }
        return o;
    }

    static JsonElement tree(Object v) {
        return v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v : StandInServer.GSON.toJsonTree(v);
    }

    /** The array under name, made empty if the object has none. */
    static JsonArray arr(JsonObject o, String name) {
        if (!o.has(name) || !o.get(name).isJsonArray()) {
            o.add(name, new JsonArray());
        }
        return o.getAsJsonArray(name);
    }

    /** The object under name, made empty if the object has none. */
    static JsonObject child(JsonObject o, String name) {
        if (!o.has(name) || !o.get(name).isJsonObject()) {
            o.add(name, new JsonObject());
        }
        return o.getAsJsonObject(name);
    }

    /** The first item whose field, as text, equals value. */
    static JsonObject find(JsonArray items, String field, Object value) {
        for (JsonElement item : items) {
            if (value != null && value.toString().equals(str(item.getAsJsonObject(), field))) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    static List<JsonObject> filter(JsonArray items, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement item : items) {
            if (keep.test(item.getAsJsonObject())) {
                out.add(item.getAsJsonObject());
            }
        }
        return out;
    }

    /** One more than the largest numeric "id" in the items. */
    static long nextId(JsonArray items) {
        long max = 0;
        for (JsonElement item : items) {
            Long id = lng(item.getAsJsonObject(), "id");
            max = Math.max(max, id == null ? 0 : id);
        }
        return max + 1;
    }

    static String str(JsonObject o, String field) {
        JsonElement v = o == null ? null : o.get(field);
        return v == null || v.isJsonNull() ? null : v.isJsonPrimitive() ? v.getAsString() : v.toString();
    }

    static Long lng(JsonObject o, String field) {
        JsonElement v = o == null ? null : o.get(field);
        return v == null || v.isJsonNull() ? null : (long) v.getAsDouble();
    }

    static Double dbl(JsonObject o, String field) {
        JsonElement v = o == null ? null : o.get(field);
        return v == null || v.isJsonNull() ? null : v.getAsDouble();
    }

    static boolean bool(JsonObject o, String field) {
        JsonElement v = o == null ? null : o.get(field);
        return v != null && !v.isJsonNull() && v.getAsBoolean();
    }

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** The texts of an array (numbers as their text), or null when there is no array. */
    static List<String> texts(JsonObject o, String field) {
        JsonElement v = o == null ? null : o.get(field);
        if (v == null || !v.isJsonArray()) {
            return null;
        }
        List<String> out = new ArrayList<>();
        for (JsonElement e : v.getAsJsonArray()) {
            out.add(e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber() ? Long.toString(e.getAsLong()) : e.getAsString());
        }
        return out;
    }

    static JsonArray array(Collection<?> items) {
        JsonArray a = new JsonArray();
        for (Object item : items) {
            a.add(tree(item));
        }
        return a;
    }

    /** A deep copy without the stand-in's own fields (names starting with "_"). */
    static JsonObject pub(JsonObject o) {
        JsonObject copy = new JsonObject();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (!e.getKey().startsWith("_")) {
                copy.add(e.getKey(), e.getValue().isJsonObject() ? pub(e.getValue().getAsJsonObject()) : e.getValue().deepCopy());
            }
        }
        return copy;
    }

    /** Copies the fields the body carries (null ones too, as "cleared") into the target. */
    static void merge(JsonObject target, JsonObject body, String... skip) {
        List<String> skipped = List.of(skip);
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            if (!skipped.contains(e.getKey())) {
                target.add(e.getKey(), e.getValue().deepCopy());
            }
        }
    }

    /** A copy of base with top laid over it: objects in both are merged, anything else top's. */
    static JsonObject over(JsonObject base, JsonObject top) {
        JsonObject out = base.deepCopy();
        for (Map.Entry<String, JsonElement> e : top.entrySet()) {
            JsonElement under = out.get(e.getKey());
            out.add(e.getKey(), under != null && under.isJsonObject() && e.getValue().isJsonObject()
                    ? over(under.getAsJsonObject(), e.getValue().getAsJsonObject()) : e.getValue().deepCopy());
        }
        return out;
    }

    /** One page of items: page counts from 1. */
    static <T> List<T> page(List<T> items, int page, int perPage) {
        int from = Math.min(items.size(), Math.max(0, (page - 1) * perPage));
        return items.subList(from, Math.min(items.size(), from + perPage));
    }
}

/*
 * The stand-in server's routes for intercom keys (see StandInServer): the manage API (houses,
 * flats, devices, tenants, keys) and the key payment API (prices, orders, keys bought in an
 * order). Each answers from the in-memory state and what the request carries. The server is a
 * plain stand-in: it commands no intercoms, so a new key stays "pending_loading" on its devices.
 */
package standin.server;

import static standin.server.J.arr;
import static standin.server.J.blank;
import static standin.server.J.filter;
import static standin.server.J.find;
import static standin.server.J.lng;
import static standin.server.J.obj;
import static standin.server.J.str;
import static standin.server.StandInServer.invalid;
import static standin.server.StandInServer.notFound;
import static standin.server.StandInServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import okhttp3.mockwebserver.MockResponse;

final class KeyRoutes {

    private static final String HEX = "[0-9A-Fa-f]{6,20}";

    private KeyRoutes() {
    }

    static void register(StandInServer s) {
        JsonObject state = s.state;

        // K1, K2: houses (a town is a house's city) with their flats.
        s.route("GET", "v1/manage/houses", call -> {
            JsonArray houses = arr(state, "houses");
            return ok(obj("houses", houses, "page", 1, "per_page", houses.size(), "total", houses.size()));
        });
        s.route("GET", "v1/manage/houses/{houseID}", call -> {
            JsonObject house = find(arr(state, "houses"), "id", call.param("houseID"));
            return house == null ? notFound("дом " + call.param("houseID")) : ok(house);
        });
        s.route("GET", "v1/manage/houses/{houseID}/devices", call -> {
            JsonObject house = find(arr(state, "houses"), "id", call.param("houseID"));
            return house == null ? notFound("дом " + call.param("houseID")) : ok(obj("devices", publicList(devicesOf(state, house))));
        });
        s.route("GET", "v1/manage/houses/{houseID}/keys", call -> {
            JsonObject house = find(arr(state, "houses"), "id", call.param("houseID"));
            return house == null ? notFound("дом " + call.param("houseID"))
                    : ok(obj("data", publicList(filter(arr(state, "keys"), k -> str(house, "id").equals(str(k, "_house_id"))))));
        });

        // K8-K11: keys.
        s.route("GET", "v1/manage/intercodes/keys/{key_id}", call -> {
            JsonObject key = find(arr(state, "keys"), "id", call.param("key_id"));
            return key == null ? notFound("ключ " + call.param("key_id")) : ok(obj("data", J.pub(key)));
        });
        s.route("POST", "v1/manage/intercodes/keys", call -> {
            JsonObject body = call.body();
            JsonObject flat = flat(state, lng(body, "flat_id"));
            if (flat == null) {
                return notFound("квартира " + str(body, "flat_id"));
            }
            if (blank(str(body, "description"))) {
                return invalid("Нужно имя ключа");
            }
            JsonObject house = find(arr(state, "houses"), "id", str(flat, "house_id"));
            List<String> deviceIds = J.texts(body, "device_ids");
            if (deviceIds != null) {
                for (String id : deviceIds) {
                    if (find(J.array(devicesOf(state, house)), "id", id) == null) {
                        return invalid("Нет такого устройства в доме: " + id);
                    }
                }
            }
            MockResponse problem = checkCode(state, str(body, "code"));
            if (problem != null) {
                return problem;
            }
            JsonObject key = newKey(state, house, flat, str(body, "code"), str(body, "description"), lng(body, "owner_type"), deviceIds);
            return ok(obj("data", J.pub(key)));
        });
        s.route("PUT", "v1/manage/intercodes/keys/{key_id}", call -> {
            JsonObject key = find(arr(state, "keys"), "id", call.param("key_id"));
            String description = str(call.body(), "description");
            if (key == null) {
                return notFound("ключ " + call.param("key_id"));
            }
            if (blank(description)) {
                return invalid("Нужно имя ключа");
            }
            key.addProperty("description", description.trim());
            return ok(obj("data", J.pub(key)));
        });
        s.route("DELETE", "v1/manage/intercodes/keys/{key_id}", call -> {
            JsonObject key = find(arr(state, "keys"), "id", call.param("key_id"));
            return key != null && arr(state, "keys").remove(key) ? ok(new JsonObject()) : notFound("ключ " + call.param("key_id"));
        });

        // K4-K7: tenants of the flats.
        s.route("GET", "v1/manage/tenants", call -> {
            JsonArray users = new JsonArray();
            for (JsonElement tenant : arr(state, "tenants")) {
                users.add(tenant(state, tenant.getAsJsonObject()));
            }
            return ok(obj("users", users, "user_houses", arr(state, "houses"), "user_subgroups", new JsonArray()));
        });
        s.route("POST", "v3/manage/users", call -> {
            JsonObject body = call.body();
            String phone = phone(str(body, "phone_number"));
            if (blank(str(body, "type"))) {
                return invalid("Нужен тип пользователя");
            }
            if (phone == null) {
                return invalid("Неверный номер телефона");
            }
            if (find(arr(state, "tenants"), "phone", phone) != null) {
                return invalid("Жилец с таким телефоном уже есть");
            }
            JsonArray flatIds = new JsonArray();
            JsonObject building = null;
            for (JsonElement b : arr(body, "buildings")) {
                building = b.getAsJsonObject();
                for (JsonElement entrance : arr(building, "entrances")) {
                    for (JsonElement floor : arr(entrance.getAsJsonObject(), "floors")) {
                        for (JsonElement f : arr(floor.getAsJsonObject(), "flats")) {
                            Long id = lng(f.getAsJsonObject(), "id");
                            if (flat(state, id) == null) {
                                return notFound("квартира " + id);
                            }
                            flatIds.add(id);
                        }
                    }
                }
            }
            if (flatIds.size() == 0) {
                return invalid("Нужна квартира");
            }
            JsonArray tenants = arr(state, "tenants");
            JsonObject tenant = obj("id", J.nextId(tenants), "email", body.get("email"), "phone", phone, "_flat_ids", flatIds);
            tenants.add(tenant);
            return ok(obj("data", obj("id", tenant.get("id"), "email", tenant.get("email"), "phone", phone, "building", building)));
        });
        s.route("PUT", "v1/manage/tenants/{tenant_id}", call -> {
            JsonObject tenant = find(arr(state, "tenants"), "id", call.param("tenant_id"));
            JsonObject body = call.body();
            if (tenant == null) {
                return notFound("жилец " + call.param("tenant_id"));
            }
            if (body.has("phone")) {
                String phone = phone(str(body, "phone"));
                if (phone == null) {
                    return invalid("Неверный номер телефона");
                }
                JsonObject other = find(arr(state, "tenants"), "phone", phone);
                if (other != null && other != tenant) {
                    return invalid("Жилец с таким телефоном уже есть");
                }
                body.addProperty("phone", phone);
            }
            if (body.has("flat_id")) {
                if (flat(state, lng(body, "flat_id")) == null) {
                    return notFound("квартира " + str(body, "flat_id"));
                }
                JsonArray flats = new JsonArray();
                flats.add(body.get("flat_id"));
                tenant.add("_flat_ids", flats);
            }
            J.merge(tenant, body, "flat_id", "id");
            JsonObject answer = J.pub(tenant);
            answer.remove("id");
            answer.remove("email");
            answer.add("flat_id", arr(tenant, "_flat_ids").size() > 0 ? arr(tenant, "_flat_ids").get(0) : null);
            return ok(answer);
        });
        s.route("DELETE", "v1/manage/tenants/{tenant_id}", call -> {
            JsonObject tenant = find(arr(state, "tenants"), "id", call.param("tenant_id"));
            return tenant != null && arr(state, "tenants").remove(tenant) ? ok(new JsonObject()) : notFound("жилец " + call.param("tenant_id"));
        });

        // K13-K15: prices, orders, keys bought in an order (the key payment API).
        s.route("GET", "api/v1/prices", call -> {
            List<String> mrf = call.queryList("mrf_ids");
            List<String> rf = call.queryList("rf_ids");
            return ok(obj("data", obj("items", J.array(filter(arr(state, "prices"), p ->
                    (mrf == null || mrf.contains(str(p, "mrf_id"))) && (rf == null || rf.contains(str(p, "rf_id"))))))));
        });
        s.route("GET", "api/v1/orders", call -> {
            List<String> orpon = call.queryList("orpon_ids");
            List<String> flats = call.queryList("flat_numbers");
            Instant from = time(call.query("begin_created_at"), false);
            Instant to = time(call.query("end_created_at"), true);
            List<JsonObject> found = filter(arr(state, "orders"), o -> (orpon == null || orpon.contains(str(o, "orpon_id")))
                    && (flats == null || flats.contains(str(o, "flat_number")))
                    && (from == null || !Instant.parse(str(o, "created_at")).isBefore(from))
                    && (to == null || !Instant.parse(str(o, "created_at")).isAfter(to)));
            String sortBy = call.query("sort_by") == null ? "created_at" : call.query("sort_by");
            Comparator<JsonObject> order = "status".equals(sortBy) ? Comparator.comparingLong(o -> lng(o.getAsJsonObject("status"), "id"))
                    : Comparator.comparing(o -> String.valueOf(str(o, sortBy)));
            found.sort("desc".equalsIgnoreCase(call.query("direction")) ? order.reversed() : order);
            int offset = call.query("offset") == null ? 0 : Integer.parseInt(call.query("offset"));
            int limit = call.query("limit") == null ? 20 : Integer.parseInt(call.query("limit"));
            limit = limit == 0 ? found.size() : limit; // 0: the whole list (the app's full cache update)
            return ok(obj("data", obj("items", J.array(found.subList(Math.min(offset, found.size()), Math.min(found.size(), offset + limit))))));
        });
        s.route("POST", "api/v1/orders", call -> {
            JsonObject body = call.body();
            JsonObject house = find(arr(state, "houses"), "address_code", lng(body, "orpon_id"));
            if (house == null || !str(house, "mrf_id").equals(str(body, "mrf_id")) || !str(house, "rf_id").equals(str(body, "rf_id"))) {
                return notFound("дом с кодом " + str(body, "orpon_id"));
            }
            JsonObject flat = find(arr(house, "flats"), "number", str(body, "flat_number"));
            if (flat == null) {
                return notFound("квартира " + str(body, "flat_number"));
            }
            if (blank(str(body, "email")) && blank(str(body, "phone"))) {
                return invalid("Нужна почта или телефон");
            }
            JsonArray items = new JsonArray();
            for (JsonElement e : arr(body, "price_items")) {
                JsonObject item = e.getAsJsonObject();
                JsonObject price = find(arr(state, "prices"), "id", lng(item, "price_id"));
                Long quantity = lng(item, "quantity");
                if (price == null || !str(price, "mrf_id").equals(str(body, "mrf_id")) || !str(price, "rf_id").equals(str(body, "rf_id"))) {
                    return notFound("цена " + str(item, "price_id"));
                }
                if (quantity == null || quantity < 1 || quantity > 10) {
                    return invalid("Количество ключей: от 1 до 10");
                }
                items.add(obj("quantity", quantity, "category", price, "rfids", new JsonArray()));
            }
            if (items.size() == 0) {
                return invalid("Нужен хотя бы один ключ");
            }
            JsonObject order = obj("id", UUID.randomUUID().toString(), "email", body.get("email"), "phone", body.get("phone"),
                    "orpon_id", house.get("address_code"), "flat_number", flat.get("number"), "created_at", StandInServer.iso(),
                    "status", status(state, "pending"), "price_items", items);
            arr(state, "orders").add(order);
            return ok(obj("data", order));
        });
        s.route("GET", "api/v1/orders/{orderId}", call -> {
            JsonObject order = find(arr(state, "orders"), "id", call.param("orderId"));
            return order == null ? notFound("заказ " + call.param("orderId")) : ok(obj("data", order));
        });
        s.route("DELETE", "api/v1/orders/{orderId}", call -> {
            JsonObject order = find(arr(state, "orders"), "id", call.param("orderId"));
            if (order == null) {
                return notFound("заказ " + call.param("orderId"));
            }
            if (!"pending".equals(str(order.getAsJsonObject("status"), "type"))) {
                return invalid("Отменить можно только новый заказ");
            }
            order.add("status", status(state, "canceled"));
            return ok(obj("data", order));
        });
        s.route("POST", "api/v1/orders/{orderId}/rfids", call -> {
            JsonObject order = find(arr(state, "orders"), "id", call.param("orderId"));
            if (order == null) {
                return notFound("заказ " + call.param("orderId"));
            }
            if (!List.of("paid", "shipped").contains(str(order.getAsJsonObject("status"), "type"))) {
                return invalid("Ключи заказа можно добавить после оплаты");
            }
            JsonObject house = find(arr(state, "houses"), "address_code", lng(order, "orpon_id"));
            JsonObject flat = find(arr(house, "flats"), "number", str(order, "flat_number"));
            JsonArray items = arr(call.body(), "items");
            long room = 0;
            for (JsonElement p : arr(order, "price_items")) {
                room += lng(p.getAsJsonObject(), "quantity") - arr(p.getAsJsonObject(), "rfids").size();
            }
            if (items.size() == 0 || items.size() > room) {
                return invalid("В заказе осталось мест для ключей: " + room);
            }
            for (JsonElement e : items) {
                MockResponse problem = checkCode(state, str(e.getAsJsonObject(), "key_id"));
                if (problem != null) {
                    return problem;
                }
            }
            JsonArray added = new JsonArray();
            for (JsonElement e : items) {
                JsonObject item = e.getAsJsonObject();
                String title = blank(str(item, "pin")) ? "Ключ" : str(item, "pin");
                JsonObject key = newKey(state, house, flat, str(item, "key_id"), title, 0L, null);
                for (JsonElement p : arr(order, "price_items")) {
                    JsonArray rfids = arr(p.getAsJsonObject(), "rfids");
                    if (rfids.size() < lng(p.getAsJsonObject(), "quantity")) {
                        JsonObject rfid = obj("id", rfidCount(state) + 1, "household_id", key.get("id"));
                        rfids.add(rfid);
                        added.add(rfid);
                        break;
                    }
                }
            }
            return ok(obj("data", obj("items", added)));
        });
    }

    private static MockResponse checkCode(JsonObject state, String code) {
        if (code == null || !code.matches(HEX)) {
            return invalid("Код ключа: от 6 до 20 шестнадцатеричных знаков");
        }
        if (!filter(arr(state, "keys"), k -> code.equalsIgnoreCase(str(k, "code"))).isEmpty()) {
            return invalid("Ключ с таким кодом уже есть");
        }
        return null;
    }

    /** A key of a flat; it stands "pending_loading" on the house's devices (or the ones named). */
    private static JsonObject newKey(JsonObject state, JsonObject house, JsonObject flat, String code, String description,
                                     Long ownerType, List<String> deviceIds) {
        JsonArray devices = new JsonArray();
        for (JsonObject device : devicesOf(state, house)) {
            if (deviceIds == null || deviceIds.contains(str(device, "id"))) {
                devices.add(obj("device_id", device.get("id"), "device_type", device.get("_device_type"), "status", "pending_loading"));
            }
        }
        JsonArray keys = arr(state, "keys");
        JsonObject key = obj("id", J.nextId(keys), "code", code.toUpperCase(), "type", 1, "type_name", "RFID",
                "description", description.trim(), "devices", devices, "flat_id", flat.get("id"),
                "owner_type", ownerType == null ? 0 : ownerType, "start_date", StandInServer.iso(), "_house_id", house.get("id"));
        keys.add(key);
        return key;
    }

    private static List<JsonObject> devicesOf(JsonObject state, JsonObject house) {
        return filter(arr(state, "devices"), d -> str(house, "id").equals(str(d, "_house_id")));
    }

    private static JsonObject flat(JsonObject state, Long id) {
        for (JsonElement house : arr(state, "houses")) {
            JsonObject flat = find(arr(house.getAsJsonObject(), "flats"), "id", id);
            if (flat != null) {
                return flat;
            }
        }
        return null;
    }

    private static JsonObject tenant(JsonObject state, JsonObject tenant) {
        JsonObject out = J.pub(tenant);
        JsonArray flats = new JsonArray();
        for (JsonElement id : arr(tenant, "_flat_ids")) {
            flats.add(flat(state, id.getAsLong()));
        }
        out.add("flats", flats);
        return out;
    }

    /** A phone number as "+<digits>" ("8..." as "+7..."), or null when it has not 10 to 15 digits. */
    private static String phone(String text) {
        String digits = text == null ? "" : text.replaceAll("\\D", "");
        if (digits.length() == 11 && digits.startsWith("8")) {
            digits = "7" + digits.substring(1); // a Russian number dialled with 8
        }
        return digits.length() < 10 || digits.length() > 15 ? null : "+" + digits;
    }

    private static JsonObject status(JsonObject state, String type) {
        return find(arr(state, "order_statuses"), "type", type).deepCopy();
    }

    private static long rfidCount(JsonObject state) {
        long max = 0;
        for (JsonElement o : arr(state, "orders")) {
            for (JsonElement p : arr(o.getAsJsonObject(), "price_items")) {
                max = Math.max(max, J.nextId(arr(p.getAsJsonObject(), "rfids")) - 1);
            }
        }
        return max;
    }

    /** A query time: an ISO instant or offset date-time, or a date (its start, or its end when end is set). */
    private static Instant time(String text, boolean end) {
        if (text == null) {
            return null;
        }
        if (text.length() == 10) {
            LocalDate day = LocalDate.parse(text);
            return (end ? day.plusDays(1) : day).atStartOfDay().toInstant(ZoneOffset.UTC).minusSeconds(end ? 1 : 0);
        }
        return OffsetDateTime.parse(text).toInstant();
    }

    private static JsonArray publicList(List<JsonObject> items) {
        JsonArray out = new JsonArray();
        for (JsonObject item : items) {
            out.add(J.pub(item));
        }
        return out;
    }
}

/*
 * The stand-in server's routes (see StandInServer): each answers from the in-memory state and
 * what the request carries. Grouped by the app's jobs.
 */
package standin.server;

import static standin.server.StandInServer.error;
import static standin.server.StandInServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.UUID;

final class Routes {

    private Routes() {
    }

    static void register(StandInServer s) {
        JsonObject state = s.state;

        // A1: the app's version check; the answer is the state's "mobile_version" as it stands.
        s.open("GET", "v2/vc/mobile_version.json", call -> ok(state.getAsJsonObject("mobile_version")));

        // A3: sign in with login and password; each sign-in issues a new token for that account.
        s.open("POST", "v1/manage/auth/login", call -> {
            JsonObject body = call.body();
            JsonObject account = find(state.getAsJsonArray("accounts"), "login", str(body, "login"));
            if (account == null || !account.get("password").getAsString().equals(str(body, "password"))) {
                return error(401, "invalid_credentials", "Неверный логин или пароль");
            }
            JsonObject auth = new JsonObject();
            auth.addProperty("token", issueToken(account));
            JsonObject data = new JsonObject();
            data.add("auth", auth);
            JsonObject response = new JsonObject();
            response.add("data", data);
            return ok(response);
        });

        // Token refresh: a new token for the signed-in account, for the key service and for video.
        s.route("GET", "v3/manage/tokens/refresh", call -> {
            String token = issueToken(call.account);
            JsonObject key = new JsonObject();
            key.addProperty("access_token", token);
            JsonObject data = new JsonObject();
            data.add("key", key);
            data.add("vc", key);
            JsonObject response = new JsonObject();
            response.add("data", data);
            return ok(response);
        });
    }

    static String issueToken(JsonObject account) {
        String token = UUID.randomUUID().toString();
        if (!account.has("tokens")) {
            account.add("tokens", new JsonArray());
        }
        account.getAsJsonArray("tokens").add(token);
        return token;
    }

    static JsonObject find(JsonArray items, String field, String value) {
        for (JsonElement item : items) {
            JsonElement v = item.getAsJsonObject().get(field);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    static String str(JsonObject object, String field) {
        JsonElement v = object.get(field);
        return v == null || v.isJsonNull() ? null : v.getAsString();
    }
}

/*
 * The stand-in server's routes for the account (see StandInServer): version check, sign-in and
 * sessions, profile, settings and presets, users of the group, feedback, the wizard's
 * description. Each answers from the in-memory state and what the request carries. The server is
 * a plain stand-in: it commands no cameras or intercoms.
 */
package standin.server;

import static standin.server.J.arr;
import static standin.server.J.blank;
import static standin.server.J.find;
import static standin.server.J.obj;
import static standin.server.J.str;
import static standin.server.StandInServer.answer;
import static standin.server.StandInServer.error;
import static standin.server.StandInServer.invalid;
import static standin.server.StandInServer.notFound;
import static standin.server.StandInServer.now;
import static standin.server.StandInServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.UUID;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

final class Routes {

    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    private static final Pattern IP = Pattern.compile("(\\d{1,3}\\.){3}\\d{1,3}(/\\d{1,2})?");

    private Routes() {
    }

    static void register(StandInServer s) {
        JsonObject state = s.state;

        // A1: the app's version check; the answer is the state's "mobile_version" as it stands.
        s.open("GET", "v2/vc/mobile_version.json", call -> ok(state.getAsJsonObject("mobile_version")));
        s.open("GET", "v1/vc/mobile_version.json", call -> ok(state.getAsJsonObject("mobile_version")));
        s.open("GET", "v1/health.json", call -> ok(state.getAsJsonObject("health")));

        // A3: sign in with login and password; each sign-in opens a session with a new token.
        s.open("POST", "v1/manage/auth/login", call -> {
            JsonObject body = call.body();
            JsonObject account = signIn(state, str(body, "login"), str(body, "password"));
            if (account == null) {
                return error(401, "invalid_credentials", "Неверный логин или пароль");
            }
            JsonObject session = openSession(state, account);
            session.add("client_info", body.get("client_info"));
            // The app keeps a session id from the sign-in (AuthRepositoryImpl.setSessionId); it is given as session_id.
            return ok(obj("data", obj("auth", obj("token", session.get("token"), "session_id", session.get("id")))));
        });

        // A4: a fingerprint sign-in sends the saved e-mail and password for a session.
        StandInServer.Handler sso = call -> {
            JsonObject body = call.body();
            String ssoName = str(body, "sso_name");
            if (ssoName != null && !List.of("main", "hh_b2b").contains(ssoName)) {
                return invalid("Неизвестный вход: " + ssoName);
            }
            JsonObject account = signIn(state, str(body, "email"), str(body, "password"));
            if (account == null) {
                return error(401, "invalid_credentials", "Неверный логин или пароль");
            }
            JsonObject session = openSession(state, account);
            session.addProperty("device_name", str(body, "device_name"));
            return answer("id", session.get("id"), "token", session.get("token"));
        };
        s.open("POST", "v2/vc/sso_sessions.json", sso);
        s.open("POST", "v1/vc/sso_sessions.json", sso);

        // Token refresh: a new token in the caller's session, for the key service and for video.
        s.route("GET", "v3/manage/tokens/refresh", call -> {
            JsonObject session = sessionOf(state, call.token);
            String token = UUID.randomUUID().toString();
            arr(call.account, "tokens").add(token);
            arr(session, "tokens").add(token);
            session.addProperty("token", token);
            JsonObject access = obj("access_token", token);
            return ok(obj("data", obj("key", access, "vc", access)));
        });

        // A9: sign out (delete a session: its tokens stop working) and the session heartbeat.
        s.route("DELETE", "v1/user/sessions/{session_id}.json", call -> {
            JsonObject session = ownSession(state, call);
            if (session == null) {
                return notFound("сессия " + call.param("session_id"));
            }
            for (JsonElement token : arr(session, "tokens")) {
                arr(call.account, "tokens").remove(token);
            }
            arr(state, "sessions").remove(session);
            return answer();
        });
        s.route("PUT", "v1/user/sessions/{session_id}.json", call -> {
            JsonObject session = ownSession(state, call);
            if (session == null) {
                return notFound("сессия " + call.param("session_id"));
            }
            J.merge(J.child(session, "info"), call.body());
            session.addProperty("seen_at", now());
            return answer();
        });

        // A3, A6: profile, roles and permissions, settings, server time, presets.
        s.route("GET", "v1/user/profile.json", call -> {
            JsonObject profile = call.account.getAsJsonObject("profile").deepCopy();
            profile.add("role", find(arr(state, "roles"), "id", J.lng(call.account, "role_id")));
            profile.add("available_roles", state.get("roles"));
            profile.addProperty("status", "ok");
            return ok(profile);
        });
        s.route("PUT", "v1/user/profile.json", call -> {
            JsonObject body = call.body();
            JsonObject profile = call.account.getAsJsonObject("profile");
            for (String name : List.of("first_name", "last_name")) {
                if (body.has(name) && blank(str(body, name))) {
                    return invalid("Поле не может быть пустым: " + name);
                }
            }
            if (body.has("utc_offset") && find(arr(state, "time_offsets"), "offset", J.lng(body, "utc_offset")) == null) {
                return invalid("Неизвестный часовой пояс");
            }
            J.merge(profile, body);
            return answer();
        });
        s.route("GET", "v1/user/roles/permissions.json", call -> answer("permissions", state.get("role_permissions")));
        s.route("GET", "v1/settings.json", call -> answer("settings", state.get("settings")));
        s.route("GET", "v1/current_time.json", call -> ok(obj("epoch", now())));
        s.route("GET", "v1/time_offsets.json", call -> answer("time_offsets", state.get("time_offsets")));
        s.route("GET", "v1/encoding_schema_presets.json", call -> answer("encoding_schema_presets", state.get("encoding_schema_presets")));
        s.route("GET", "v1/watermark_schema_presets.json", call -> answer("watermark_schema_presets", state.get("watermark_schema_presets")));
        s.route("GET", "v1/motion_trigger_settings_presets.json",
                call -> answer("motion_trigger_settings_presets", state.get("motion_trigger_settings_presets")));
        s.route("GET", "v1/user/checks.json",
                call -> answer("checks", obj("can_attach_rose_camera", J.bool(call.account, "can_attach_rose_camera"))));

        // A16: the device's push token, one per device.
        s.route("POST", "v1/user/push_tokens.json", call -> {
            JsonObject body = call.body();
            if (blank(str(body, "token")) || blank(str(body, "device_id"))) {
                return invalid("Нужны token и device_id");
            }
            JsonArray tokens = arr(call.account, "push_tokens");
            tokens.remove(find(tokens, "device_id", str(body, "device_id")));
            tokens.add(body);
            return answer();
        });

        // A7, A5: change e-mail (waits for confirmation), confirm it. A8: change password.
        s.route("POST", "v1/user/profile/change_email.json", call -> {
            String email = str(call.body(), "email");
            if (email == null || !EMAIL.matcher(email).matches()) {
                return invalid("Неверный адрес почты");
            }
            if (signIn(state, email, null) != null) {
                return invalid("Адрес уже занят");
            }
            JsonObject profile = call.account.getAsJsonObject("profile");
            profile.addProperty("email_change_to", email);
            profile.addProperty("email_confirmed", false);
            return answer();
        });
        s.route("POST", "v1/user/profile/confirm_email.json", call -> {
            JsonObject profile = call.account.getAsJsonObject("profile");
            String changeTo = str(profile, "email_change_to");
            if (changeTo != null) {
                profile.addProperty("email", changeTo);
                profile.add("email_change_to", null);
            }
            profile.addProperty("email_confirmed", true);
            return answer();
        });
        s.route("PUT", "v1/user/password.json", call -> {
            JsonObject body = call.body();
            if (!call.account.get("password").getAsString().equals(str(body, "current_password"))) {
                return error(422, "invalid_password", "Неверный текущий пароль");
            }
            String password = str(body, "password");
            if (password == null || password.length() < 6) {
                return invalid("Пароль короче 6 знаков");
            }
            call.account.addProperty("password", password);
            if (J.bool(body, "sign_out")) {
                // Every other session ends; the caller's own only if keep_session is not set.
                for (JsonObject session : J.filter(arr(state, "sessions"), x -> accountIs(x, call.account))) {
                    boolean own = arr(session, "tokens").contains(new JsonPrimitive(call.token));
                    if (!own || !J.bool(body, "keep_session")) {
                        for (JsonElement token : arr(session, "tokens")) {
                            arr(call.account, "tokens").remove(token);
                        }
                        arr(state, "sessions").remove(session);
                    }
                }
            }
            return answer();
        });

        // A10, A11: users of my group and the addresses allowed to sign in.
        s.route("GET", "v1/user/user_group.json", call -> {
            JsonObject group = state.getAsJsonObject("user_group");
            return answer("user_group", J.pub(group), "owner", new JsonObject(), "users", arr(group, "_users"),
                    "user_subgroups", arr(group, "_user_subgroups"));
        });
        s.route("PUT", "v1/user/user_group/user_group_ips.json", call -> {
            List<String> addresses = J.texts(call.body(), "addresses");
            if (addresses == null) {
                return invalid("Нужен список addresses");
            }
            for (String address : addresses) {
                if (!IP.matcher(address).matches()) {
                    return invalid("Неверный адрес: " + address);
                }
            }
            state.getAsJsonObject("user_group").add("addresses", J.array(addresses));
            return answer();
        });
        s.route("POST", "v1/user/user_group/users.json", call -> {
            JsonObject body = call.body();
            JsonArray users = arr(state.getAsJsonObject("user_group"), "_users");
            String email = str(body, "email");
            if (email == null || !EMAIL.matcher(email).matches()) {
                return invalid("Неверный адрес почты");
            }
            if (find(users, "email", email) != null || signIn(state, email, null) != null) {
                return invalid("Пользователь с такой почтой уже есть");
            }
            if (blank(str(body, "password")) || str(body, "password").length() < 6) {
                return invalid("Пароль короче 6 знаков");
            }
            JsonObject user = obj("id", J.nextId(users), "email", email, "created_at", StandInServer.iso(),
                    "accessed_cameras", new JsonArray(), "camera_groups", new JsonArray());
            MockResponse problem = fillUser(state, user, body);
            if (problem != null) {
                return problem;
            }
            users.add(user);
            return answer("user", user);
        });
        s.route("PATCH", "v1/user/user_group/users/{user_id}.json", call -> {
            JsonObject user = find(arr(state.getAsJsonObject("user_group"), "_users"), "id", call.param("user_id"));
            if (user == null) {
                return notFound("пользователь " + call.param("user_id"));
            }
            MockResponse problem = fillUser(state, user, call.body());
            return problem != null ? problem : answer();
        });
        s.route("DELETE", "v1/user/user_group/users/{user_id}.json", call -> {
            JsonArray users = arr(state.getAsJsonObject("user_group"), "_users");
            JsonObject user = find(users, "id", call.param("user_id"));
            if (user == null) {
                return notFound("пользователь " + call.param("user_id"));
            }
            users.remove(user);
            return answer();
        });

        // A12: feedback topics for a source, then the form.
        s.open("GET", "v1/vc/feedback_topics.json", call -> answer("feedback_topics", J.array(
                J.filter(arr(state, "feedback_topics"), t -> call.query("source") == null || call.query("source").equals(str(t, "source"))))));
        StandInServer.Handler feedback = call -> {
            JsonObject body = call.body();
            if (blank(str(body, "body")) || (blank(str(body, "topic")) && blank(str(body, "topic_text")))) {
                return invalid("Нужны тема и текст");
            }
            body.addProperty("account_id", call.account.get("id").getAsLong());
            body.addProperty("created_at", now());
            arr(state, "feedbacks").add(body);
            return answer();
        };
        s.route("POST", "v2/user/feedbacks.json", feedback);
        s.route("POST", "v1/user/feedbacks.json", feedback);

        // W: the wizard's description and the pictures it names ("./box_wifi.png"), from the app's assets.
        s.open("GET", "v1/wizard/{file}", call -> {
            String file = call.param("file");
            Path path = asset(file);
            if (path == null || file.contains("..")) {
                return notFound(file);
            }
            try {
                return new MockResponse().setHeader("Content-Type", file.endsWith(".json") ? "application/json; charset=utf-8"
                        : file.endsWith(".png") ? "image/png" : "application/octet-stream")
                        .setBody(new Buffer().write(Files.readAllBytes(path)));
            } catch (IOException e) {
                return error(500, "io", e.getMessage());
            }
        });
    }

    /** The account whose login or e-mail this is, with this password (any password when null). */
    static JsonObject signIn(JsonObject state, String login, String password) {
        for (JsonElement e : arr(state, "accounts")) {
            JsonObject account = e.getAsJsonObject();
            boolean named = login != null && (login.equalsIgnoreCase(str(account, "login"))
                    || login.equalsIgnoreCase(str(account.getAsJsonObject("profile"), "email")));
            if (named && (password == null || password.equals(str(account, "password")))) {
                return account;
            }
        }
        return null;
    }

    static JsonObject openSession(JsonObject state, JsonObject account) {
        JsonArray sessions = arr(state, "sessions");
        String token = UUID.randomUUID().toString();
        arr(account, "tokens").add(token);
        JsonArray tokens = new JsonArray();
        tokens.add(token);
        JsonObject session = obj("id", J.nextId(sessions), "account_id", account.get("id"), "token", token, "tokens", tokens,
                "created_at", now());
        sessions.add(session);
        return session;
    }

    static JsonObject sessionOf(JsonObject state, String token) {
        for (JsonObject session : J.filter(arr(state, "sessions"), x -> arr(x, "tokens").contains(new JsonPrimitive(token)))) {
            return session;
        }
        return new JsonObject();
    }

    private static JsonObject ownSession(JsonObject state, StandInServer.Call call) {
        JsonObject session = find(arr(state, "sessions"), "id", call.param("session_id"));
        return session != null && accountIs(session, call.account) ? session : null;
    }

    private static boolean accountIs(JsonObject item, JsonObject account) {
        return account.get("id").getAsString().equals(str(item, "account_id"));
    }

    /** Copies a user's names, role and camera access from a create or patch body; an error when they do not fit. */
    private static MockResponse fillUser(JsonObject state, JsonObject user, JsonObject body) {
        for (String name : List.of("first_name", "last_name", "phone", "utc_offset", "user_type")) {
            if (body.has(name)) {
                user.add(name, body.get(name));
            }
        }
        if (body.has("role_id")) {
            JsonObject role = find(arr(state, "roles"), "id", J.lng(body, "role_id"));
            if (role == null) {
                return invalid("Нет такой роли: " + str(body, "role_id"));
            }
            user.add("role", role.deepCopy());
        }
        if (body.has("accessed_camera_uids")) {
            JsonArray cameras = new JsonArray();
            for (String uid : J.texts(body, "accessed_camera_uids")) {
                if (find(arr(state, "cameras"), "uid", uid) == null) {
                    return invalid("Нет такой камеры: " + uid);
                }
                cameras.add(obj("uid", uid));
            }
            user.add("accessed_cameras", cameras);
        }
        if (body.has("camera_group_ids")) {
            JsonArray groups = new JsonArray();
            for (String id : J.texts(body, "camera_group_ids")) {
                if (find(arr(state, "camera_groups"), "id", id) == null) {
                    return invalid("Нет такой группы: " + id);
                }
                groups.add(obj("id", Long.parseLong(id)));
            }
            user.add("camera_groups", groups);
        }
        return null;
    }

    /** A file of the app's assets: the server runs with the repository root or app/ as working directory. */
    private static Path asset(String name) {
        for (String root : List.of("src/main/assets", "../src/main/assets")) {
            Path path = Path.of(root, name);
            if (Files.isRegularFile(path)) {
                return path;
            }
        }
        return null;
    }
}

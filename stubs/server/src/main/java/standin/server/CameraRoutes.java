/*
 * The stand-in server's routes for cameras (see StandInServer): cameras and groups, their
 * settings, PTZ, archive fragments, events and bookmarks, clips, adding a camera, sharing,
 * screenshots, push-to-talk, the archive payment page and the camera websocket. Each answers from
 * the in-memory state and what the request carries, and reports changes on the websocket. The
 * server is a plain stand-in: it commands no cameras (PTZ, push-to-talk and key frames are
 * checked and recorded, nothing more).
 */
package standin.server;

import static standin.server.J.arr;
import static standin.server.J.blank;
import static standin.server.J.child;
import static standin.server.J.dbl;
import static standin.server.J.filter;
import static standin.server.J.find;
import static standin.server.J.lng;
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
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.function.Supplier;

import javax.imageio.ImageIO;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

/**
 * Holds only static route setup and helpers; every route reads and changes the shared JSON state
 * s.state in place. Fields whose names start with an underscore (_cameras, _fragments, _settings,
 * _invites and the like) hold this server's own bookkeeping beside the fields the app reads, and
 * render, renderGroup, renderEvent and J.pub build the objects that are sent.
 */
final class CameraRoutes {

    /** Events of this kind are bookmarks (the app's EventKindCache.KIND_SPECIAL_40000). */
    static final long BOOKMARK_KIND = 40000;
    /**
     * Prefix of the per-camera paths; the {camera_uid} placeholder is what cam() reads back with
     * call.param("camera_uid") to look the camera up.
     */
    private static final String CAM = "v1/user/cameras/{camera_uid}/";
    /**
     * Shared by the camera mode, the memory card recording mode and, for settings other than focus
     * and microphone, the "mode" check in checkSetting.
     */
    private static final Set<String> MODES = Set.of("always_on", "always_off", "schedule");
    /**
     * Width and height in pixels for each size name a screenshot URL may carry; a name not in this
     * map makes the screenshot route answer 400.
     */
    private static final Map<String, int[]> SIZES = Map.of("small", new int[] {160, 90}, "medium", new int[] {320, 180},
            "large", new int[] {640, 360}, "original", new int[] {1280, 720});

    static {
        // Set in the static initializer, so it is in place when the class loads, before jpeg()
        // first touches AWT; headless mode lets BufferedImage and ImageIO draw and encode without
        // a display.
        System.setProperty("java.awt.headless", "true");
    }

    /**
     * Only static members; the class is never instantiated.
     */
    private CameraRoutes() {
    }

    /**
     * Like a route handler, but it is handed the camera that cam() has already found, so handlers
     * never see an unknown uid.
     */
    interface CameraHandler {
        MockResponse handle(StandInServer.Call call, JsonObject camera);
    }

    /** A route under a camera: unknown cameras get 404. */
    private static void cam(StandInServer s, String method, String path, CameraHandler handler) {
        // The camera is looked up on every call, not at registration, so cameras added or deleted
        // later are found or refused correctly.
        s.route(method, path, call -> {
            JsonObject camera = find(arr(s.state, "cameras"), "uid", call.param("camera_uid"));
            return camera == null ? notFound("камера " + call.param("camera_uid")) : handler.handle(call, camera);
        });
    }

    /**
     * Each group of routes is registered once on the given server; every route closes over s and
     * its state object.
     */
    static void register(StandInServer s) {
        cameras(s);
        groups(s);
        settings(s);
        ptz(s);
        archive(s);
        events(s);
        clips(s);
        adding(s);
        sharing(s);
        media(s);
    }

    // ---- C1, C24-C26: cameras ----

    private static void cameras(StandInServer s) {
        JsonObject state = s.state;
        // Lists cameras with optional filters and paging; every filter whose query parameter is
        // absent lets all cameras through.
        s.route("GET", "v2/user/cameras.json", call -> {
            List<String> uids = call.queryList("camera_uids");
            List<String> tags = call.queryList("tags");
            // Group ids are turned into the uids of their member cameras; null means no
            // camera_groups filter was sent.
            List<String> groupUids = camerasOfGroups(state, call.queryList("camera_groups"));
            String names = call.query("names");
            String favorite = call.query("favorite");
            // All conditions must hold. "mode" here compares the permission mode (full when the
            // camera has no permissions object), not the recording mode; names match
            // case-insensitively as a substring; tags match by either name or id; favorite reads
            // the per-camera ownership, which ownership() creates from the defaults on first read.
            List<JsonObject> found = filter(arr(state, "cameras"), c ->
                    (uids == null || uids.contains(str(c, "uid")))
                    && (groupUids == null || groupUids.contains(str(c, "uid")))
                    && (call.query("kind") == null || call.query("kind").equals(str(c, "kind")))
                    && (call.query("mode") == null || call.query("mode").equals(permissionMode(c)))
                    && (favorite == null || Boolean.parseBoolean(favorite) == J.bool(ownership(state, c), "favorite"))
                    && (names == null || str(c, "name").toLowerCase(Locale.ROOT).contains(names.toLowerCase(Locale.ROOT)))
                    && (tags == null || filter(arr(c, "tags"), t -> tags.contains(str(t, "name")) || tags.contains(str(t, "id"))).size() > 0));
            // Paging defaults to page 1 of 100; values that are not integers make intQuery throw.
            int perPage = intQuery(call, "per_page", 100);
            int page = intQuery(call, "page", 1);
            List<JsonObject> shown = new ArrayList<>();
            for (JsonObject camera : J.page(found, page, perPage)) {
                shown.add(render(state, camera));
            }
            // total_pages rounds up: 250 cameras at 100 per page give (250 + 99) / 100 = 3 pages,
            // and no cameras give 0.
            return answer("page", page, "per_page", perPage, "total_count", found.size(),
                    "total_pages", (found.size() + perPage - 1) / perPage, "cameras", J.array(shown));
        });
        cam(s, "PUT", "v1/user/cameras/{camera_uid}.json", (call, camera) -> {
            String name = str(call.body(), "name");
            // The length limit is checked on the untrimmed name, and the name is only trimmed when
            // stored, so leading and trailing spaces count towards the 64.
            if (blank(name) || name.length() > 64) {
                return invalid("Имя камеры: от 1 до 64 знаков");
            }
            // The statef broadcast that follows makes the app reload the renamed camera.
            camera.addProperty("name", name.trim());
            camera.addProperty("updated_at", now());
            attached(s, camera, true);
            return answer();
        });
        cam(s, "DELETE", "v1/user/cameras/{camera_uid}.json", (call, camera) -> {
            // Only a camera in full permission mode (own camera, no permissions object) may be
            // deleted; a shared camera gets 403.
            if (!"full".equals(permissionMode(camera))) {
                return error(403, "forbidden", "Камеру может удалить только владелец");
            }
            String uid = str(camera, "uid");
            // Deleting cascades: the camera leaves the camera list, every group's member list, and
            // all its events, bookmarks included.
            arr(state, "cameras").remove(camera);
            for (JsonElement group : arr(state, "camera_groups")) {
                arr(group.getAsJsonObject(), "_cameras").remove(camera.get("uid"));
            }
            // The camera's events are gathered first and then removed one by one from the state's
            // events array.
            for (JsonObject event : filter(arr(state, "events"), e -> uid.equals(str(e, "camera_uid")))) {
                arr(state, "events").remove(event);
            }
            // Broadcast with is_attached false, so the app drops the camera.
            attached(s, camera, false);
            return answer();
        });
        cam(s, "GET", CAM + "mode.json", (call, camera) -> answer("mode", camera.get("mode")));
        cam(s, "PUT", CAM + "mode.json", (call, camera) -> {
            String mode = str(call.body(), "mode");
            if (!MODES.contains(mode)) {
                return invalid("Неизвестный режим: " + mode);
            }
            camera.addProperty("mode", mode);
            // The websocket gets the mode upper-cased: "always_on" is reported as camera_mode
            // "ALWAYS_ON".
            s.broadcast("state", obj("camera_uid", camera.get("uid"), "state", obj("camera_mode", mode.toUpperCase(Locale.ROOT))));
            return answer();
        });
        // Nothing is sent to a camera; the request only succeeds when the stored camera is marked
        // online.
        cam(s, "POST", CAM + "emit_key_frame.json", (call, camera) ->
                J.bool(camera, "is_online") ? answer() : invalid("Камера не в сети"));
        cam(s, "GET", CAM + "streamer_token.json", (call, camera) ->
                answer("streamer_token", camera.get("streamer_token"), "utoken", camera.get("utoken")));
        cam(s, "GET", CAM + "cdn_token.json", (call, camera) ->
                answer("cdn_token", camera.get("cdn_token"), "utoken", camera.get("utoken")));
        cam(s, "GET", CAM + "ownership.json", (call, camera) -> answer("camera_ownership", ownership(state, camera)));
        cam(s, "PUT", CAM + "ownership.json", (call, camera) -> {
            JsonObject body = call.body();
            JsonObject ownership = ownership(state, camera);
            // Copies the body's fields into the stored ownership; the snooze is then derived from
            // push_snoozed_seconds rather than taken as sent.
            J.merge(ownership, body, "push_snoozed_till");
            // A positive duration snoozes pushes until now() plus that many seconds (3600 gives an
            // hour from now); zero or a negative value clears the snooze and sets the end to 0.
            Long seconds = lng(body, "push_snoozed_seconds");
            if (seconds != null) {
                ownership.addProperty("push_snoozed", seconds > 0);
                ownership.addProperty("push_snoozed_till", seconds > 0 ? now() + seconds : 0);
            }
            return answer();
        });

        // C12: low-traffic mode and keeping its live view on for a while.
        cam(s, "PUT", CAM + "low_traffic.json", (call, camera) -> {
            JsonObject body = call.body();
            // The camera's tariff options must allow low-traffic mode before any field is changed.
            if (!J.bool(camera.getAsJsonObject("tariff_options"), "low_traffic_mode")) {
                return invalid("Тариф камеры не включает экономный режим");
            }
            Long fpm = lng(body, "fpm");
            // Frames per minute are optional, but when sent must lie in 1..60 inclusive; an
            // out-of-range value leaves the camera unchanged.
            if (fpm != null && (fpm < 1 || fpm > 60)) {
                return invalid("Кадров в минуту: от 1 до 60");
            }
            // The enabled flag is always taken from the body, while the stored fpm is kept when
            // the body carries none.
            camera.addProperty("low_traffic_mode_enabled", J.bool(body, "enabled"));
            if (fpm != null) {
                camera.addProperty("low_traffic_mode_fpm", fpm);
            }
            attached(s, camera, true);
            return answer();
        });
        cam(s, "POST", CAM + "keep_low_traffic_live.json", (call, camera) -> {
            if (!J.bool(camera, "low_traffic_mode_enabled")) {
                return invalid("Экономный режим выключен");
            }
            camera.addProperty("low_traffic_mode_live", true);
            // Live view is held on for 60 seconds from now; the end is stored in epoch seconds and
            // answered as an ISO-8601 instant.
            camera.addProperty("_live_off_at", now() + 60);
            s.broadcast("low_traffic_live_state", obj("camera_uid", camera.get("uid"), "state", true));
            return answer("off_at", Instant.ofEpochSecond(lng(camera, "_live_off_at")).toString());
        });
        cam(s, "DELETE", CAM + "keep_low_traffic_live.json", (call, camera) -> {
            // Turning live off also drops the stored end time, and the websocket is told the state
            // is false.
            camera.addProperty("low_traffic_mode_live", false);
            camera.remove("_live_off_at");
            s.broadcast("low_traffic_live_state", obj("camera_uid", camera.get("uid"), "state", false));
            return answer();
        });

        // C29: memory card and recording to it.
        cam(s, "GET", CAM + "recording_mode.json", (call, camera) -> answer("mode", camera.get("recording_mode")));
        cam(s, "PUT", CAM + "recording_mode.json", (call, camera) -> {
            // The mode is checked before the memory card, so an unknown mode is reported even for
            // a camera without a card.
            String mode = str(call.body(), "mode");
            if (!MODES.contains(mode)) {
                return invalid("Неизвестный режим: " + mode);
            }
            if (!camera.has("memory_card_state")) {
                return invalid("В камере нет карты памяти");
            }
            camera.addProperty("recording_mode", mode);
            // Only switching recording fully off reports an event; the other modes change the
            // stored value silently.
            if ("always_off".equals(mode)) {
                s.broadcast("violet_camera_event", obj("camera_uid", camera.get("uid"), "kind", "MEMORY_CARD_RECORDING_DISABLED_EVENT",
                        "occurred_at", StandInServer.iso()));
            }
            return answer();
        });
        cam(s, "POST", CAM + "memory_card/format.json", (call, camera) -> {
            JsonObject card = camera.getAsJsonObject("memory_card_state");
            // A card can only be formatted in one of these four states; a camera with no card
            // state, or any other state, is refused.
            if (card == null || !Set.of("CardOk", "CardInserted", "FreeSpaceShortage", "WriteTooSlow").contains(str(card, "state"))) {
                return invalid("Карту памяти нельзя отформатировать");
            }
            String at = StandInServer.iso();
            // Formatting empties the card: used and junk go to 0 and the card's recordings, the
            // DVR fragments, are cleared.
            card.addProperty("state", "CardOk");
            card.addProperty("used", 0);
            card.addProperty("junk", 0);
            card.addProperty("updated_at", at);
            camera.add("_dvr_fragments", new JsonArray());
            JsonObject props = obj("old_style_state", "CardOk", "state", obj("capacity", card.get("capacity"), "junk", 0, "used", 0));
            // Two events go out with the same timestamp: the new card state first, then the end of
            // formatting.
            s.broadcast("violet_camera_event", obj("camera_uid", camera.get("uid"), "kind", "MEMORY_CARD_STATE_CHANGED_EVENT",
                    "properties", props, "occurred_at", at));
            s.broadcast("violet_camera_event", obj("camera_uid", camera.get("uid"), "kind", "MEMORY_CARD_FORMAT_FINISHED_EVENT",
                    "occurred_at", at));
            return answer();
        });

        // Publication of a camera (a public link).
        cam(s, "GET", CAM + "publication.json", (call, camera) -> publication(camera));
        cam(s, "POST", CAM + "publication.json", (call, camera) -> {
            if (!J.bool(camera.getAsJsonObject("tariff_options"), "publish_enabled")) {
                return invalid("Тариф камеры не позволяет публикацию");
            }
            JsonObject body = call.body();
            // A token is made only the first time or when regenerate_token is set: 32 hex
            // characters from a random UUID with its dashes removed, and the short link is the
            // server's base URL plus "p/" plus that token.
            if (str(camera, "public_token") == null || J.bool(body, "regenerate_token")) {
                String token = UUID.randomUUID().toString().replace("-", "");
                camera.addProperty("public_token", token);
                camera.addProperty("short_link", s.baseUrl + "p/" + token);
            }
            camera.addProperty("is_published", true);
            // public_index is changed only when the body carries it, otherwise the earlier value
            // stays.
            if (body.has("public_index")) {
                camera.addProperty("public_index", J.bool(body, "public_index"));
            }
            return publication(camera);
        });
        cam(s, "DELETE", CAM + "publication.json", (call, camera) -> {
            // Unpublishing keeps the token and link, so publishing again without regenerate_token
            // gives the same link.
            camera.addProperty("is_published", false);
            return answer();
        });
    }

    // ---- C1-C3: camera groups ----

    private static void groups(StandInServer s) {
        JsonObject state = s.state;
        s.route("GET", "v1/user/camera_groups.json", call -> {
            List<String> ids = call.queryList("camera_groups");
            JsonArray out = new JsonArray();
            // Without a camera_groups query every group is listed; ids are compared as strings.
            for (JsonObject group : filter(arr(state, "camera_groups"), g -> ids == null || ids.contains(str(g, "id")))) {
                out.add(renderGroup(state, group));
            }
            return answer("layout_version", 1, "camera_groups", out);
        });
        s.route("POST", "v1/user/camera_groups.json", call -> {
            // The id is taken before validation, but the group joins the state only after
            // fillGroup accepts the body.
            JsonObject group = obj("id", J.nextId(arr(state, "camera_groups")), "_cameras", new JsonArray());
            MockResponse problem = fillGroup(state, group, call.body(), true);
            if (problem != null) {
                return problem;
            }
            arr(state, "camera_groups").add(group);
            return answer("camera_group", renderGroup(state, group));
        });
        s.route("PUT", "v1/user/camera_groups/{camera_group_id}.json", call -> {
            JsonObject group = find(arr(state, "camera_groups"), "id", call.param("camera_group_id"));
            if (group == null) {
                return notFound("группа " + call.param("camera_group_id"));
            }
            MockResponse problem = fillGroup(state, group, call.body(), false);
            // An update that fails validation leaves the group as it was, because fillGroup writes
            // nothing before its checks pass.
            return problem != null ? problem : answer("camera_group", renderGroup(state, group));
        });
        s.route("DELETE", "v1/user/camera_groups/{camera_group_id}.json", call -> {
            JsonObject group = find(arr(state, "camera_groups"), "id", call.param("camera_group_id"));
            if (group == null) {
                return notFound("группа " + call.param("camera_group_id"));
            }
            arr(state, "camera_groups").remove(group);
            return answer();
        });
        s.route("POST", "v1/user/camera_groups/{camera_group_id}/cameras.json", call -> {
            JsonObject group = find(arr(state, "camera_groups"), "id", call.param("camera_group_id"));
            String uid = str(call.body(), "uid");
            if (group == null || find(arr(state, "cameras"), "uid", uid) == null) {
                return notFound(group == null ? "группа " + call.param("camera_group_id") : "камера " + uid);
            }
            // Adding a camera already in the group is accepted and changes nothing, not even
            // updated_at; JsonArray.contains compares elements, so the uid is given as a JSON
            // element.
            if (!arr(group, "_cameras").contains(J.tree(uid))) {
                arr(group, "_cameras").add(uid);
                group.addProperty("updated_at", now());
            }
            return answer();
        });
        s.route("DELETE", "v1/user/camera_groups/{camera_group_id}/cameras/{uid}.json", call -> {
            JsonObject group = find(arr(state, "camera_groups"), "id", call.param("camera_group_id"));
            // A group that does not exist and a camera that is not a member both answer 404.
            if (group == null || !arr(group, "_cameras").remove(J.tree(call.param("uid")))) {
                return notFound("камера " + call.param("uid") + " в группе " + call.param("camera_group_id"));
            }
            group.addProperty("updated_at", now());
            return answer();
        });
    }

    /**
     * Validates the body and then fills the group; it answers the error response, or null when the
     * group was updated.
     */
    private static MockResponse fillGroup(JsonObject state, JsonObject group, JsonObject body, boolean create) {
        String name = str(body, "name");
        // A name is required on create; on update it is checked only when the body has one, and
        // must have 1 to 64 characters.
        if ((create || body.has("name")) && (blank(name) || name.length() > 64)) {
            return invalid("Имя группы: от 1 до 64 знаков");
        }
        // Group names must be unique ignoring case and surrounding spaces, checking every group
        // but this one; with no name in the body there is nothing to clash.
        for (JsonObject other : filter(arr(state, "camera_groups"), g -> g != group && name != null && name.trim().equalsIgnoreCase(str(g, "name")))) {
            return invalid("Группа «" + str(other, "name") + "» уже есть");
        }
        List<String> uids = J.texts(body, "cameras");
        if (uids != null) {
            // Every listed camera must exist before the member list is replaced; one unknown uid
            // rejects the whole request.
            for (String uid : uids) {
                if (find(arr(state, "cameras"), "uid", uid) == null) {
                    return invalid("Нет такой камеры: " + uid);
                }
            }
            // The TreeSet drops duplicates and sorts the uids: ["b", "a", "b"] becomes ["a", "b"].
            group.add("_cameras", J.array(new TreeSet<>(uids)));
        }
        if (name != null) {
            group.addProperty("name", name.trim());
        }
        group.addProperty("updated_at", now());
        return null;
    }

    // ---- C24, C27, C33-C35: settings of a camera ----

    private static void settings(StandInServer s) {
        JsonObject state = s.state;
        // GET answers {status, key: stored}; PUT copies the body's "key" object into it.
        for (String[] r : new String[][] {
                {"v1", "encoding_schema", "encoding_schema"}, {"v1", "focus_settings", "focus_settings"},
                {"v1", "image_settings", "image_settings"}, {"v2", "line_crossing_trigger", "settings"},
                {"v2", "pir_trigger", "settings"}, {"v2", "sound_trigger", "settings"}}) {
            // Each row gives the API version, the path segment that is also the stored setting's
            // name, and the key that wraps the setting in the request and answer: the trigger
            // settings are wrapped in "settings".
            String path = r[0] + "/user/cameras/{camera_uid}/" + r[1] + ".json";
            // GET picks the stream from the query string, while PUT below reads it from the body.
            cam(s, "GET", path, (call, camera) -> answer(r[2], setting(state, camera, r[1], call.query("stream"))));
            cam(s, "PUT", path, (call, camera) -> {
                JsonElement part = call.body().get(r[2]);
                if (part == null || !part.isJsonObject()) {
                    return invalid("Нужен объект " + r[2]);
                }
                // The wrapped object is checked before anything is merged, so a rejected value
                // leaves the stored setting unchanged.
                MockResponse problem = checkSetting(r[1], part.getAsJsonObject());
                if (problem != null) {
                    return problem;
                }
                J.merge(setting(state, camera, r[1], str(call.body(), "stream")), part.getAsJsonObject());
                return answer();
            });
        }
        // These two are sent and answered without a wrapping key.
        for (String name : List.of("motion_triggers", "microphone")) {
            cam(s, "GET", CAM + name + ".json", (call, camera) -> {
                // A copy is answered, so the "status" field added for the app never reaches the
                // stored setting.
                JsonObject out = setting(state, camera, name, call.query("stream")).deepCopy();
                out.addProperty("status", "ok");
                return ok(out);
            });
            cam(s, "PUT", CAM + name + ".json", (call, camera) -> {
                JsonObject body = call.body();
                MockResponse problem = checkSetting(name, body);
                String preset = str(body, "general_preset_name");
                // A general preset name, when given, must name one of the state's motion trigger
                // presets; this check runs only when the enum and range checks passed.
                if (problem == null && preset != null && find(arr(state, "motion_trigger_settings_presets"), "name", preset) == null) {
                    problem = invalid("Нет такого набора: " + preset);
                }
                if (problem != null) {
                    return problem;
                }
                // The body is merged into the stored setting for the stream it names.
                J.merge(setting(state, camera, name, str(body, "stream")), body, "stream");
                return answer();
            });
        }
        cam(s, "GET", CAM + "time_settings.json", (call, camera) -> ok(obj("offset", camera.get("utc_offset"))));
        cam(s, "PUT", CAM + "time_settings.json", (call, camera) -> {
            Long offset = lng(call.body(), "offset");
            // Only offsets listed in the state's time_offsets are accepted; a missing offset finds
            // no entry and is refused too.
            if (find(arr(state, "time_offsets"), "offset", offset) == null) {
                return invalid("Неизвестный часовой пояс");
            }
            camera.addProperty("utc_offset", offset);
            return answer();
        });
        // Presets: the camera holds a preset's name; the answer gives its name and title.
        for (String kind : List.of("encoding_schema_preset", "watermark_schema_preset")) {
            cam(s, "GET", CAM + kind + ".json", (call, camera) -> {
                String name = str(child(camera, "_settings"), kind);
                // The camera's own choice wins; without one the default name from
                // camera_settings_defaults is used, and the presets are looked up in the state
                // under the kind plus "s", such as "encoding_schema_presets".
                JsonObject preset = find(arr(state, kind + "s"), "name", name != null ? name : str(state.getAsJsonObject("camera_settings_defaults"), kind));
                // A name that matches no preset is answered as null rather than 404.
                return answer(kind, preset == null ? null : obj("name", preset.get("name"), "title", preset.get("title")));
            });
            cam(s, "PUT", CAM + kind + ".json", (call, camera) -> {
                String name = str(call.body(), kind);
                if (find(arr(state, kind + "s"), "name", name) == null) {
                    return invalid("Нет такого набора: " + name);
                }
                // Only the preset's name is stored on the camera; its title is looked up again on
                // every GET.
                child(camera, "_settings").addProperty(kind, name);
                return answer();
            });
        }

        // Geo zones: rules that switch pushes, microphone and transmission when the phone enters or leaves.
        cam(s, "GET", CAM + "zone_rules.json", (call, camera) -> answer("zone_rules", arr(camera, "_zone_rules")));
        cam(s, "POST", CAM + "zone_rules.json", (call, camera) -> {
            // A new rule's id is the next one in the camera's rules; the rule is added only if
            // fillZoneRule accepts the body.
            JsonObject rule = obj("id", J.nextId(arr(camera, "_zone_rules")));
            MockResponse problem = fillZoneRule(rule, call.body(), true);
            if (problem != null) {
                return problem;
            }
            arr(camera, "_zone_rules").add(rule);
            return answer("zone_rule", rule);
        });
        // PATCH checks only the fields the body carries and merges them into the existing rule.
        cam(s, "PATCH", CAM + "zone_rules/{id}.json", (call, camera) -> {
            JsonObject rule = find(arr(camera, "_zone_rules"), "id", call.param("id"));
            if (rule == null) {
                return notFound("правило " + call.param("id"));
            }
            MockResponse problem = fillZoneRule(rule, call.body(), false);
            return problem != null ? problem : answer("zone_rule", rule);
        });
        cam(s, "DELETE", CAM + "zone_rules/{id}.json", (call, camera) -> {
            JsonObject rule = find(arr(camera, "_zone_rules"), "id", call.param("id"));
            return rule != null && arr(camera, "_zone_rules").remove(rule) ? answer() : notFound("правило " + call.param("id"));
        });
        cam(s, "POST", CAM + "zone_rules/{id}/trigger.json", (call, camera) -> {
            JsonObject rule = find(arr(camera, "_zone_rules"), "id", call.param("id"));
            String event = str(call.body(), "event");
            if (rule == null) {
                return notFound("правило " + call.param("id"));
            }
            if (!Set.of("enter", "leave").contains(event)) {
                return invalid("Событие: enter или leave");
            }
            // The rule's "enter" or "leave" object holds the switches to apply; a rule without one
            // for this event changes nothing and still succeeds.
            JsonObject switches = rule.getAsJsonObject(event);
            if (switches != null) {
                if (switches.has("pushes")) {
                    // pushes switches the per-camera ownership's push_enabled, creating the
                    // ownership from the defaults first when needed.
                    ownership(state, camera).addProperty("push_enabled", "on".equals(str(switches, "pushes")));
                }
                if (switches.has("microphone")) {
                    // With a null stream this changes the main stream's microphone setting.
                    setting(state, camera, "microphone", null).addProperty("enabled", "on".equals(str(switches, "microphone")));
                }
                if (switches.has("transmission")) {
                    // Transmission "on" sets the camera mode to always_on and anything else to
                    // always_off, reported on the websocket like a mode change.
                    String mode = "on".equals(str(switches, "transmission")) ? "always_on" : "always_off";
                    camera.addProperty("mode", mode);
                    s.broadcast("state", obj("camera_uid", camera.get("uid"), "state", obj("camera_mode", mode.toUpperCase(Locale.ROOT))));
                }
            }
            return answer();
        });
    }

    /** Enum-like fields the app reads strictly: a value it does not know would break its parsing. */
    private static MockResponse checkSetting(String name, JsonObject body) {
        // The allowed values of "mode" depend on the setting: focus takes AUTO, MANUAL or
        // SEMIAUTO, microphone takes auto or manual, and every other setting the camera modes.
        // Only fields present in the body are checked.
        Map<String, Set<String>> allowed = Map.of(
                "mode", "focus_settings".equals(name) ? Set.of("AUTO", "MANUAL", "SEMIAUTO") : "microphone".equals(name) ? Set.of("auto", "manual") : MODES,
                "direction", Set.of("LEFT_TO_RIGHT", "RIGHT_TO_LEFT", "ANY"),
                "flip_style", Set.of("NONE", "CENTER", "LEFTRIGHT", "ROTATE_LEFTRIGHT", "ROTATE", "ROTATE_CENTER", "UPDOWN", "ROTATE_UPDOWN"));
        for (Map.Entry<String, Set<String>> field : allowed.entrySet()) {
            if (body.has(field.getKey()) && !field.getValue().contains(str(body, field.getKey()))) {
                return invalid("Неверное значение " + field.getKey() + ": " + str(body, field.getKey()));
            }
        }
        // Sensitivities and volume must lie in 0..100 inclusive when present.
        for (String field : List.of("sensitivity", "day_sensitivity", "volume")) {
            Long v = lng(body, field);
            if (v != null && (v < 0 || v > 100)) {
                return invalid(field + ": от 0 до 100");
            }
        }
        // Walks the body's regions, if any, on a copy of the body; each region's color, when
        // present, must be green, blue or yellow.
        for (JsonObject region : filter(arr(body.deepCopy(), "regions"), r -> true)) {
            if (region.has("color") && !Set.of("green", "blue", "yellow").contains(str(region, "color"))) {
                return invalid("Неверный цвет зоны: " + str(region, "color"));
            }
        }
        return null;
    }

    private static MockResponse fillZoneRule(JsonObject rule, JsonObject body, boolean create) {
        // Like fillGroup: name and radius are required on create and checked on update only when
        // present; the radius must be greater than zero.
        if ((create || body.has("name")) && blank(str(body, "name"))) {
            return invalid("Нужно имя правила");
        }
        Long radius = lng(body, "radius");
        if ((create || body.has("radius")) && (radius == null || radius <= 0)) {
            return invalid("Радиус должен быть больше нуля");
        }
        for (String side : List.of("enter", "leave")) {
            JsonElement switches = body.get(side);
            if (switches != null && switches.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : switches.getAsJsonObject().entrySet()) {
                    // Each switch under enter and leave must be the string "on" or "off".
                    if (!Set.of("on", "off").contains(e.getValue().getAsString())) {
                        return invalid(side + "." + e.getKey() + ": on или off");
                    }
                }
            }
        }
        // The merge comes after every check, so a rejected rule is left untouched.
        J.merge(rule, body, "id");
        return null;
    }

    // ---- C10, C11: PTZ ----

    private static void ptz(StandInServer s) {
        // Every PTZ command first passes ptzCheck, so a camera without the ptz capability refuses
        // it before the body is read.
        cam(s, "PUT", CAM + "ptz/lock.json", (call, camera) -> ptzCheck(camera, () -> {
            String action = str(call.body(), "lock_action");
            if ("lock".equals(action)) {
                JsonObject profile = call.account.getAsJsonObject("profile");
                // The lock records who holds it, from the caller's account and profile, and when.
                camera.add("_ptz_lock", obj("account_id", call.account.get("id"), "email", profile.get("email"),
                        "first_name", profile.get("first_name"), "last_name", profile.get("last_name"), "locked_at", StandInServer.iso()));
            } else if ("unlock".equals(action) || "unlock_rewind".equals(action)) {
                camera.remove("_ptz_lock");
            } else {
                return invalid("Действие: lock, unlock или unlock_rewind");
            }
            return answer();
        }));
        cam(s, "GET", CAM + "ptz/lock.json", (call, camera) -> {
            JsonObject lock = camera.getAsJsonObject("_ptz_lock");
            if (lock == null) {
                return answer();
            }
            // is_me compares the lock holder's account id with the caller's, so two users see the
            // same lock differently.
            JsonObject by = obj("id", lock.get("account_id"), "is_me", lock.get("account_id").equals(call.account.get("id")),
                    "email", lock.get("email"), "first_name", lock.get("first_name"), "last_name", lock.get("last_name"));
            return answer("locked_by", by, "locked_at", lock.get("locked_at"));
        });
        cam(s, "PUT", CAM + "ptz/simple.json", (call, camera) -> ptzCheck(camera, () -> {
            JsonObject body = call.body();
            if (!Set.of("left", "right", "up", "down", "zoomin", "zoomout", "rewind").contains(str(body, "ptz_action"))) {
                return invalid("Неизвестное движение: " + str(body, "ptz_action"));
            }
            return ptzRecord(camera, body);
        }));
        cam(s, "PUT", CAM + "ptz/focus.json", (call, camera) -> ptzCheck(camera, () -> {
            Long direction = lng(call.body(), "direction");
            // The focus direction must be exactly 1 or -1; a missing value is refused too.
            if (direction == null || Math.abs(direction) != 1) {
                return invalid("Направление фокуса: 1 или -1");
            }
            return ptzRecord(camera, call.body());
        }));
        cam(s, "PUT", CAM + "ptz/position.json", (call, camera) -> ptzCheck(camera, () -> {
            // The position is looked up by numeric id among the camera's saved positions; an
            // unknown id answers 404 and nothing is recorded.
            JsonObject position = find(arr(camera, "_ptz_positions"), "id", lng(call.body(), "position_id"));
            return position == null ? notFound("позиция " + str(call.body(), "position_id")) : ptzRecord(camera, call.body());
        }));
        cam(s, "GET", CAM + "ptz/positions.json", (call, camera) -> answer("ptz_positions", arr(camera, "_ptz_positions")));
        cam(s, "POST", CAM + "ptz/positions.json", (call, camera) -> ptzCheck(camera, () -> {
            String name = str(call.body(), "name");
            JsonArray positions = arr(camera, "_ptz_positions");
            if (blank(name)) {
                // Names are trimmed and must be unique among the camera's positions; a new
                // position copies the camera's screenshot URL template.
                return invalid("Нужно имя позиции");
            }
            if (find(positions, "name", name.trim()) != null) {
                return invalid("Позиция с таким именем уже есть");
            }
            positions.add(obj("id", J.nextId(positions), "name", name.trim(), "updated_at", now(),
                    "screenshot_url_template", camera.getAsJsonObject("screenshot").get("url_template")));
            return answer();
        }));
        cam(s, "DELETE", CAM + "ptz/positions/{position_id}.json", (call, camera) -> {
            // Deleting a position needs no ptz capability, unlike the commands above.
            JsonObject position = find(arr(camera, "_ptz_positions"), "id", call.param("position_id"));
            return position != null && arr(camera, "_ptz_positions").remove(position) ? answer()
                    : notFound("позиция " + call.param("position_id"));
        });
    }

    private static MockResponse ptzCheck(JsonObject camera, Supplier<MockResponse> then) {
        if (!J.bool(camera.getAsJsonObject("caps"), "ptz")) {
            return invalid("Камера не поворачивается");
        }
        return then.get();
    }

    /** The stand-in moves nothing: it keeps the last command it was sent. */
    private static MockResponse ptzRecord(JsonObject camera, JsonObject command) {
        // The request body itself is stamped with the time and kept as the camera's last PTZ
        // command, replacing any earlier one.
        command.addProperty("at", now());
        camera.add("_ptz_last", command);
        return answer();
    }

    // ---- C4, C5: archive fragments and the calendar ----

    private static void archive(StandInServer s) {
        JsonObject state = s.state;
        cam(s, "GET", CAM + "estore_fragments.json", (call, camera) -> fragmentsAnswer(call, camera, "_fragments"));
        cam(s, "GET", CAM + "dvr_fragments.json", (call, camera) -> fragmentsAnswer(call, camera, "_dvr_fragments"));
        cam(s, "GET", CAM + "estore_fragments/last.json", (call, camera) -> {
            // The last fragment in stored order is answered, not the latest by time; with no
            // archive last_fragment is null.
            List<double[]> all = fragments(camera, "_fragments", 0, Double.MAX_VALUE);
            return answer("last_fragment", all.isEmpty() ? null : obj("since", all.get(all.size() - 1)[0], "till", all.get(all.size() - 1)[1]));
        });
        cam(s, "DELETE", CAM + "estore_fragments.json", (call, camera) -> {
            double since = dblQuery(call, "since", 0);
            double till = dblQuery(call, "till", Double.MAX_VALUE);
            // A window that starts at or after its end is refused; without since or till the
            // window runs from 0 to the largest double.
            if (since >= till) {
                return invalid("Начало позже конца");
            }
            // Cuts since..till out of every fragment: [100, 500] with since 200 and till 300
            // leaves [100, 200] and [300, 500]; a fragment wholly inside the window leaves
            // nothing, and one wholly outside is kept whole.
            JsonArray kept = new JsonArray();
            for (JsonElement e : arr(camera, "_fragments")) {
                double from = e.getAsJsonArray().get(0).getAsDouble();
                JsonElement rawTo = e.getAsJsonArray().get(1);
                // An open fragment counts as lasting until now for the comparisons, and its kept
                // tail stays open (null end).
                double to = rawTo.isJsonNull() ? now() : rawTo.getAsDouble();
                if (from < since) {
                    kept.add(pair(from, Math.min(to, since)));
                }
                if (to > till) {
                    kept.add(pair(Math.max(from, till), rawTo.isJsonNull() ? null : to));
                }
            }
            camera.add("_fragments", kept);
            return answer();
        });
        s.route("GET", "v1/user/estore_calendar.json", call -> calendar(state, call, "_fragments", true));
        s.route("GET", "v1/user/dvr_calendar.json", call -> calendar(state, call, "_dvr_fragments", false));
    }

    /**
     * Answers the stored fragments of one kind, cut to the query's since..till window.
     */
    private static MockResponse fragmentsAnswer(StandInServer.Call call, JsonObject camera, String name) {
        JsonArray out = new JsonArray();
        for (double[] f : fragments(camera, name, dblQuery(call, "since", 0), dblQuery(call, "till", Double.MAX_VALUE))) {
            out.add(obj("since", f[0], "till", f[1]));
        }
        return answer("fragments", out);
    }

    /** The camera's fragments within [since, till], cut to it; an open end (null) lasts until now. */
    static List<double[]> fragments(JsonObject camera, String name, double since, double till) {
        // Fragments are stored as [from, to] pairs in epoch seconds, in the camera's array under
        // the given name.
        List<double[]> out = new ArrayList<>();
        for (JsonElement e : arr(camera, name)) {
            JsonArray f = e.getAsJsonArray();
            double from = f.get(0).getAsDouble();
            // An open fragment is recorded up to this very instant (now() drops the current second's fraction).
            double to = f.get(1).isJsonNull() ? System.currentTimeMillis() / 1000.0 : f.get(1).getAsDouble();
            // Ends are inclusive and each overlap is clipped to the window: [100, 500] asked for
            // 200..1000 gives [200, 500], and a fragment ending exactly at since is still kept, as
            // a zero-length piece.
            if (to >= since && from <= till) {
                out.add(new double[] {Math.max(from, since), Math.min(to, till)});
            }
        }
        return out;
    }

    /**
     * A null end is added as JSON null, which marks the fragment as still open.
     */
    private static JsonArray pair(double from, Double to) {
        JsonArray a = new JsonArray();
        a.add(from);
        a.add(to);
        return a;
    }

    private static MockResponse calendar(JsonObject state, StandInServer.Call call, String fragments, boolean withEvents) {
        // utc_offset is in minutes; the cast truncates before multiplying, so 180 gives 10800
        // seconds (UTC+03:00) and 330.5 becomes 330 minutes.
        ZoneOffset zone = ZoneOffset.ofTotalSeconds((int) dblQuery(call, "utc_offset", 0) * 60);
        List<String> uids = cameraFilter(state, call);
        TreeMap<LocalDate, JsonObject> days = new TreeMap<>();
        for (JsonObject camera : filter(arr(state, "cameras"), c -> uids == null || uids.contains(str(c, "uid")))) {
            for (double[] f : fragments(camera, fragments, 0, Double.MAX_VALUE)) {
                // Every day a fragment touches in that zone is marked: one running from 23:30 to
                // 00:30 marks both days.
                for (LocalDate d = day(f[0], zone); !d.isAfter(day(f[1], zone)); d = d.plusDays(1)) {
                    day(days, d).addProperty("archive", true);
                }
            }
        }
        // Only the estore calendar reads events; each is placed on the local day its begin falls
        // on.
        for (JsonObject event : withEvents ? filter(arr(state, "events"), e -> uids == null || uids.contains(str(e, "camera_uid"))) : List.<JsonObject>of()) {
            JsonObject d = day(days, day(dbl(event, "begin"), zone));
            // Bookmarks set the day's bookmarks flag instead of being listed, and every other kind
            // appears at most once per day.
            if (lng(event, "kind") == BOOKMARK_KIND) {
                d.addProperty("bookmarks", true);
            } else if (!arr(d, "events").contains(event.get("kind"))) {
                arr(d, "events").add(event.get("kind"));
            }
        }
        // The TreeMap keeps the days in date order.
        return answer("days", J.array(days.values()));
    }

    /**
     * Fractions of a second are dropped before the date is taken in the given offset.
     */
    private static LocalDate day(double epoch, ZoneOffset zone) {
        return Instant.ofEpochSecond((long) epoch).atOffset(zone).toLocalDate();
    }

    private static JsonObject day(TreeMap<LocalDate, JsonObject> days, LocalDate d) {
        // A day entry is made on first use with no events, no bookmarks and no archive, and is
        // then marked in place.
        return days.computeIfAbsent(d, x -> obj("day", x.toString(), "events", new JsonArray(), "bookmarks", false, "archive", false));
    }

    // ---- C6, C8, C20-C23: events and bookmarks ----

    private static void events(StandInServer s) {
        JsonObject state = s.state;
        s.route("GET", "v1/user/cameras/estore_events/kinds.json", call ->
                answer("sources", state.get("event_sources"), "kinds", state.get("event_kinds")));
        // Event counts per camera uid and kind: {"<uid>": {"<kind>": n}}.
        s.route("GET", "v1/user/cameras/estore_events/counts.json", call -> {
            JsonObject counts = new JsonObject();
            for (JsonObject event : eventsIn(state, call, e -> true)) {
                String uid = str(event, "camera_uid");
                if (!counts.has(uid)) {
                    counts.add(uid, new JsonObject());
                }
                JsonObject byKind = counts.getAsJsonObject(uid);
                String kind = str(event, "kind");
                byKind.addProperty(kind, byKind.has(kind) ? byKind.get(kind).getAsInt() + 1 : 1);
            }
            return ok(counts);
        });
        s.route("GET", "v1/user/cameras/estore_events.json", call -> {
            List<String> kinds = call.queryList("kinds");
            List<String> sources = call.queryList("sources");
            // Kinds and sources are matched as strings; the result is sorted by eventsIn.
            List<JsonObject> found = eventsIn(state, call, e -> (kinds == null || kinds.contains(str(e, "kind")))
                    && (sources == null || sources.contains(str(e, "source"))));
            int perPage = intQuery(call, "per_page", 50);
            int page = intQuery(call, "page", 1);
            List<JsonObject> shown = new ArrayList<>();
            for (JsonObject event : J.page(found, page, perPage)) {
                shown.add(renderEvent(state, event));
            }
            return answer("page", page, "per_page", perPage, "total_count", found.size(),
                    "total_pages", (found.size() + perPage - 1) / perPage, "events", J.array(shown));
        });
        cam(s, "POST", CAM + "estore_events/soft_delete.json", (call, camera) -> {
            List<String> uuids = J.texts(call.body(), "uuids");
            List<String> ids = J.texts(call.body(), "ids");
            // An event goes if it belongs to this camera and matches either a listed uuid or a
            // listed id; if none matches, nothing is removed and the answer is 404.
            List<JsonObject> gone = filter(arr(state, "events"), e -> str(camera, "uid").equals(str(e, "camera_uid"))
                    && ((uuids != null && uuids.contains(str(e, "uuid"))) || (ids != null && ids.contains(str(e, "id")))));
            if (gone.isEmpty()) {
                return notFound("события");
            }
            gone.forEach(arr(state, "events")::remove);
            return answer();
        });
        cam(s, "POST", CAM + "estore_events/delete_all.json", (call, camera) -> {
            // Deleting all events of a camera keeps its bookmarks.
            filter(arr(state, "events"), e -> str(camera, "uid").equals(str(e, "camera_uid")) && lng(e, "kind") != BOOKMARK_KIND)
                    .forEach(arr(state, "events")::remove);
            return answer();
        });

        // Bookmarks are events of the bookmark kind, with a name; each takes seconds from the camera's tariff.
        s.route("GET", "v1/user/cameras/bookmarks.json", call -> {
            List<String> labels = call.queryList("labels");
            // Bookmarks are listed like events, with the same camera and time filters, and may be
            // narrowed to given names.
            List<JsonObject> found = eventsIn(state, call, e -> lng(e, "kind") == BOOKMARK_KIND
                    && (labels == null || labels.contains(str(e, "name"))));
            List<JsonObject> shown = new ArrayList<>();
            for (JsonObject event : J.page(found, intQuery(call, "page", 1), intQuery(call, "per_page", 50))) {
                shown.add(bookmark(state, event));
            }
            return answer("bookmarks", J.array(shown));
        });
        cam(s, "POST", CAM + "bookmarks.json", (call, camera) -> {
            JsonObject body = call.body();
            Double begin = dbl(body, "begin");
            if (begin == null) {
                return invalid("Нужно начало закладки");
            }
            // Without an end (or with a null one) a bookmark lasts 60 seconds; a blank name
            // becomes the default name.
            double end = body.has("end") && !body.get("end").isJsonNull() ? dbl(body, "end") : begin + 60;
            return createBookmark(s, camera, begin, end, blank(str(body, "name")) ? "Закладка" : str(body, "name").trim());
        });
        s.route("POST", "v1/user/cameras/bookmarks/create_from.json", call -> {
            JsonObject body = call.body();
            JsonObject event = find(arr(state, "events"), "id", lng(body, "id"));
            // The type is checked first, then the event: a bookmark cannot be made from another
            // bookmark.
            if (!Set.of("alarm_event", "event", "estore_event").contains(str(body, "type"))) {
                return invalid("Неизвестный тип: " + str(body, "type"));
            }
            if (event == null || lng(event, "kind") == BOOKMARK_KIND) {
                return notFound("событие " + str(body, "id"));
            }
            // The new bookmark takes the source event's begin and end and the name of its kind
            // from event_kinds, or the default name when the kind is unknown.
            JsonObject kind = find(arr(state, "event_kinds"), "kind", event.get("kind"));
            return createBookmark(s, find(arr(state, "cameras"), "uid", str(event, "camera_uid")),
                    dbl(event, "begin"), dbl(event, "end"), kind == null ? "Закладка" : str(kind, "name"));
        });
        s.route("PUT", "v1/user/cameras/bookmarks/{bookmark_uuid}.json", call -> {
            JsonObject event = bookmarkOf(state, call.param("bookmark_uuid"));
            if (event == null) {
                return notFound("закладка " + call.param("bookmark_uuid"));
            }
            JsonObject body = call.body();
            // Only the bounds the body carries are changed; the others keep their stored values.
            double begin = body.has("begin") ? dbl(body, "begin") : dbl(event, "begin");
            double end = body.has("end") ? dbl(body, "end") : dbl(event, "end");
            if (end <= begin) {
                return invalid("Конец закладки раньше начала");
            }
            if (body.has("name") && blank(str(body, "name"))) {
                return invalid("Нужно имя закладки");
            }
            JsonObject camera = find(arr(state, "cameras"), "uid", str(event, "camera_uid"));
            // The remainder is charged only for the change in length: 100..160 (60 s) moved to
            // 100..250 (150 s) grows by 90, so a remainder of 540 becomes 450; shrinking gives a
            // negative growth that returns seconds.
            double grow = (end - begin) - (dbl(event, "end") - dbl(event, "begin"));
            if (grow > remainder(camera)) {
                return invalid("Не хватает времени для закладок по тарифу");
            }
            setRemainder(s, camera, remainder(camera) - grow);
            event.addProperty("begin", begin);
            event.addProperty("end", end);
            if (body.has("name")) {
                event.addProperty("name", str(body, "name").trim());
            }
            return answer();
        });
        s.route("DELETE", "v1/user/cameras/bookmarks/{bookmark_uuid}.json", call -> {
            JsonObject event = bookmarkOf(state, call.param("bookmark_uuid"));
            if (event == null) {
                return notFound("закладка " + call.param("bookmark_uuid"));
            }
            arr(state, "events").remove(event);
            JsonObject camera = find(arr(state, "cameras"), "uid", str(event, "camera_uid"));
            if (camera != null) {
                // Deleting a bookmark gives its whole length back to the camera's remainder, if
                // the camera still exists.
                setRemainder(s, camera, remainder(camera) + dbl(event, "end") - dbl(event, "begin"));
            }
            return answer();
        });
    }

    /** Events of the cameras the query names, within since..till, in the query's sort order. */
    private static List<JsonObject> eventsIn(JsonObject state, StandInServer.Call call, Predicate<JsonObject> keep) {
        List<String> uids = cameraFilter(state, call);
        double since = dblQuery(call, "since", 0);
        double till = dblQuery(call, "till", Double.MAX_VALUE);
        // An event is kept when it overlaps the window at all (ends inclusive), besides passing
        // the camera filter and the caller's test.
        List<JsonObject> found = filter(arr(state, "events"), e -> (uids == null || uids.contains(str(e, "camera_uid")))
                && dbl(e, "end") >= since && dbl(e, "begin") <= till && keep.test(e));
        Comparator<JsonObject> byBegin = Comparator.comparingDouble(e -> dbl(e, "begin"));
        // Newest first by begin unless sort_order is "asc", compared ignoring case.
        found.sort("asc".equalsIgnoreCase(call.query("sort_order")) ? byBegin : byBegin.reversed());
        return found;
    }

    private static MockResponse createBookmark(StandInServer s, JsonObject camera, double begin, double end, String name) {
        // Shared by both ways of making a bookmark: the end must follow the begin and the length
        // must fit the remainder, so with 50 seconds left a 60-second bookmark is refused.
        if (end <= begin) {
            return invalid("Конец закладки раньше начала");
        }
        if (end - begin > remainder(camera)) {
            return invalid("Не хватает времени для закладок по тарифу");
        }
        JsonArray events = arr(s.state, "events");
        // A bookmark is an ordinary event of the bookmark kind with source 0, a fresh uuid and the
        // next free id.
        JsonObject event = obj("id", J.nextId(events), "uuid", UUID.randomUUID().toString(), "camera_uid", camera.get("uid"),
                "kind", BOOKMARK_KIND, "source", 0, "properties", new JsonObject(), "begin", begin, "end", end, "name", name);
        events.add(event);
        setRemainder(s, camera, remainder(camera) - (end - begin));
        return answer("bookmark", bookmark(s.state, event), "estore_event", renderEvent(s.state, event));
    }

    private static JsonObject bookmarkOf(JsonObject state, String idOrUuid) {
        // Finds a bookmark by uuid or by id written as text; other kinds of event are never
        // matched.
        for (JsonObject event : filter(arr(state, "events"), e -> lng(e, "kind") == BOOKMARK_KIND
                && (idOrUuid.equals(str(e, "uuid")) || idOrUuid.equals(str(e, "id"))))) {
            return event;
        }
        return null;
    }

    private static double remainder(JsonObject camera) {
        // A camera with no bookmark seconds in its tariff remainder has none left, so every
        // bookmark is refused.
        Double left = dbl(child(camera, "tariff_remainder"), "bookmark_seconds");
        return left == null ? 0 : left;
    }

    private static void setRemainder(StandInServer s, JsonObject camera, double seconds) {
        child(camera, "tariff_remainder").addProperty("bookmark_seconds", seconds);
        // Every change of the remainder is stored on the camera and reported on the websocket.
        s.broadcast("bookmark_remainder", obj("camera_uid", camera.get("uid"), "remainder", seconds));
    }

    private static JsonObject bookmark(JsonObject state, JsonObject event) {
        // The camera name is looked up on each render; it is null when the camera is gone.
        JsonObject camera = find(arr(state, "cameras"), "uid", str(event, "camera_uid"));
        return obj("id", event.get("id"), "begin", event.get("begin"), "end", event.get("end"), "name", event.get("name"),
                "camera_uid", event.get("camera_uid"), "camera_name", camera == null ? null : camera.get("name"), "kind", "bookmark");
    }

    private static JsonObject renderEvent(JsonObject state, JsonObject event) {
        // Starts from J.pub of the event and adds the camera's name; a named event also carries
        // its name inside properties.
        JsonObject out = J.pub(event);
        JsonObject camera = find(arr(state, "cameras"), "uid", str(event, "camera_uid"));
        out.add("camera_name", camera == null ? null : camera.get("name"));
        if (event.has("name")) {
            child(out, "properties").add("name", event.get("name"));
        }
        return out;
    }

    // ---- C17-C19: clips (baked files) and their download ----

    private static void clips(StandInServer s) {
        JsonObject state = s.state;
        cam(s, "POST", CAM + "baked_files.json", (call, camera) -> {
            JsonObject body = call.body();
            Double since = dbl(body, "since");
            Double till = dbl(body, "till");
            JsonObject tariff = child(camera, "tariff_options");
            // The window is checked first, then the tariff's length limit and remaining clip
            // count, then that archive exists; the clip count is spent only after every check has
            // passed.
            if (since == null || till == null || till <= since) {
                return invalid("Неверный отрезок времени");
            }
            Long max = lng(tariff, "max_baked_file_minutes");
            // The limit is in minutes: with 30 the longest clip is 1800 seconds, so 1801 is
            // refused.
            if (max != null && till - since > max * 60) {
                return invalid("Клип длиннее " + max + " мин.");
            }
            Long left = lng(child(camera, "tariff_remainder"), "clips_count");
            // With no clips_count in the remainder clips are unlimited and nothing is counted.
            if (left != null && left <= 0) {
                return invalid("Клипы по тарифу закончились");
            }
            // Any overlap with the archive is enough, ends included, so a clip that only touches a
            // fragment's end passes.
            if (fragments(camera, "_fragments", since, till).isEmpty()) {
                return invalid("В этом отрезке нет архива");
            }
            if (left != null) {
                child(camera, "tariff_remainder").addProperty("clips_count", left - 1);
            }
            JsonArray files = arr(state, "baked_files");
            long id = J.nextId(files);
            // The first 16 characters of the ISO instant of the start (date, hour and minute in
            // UTC) with colons turned into dashes; fractions of a second are dropped first.
            String date = Instant.ofEpochSecond(since.longValue()).toString().substring(0, 16).replace(':', '-');
            JsonObject file = obj("id", id, "camera_uid", camera.get("uid"), "utc_offset", camera.get("utc_offset"),
                    "cdn_token", camera.get("cdn_token"), "data_center_baker", child(camera, "data_center").get("baker"),
                    "status", 3, "since", since, "till", till, "filename", "clip-" + id + ".mp4",
                    "download_filename", str(camera, "name") + " " + date, "screenshots", new JsonObject(), "length", till - since,
                    "digest", J.bool(body, "digest"), "digest_ratio", body.get("digest_ratio"), "events_only", J.bool(body, "events_only"),
                    "created_at", now(), "updated_at", now());
            files.add(file);
            return answer();
        });
        s.route("GET", "v1/user/baked_files.json", call -> {
            List<String> uids = call.queryList("camera_uids");
            List<JsonObject> found = filter(arr(state, "baked_files"), f -> uids == null || uids.contains(str(f, "camera_uid")));
            // Newest first by creation time.
            found.sort(Comparator.comparingDouble((JsonObject f) -> dbl(f, "created_at")).reversed());
            int offset = intQuery(call, "offset", 0);
            int limit = intQuery(call, "limit", 50);
            JsonArray out = new JsonArray();
            // offset and limit are clamped to the list: five files with offset 3 give files 3 and
            // 4, and offset 10 gives none.
            for (JsonObject file : found.subList(Math.min(offset, found.size()), Math.min(found.size(), offset + limit))) {
                JsonObject camera = find(arr(state, "cameras"), "uid", str(file, "camera_uid"));
                JsonObject shown = file.deepCopy();
                shown.add("camera_name", camera == null ? null : camera.get("name"));
                // The size answered is the length of the bytes a download would return.
                shown.addProperty("size", clipBytes(file).length);
                out.add(shown);
            }
            return answer("offset", offset, "limit", limit, "total", found.size(), "baked_files", out);
        });
        s.route("DELETE", "v1/user/baked_files/{baked_file_id}.json", call -> {
            JsonObject file = find(arr(state, "baked_files"), "id", call.param("baked_file_id"));
            return file != null && arr(state, "baked_files").remove(file) ? answer() : notFound("клип " + call.param("baked_file_id"));
        });
        // The download: settings.baker.template "{url}/clips/{filename}?t={cdn_token}", cookie utoken.
        s.open("GET", "clips/{filename}", call -> {
            JsonObject file = find(arr(state, "baked_files"), "filename", call.param("filename"));
            JsonObject camera = file == null ? null : find(arr(state, "cameras"), "uid", str(file, "camera_uid"));
            if (camera == null) {
                return notFound(call.param("filename"));
            }
            // Either the camera's cdn_token in the t query or its utoken cookie is enough for a
            // clip.
            if (!str(camera, "cdn_token").equals(call.query("t")) && !str(camera, "utoken").equals(call.cookie("utoken"))) {
                return error(403, "forbidden", "Нет доступа к клипу");
            }
            return new MockResponse().setHeader("Content-Type", "video/mp4")
                    .setHeader("Content-Disposition", "attachment; filename=\"" + str(file, "filename") + "\"")
                    .setBody(new Buffer().write(clipBytes(file)));
        });
    }

    /** A small file standing for the baked clip: an MP4 "ftyp" box and a "free" box naming the clip. */
    private static byte[] clipBytes(JsonObject file) {
        // The text names the camera and the clip's window and is the only part that differs
        // between clips.
        byte[] text = ("stand-in clip " + str(file, "camera_uid") + " " + str(file, "since") + ".." + str(file, "till"))
                .getBytes(StandardCharsets.UTF_8);
        // Box sizes count their own header: the ftyp box is 4 (size) + 4 ("ftyp") + 4 ("isom") + 4
        // (version) + 8 (two brands) = 24 bytes, and the free box is 8 plus the text.
        Buffer b = new Buffer().writeInt(24).writeUtf8("ftypisom").writeInt(512).writeUtf8("isommp41")
                .writeInt(8 + text.length).writeUtf8("free").write(text);
        return b.readByteArray();
    }

    // ---- W2-W8: adding a camera (QR code, serial number, RTSP) ----

    private static void adding(StandInServer s) {
        JsonObject state = s.state;
        s.route("GET", "v1/user/reg_hash.json", call -> {
            // 16 hex characters from a random UUID; the hash is kept on the caller's account so
            // the attach route accepts only hashes issued to it.
            String hash = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            arr(call.account, "reg_hashes").add(hash);
            return answer("reg_hash", hash);
        });
        // A camera waiting in "pending_cameras" stands for one that has scanned the code or is on the network.
        s.route("POST", "v1/user/cameras/attach.json", call -> {
            JsonObject body = call.body();
            String sn = str(body, "sn");
            String hash = str(body, "reg_hash");
            Long groupId = lng(body, "camera_group_id");
            // An unknown group is refused before any camera is looked at.
            if (groupId != null && find(arr(state, "camera_groups"), "id", groupId) == null) {
                return notFound("группа " + groupId);
            }
            JsonObject camera;
            if (sn != null) {
                // By serial number: a camera already attached is refused with its own error code,
                // and one not waiting is 404.
                if (find(arr(state, "cameras"), "sn", sn) != null) {
                    return error(422, "camera_already_registered", "Камера уже зарегистрирована");
                }
                camera = find(arr(state, "pending_cameras"), "sn", sn);
                if (camera == null) {
                    return notFound("камера с номером " + sn);
                }
            } else if (hash != null && arr(call.account, "reg_hashes").contains(J.tree(hash))) {
                // By hash: the waiting camera carrying that hash is taken, or else the first
                // waiting camera.
                camera = find(arr(state, "pending_cameras"), "_reg_hash", hash);
                if (camera == null && arr(state, "pending_cameras").size() > 0) {
                    camera = arr(state, "pending_cameras").get(0).getAsJsonObject();
                }
                if (camera == null) {
                    // With no camera waiting nothing is attached and the answer carries a null
                    // uid.
                    return ok(obj("camera", obj("uid", null)));
                }
            } else {
                return invalid("Нужен номер камеры или выданный код");
            }
            // The camera leaves the waiting list before it is attached; a sent offset becomes its
            // utc_offset.
            arr(state, "pending_cameras").remove(camera);
            if (body.has("offset")) {
                camera.add("utc_offset", body.get("offset"));
            }
            return ok(obj("camera", obj("uid", attach(s, camera, groupId))));
        });
        // W4: register by serial number: "pending" first; the next status query finds the camera attached ("done").
        s.route("POST", "v1/user/cameras/registrations.json", call -> {
            JsonObject body = call.body();
            String serial = str(body, "serial");
            // A serial already attached answers "exists" with its camera's uid rather than an
            // error.
            JsonObject held = find(arr(state, "cameras"), "sn", serial);
            if (held != null) {
                return ok(obj("status", "exists", "registration", obj("camera_uid", held.get("uid"))));
            }
            if (find(arr(state, "pending_cameras"), "sn", serial) == null) {
                return notFound("камера с номером " + serial);
            }
            Long groupId = lng(body, "camera_group_id");
            if (groupId != null && find(arr(state, "camera_groups"), "id", groupId) == null) {
                return notFound("группа " + groupId);
            }
            // Registration ids are the next id written as text, matching the path parameter they
            // are looked up by.
            JsonArray registrations = arr(state, "registrations");
            JsonObject registration = obj("id", Long.toString(J.nextId(registrations)), "serial", serial,
                    "offset", body.get("offset"), "camera_group_id", groupId, "status", "pending");
            registrations.add(registration);
            return ok(obj("status", "pending", "registration", obj("id", registration.get("id"))));
        });
        s.route("GET", "v1/user/cameras/registrations/{id}.json", call -> {
            JsonObject registration = find(arr(state, "registrations"), "id", call.param("id"));
            if (registration == null) {
                return notFound("регистрация " + call.param("id"));
            }
            JsonObject camera = find(arr(state, "pending_cameras"), "sn", str(registration, "serial"));
            // The first status query of a pending registration whose camera is still waiting
            // attaches it and marks the registration done; later queries answer the stored status
            // and uid.
            if ("pending".equals(str(registration, "status")) && camera != null) {
                arr(state, "pending_cameras").remove(camera);
                if (registration.has("offset")) {
                    camera.add("utc_offset", registration.get("offset"));
                }
                registration.addProperty("camera_uid", attach(s, camera, lng(registration, "camera_group_id")));
                registration.addProperty("status", "done");
            }
            return ok(obj("status", registration.get("status"), "registration",
                    obj("id", registration.get("id"), "camera_uid", registration.get("camera_uid"))));
        });
        s.route("POST", "v1/user/rtsp_checks.json", call -> {
            String url = str(call.body(), "url");
            if (url == null || !url.matches("rtsp://[^/\\s]+(/\\S*)?")) {
                return invalid("Нужен адрес rtsp://");
            }
            // A URL already used by a camera gives a failed check; otherwise the check succeeds.
            // Either way it is stored and reported on the websocket.
            boolean taken = find(arr(state, "cameras"), "rtsp_url", url) != null;
            JsonArray checks = arr(state, "rtsp_checks");
            JsonObject check = obj("id", J.nextId(checks), "url", url, "status", taken ? "failed" : "ok",
                    "comment", taken ? "Камера с этим адресом уже добавлена" : "Поток найден", "result", new JsonObject(),
                    "create_at", StandInServer.iso());
            checks.add(check);
            s.broadcast("rtsp_check_finished", obj("url", url, "status", check.get("status"), "comment", check.get("comment")));
            return answer();
        });
        s.route("GET", "v1/user/rtsp_checks/last.json", call -> {
            List<JsonObject> found = filter(arr(state, "rtsp_checks"), c -> str(c, "url").equals(call.query("url")));
            return found.isEmpty() ? notFound("проверка " + call.query("url")) : answer("check", found.get(found.size() - 1));
        });
        s.route("POST", "v1/user/rose_cameras.json", call -> {
            JsonObject body = call.body();
            String url = str(body, "url");
            if (!J.bool(call.account, "can_attach_rose_camera")) {
                return error(403, "forbidden", "Нельзя добавлять RTSP-камеры");
            }
            List<JsonObject> checks = filter(arr(state, "rtsp_checks"), c -> str(c, "url").equals(url));
            // Only the latest check of this exact URL counts, and it must have succeeded.
            if (checks.isEmpty() || !"ok".equals(str(checks.get(checks.size() - 1), "status"))) {
                return invalid("Адрес не прошёл проверку");
            }
            if (blank(str(body, "name"))) {
                return invalid("Нужно имя камеры");
            }
            // An RTSP camera is built from a copy of the state's rose_camera object and then
            // attached like any other.
            JsonObject camera = state.getAsJsonObject("rose_camera").deepCopy();
            camera.addProperty("name", str(body, "name").trim());
            camera.addProperty("rtsp_url", url);
            if (body.has("utc_offset")) {
                camera.add("utc_offset", body.get("utc_offset"));
            }
            return answer("camera_uid", attach(s, camera, lng(body, "camera_group_id")));
        });
        // W10 (wizard): WizardDataLoader asks for baseUrl + "/v1/wizard/api.json"; the base URL ends in "/", so the path
        // starts with "//" (which web servers merge). A description put into the state as "wizard" is the server's newer one.
        s.open("GET", "/v1/wizard/api.json", call -> state.has("wizard") ? ok(state.get("wizard")) : notFound("описание мастера"));
    }

    /** Makes a waiting camera one of the account's: its uid, tokens, screenshot URLs, group; reported on the websocket. */
    private static String attach(StandInServer s, JsonObject camera, Long groupId) {
        // 12 hex characters from a random UUID.
        String uid = UUID.randomUUID().toString().replace("-", "").substring(0, 12);
        JsonObject made = fromTemplate(s.state, camera, uid);
        JsonObject plan = child(made, "tariff_plan_info");
        // The tariff period keeps its length but is moved to start now: used_since 1000 and
        // used_till 31000 become now and now + 30000.
        if (dbl(plan, "used_till") != null && dbl(plan, "used_since") != null) {
            plan.addProperty("used_till", now() + dbl(plan, "used_till") - dbl(plan, "used_since"));
            plan.addProperty("used_since", now());
        }
        made.addProperty("registered_at", now());
        made.addProperty("alive_since", now());
        made.addProperty("updated_at", now());
        JsonArray fragments = new JsonArray();
        // The new camera starts with one open fragment from now, so it has archive at once.
        fragments.add(pair(now(), null));
        made.add("_fragments", fragments);
        arr(s.state, "cameras").add(made);
        if (groupId != null) {
            // The group is added by id; the attach and registration routes check that it exists
            // before calling.
            arr(find(arr(s.state, "camera_groups"), "id", groupId), "_cameras").add(uid);
        }
        // Reported as attached so the app loads the new camera.
        attached(s, made, true);
        return uid;
    }

    /** The seed's camera template with the camera's own fields laid over it, "{uid}" filled in. */
    static JsonObject fromTemplate(JsonObject state, JsonObject camera, String uid) {
        // J.over lays the camera's fields over the template; replacing "{uid}" in the JSON text
        // fills every nested occurrence at once before the text is parsed back.
        String text = J.over(state.getAsJsonObject("camera_template"), camera).toString().replace("{uid}", uid);
        JsonObject made = JsonParser.parseString(text).getAsJsonObject();
        made.addProperty("uid", uid);
        return made;
    }

    // ---- C28, A15: invites and shares ----

    private static void sharing(StandInServer s) {
        JsonObject state = s.state;
        cam(s, "GET", CAM + "invites.json", (call, camera) -> answer("invites", publicList(arr(camera, "_invites"))));
        cam(s, "POST", CAM + "invites.json", (call, camera) -> {
            String email = str(call.body(), "email");
            JsonArray invites = arr(camera, "_invites");
            // A loose shape check: something, one @, and a dot in the part after it, with no
            // spaces.
            if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                return invalid("Неверный адрес почты");
            }
            // An address already invited gets its invite refreshed and answered again instead of a
            // second invite.
            JsonObject sent = find(invites, "email", email);
            if (sent != null) {
                // Sending to an invited address again resends that invite.
                sent.addProperty("refreshed_at", now());
                sent.addProperty("resend_available_in", 60);
                return answer("invite", J.pub(sent));
            }
            // An address that already has a share is refused.
            if (filter(arr(camera, "_user_shares"), x -> email.equals(str(x.getAsJsonObject("user"), "email"))).size() > 0) {
                return invalid("Этому адресу камера уже открыта");
            }
            Long shares = lng(child(camera, "tariff_options"), "share_count");
            // Pending invites and shares count together against the tariff: with share_count 3,
            // two invites and one share leave no room for another.
            if (shares != null && invites.size() + arr(camera, "_user_shares").size() >= shares) {
                return invalid("Больше нельзя делиться камерой по тарифу");
            }
            // The random _token is what the accept route looks invites up by.
            JsonObject invite = obj("id", J.nextId(invites), "email", email, "refreshed_at", now(), "resend_available_in", 60,
                    "_token", UUID.randomUUID().toString());
            invites.add(invite);
            camera.addProperty("num_invites", invites.size());
            return answer("invite", J.pub(invite));
        });
        cam(s, "DELETE", CAM + "invites/{invite_id}.json", (call, camera) -> {
            JsonObject invite = find(arr(camera, "_invites"), "id", call.param("invite_id"));
            if (invite == null) {
                return notFound("приглашение " + call.param("invite_id"));
            }
            arr(camera, "_invites").remove(invite);
            // num_invites and num_shares are recounted after every change so they match the lists.
            camera.addProperty("num_invites", arr(camera, "_invites").size());
            return answer();
        });
        cam(s, "GET", CAM + "user_shares.json", (call, camera) -> answer("user_shares", arr(camera, "_user_shares")));
        cam(s, "DELETE", CAM + "user_shares/{user_share_id}.json", (call, camera) -> {
            JsonObject share = find(arr(camera, "_user_shares"), "id", call.param("user_share_id"));
            if (share == null) {
                return notFound("доступ " + call.param("user_share_id"));
            }
            arr(camera, "_user_shares").remove(share);
            camera.addProperty("num_shares", arr(camera, "_user_shares").size());
            return answer();
        });
        // Accepting an invite link ({"token": ...}): the signed-in account gets the camera shared.
        s.route("POST", "v1/user/invites/accept.json", call -> {
            String token = str(call.body(), "token");
            // Every camera's invites are searched; the first invite with the token is turned into
            // a share for the signed-in account, taking its profile's email and names.
            for (JsonElement e : arr(state, "cameras")) {
                JsonObject camera = e.getAsJsonObject();
                JsonObject invite = find(arr(camera, "_invites"), "_token", token);
                if (invite != null) {
                    arr(camera, "_invites").remove(invite);
                    JsonObject profile = call.account.getAsJsonObject("profile");
                    JsonArray shares = arr(camera, "_user_shares");
                    shares.add(obj("id", J.nextId(shares), "user", obj("email", profile.get("email"),
                            "first_name", profile.get("first_name"), "last_name", profile.get("last_name"))));
                    camera.addProperty("num_invites", arr(camera, "_invites").size());
                    camera.addProperty("num_shares", shares.size());
                    return answer("camera_uid", camera.get("uid"));
                }
            }
            return notFound("приглашение");
        });
    }

    private static JsonArray publicList(JsonArray items) {
        JsonArray out = new JsonArray();
        for (JsonElement item : items) {
            out.add(J.pub(item.getAsJsonObject()));
        }
        return out;
    }

    // ---- C7, C9, C32, C36: screenshots, push-to-talk, the payment page, the websocket ----

    private static void media(StandInServer s) {
        JsonObject state = s.state;
        // Screenshot template "{base}/screenshots/<uid>/{size}/{timestamp}.jpg?t={cdn_token}", cookie utoken.
        s.open("GET", "screenshots/{uid}/{size}/{timestamp}.jpg", call -> {
            JsonObject camera = find(arr(state, "cameras"), "uid", call.param("uid"));
            if (camera == null) {
                return notFound("камера " + call.param("uid"));
            }
            // Screenshots need both the cdn_token in the t query and the utoken cookie, unlike
            // clips, where either is enough.
            if (!str(camera, "cdn_token").equals(call.query("t")) || !str(camera, "utoken").equals(call.cookie("utoken"))) {
                return error(403, "forbidden", "Нет доступа к снимку");
            }
            int[] size = SIZES.get(call.param("size"));
            if (size == null) {
                return error(400, "bad_size", "Неизвестный размер: " + call.param("size"));
            }
            String at = call.param("timestamp");
            // "last" is available when the camera is online or has any archive; any other
            // timestamp must fall inside a stored fragment, ends included.
            if ("last".equals(at) ? !J.bool(camera, "is_online") && fragments(camera, "_fragments", 0, Double.MAX_VALUE).isEmpty()
                    : fragments(camera, "_fragments", Double.parseDouble(at), Double.parseDouble(at)).isEmpty()) {
                return notFound("снимок на " + at);
            }
            // The picture is a plain fill in the camera's _color, parsed with Color.decode, at the
            // size's dimensions.
            return new MockResponse().setHeader("Content-Type", "image/jpeg")
                    .setBody(new Buffer().write(jpeg(size[0], size[1], Color.decode(str(camera, "_color")))));
        });

        cam(s, "POST", CAM + "push_to_talk.json", (call, camera) -> {
            JsonObject body = call.body();
            JsonObject caps = child(camera, "caps");
            // The camera needs either the ptt or the audio_output capability, and must be online.
            if (!J.bool(caps, "ptt") && !J.bool(caps, "audio_output")) {
                return invalid("У камеры нет динамика");
            }
            if (!J.bool(camera, "is_online")) {
                return invalid("Камера не в сети");
            }
            // Only AAC is accepted, with a positive sample rate and one or two channels.
            if (!"AAC".equalsIgnoreCase(str(body, "codec")) || lng(body, "sample_rate") == null || lng(body, "sample_rate") <= 0
                    || !Set.of(1L, 2L).contains(lng(body, "channels"))) {
                return invalid("Нужен звук AAC, 1 или 2 канала");
            }
            String uid = UUID.randomUUID().toString();
            // The upload URL points back at this server's ptt route for the session's uid, where
            // the bytes are counted.
            JsonObject upload = obj("uid", uid, "camera_uid", camera.get("uid"), "url", s.baseUrl + "ptt/" + uid,
                    "params", body, "bytes", 0, "uploads", 0);
            arr(state, "push_to_talk").add(upload);
            return ok(obj("uid", uid, "url", upload.get("url")));
        });
        // The app streams ADTS AAC here with a chunked PUT; the stand-in keeps only the byte count.
        s.open("PUT", "ptt/{uid}", call -> {
            JsonObject upload = find(arr(state, "push_to_talk"), "uid", call.param("uid"));
            if (upload == null) {
                return notFound("сеанс " + call.param("uid"));
            }
            // Byte and upload counts add up over every PUT to the session; Content-Type and
            // whether the body was chunked describe the latest PUT only.
            upload.addProperty("bytes", lng(upload, "bytes") + call.request.getBodySize());
            upload.addProperty("uploads", lng(upload, "uploads") + 1);
            upload.addProperty("content_type", call.request.getHeader("Content-Type"));
            upload.addProperty("chunked", "chunked".equalsIgnoreCase(call.request.getHeader("Transfer-Encoding")));
            return new MockResponse().setResponseCode(200);
        });

        // C32: the archive/tariff page the app opens in a WebView with its token.
        s.open("GET", "mobile/payment/manage", call -> {
            // An open route, so the caller may have no account; that gets a 401 page rather than a
            // JSON error.
            if (call.account == null) {
                return html(401, "<h1>Требуется вход</h1>");
            }
            JsonObject camera = find(arr(state, "cameras"), "uid", call.query("payment_filter"));
            if (camera == null) {
                return html(404, "<h1>Камера не найдена</h1>");
            }
            JsonObject tariff = child(camera, "tariff_options");
            Double till = dbl(child(camera, "tariff_plan_info"), "used_till");
            // archive_minutes divided by 1440 gives whole days (43200 gives 30); the paid-until
            // value shows only the date part of its ISO instant.
            return html(200, "<h1>Архив камеры «" + escape(str(camera, "name")) + "»</h1>"
                    + "<p id=\"archive\">Архив: " + lng(tariff, "archive_minutes") / 1440 + " дн.</p>"
                    + "<p id=\"till\">Оплачено до: " + (till == null ? "—" : Instant.ofEpochSecond(till.longValue()).toString().substring(0, 10)) + "</p>"
                    + "<p>Оплата в этой версии сервера не проводится.</p>");
        });

        // C36: the websocket; its token comes from POST v1/websocket_tokens.json.
        s.route("POST", "v1/websocket_tokens.json", call -> {
            String token = UUID.randomUUID().toString();
            // Each websocket token is tied to the account that asked for it.
            arr(state, "ws_tokens").add(obj("token", token, "account_id", call.account.get("id")));
            return ok(obj("token", token));
        });
        StandInServer.Handler socket = call -> {
            // The token is taken from the path, then the query, then the call's own token.
            String token = call.param("token") != null ? call.param("token") : call.query("token") != null ? call.query("token") : call.token;
            JsonObject wsToken = find(arr(state, "ws_tokens"), "token", token);
            // A token that matches no stored websocket token falls back to the caller's account;
            // 401 comes only when neither gives an account.
            JsonObject account = wsToken == null ? call.account : find(arr(state, "accounts"), "id", str(wsToken, "account_id"));
            return account == null ? error(401, "unauthorized", "Нужен токен websocket") : s.webSocket(account);
        };
        s.open("GET", "ws", socket);
        s.open("GET", "ws/{token}", socket);
    }

    private static MockResponse html(int code, String body) {
        // Wraps the body in a minimal UTF-8 HTML page with the given status code.
        return new MockResponse().setResponseCode(code).setHeader("Content-Type", "text/html; charset=utf-8")
                .setBody("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Архив</title></head><body>" + body + "</body></html>");
    }

    private static String escape(String s) {
        // The ampersand is replaced first, so the entities written for < and > are not escaped
        // again: "A&B<" becomes "A&amp;B&lt;".
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    static byte[] jpeg(int width, int height, Color color) {
        // An RGB image without alpha, which ImageIO's JPEG writer accepts.
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, width, height);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "jpg", out);
        } catch (IOException e) {
            // The checked IOException is turned into an unchecked one, so callers need no throws
            // clause.
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    // ---- shared ----

    /** A camera as the app reads it: the stored fields plus its (first) group. */
    static JsonObject render(JsonObject state, JsonObject camera) {
        // Starts from J.pub of the stored camera and adds its group.
        JsonObject out = J.pub(camera);
        // Only the first group in state order that holds the camera is named, even when it belongs
        // to several.
        for (JsonObject group : filter(arr(state, "camera_groups"), g -> arr(g, "_cameras").contains(camera.get("uid")))) {
            out.add("camera_group", obj("id", group.get("id"), "name", group.get("name")));
            break;
        }
        return out;
    }

    private static JsonObject renderGroup(JsonObject state, JsonObject group) {
        JsonObject out = J.pub(group);
        JsonArray cameras = new JsonArray();
        // Member uids whose camera no longer exists are skipped.
        for (JsonElement uid : arr(group, "_cameras")) {
            JsonObject camera = find(arr(state, "cameras"), "uid", uid.getAsString());
            if (camera != null) {
                cameras.add(render(state, camera));
            }
        }
        out.add("cameras", cameras);
        // A group is answered with an empty list of subgroups.
        out.add("camera_groups", new JsonArray());
        return out;
    }

    /** statef: the app reloads an attached camera (also after a change) and drops a detached one. */
    static void attached(StandInServer s, JsonObject camera, boolean isAttached) {
        // Sent on the websocket as event "statef" with is_attached true or false.
        s.broadcast("statef", obj("camera_uid", camera.get("uid"), "state", obj("is_attached", isAttached)));
    }

    private static MockResponse publication(JsonObject camera) {
        return answer("public_token", camera.get("public_token"), "short_link", camera.get("short_link"),
                "is_published", J.bool(camera, "is_published"), "public_index", J.bool(camera, "public_index"));
    }

    private static String permissionMode(JsonObject camera) {
        JsonObject permissions = camera.getAsJsonObject("permissions");
        // A camera without a permissions object is the account's own and counts as full.
        return permissions == null ? "full" : str(permissions, "mode");
    }

    private static JsonObject ownership(JsonObject state, JsonObject camera) {
        JsonObject settings = child(camera, "_settings");
        // Each camera gets its own deep copy of the default ownership on first use, so changing
        // one camera's ownership never touches another's.
        if (!settings.has("camera_ownership")) {
            settings.add("camera_ownership", state.getAsJsonObject("camera_ownership_default").deepCopy());
        }
        return settings.getAsJsonObject("camera_ownership");
    }

    /** A camera's stored setting (per stream where the request names one), first copied from the defaults. */
    private static JsonObject setting(JsonObject state, JsonObject camera, String name, String stream) {
        // Stream "0" or none is the main setting; other streams are kept apart, e.g.
        // image_settings for stream 1 is stored as "image_settings#1".
        String key = stream == null || "0".equals(stream) ? name : name + "#" + stream;
        JsonObject settings = child(camera, "_settings");
        if (!settings.has(key)) {
            JsonElement defaults = state.getAsJsonObject("camera_settings_defaults").get(name);
            // A setting with no default starts as an empty object.
            settings.add(key, defaults == null ? new JsonObject() : defaults.deepCopy());
        }
        return settings.getAsJsonObject(key);
    }

    /** The cameras a query names by camera_uids and camera_groups; null when it names none. */
    private static List<String> cameraFilter(JsonObject state, StandInServer.Call call) {
        List<String> uids = call.queryList("camera_uids");
        List<String> inGroups = camerasOfGroups(state, call.queryList("camera_groups"));
        // When both filters are sent only cameras in both count: camera_uids [a, b] with groups
        // holding [b, c] give [b]. The uid list is copied before retainAll, so the query's own
        // list is not changed.
        if (uids == null) {
            return inGroups;
        }
        if (inGroups != null) {
            uids = new ArrayList<>(uids);
            uids.retainAll(inGroups);
        }
        return uids;
    }

    private static List<String> camerasOfGroups(JsonObject state, List<String> groupIds) {
        if (groupIds == null) {
            return null;
        }
        List<String> uids = new ArrayList<>();
        // Group ids are compared as text; a camera in two named groups appears twice, which is
        // harmless for the contains tests that use the list.
        for (JsonObject group : filter(arr(state, "camera_groups"), g -> groupIds.contains(str(g, "id")))) {
            for (JsonElement uid : arr(group, "_cameras")) {
                uids.add(uid.getAsString());
            }
        }
        return uids;
    }

    private static int intQuery(StandInServer.Call call, String name, int fallback) {
        String v = call.query(name);
        // An absent parameter gives the fallback; a value that is not an integer makes
        // Integer.parseInt throw NumberFormatException.
        return v == null ? fallback : Integer.parseInt(v);
    }

    private static double dblQuery(StandInServer.Call call, String name, double fallback) {
        String v = call.query(name);
        return v == null ? fallback : Double.parseDouble(v);
    }
}

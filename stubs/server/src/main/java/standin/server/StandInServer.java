/*
 * Stand-in for the app's back end (the video-camera service, its key service and key payments):
 * one small server on this machine for the tests and the start command. It keeps its state in
 * memory, seeded from standin/seed.json, and answers from what it holds and what it is sent. It
 * commands no cameras or intercoms.
 */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.BindException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public final class StandInServer {

    /** A request as a route sees it: its path parameters, query, JSON body and the signed-in account. */
    public static final class Call {
        public final RecordedRequest request;
        public final Map<String, String> params = new HashMap<>();
        public JsonObject account;
        public String token;
        private JsonObject body;

        Call(RecordedRequest request) {
            this.request = request;
        }

        public String param(String name) {
            return params.get(name);
        }

        public String query(String name) {
            HttpUrl url = request.getRequestUrl();
            String value = url == null ? null : url.queryParameter(name);
            return value == null || value.isEmpty() ? null : value;
        }

        /** A comma-separated query value as a list; null when the query leaves it out or empty. */
        public List<String> queryList(String name) {
            String value = query(name);
            return value == null ? null : List.of(value.split(","));
        }

        public JsonObject body() {
            if (body == null) {
                String text = request.getBody().readUtf8();
                body = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
            }
            return body;
        }

        /** The value of one cookie of the request, or null. */
        public String cookie(String name) {
            String header = request.getHeader("Cookie");
            if (header != null) {
                for (String part : header.split(";")) {
                    String[] kv = part.trim().split("=", 2);
                    if (kv.length == 2 && kv[0].equals(name)) {
                        return kv[1];
                    }
                }
            }
            return null;
        }
    }

    public interface Handler {
        MockResponse handle(Call call);
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final boolean open;
        final Handler handler;

        Route(String method, String path, boolean open, Handler handler) {
            this.method = method;
            this.open = open;
            this.handler = handler;
            Matcher m = Pattern.compile("\\{(\\w+)}").matcher(path);
            StringBuilder regex = new StringBuilder("/");
            int last = 0;
            while (m.find()) {
                names.add(m.group(1));
                regex.append(Pattern.quote(path.substring(last, m.start()))).append("([^/]+?)");
                last = m.end();
            }
            regex.append(Pattern.quote(path.substring(last)));
            pattern = Pattern.compile(regex.toString());
        }
    }

    static final Gson GSON = new Gson();
    private static final Pattern RELATIVE_TIME = Pattern.compile("now([+-]\\d+)?");

    final JsonObject state;
    /** When the server was made; the seed's "now-N" times count from here. */
    final long startedAt = now();
    String baseUrl;
    boolean verbose;
    private final List<Route> routes = new ArrayList<>();
    private MockWebServer server = new MockWebServer();
    private final Map<WebSocket, JsonObject> sockets = new ConcurrentHashMap<>();

    public StandInServer() {
        JsonObject seed = JsonParser.parseReader(new InputStreamReader(
                StandInServer.class.getResourceAsStream("/standin/seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        state = (JsonObject) resolve(seed, Map.of());
        JsonArray cameras = state.getAsJsonArray("cameras");
        for (int i = 0; i < cameras.size(); i++) {
            JsonObject camera = cameras.get(i).getAsJsonObject();
            cameras.set(i, CameraRoutes.fromTemplate(state, camera, camera.get("uid").getAsString()));
        }
        Routes.register(this);
        CameraRoutes.register(this);
        KeyRoutes.register(this);
    }

    /** The state as it stands (for tests that check what the app sent). */
    public JsonObject state() {
        return state;
    }

    /** A route that needs a signed-in account ("Authorization: Bearer token=..." or "Bearer ..."). */
    void route(String method, String path, Handler handler) {
        routes.add(new Route(method, path, false, handler));
    }

    /** A route open to anyone. */
    void open(String method, String path, Handler handler) {
        routes.add(new Route(method, path, true, handler));
    }

    /**
     * Starts on the loopback address; returns the base URL (with a trailing slash). The seed's
     * "{base}" and "{ws}" placeholders become this server's http and ws addresses.
     */
    public String start(int port) throws IOException {
        Dispatcher dispatcher = new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return handle(request);
            }
        };
        server.setDispatcher(dispatcher);
        // One log line per request is too much for the tests; main() turns it back on.
        Logger.getLogger(MockWebServer.class.getName()).setLevel(verbose ? Level.INFO : Level.WARNING);
        InetAddress loopback = InetAddress.getLoopbackAddress();
        // Another run on this machine may hold the port for a while: wait for it (up to 30 minutes).
        for (long giveUp = System.currentTimeMillis() + 1_800_000L; ; ) {
            try {
                server.start(loopback, port);
                break;
            } catch (BindException e) {
                if (System.currentTimeMillis() > giveUp) throw e;
                server = new MockWebServer();
                server.setDispatcher(dispatcher);
                try {
                    Thread.sleep(200);
                } catch (InterruptedException interrupted) {
                    throw new IOException(interrupted);
                }
            }
        }
        baseUrl = new HttpUrl.Builder().scheme("http").host(loopback.getHostAddress()).port(server.getPort()).build().toString();
        String base = baseUrl.substring(0, baseUrl.length() - 1);
        Map<String, String> places = Map.of("{base}", base, "{ws}", base.replaceFirst("^http", "ws"));
        synchronized (this) {
            for (String key : new ArrayList<>(state.keySet())) {
                state.add(key, resolve(state.get(key), places));
            }
        }
        return baseUrl;
    }

    public void shutdown() throws IOException {
        for (WebSocket socket : sockets.keySet()) {
            socket.close(1001, "shutdown");
        }
        server.shutdown();
    }

    synchronized MockResponse handle(RecordedRequest request) {
        String path = request.getRequestUrl().encodedPath();
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(path);
            if (!route.method.equals(request.getMethod()) || !m.matches()) {
                continue;
            }
            Call call = new Call(request);
            for (int i = 0; i < route.names.size(); i++) {
                call.params.put(route.names.get(i), HttpUrl.parse("http://h/").newBuilder()
                        .addEncodedPathSegment(m.group(i + 1)).build().pathSegments().get(0));
            }
            String authorization = request.getHeader("Authorization");
            if (authorization != null) {
                call.token = authorization.replaceFirst("^Bearer\\s+(token=)?", "");
                call.account = accountOf(call.token);
            }
            if (!route.open && call.account == null) {
                return error(401, "unauthorized", "Требуется вход");
            }
            try {
                return route.handler.handle(call);
            } catch (RuntimeException e) {
                // A body that is not the JSON the route expects (wrong types, not an object).
                return error(400, "bad_request", "Неверный запрос: " + e.getMessage());
            }
        }
        return error(404, "not_found", "Нет такого адреса: " + request.getMethod() + " " + path);
    }

    JsonObject accountOf(String token) {
        for (JsonElement account : state.getAsJsonArray("accounts")) {
            JsonElement tokens = account.getAsJsonObject().get("tokens");
            if (token != null && tokens != null && tokens.getAsJsonArray().contains(new JsonPrimitive(token))) {
                return account.getAsJsonObject();
            }
        }
        return null;
    }

    /** Upgrades the request to the camera websocket of the account that holds the websocket token. */
    MockResponse webSocket(JsonObject account) {
        return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                sockets.put(webSocket, account);
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                sockets.remove(webSocket);
                webSocket.close(code, null);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                sockets.remove(webSocket);
            }
        });
    }

    /** Sends {"type": type, "data": data} to every open camera websocket. */
    void broadcast(String type, JsonObject data) {
        JsonObject message = J.obj("type", type, "data", data);
        Set<WebSocket> open = sockets.keySet();
        for (WebSocket socket : open) {
            socket.send(message.toString());
        }
    }

    /** Seed values: "now" / "now-3600" become epoch seconds; placeholders become addresses. */
    private JsonElement resolve(JsonElement e, Map<String, String> places) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                entry.setValue(resolve(entry.getValue(), places));
            }
        } else if (e.isJsonArray()) {
            JsonArray array = e.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                array.set(i, resolve(array.get(i), places));
            }
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String s = e.getAsString();
            Matcher m = RELATIVE_TIME.matcher(s);
            if (m.matches()) {
                return new JsonPrimitive(startedAt + (m.group(1) == null ? 0 : Long.parseLong(m.group(1))));
            }
            for (Map.Entry<String, String> place : places.entrySet()) {
                s = s.replace(place.getKey(), place.getValue());
            }
            return new JsonPrimitive(s);
        }
        return e;
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** The current time as ISO-8601 text to the second, e.g. "2024-05-02T09:30:00Z". */
    static String iso() {
        return java.time.Instant.ofEpochSecond(now()).toString();
    }

    static MockResponse json(int code, Object body) {
        return new MockResponse().setResponseCode(code)
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(body instanceof JsonElement ? whole((JsonElement) body).toString() : GSON.toJson(body));
    }

    /** Whole numbers held as doubles (times) are written as 1700000000, not 1.7E9. */
    private static JsonElement whole(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                entry.setValue(whole(entry.getValue()));
            }
        } else if (e.isJsonArray()) {
            JsonArray array = e.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                array.set(i, whole(array.get(i)));
            }
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber() && e.getAsJsonPrimitive().getAsNumber() instanceof Double) {
            double d = e.getAsDouble();
            return d == Math.rint(d) && Math.abs(d) < 1e15 ? new JsonPrimitive((long) d) : e;
        }
        return e;
    }

    static MockResponse ok(Object body) {
        return json(200, body);
    }

    /** {"status": "ok", key: value, ...}: the answer most routes give. */
    static MockResponse answer(Object... keysAndValues) {
        JsonObject body = J.obj(keysAndValues);
        body.addProperty("status", "ok");
        return ok(body);
    }

    /** The error body that the app parses: {"error": {"code", "title", "description"}}. */
    static MockResponse error(int code, String errorCode, String description) {
        JsonObject error = new JsonObject();
        error.addProperty("code", errorCode);
        error.addProperty("title", description);
        error.addProperty("description", description);
        JsonObject body = new JsonObject();
        body.add("error", error);
        return json(code, body);
    }

    static MockResponse notFound(String what) {
        return error(404, "not_found", "Не найдено: " + what);
    }

    static MockResponse invalid(String description) {
        return error(422, "invalid", description);
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        StandInServer server = new StandInServer();
        server.verbose = true;
        System.out.println("stand-in server at " + server.start(port));
        Thread.currentThread().join();
    }
}

/*
 * Stand-in for the app's back end (the video-camera service, its key service and key payments):
 * one small server on this machine for the tests and the start command. It keeps its state in
 * memory, seeded from standin/seed.json, and answers from what it holds and what it is sent. It
 * commands no cameras or intercoms.
 */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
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

        Call(RecordedRequest request) {
            this.request = request;
        }

        public String param(String name) {
            return params.get(name);
        }

        public String query(String name) {
            HttpUrl url = request.getRequestUrl();
            return url == null ? null : url.queryParameter(name);
        }

        public JsonObject body() {
            String text = request.getBody().readUtf8();
            return text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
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
            StringBuffer regex = new StringBuffer();
            while (m.find()) {
                names.add(m.group(1));
                m.appendReplacement(regex, "([^/]+)");
            }
            m.appendTail(regex);
            pattern = Pattern.compile("/" + regex.toString().replace(".json", "\\.json"));
        }
    }

    static final Gson GSON = new Gson();

    final JsonObject state;
    private final List<Route> routes = new ArrayList<>();
    private final MockWebServer server = new MockWebServer();

    public StandInServer() {
        state = JsonParser.parseReader(new InputStreamReader(
                StandInServer.class.getResourceAsStream("/standin/seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        Routes.register(this);
    }

    /** A route that needs a signed-in account ("Authorization: Bearer token=..." or "Bearer ..."). */
    void route(String method, String path, Handler handler) {
        routes.add(new Route(method, path, false, handler));
    }

    /** A route open to anyone. */
    void open(String method, String path, Handler handler) {
        routes.add(new Route(method, path, true, handler));
    }

    /** Starts on the loopback address; returns the base URL (with a trailing slash). */
    public String start(int port) throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return handle(request);
            }
        });
        server.start(InetAddress.getLoopbackAddress(), port);
        return server.url("/").toString();
    }

    public void shutdown() throws IOException {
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
            call.account = accountOf(request.getHeader("Authorization"));
            if (!route.open && call.account == null) {
                return error(401, "unauthorized", "Требуется вход");
            }
            return route.handler.handle(call);
        }
        return error(404, "not_found", "Нет такого адреса: " + request.getMethod() + " " + path);
    }

    private JsonObject accountOf(String authorization) {
        if (authorization == null) {
            return null;
        }
        String token = authorization.replaceFirst("^Bearer\\s+(token=)?", "");
        for (JsonElement account : state.getAsJsonArray("accounts")) {
            JsonElement tokens = account.getAsJsonObject().get("tokens");
            if (tokens != null && tokens.getAsJsonArray().contains(GSON.toJsonTree(token))) {
                return account.getAsJsonObject();
            }
        }
        return null;
    }

    static MockResponse json(int code, Object body) {
        return new MockResponse().setResponseCode(code)
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(body instanceof JsonElement ? body.toString() : GSON.toJson(body));
    }

    static MockResponse ok(Object body) {
        return json(200, body);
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

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        StandInServer server = new StandInServer();
        System.out.println("stand-in server at " + server.start(port));
        Thread.currentThread().join();
    }
}

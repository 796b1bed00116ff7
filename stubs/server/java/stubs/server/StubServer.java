/*
 * Stand-in for the backend of the app (com.normevo.box.data.net.MainApi, over Retrofit) and of its
 * SDK (com.normevo.sdk.net.MainApi, over happyhttp/kwhttp), which can't be had: an HTTP server on a
 * free loopback port over the in-memory Store, answering in the clients' envelope
 * {status, msg, result, alert} with status 0 for success.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {
    private static final Gson GSON = new Gson();

    private final HttpServer server;
    private final ExecutorService executor;
    private final Store store;
    /** The areas of the backend beyond the start path, each a class beside Store; asked in turn by route. */
    private final List<Area> areas;
    private final Accounts accounts;
    private final Tasks tasks;
    private final SdkServices sdkServices;

    private StubServer(Store store) throws IOException {
        this.store = store;
        accounts = new Accounts(store);
        Forum forum = new Forum(store, accounts);
        tasks = new Tasks(store);
        sdkServices = new SdkServices(store);
        areas = List.of(accounts, forum, new SdkAccounts(store, accounts), new Search(store, forum),
                new Debug(store), new Social(store, forum), tasks, new Games(store), sdkServices);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "stub-server");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        store.baseUrl = baseUrl();
    }

    /** Loads the class path resource /stubs/server/seed.json (the build puts it there) and listens. */
    public static StubServer start() {
        try (Reader reader = new InputStreamReader(
                StubServer.class.getResourceAsStream("/stubs/server/seed.json"), StandardCharsets.UTF_8)) {
            return new StubServer(new Store(JsonParser.parseReader(reader).getAsJsonObject()));
        } catch (IOException e) {
            throw new IllegalStateException("stub server: " + e, e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The last SMS code that the server sent to a number: what its owner reads on the phone (no SMS is sent). */
    public String smsCode(String mobile) {
        return accounts.smsCode(mobile);
    }

    /** Ends a session, as the backend does when one expires: requests that carry it answer 400. */
    public void endSession(String session) {
        store.endSession(session);
    }

    /** Publishes a new release of the box (see Store.release), as a test's way to bring an update. */
    public void release(int versionCode, boolean force) {
        store.release(versionCode, force);
    }

    /** Changes the server's data in place, under its lock (for tests: what no client path changes). */
    public void edit(java.util.function.Consumer<JsonObject> change) {
        synchronized (store) {
            change.accept(store.seed);
        }
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/", "");
        if (path.startsWith("image/")) {
            send(exchange, 200, "image/png", Store.resource("image.png"));
            return;
        }
        if (path.startsWith("video/")) {
            send(exchange, 200, "video/mp4", Store.resource("video.mp4"));
            return;
        }
        byte[] file = accounts.file(path);
        if (file == null) file = Debug.file(path);
        if (file != null) {
            send(exchange, 200, "application/octet-stream", file);
            return;
        }
        file = Games.file(path);
        if (file != null) {
            sendFile(exchange, path.endsWith(".html") ? "text/html; charset=utf-8" : "application/vnd.android.package-archive", file);
            return;
        }
        byte[] page = sdkServices.page(path);
        if (page != null) {
            send(exchange, 200, "text/html; charset=utf-8", page);
            return;
        }
        if (StubServer.class.getResource("/stubs/server/" + path + ".html") != null) { // a web page
            send(exchange, 200, "text/html; charset=utf-8", Store.resource(path + ".html"));
            return;
        }
        int code = 200;
        JsonObject envelope = new JsonObject();
        try {
            JsonElement result = route(path, params(exchange), exchange.getRequestHeaders());
            if (result == null) {
                code = 404;
                envelope.addProperty("status", 404);
                envelope.addProperty("msg", "接口不存在");
            } else {
                envelope.addProperty("status", 0);
                envelope.addProperty("msg", "ok");
                envelope.add("result", result);
                JsonObject alert = tasks.takeAlert(exchange.getRequestHeaders().getFirst("session"));
                if (alert != null) envelope.add("alert", alert);
            }
        } catch (Store.Failure e) {
            envelope.addProperty("status", e.status);
            envelope.addProperty("msg", e.getMessage());
            if (e.result != null) envelope.add("result", e.result);
        } catch (IllegalArgumentException e) {
            envelope.addProperty("status", 1);
            envelope.addProperty("msg", e.getMessage());
        } catch (RuntimeException e) {
            code = 500;
            envelope.addProperty("status", 500);
            envelope.addProperty("msg", String.valueOf(e));
        }
        send(exchange, code, "application/json; charset=utf-8", GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** A file, or its rest from the offset that a "Range: bytes=N-" header asks for (an APK download resuming). */
    private static void sendFile(HttpExchange exchange, String type, byte[] file) throws IOException {
        String range = exchange.getRequestHeaders().getFirst("Range");
        int from = range != null && range.matches("bytes=\\d+-") ? Integer.parseInt(range.replaceAll("\\D", "")) : 0;
        if (from == 0 || from >= file.length) {
            send(exchange, 200, type, file);
            return;
        }
        exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (file.length - 1) + "/" + file.length);
        send(exchange, 206, type, Arrays.copyOfRange(file, from, file.length));
    }

    /** The endpoint's answer, or null for a path the server does not know. */
    private JsonElement route(String path, JsonObject params, Headers headers) {
        switch (path) {
            case "start":
                String version = headers.getFirst("version");
                return store.start(headers.getFirst("session"), headers.getFirst("device"),
                        version == null || version.isEmpty() ? 0 : Integer.parseInt(version));
            case "app/block":
                return store.blocks(Store.stringOf(params, "name"), page(params));
            case "tag/category":
                return store.categories(Store.stringOf(params, "type"));
            case "app":
                return store.appList(Store.stringOf(params, "tagTitle"), page(params));
            default:
                for (Area area : areas) {
                    JsonElement answer = area.route(path, params, headers);
                    if (answer != null) return answer;
                }
                return null;
        }
    }

    /** An area of the backend (forum, account, tasks, ...): the answer to a path it knows, else null. */
    interface Area {
        JsonElement route(String path, JsonObject params, Headers headers);
    }

    static int page(JsonObject params) {
        JsonElement page = params.get("page");
        return page == null || page.isJsonNull() ? 1 : page.getAsInt();
    }

    /** Query parameters, then the body's: a JSON object or form fields. */
    private static JsonObject params(HttpExchange exchange) throws IOException {
        JsonObject params = new JsonObject();
        addForm(params, exchange.getRequestURI().getRawQuery());
        byte[] raw = exchange.getRequestBody().readAllBytes();
        String body = new String(raw, StandardCharsets.UTF_8);
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/form-data")) {
            addParts(params, new String(raw, StandardCharsets.ISO_8859_1), type.replaceFirst(".*boundary=\"?([^;\"]+).*", "$1"));
        } else if (type.contains("json") && !body.isBlank()) {
            JsonElement json = JsonParser.parseString(body);
            if (json.isJsonObject()) json.getAsJsonObject().entrySet().forEach(e -> params.add(e.getKey(), e.getValue()));
        } else if (type.contains("x-www-form-urlencoded")) {
            addForm(params, body);
        }
        return params;
    }

    /**
     * The parts of a multipart body (read as ISO-8859-1, one char a byte): fields as strings, files as
     * {filename, content (Base64)}.
     */
    private static void addParts(JsonObject params, String body, String boundary) {
        for (String part : body.split("--" + Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0 || !part.endsWith("\r\n")) continue;
            String head = part.substring(0, split);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            Matcher filename = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (!name.find()) continue;
            byte[] content = part.substring(split + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            if (filename.find()) {
                JsonObject file = new JsonObject();
                file.addProperty("filename", filename.group(1));
                file.addProperty("content", Base64.getEncoder().encodeToString(content));
                params.add(name.group(1), file);
            } else {
                params.addProperty(name.group(1), new String(content, StandardCharsets.UTF_8));
            }
        }
    }

    private static void addForm(JsonObject params, String form) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            params.addProperty(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }
}

/*
 * Stand-in for the backend's test and statistics part, which can't be had: the answers of the
 * debug screens' fixed test addresses (the network probe at the root, the paged mock list, the two
 * test APKs, files beside seed.json), which the backend-address setting sends here, and the SDK's
 * statistics upload, kept in the Store. Used by StubServer.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;

final class Debug implements StubServer.Area {
    private final Store store;

    Debug(Store store) {
        this.store = store;
    }

    @Override
    public JsonElement route(String path, JsonObject params, Headers headers) {
        if (path.isEmpty()) {
            // the probe's address: an empty object
            return new JsonObject();
        }
        if (path.startsWith("api/pagemock/")) {
            String[] parts = path.split("/");
            return mockPage(Integer.parseInt(parts[2]), Integer.parseInt(parts[3]), Store.stringOf(params, "delay"));
        }
        if (path.equals("statistics")) {
            synchronized (store) {
                if (!store.seed.has("statistics")) store.seed.add("statistics", new JsonArray());
                JsonArray kept = store.seed.getAsJsonArray("statistics");
                for (String kind : new String[]{"countEvents", "errorEvents"}) {
                    JsonArray events = params.getAsJsonArray(kind);
                    if (events != null) events.forEach(kept::add);
                }
            }
            return JsonNull.INSTANCE;
        }
        return null;
    }

    /** The debug hub's test APK at path (download/AppStore/<key>/<name>.apk), or null for another path. */
    static byte[] file(String path) {
        if (!path.matches("download/AppStore/\\w+/[\\w.]+\\.apk")) return null;
        return Store.resource("apk/" + path.substring(path.lastIndexOf('/') + 1));
    }

    /** count items of the page (the first is page 0), answered after delay milliseconds. */
    private static JsonArray mockPage(int page, int count, String delay) {
        if (delay != null) {
            try {
                Thread.sleep(Long.parseLong(delay));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        JsonArray items = new JsonArray();
        for (int i = 0; i < count; i++) {
            JsonObject item = new JsonObject();
            int position = page * count + i;
            item.addProperty("position", position);
            item.addProperty("name", "条目 " + position);
            items.add(item);
        }
        return items;
    }
}

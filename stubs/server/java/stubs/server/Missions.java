/*
 * Stand-in for the tasks area of the app's backend, which can't be had: mission/submit records a
 * task event (taskEvent, count, name) of the session's user in the seed's "taskEvents", adding up
 * the counts of one event; the answer is that record. Used by StubServer.
 */
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;

final class Missions implements StubServer.Area {
    private final Store store;

    Missions(Store store) {
        this.store = store;
    }

    @Override
    public JsonElement route(String path, JsonObject params, Headers headers) {
        if (!path.equals("mission/submit")) return null;
        JsonObject user = store.user(headers.getFirst("session"));
        if (user == null) throw new Store.Failure(403, "请先登录");
        String taskEvent = Store.stringOf(params, "taskEvent");
        if (taskEvent == null || taskEvent.isEmpty()) throw new IllegalArgumentException("缺少任务事件");
        String name = Store.stringOf(params, "name") == null ? "default" : Store.stringOf(params, "name");
        int count = params.has("count") ? params.get("count").getAsInt() : 1;
        synchronized (store) {
            JsonObject record = null;
            for (JsonElement element : store.seed.getAsJsonArray("taskEvents")) {
                JsonObject event = element.getAsJsonObject();
                if (event.get("userId").equals(user.get("id")) && event.get("taskEvent").getAsString().equals(taskEvent)
                        && event.get("name").getAsString().equals(name)) {
                    record = event;
                }
            }
            if (record == null) {
                record = new JsonObject();
                record.add("userId", user.get("id"));
                record.addProperty("taskEvent", taskEvent);
                record.addProperty("name", name);
                record.addProperty("count", 0);
                store.seed.getAsJsonArray("taskEvents").add(record);
            }
            record.addProperty("count", record.get("count").getAsInt() + count);
            return record.deepCopy();
        }
    }
}

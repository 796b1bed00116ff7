/*
 * Stand-in for the games area of the app's backend, which can't be had: a game's detail (app/{id}),
 * the games the session's user has opened ("my games": app/mine, app/mine/open/{id},
 * app/mine/remove/{id}, kept in the seed's "mine"), and the files the games load: the APK files
 * (apk/...) and the H5 games' pages (h5/...), small plain files beside seed.json. Used by StubServer.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Games implements StubServer.Area {
    private static final Pattern MINE_ACTION = Pattern.compile("app/mine/(open|remove)/(\\d+)");
    private static final Pattern APP = Pattern.compile("app/(\\d+)");

    private final Store store;

    Games(Store store) {
        this.store = store;
    }

    @Override
    public JsonElement route(String path, JsonObject params, Headers headers) {
        Matcher app = APP.matcher(path);
        if (app.matches()) {
            synchronized (store) {
                return store.appView(find(Long.parseLong(app.group(1))));
            }
        }
        Matcher action = MINE_ACTION.matcher(path);
        if (!path.equals("app/mine") && !action.matches()) return null;
        JsonObject user = store.user(headers.getFirst("session"));
        if (user == null) throw new Store.Failure(403, "请先登录");
        long userId = user.get("id").getAsLong();
        synchronized (store) {
            if (path.equals("app/mine")) return mine(userId, params);
            long appId = Long.parseLong(action.group(2));
            find(appId);
            JsonArray all = store.seed.getAsJsonArray("mine");
            JsonObject entry = null;
            for (JsonElement element : all) {
                JsonObject game = element.getAsJsonObject();
                if (game.get("userId").getAsLong() == userId && game.get("appId").getAsLong() == appId) entry = game;
            }
            if (action.group(1).equals("remove")) {
                if (entry == null) throw new IllegalArgumentException("游戏不在我的游戏中");
                all.remove(entry);
            } else {
                if (entry == null) {
                    entry = new JsonObject();
                    entry.addProperty("id", all.size() == 0 ? 1 : all.get(all.size() - 1).getAsJsonObject().get("id").getAsLong() + 1);
                    entry.addProperty("userId", userId);
                    entry.addProperty("appId", appId);
                    all.add(entry);
                }
                entry.addProperty("lastOpenAt", Instant.now().toString());
            }
            return new JsonObject();
        }
    }

    /** app/mine: one page of the user's games as MyGame reads them, the last opened first. */
    private JsonArray mine(long userId, JsonObject params) {
        List<JsonObject> games = new ArrayList<>();
        for (JsonElement element : store.seed.getAsJsonArray("mine")) {
            if (element.getAsJsonObject().get("userId").getAsLong() == userId) games.add(element.getAsJsonObject());
        }
        games.sort(Comparator.comparing((JsonObject g) -> Instant.parse(g.get("lastOpenAt").getAsString())).reversed());
        JsonArray page = new JsonArray();
        for (JsonObject game : Store.page(games, StubServer.page(params))) {
            JsonObject myGame = new JsonObject();
            myGame.add("id", game.get("id"));
            myGame.add("app", store.appView(find(game.get("appId").getAsLong())));
            myGame.add("lastOpenAt", game.get("lastOpenAt"));
            page.add(myGame);
        }
        return page;
    }

    private JsonObject find(long id) {
        for (JsonElement app : store.seed.getAsJsonArray("apps")) {
            if (app.getAsJsonObject().get("id").getAsLong() == id) return app.getAsJsonObject();
        }
        throw new Store.Failure(404, "游戏不存在");
    }

    /** The APK file or H5 page at path (apk/..., h5/...), or null for another path or a missing file. */
    static byte[] file(String path) {
        return path.matches("(apk|h5)/[\\w.-]+") ? Store.resource(path) : null;
    }
}

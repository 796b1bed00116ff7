/*
 * Stand-in for the social part of the backend, which can't be had: another user's page (user/{id})
 * with its follow and like counts, and the users that a logged-in user follows or is followed by
 * (user, by action). Follows are kept in the seed's users ("follows": the ids a user follows). Used by
 * StubServer as one of its areas.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Social implements StubServer.Area {
    private static final Pattern USER = Pattern.compile("user/(\\d+)");

    private final Store store;
    /** The forum area, for what others see of a user. */
    private final Forum forum;

    Social(Store store, Forum forum) {
        this.store = store;
        this.forum = forum;
    }

    @Override
    public JsonElement route(String path, JsonObject params, Headers headers) {
        synchronized (store) {
            if (path.equals("user")) {
                return users(store.loggedIn(headers.getFirst("session")).get("id").getAsLong(),
                        Store.stringOf(params, "action"), Forum.page(params));
            }
            Matcher user = USER.matcher(path);
            return user.matches() ? person(Long.parseLong(user.group(1))) : null;
        }
    }

    /** user/{id}: what others see of the user, with the counts of its follows, followers and likes on its threads. */
    private JsonObject person(long id) {
        JsonObject view = forum.publicUser(id);
        if (view == null) throw new IllegalArgumentException("用户不存在");
        view.addProperty("followUserCount", followed(id).size());
        view.addProperty("followByCount", followers(id).size());
        int liked = 0;
        for (JsonElement thread : store.seed.getAsJsonArray("threads")) {
            JsonObject item = thread.getAsJsonObject();
            if (item.get("userId").getAsLong() == id && item.has("likes")) liked += item.getAsJsonArray("likes").size();
        }
        view.addProperty("forumBoardThreadLikedByCount", liked);
        return view;
    }

    /** user: one page of the users that the user follows (action "followUser") or of its followers ("followBy"). */
    private JsonArray users(long id, String action, int page) {
        List<Long> ids;
        if ("followUser".equals(action)) {
            ids = followed(id);
        } else if ("followBy".equals(action)) {
            ids = followers(id);
        } else {
            throw new IllegalArgumentException("未知的列表");
        }
        JsonArray list = new JsonArray();
        for (long each : Store.page(ids, page)) list.add(forum.publicUser(each));
        return list;
    }

    /** The ids that the user of that id follows. */
    private List<Long> followed(long id) {
        List<Long> ids = new ArrayList<>();
        for (JsonObject user : store.users) {
            if (user.get("id").getAsLong() == id && user.has("follows")) {
                for (JsonElement followed : user.getAsJsonArray("follows")) ids.add(followed.getAsLong());
            }
        }
        return ids;
    }

    /** The ids of the users that follow the user of that id, in id order. */
    private List<Long> followers(long id) {
        List<Long> ids = new ArrayList<>();
        for (JsonObject user : store.users) {
            if (!user.has("follows")) continue;
            for (JsonElement followed : user.getAsJsonArray("follows")) {
                if (followed.getAsLong() == id) ids.add(user.get("id").getAsLong());
            }
        }
        return ids;
    }
}

/*
 * Stand-in for the backend's search, which can't be had: the box's search/autocomplete and
 * search/submit over the Store's games and the Forum's threads (a keyword matches a game by its
 * title, introduction or tag, a thread by its title or text). Used by StubServer.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

final class Search implements StubServer.Area {
    /** The facets of a search, as the result tabs name them: all, then one per kind of item. */
    private static final String[][] FACETS = {{"all", "综合"}, {"app", "游戏"}, {"thread", "帖子"}};

    private final Store store;
    private final Forum forum;

    Search(Store store, Forum forum) {
        this.store = store;
        this.forum = forum;
    }

    @Override
    public JsonElement route(String path, JsonObject params, Headers headers) {
        switch (path) {
            case "search/autocomplete":
                return autoComplete(Store.stringOf(params, "keyword"));
            case "search/submit":
                JsonElement page = params.get("page");
                return submit(Store.stringOf(params, "keyword"), Store.stringOf(params, "facet"),
                        page == null ? 1 : page.getAsInt(), !params.has("openCorrect") || params.get("openCorrect").getAsBoolean(),
                        headers.getFirst("session"));
            default:
                return null;
        }
    }

    /** search/autocomplete: the titles of the games, then of the threads, that hold the keyword. */
    private JsonArray autoComplete(String keyword) {
        JsonArray titles = new JsonArray();
        synchronized (store) {
            for (JsonObject item : matches(keyword, "all")) titles.add(item.get("title"));
        }
        return titles;
    }

    /**
     * search/submit: one page of the matches of a facet ("all", "app" or "thread"), as rows
     * {type, entity}; the facets that have matches with their counts, the best-rated titles as hot
     * keywords and the tags of the matched games as related ones.
     */
    private JsonObject submit(String keyword, String facet, int page, boolean openCorrect, String session) {
        if (keyword == null || keyword.isBlank()) throw new IllegalArgumentException("请输入搜索内容");
        JsonObject result = new JsonObject();
        synchronized (store) {
            List<JsonObject> all = matches(keyword, "all");
            JsonArray facets = new JsonArray();
            for (String[] f : FACETS) {
                int count = f[0].equals("all") ? all.size() : matches(keyword, f[0]).size();
                if (count == 0 && !f[0].equals("all")) continue;
                JsonObject item = new JsonObject();
                item.addProperty("name", f[0]);
                item.addProperty("searchCount", count);
                item.addProperty("title", f[1]);
                facets.add(item);
            }
            JsonArray list = new JsonArray();
            Set<String> related = new LinkedHashSet<>();
            for (JsonObject match : Store.page(matches(keyword, facet == null ? "all" : facet), page)) {
                JsonObject row = new JsonObject();
                boolean app = store.seed.getAsJsonArray("apps").contains(match); // a game, with or without an APK
                row.addProperty("type", app ? "app" : "thread");
                row.add("entity", app ? store.appView(match) : forum.threadView(match, store.user(session)));
                list.add(row);
                if (app) {
                    for (JsonElement tag : match.getAsJsonArray("tag")) related.add(tag.getAsJsonObject().get("title").getAsString());
                }
            }
            related.remove(keyword);
            JsonArray relatedKeyword = new JsonArray();
            related.forEach(relatedKeyword::add);
            result.add("relatedKeyword", relatedKeyword);
            result.add("hotKeyword", store.searchKeywords());
            result.add("facet", facets);
            result.add("list", list);
        }
        result.addProperty("searchTime", 0.01);
        JsonObject query = new JsonObject();
        query.addProperty("facet", facet);
        query.addProperty("keyword", keyword);
        query.addProperty("openCorrect", openCorrect);
        query.addProperty("page", page);
        query.addProperty("realKeyword", keyword);
        result.add("query", query);
        return result;
    }

    /** The games (in id order), then the threads (newest first), of a facet that hold the keyword. */
    private List<JsonObject> matches(String keyword, String facet) {
        List<JsonObject> found = new ArrayList<>();
        if (keyword == null || keyword.isBlank()) return found;
        if (!facet.equals("thread")) {
            for (JsonElement element : store.seed.getAsJsonArray("apps")) {
                JsonObject app = element.getAsJsonObject();
                StringBuilder text = new StringBuilder(app.get("title").getAsString()).append(' ').append(Store.stringOf(app, "memo"));
                for (JsonElement tag : app.getAsJsonArray("tag")) text.append(' ').append(tag.getAsJsonObject().get("title").getAsString());
                if (text.toString().contains(keyword)) found.add(app);
            }
        }
        if (!facet.equals("app")) {
            found.addAll(forum.threads(thread -> {
                StringBuilder text = new StringBuilder(thread.get("title").getAsString());
                for (JsonElement content : thread.getAsJsonArray("content")) {
                    JsonObject block = content.getAsJsonObject();
                    if (block.get("name").getAsString().equals("text")) text.append(' ').append(block.get("data").getAsString());
                }
                return text.toString().contains(keyword);
            }));
        }
        return found;
    }
}

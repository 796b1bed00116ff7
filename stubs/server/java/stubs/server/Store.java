/*
 * Stand-in for the data of the app's and the SDK's backend, which can't be had: games with their
 * categories and home blocks, users and sessions, held in memory and seeded from seed.json. Every
 * answer is computed here from the request's values and this data. Used by StubServer.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;

final class Store {
    /** Items per page of every paged list. */
    static final int PAGE_SIZE = 10;

    /** seed.json, changed in place by what the areas keep (areas lock the Store while they read or change it). */
    final JsonObject seed;
    final List<JsonObject> users = new ArrayList<>();
    private final Map<String, JsonObject> sessions = new HashMap<>();
    /** Category id -> its own title and those of its ancestors, for matching apps by title. */
    private final Map<Long, List<String>> categoryPaths = new HashMap<>();
    /** Category id -> the category without children, as MarketInfo.category lists it. */
    private final Map<Long, JsonObject> categoryRefs = new HashMap<>();
    private long lastUserId;
    /** The server's own address, for the addresses its answers give. */
    String baseUrl;

    Store(JsonObject seed) {
        this.seed = seed;
        for (JsonElement user : seed.getAsJsonArray("users")) {
            users.add(user.getAsJsonObject());
            lastUserId = Math.max(lastUserId, user.getAsJsonObject().get("id").getAsLong());
        }
        indexCategories(seed.getAsJsonArray("categories"), new ArrayList<>());
    }

    private void indexCategories(JsonArray categories, List<String> ancestors) {
        if (categories == null) return;
        for (JsonElement element : categories) {
            JsonObject category = element.getAsJsonObject();
            List<String> path = new ArrayList<>(ancestors);
            path.add(category.get("title").getAsString());
            long id = category.get("id").getAsLong();
            categoryPaths.put(id, path);
            JsonObject ref = category.deepCopy();
            ref.remove("children");
            ref.remove("type");
            categoryRefs.put(id, ref);
            indexCategories(category.getAsJsonArray("children"), path);
        }
    }

    /**
     * start: the user of the given session; without a known session, the visitor account of the
     * device, made on its first start. update is the seed's release when it is newer than the
     * caller's version (a forced one fails the start with 410 instead); configuration carries the
     * switches and the best-rated titles as search hints.
     */
    synchronized JsonObject start(String session, String device, int version) {
        JsonObject user = session == null ? null : sessions.get(session);
        if (user == null) {
            if (device == null || device.isEmpty()) throw new IllegalArgumentException("缺少设备信息");
            for (JsonObject u : users) {
                if (device.equals(stringOf(u, "device")) && u.get("isVisitor").getAsBoolean()) user = u;
            }
            if (user == null) {
                user = new JsonObject();
                user.addProperty("id", ++lastUserId);
                user.addProperty("username", "yk" + lastUserId);
                user.addProperty("nickname", "游客" + lastUserId);
                user.addProperty("isVisitor", true);
                user.addProperty("isTempUsername", true);
                user.addProperty("isBindMobile", false);
                user.addProperty("device", device);
                users.add(user);
            }
            if (stringOf(user, "session") == null) newSession(user);
        }
        JsonObject result = new JsonObject();
        result.add("user", userView(user));
        JsonObject update = seed.getAsJsonObject("update");
        if (update != null && update.getAsJsonObject("appVersion").get("versionCode").getAsInt() > version) {
            // A forced release refuses the older versions: status 410 (update) with the release.
            if (update.get("force").getAsBoolean()) throw new Failure(410, "请更新到最新版本", update.deepCopy());
            result.add("update", update.deepCopy());
        }
        JsonObject configuration = seed.getAsJsonObject("configuration").deepCopy();
        configuration.add("searchKeywords", searchKeywords());
        result.add("configuration", configuration);
        return result;
    }

    /** The titles of the best-rated apps: the search hints and hot keywords. */
    JsonArray searchKeywords() {
        JsonArray keywords = new JsonArray();
        sorted(apps(null), "score").stream().limit(5).forEach(app -> keywords.add(app.get("title")));
        return keywords;
    }

    /**
     * The user of a session header, or null for none. A session the server no longer knows fails with 400 (the
     * clients restart), a forbidden user's with 401.
     */
    synchronized JsonObject user(String session) {
        if (session == null || session.isEmpty()) return null;
        JsonObject user = sessions.get(session);
        if (user == null) throw new Failure(400, "登录已失效");
        if (user.has("isForbidden") && user.get("isForbidden").getAsBoolean()) throw new Failure(401, "用户已被禁用");
        return user;
    }

    /** Ends a session, as the backend does when one expires. */
    synchronized void endSession(String session) {
        sessions.remove(session);
    }

    /** The user of a session header that is not a visitor; else fails with 403, the clients' "log in" status. */
    synchronized JsonObject loggedIn(String session) {
        JsonObject user = user(session);
        if (user == null || user.get("isVisitor").getAsBoolean()) throw new Failure(403, "请先登录");
        return user;
    }

    /** A new user id, after those of the seed and of the users made since. */
    synchronized long newUserId() {
        return ++lastUserId;
    }

    /** An answer with a status other than 0 (the envelope's status and msg). */
    static final class Failure extends RuntimeException {
        final int status;
        /** The envelope's result, if the status carries one. */
        final JsonElement result;

        Failure(int status, String msg) {
            this(status, msg, null);
        }

        Failure(int status, String msg, JsonElement result) {
            super(msg);
            this.status = status;
            this.result = result;
        }
    }

    /** A new release of the box, as its publisher makes one: start offers it to the older versions. */
    synchronized void release(int versionCode, boolean force) {
        JsonObject update = seed.getAsJsonObject("update");
        update.getAsJsonObject("appVersion").addProperty("versionCode", versionCode);
        update.addProperty("force", force);
    }

    /** A file beside seed.json on the class path (the build puts stubs/server's files there), null if none. */
    static byte[] resource(String name) {
        try (InputStream in = Store.class.getResourceAsStream("/stubs/server/" + name)) {
            return in == null ? null : in.readAllBytes();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    void newSession(JsonObject user) {
        String session = UUID.randomUUID().toString().replace("-", "");
        user.addProperty("session", session);
        sessions.put(session, user);
    }

    /** The user as AwUserInfo reads it, with its session: no password or device. */
    static JsonObject userView(JsonObject user) {
        JsonObject view = user.deepCopy();
        view.remove("password");
        view.remove("device");
        return view;
    }

    /** tag/category: the category trees of one type ("app", "thread"). */
    synchronized JsonArray categories(String type) {
        JsonArray list = new JsonArray();
        for (JsonElement element : seed.getAsJsonArray("categories")) {
            JsonObject category = element.getAsJsonObject();
            if (type == null || type.equals(stringOf(category, "type"))) {
                JsonObject copy = category.deepCopy();
                copy.remove("type");
                list.add(copy);
            }
        }
        return list;
    }

    /** app: one page of the apps whose tag, category or parent category has this title. */
    synchronized JsonArray appList(String title, int page) {
        return toArray(page(apps(title), page), this::appView);
    }

    /**
     * app/block: one page of the blocks of a page name ("app:index", "install:index",
     * "rank:index"), each with its content built from the current apps and categories.
     */
    synchronized JsonArray blocks(String name, int page) {
        List<JsonObject> named = new ArrayList<>();
        for (JsonElement element : seed.getAsJsonArray("blocks")) {
            if (element.getAsJsonObject().get("name").getAsString().equals(name)) named.add(element.getAsJsonObject());
        }
        named.sort(Comparator.comparingLong(b -> b.get("id").getAsLong()));
        return toArray(page(named, page), this::blockView);
    }

    private JsonObject blockView(JsonObject block) {
        String type = block.get("type").getAsString();
        List<JsonObject> apps = blockApps(block);
        JsonObject view = new JsonObject();
        view.add("id", block.get("id"));
        view.addProperty("type", type);
        view.add("title", block.get("title"));
        JsonElement content;
        if (type.equals("app:list:banner")) {
            content = toArray(apps, this::bannerContent);
        } else if (type.equals("app:banner")) {
            content = apps.isEmpty() ? new JsonObject() : bannerContent(apps.get(0));
        } else if (type.equals("category:list:icon")) {
            JsonArray menus = new JsonArray();
            for (JsonElement category : categories("app")) {
                JsonObject menu = new JsonObject();
                menu.addProperty("type", "tag");
                menu.add("icon", category.getAsJsonObject().get("icon"));
                menu.add("tag", categoryRefs.get(category.getAsJsonObject().get("id").getAsLong()));
                menus.add(menu);
            }
            // then the block's own entries as given; a link's uri (a page beside seed.json) becomes an address on this server
            if (block.has("menus")) for (JsonElement given : block.getAsJsonArray("menus")) {
                JsonObject menu = given.getAsJsonObject().deepCopy();
                if (menu.has("uri")) menu.addProperty("uri", baseUrl + stringOf(menu, "uri"));
                menus.add(menu);
            }
            content = menus;
        } else if (type.startsWith("ad:")) {
            JsonObject ad = new JsonObject();
            ad.add("type", block.get("ad"));
            content = ad;
        } else if (type.equals("tag:list:grid")) {
            Set<String> titles = new LinkedHashSet<>();
            for (JsonObject app : apps) addTagTitles(app, titles);
            JsonArray tags = new JsonArray();
            titles.forEach(tags::add);
            JsonObject tagContent = new JsonObject();
            tagContent.add("tag", tags);
            content = tagContent;
        } else {
            JsonObject list = new JsonObject();
            list.add("app", toArray(apps, this::appView));
            list.add("tag", block.get("tag"));
            content = list;
        }
        view.add("content", content);
        return view;
    }

    /** The block's apps: its listed ids, else those of its tag; sorted and cut to its limit. */
    private List<JsonObject> blockApps(JsonObject block) {
        List<JsonObject> apps;
        if (block.has("apps")) {
            apps = new ArrayList<>();
            List<JsonObject> all = apps(null);
            for (JsonElement id : block.getAsJsonArray("apps")) {
                for (JsonObject app : all) if (app.get("id").getAsLong() == id.getAsLong()) apps.add(app);
            }
        } else {
            apps = sorted(apps(stringOf(block, "tag")), stringOf(block, "sort"));
        }
        return block.has("limit") ? apps.subList(0, Math.min(apps.size(), block.get("limit").getAsInt())) : apps;
    }

    private JsonObject bannerContent(JsonObject app) {
        JsonObject banner = new JsonObject();
        banner.addProperty("type", "image");
        banner.add("id", app.get("id"));
        banner.add("uri", app.get("banner"));
        if (app.has("video")) { // the app's banner is its video where it has one
            banner = app.getAsJsonObject("video").deepCopy();
            banner.addProperty("type", "video");
        }
        JsonObject content = new JsonObject();
        content.add("app", appView(app));
        content.add("banner", banner);
        return content;
    }

    /** Apps in id order; with a title, only those with a tag or category (or its parent) of that title. */
    private List<JsonObject> apps(String title) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : seed.getAsJsonArray("apps")) {
            JsonObject app = element.getAsJsonObject();
            if (title == null || title.isEmpty() || titlesOf(app).contains(title)) list.add(app);
        }
        list.sort(Comparator.comparingLong(a -> a.get("id").getAsLong()));
        return list;
    }

    private static void addTagTitles(JsonObject app, Set<String> into) {
        for (JsonElement tag : app.getAsJsonArray("tag")) into.add(tag.getAsJsonObject().get("title").getAsString());
    }

    private Set<String> titlesOf(JsonObject app) {
        Set<String> titles = new LinkedHashSet<>();
        addTagTitles(app, titles);
        for (JsonElement id : app.getAsJsonArray("category")) titles.addAll(categoryPaths.getOrDefault(id.getAsLong(), List.of()));
        return titles;
    }

    /** "score": best rated first; "new": newest (highest id) first; otherwise as given. */
    private static List<JsonObject> sorted(List<JsonObject> apps, String sort) {
        if ("score".equals(sort)) {
            apps.sort(Comparator.comparingDouble((JsonObject a) -> a.get("score").getAsDouble()).reversed());
        } else if ("new".equals(sort)) {
            apps.sort(Comparator.comparingLong((JsonObject a) -> a.get("id").getAsLong()).reversed());
        }
        return apps;
    }

    /**
     * The app as MarketInfo reads it: category ids become the categories themselves, and an H5 game's
     * page (web.url, a path beside seed.json) becomes an address on this server.
     */
    JsonObject appView(JsonObject app) {
        JsonObject view = app.deepCopy();
        if (view.has("web")) view.getAsJsonObject("web").addProperty("url", baseUrl + stringOf(view.getAsJsonObject("web"), "url"));
        JsonArray categories = new JsonArray();
        for (JsonElement id : app.getAsJsonArray("category")) {
            JsonObject ref = categoryRefs.get(id.getAsLong());
            if (ref != null) categories.add(ref.deepCopy());
        }
        view.add("category", categories);
        return view;
    }

    static <T> List<T> page(List<T> list, int page) {
        int from = Math.max(0, (page - 1) * PAGE_SIZE);
        return from >= list.size() ? List.of() : list.subList(from, Math.min(list.size(), from + PAGE_SIZE));
    }

    static JsonArray toArray(List<JsonObject> list, Function<JsonObject, JsonObject> view) {
        JsonArray array = new JsonArray();
        for (JsonObject item : list) array.add(view.apply(item));
        return array;
    }

    static String stringOf(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}

/*
 * Stand-in for the community part of the backend, which can't be had: forums, their boards and board
 * tags, threads (posted and edited with the files uploaded to Accounts), comments, thread likes and
 * board follows, kept in the Store's seed ("forums", "boards", "threads", "comments") and changed
 * there in place. Every answer is built here, in the
 * shape of the box's beans (ForumBoardThread, CommentInfo, Forum, ForumBoard, ForumBoardTag,
 * ForumThreadLike), from the request and that data. Used by StubServer as one of its areas.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Forum implements StubServer.Area {
    private static final Pattern THREAD = Pattern.compile("thread/(\\d+)");
    private static final Pattern BOARD = Pattern.compile("forum/board/(\\d+)(/follow)?");

    private final Store store;
    private final Accounts accounts;

    Forum(Store store, Accounts accounts) {
        this.store = store;
        this.accounts = accounts;
    }

    @Override
    public JsonElement route(String path, JsonObject params, Headers headers) {
        String session = headers.getFirst("session");
        synchronized (store) {
            JsonObject user = store.user(session);
            switch (path) {
                case "thread":
                    return threads(params, user);
                case "thread/comment":
                    return comments(params, user);
                case "thread/comment/add":
                    return addComment(params, store.loggedIn(session));
                case "forum/thread/like/submit":
                    return threadView(like(params, store.loggedIn(session)), user);
                case "forum/thread/add":
                    return threadView(addThread(params, store.loggedIn(session)), user);
                case "forum/thread/edit":
                    return threadView(editThread(params, store.loggedIn(session)), user);
                case "forum/thread/like/list":
                    return likes(params, store.loggedIn(session));
                case "forum":
                    return forums(user);
                case "forum/board":
                    return boards(params, user, session);
                case "forum/board/tag": // forumId names the board (the tag picker sends its board's id)
                    return Store.toArray(Store.page(list(board(intOf(params, "forumId")), "tags"), page(params)),
                            tag -> boardTagView(intOf(params, "forumId"), tag));
                default:
                    break;
            }
            Matcher thread = THREAD.matcher(path);
            if (thread.matches()) return threadView(thread(Integer.parseInt(thread.group(1))), user);
            Matcher board = BOARD.matcher(path);
            if (!board.matches()) return null;
            JsonObject found = board(Integer.parseInt(board.group(1)));
            if (board.group(2) == null) return boardView(found, user);
            follow(found, store.loggedIn(session), intOf(params, "follow") == 1);
            return boardView(found, user);
        }
    }

    /**
     * thread: one page of the threads, newest first, of a user, a board or a board tag, and of a
     * thread category by its title (none, or "all", for every category).
     */
    private JsonArray threads(JsonObject params, JsonObject user) {
        String title = Store.stringOf(params, "tagTitle");
        List<JsonObject> found = threads(thread ->
                matches(params, "userId", thread, "userId")
                        && matches(params, "forumBoardId", thread, "boardId")
                        && (!params.has("forumBoardTagId") || contains(thread.getAsJsonArray("tags"), intOf(params, "forumBoardTagId")))
                        && (title == null || title.equals("all") || titlesOf(thread).contains(title)));
        return Store.toArray(Store.page(found, page(params)), thread -> threadView(thread, user));
    }

    /** The threads that pass, newest first. */
    List<JsonObject> threads(Predicate<JsonObject> filter) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject thread : list(store.seed, "threads")) if (filter.test(thread)) found.add(thread);
        found.sort(Comparator.comparing((JsonObject t) -> t.get("createAt").getAsString()).reversed());
        return found;
    }

    /**
     * thread/comment: one page of a thread's comments, oldest first; or, with a userId, of the
     * comments that user wrote (action "comment") or got on their threads ("commentBy").
     */
    private JsonArray comments(JsonObject params, JsonObject user) {
        String action = Store.stringOf(params, "action");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject comment : list(store.seed, "comments")) {
            boolean listed;
            if ("comment".equals(action)) {
                listed = matches(params, "userId", comment, "userId");
            } else if ("commentBy".equals(action)) {
                listed = matches(params, "userId", thread(comment.get("threadId").getAsInt()), "userId");
            } else {
                listed = comment.get("threadId").getAsInt() == intOf(params, "threadId");
            }
            if (listed) found.add(comment);
        }
        return Store.toArray(Store.page(found, page(params)), comment -> commentView(comment, user));
    }

    /** thread/comment/add: the logged-in user's comment, listed last on the thread; empty text is refused. */
    private JsonObject addComment(JsonObject params, JsonObject user) {
        JsonObject thread = thread(intOf(params, "threadId"));
        JsonArray content = params.has("content") ? params.getAsJsonArray("content") : new JsonArray();
        StringBuilder text = new StringBuilder();
        for (JsonElement item : content) {
            JsonElement data = item.getAsJsonObject().get("data");
            if (data != null && data.isJsonPrimitive()) text.append(data.getAsString());
        }
        if (text.toString().isBlank()) throw new IllegalArgumentException("评论内容不能为空");
        JsonArray comments = store.seed.getAsJsonArray("comments");
        JsonObject comment = new JsonObject();
        comment.addProperty("id", nextId(list(store.seed, "comments")));
        comment.add("threadId", thread.get("id"));
        comment.add("userId", user.get("id"));
        comment.add("content", content);
        comment.addProperty("createAt", now());
        comments.add(comment);
        return commentView(comment, user);
    }

    /** forum/thread/add: the logged-in user's new thread on a board, with no thread category; the thread. */
    private JsonObject addThread(JsonObject params, JsonObject user) {
        JsonObject board = board(intOf(params, "forumBoardId"));
        JsonObject thread = new JsonObject();
        thread.addProperty("id", nextId(list(store.seed, "threads")));
        thread.add("boardId", board.get("id"));
        thread.add("userId", user.get("id"));
        thread.add("category", new JsonArray());
        thread.addProperty("type", "thread");
        thread.addProperty("createAt", now());
        write(thread, params);
        store.seed.getAsJsonArray("threads").add(thread);
        return thread;
    }

    /** forum/thread/edit: the author's thread gets the title, board tags and content sent; its board stays. */
    private JsonObject editThread(JsonObject params, JsonObject user) {
        JsonObject thread = thread(intOf(params, "forumBoardThreadId"));
        if (!same(thread, "userId", user)) throw new IllegalArgumentException("只能编辑自己的帖子");
        write(thread, params);
        return thread;
    }

    /**
     * Title, board tags and content (RealContent) into the thread: text as sent; each image and video
     * (and video cover) by id, one the thread already shows or else an upload, with its served address.
     */
    private void write(JsonObject thread, JsonObject params) {
        List<JsonObject> had = new ArrayList<>();
        for (JsonObject block : list(thread, "content")) {
            JsonElement data = block.get("data");
            if (data.isJsonArray()) for (JsonElement image : data.getAsJsonArray()) had.add(image.getAsJsonObject());
            if (data.isJsonObject()) {
                had.add(data.getAsJsonObject());
                if (data.getAsJsonObject().has("image")) had.add(data.getAsJsonObject().getAsJsonObject("image"));
            }
        }
        JsonArray content = new JsonArray();
        for (JsonObject block : list(params, "content")) {
            JsonElement data = block.get("data");
            if (data.isJsonArray()) {
                JsonArray images = new JsonArray();
                for (JsonElement image : data.getAsJsonArray()) images.add(media(image.getAsJsonObject(), had));
                data = images;
            } else if (data.isJsonObject()) {
                JsonObject video = media(data.getAsJsonObject(), had);
                video.add("image", media(data.getAsJsonObject().getAsJsonObject("image"), had));
                data = video;
            }
            JsonObject kept = new JsonObject();
            kept.add("name", block.get("name"));
            kept.add("data", data);
            content.add(kept);
        }
        thread.add("title", params.get("title"));
        thread.add("tags", params.has("tag") ? params.get("tag") : new JsonArray());
        thread.add("content", content);
    }

    private JsonObject media(JsonObject sent, List<JsonObject> had) {
        long id = sent.get("id").getAsLong();
        JsonObject media = new JsonObject();
        for (JsonObject old : had) if (old.get("id").getAsLong() == id) media = old.deepCopy();
        if (media.size() == 0) {
            String uri = accounts.uploaded(id);
            if (uri == null) throw new IllegalArgumentException("文件不存在");
            media.add("id", sent.get("id"));
            media.addProperty("uri", uri);
        }
        media.remove("image");
        media.add("memo", sent.get("memo"));
        return media;
    }

    /** forum/thread/like/submit: like 1 adds the user's like to the thread, anything else takes it back; the thread. */
    private JsonObject like(JsonObject params, JsonObject user) {
        JsonObject thread = thread(intOf(params, "forumBoardThreadId"));
        if (!thread.has("likes")) thread.add("likes", new JsonArray());
        JsonArray likes = thread.getAsJsonArray("likes");
        JsonObject mine = likeOf(thread, user);
        if (intOf(params, "like") == 1 && mine == null) {
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject t : list(store.seed, "threads")) all.addAll(list(t, "likes"));
            JsonObject like = new JsonObject();
            like.addProperty("id", nextId(all));
            like.add("userId", user.get("id"));
            likes.add(like);
        } else if (intOf(params, "like") != 1 && mine != null) {
            likes.remove(mine);
        }
        return thread;
    }

    /** forum/thread/like/list: the likes the user gave (action "like") or got on their threads ("likeBy"), newest first. */
    private JsonArray likes(JsonObject params, JsonObject user) {
        boolean given = "like".equals(Store.stringOf(params, "action"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject thread : list(store.seed, "threads")) {
            for (JsonObject like : list(thread, "likes")) {
                if (!same(given ? like : thread, "userId", user)) continue;
                JsonObject view = new JsonObject();
                view.add("id", like.get("id"));
                view.add("user", publicUser(like.get("userId").getAsLong()));
                view.add("likedUser", publicUser(thread.get("userId").getAsLong()));
                view.add("forumBoardThread", threadView(thread, user));
                view.addProperty("like", 1);
                found.add(view);
            }
        }
        found.sort(Comparator.comparingInt((JsonObject l) -> l.get("id").getAsInt()).reversed());
        return Store.toArray(Store.page(found, page(params)), like -> like);
    }

    /** forum: every forum with its boards. */
    private JsonArray forums(JsonObject user) {
        return Store.toArray(list(store.seed, "forums"), forum -> {
            JsonObject view = forumView(forum);
            view.add("forumBoard", Store.toArray(boardViews(board -> board.get("forumId").equals(forum.get("id")), user), board -> board));
            return view;
        });
    }

    /** forum/board: one page of a forum's boards, or (isFollowed) of those the logged-in user follows. */
    private JsonArray boards(JsonObject params, JsonObject user, String session) {
        boolean followed = params.has("isFollowed") && params.get("isFollowed").getAsBoolean();
        JsonObject follower = followed ? store.loggedIn(session) : null;
        List<JsonObject> views = boardViews(board -> matches(params, "forumId", board, "forumId")
                && (follower == null || contains(board.getAsJsonArray("followers"), follower.get("id").getAsInt())), user);
        return Store.toArray(Store.page(views, page(params)), board -> board);
    }

    private List<JsonObject> boardViews(Predicate<JsonObject> filter, JsonObject user) {
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject board : list(store.seed, "boards")) if (filter.test(board)) views.add(boardView(board, user));
        return views;
    }

    /** forum/board/{id}/follow: follow adds the user to the board's followers, unfollow takes them off (the answer is the board). */
    private static void follow(JsonObject board, JsonObject user, boolean follow) {
        if (!board.has("followers")) board.add("followers", new JsonArray());
        JsonArray followers = board.getAsJsonArray("followers");
        followers.remove(user.get("id"));
        if (follow) followers.add(user.get("id"));
    }

    /** The thread as ForumBoardThread reads it, with the counts and the like of the user asking. */
    JsonObject threadView(JsonObject thread, JsonObject user) {
        JsonObject board = board(thread.get("boardId").getAsInt());
        JsonObject view = new JsonObject();
        view.add("id", thread.get("id"));
        view.add("user", publicUser(thread.get("userId").getAsLong()));
        view.add("title", thread.get("title"));
        view.add("content", thread.get("content").deepCopy());
        view.add("forumBoard", boardView(board, user));
        JsonArray boardTags = new JsonArray();
        for (JsonObject tag : list(board, "tags")) {
            if (contains(thread.getAsJsonArray("tags"), tag.get("id").getAsInt())) boardTags.add(boardTagView(board.get("id").getAsInt(), tag));
        }
        view.add("forumBoardTag", boardTags);
        JsonArray tags = new JsonArray();
        for (JsonObject category : list(store.seed, "categories")) {
            if (contains(thread.getAsJsonArray("category"), category.get("id").getAsInt())) tags.add(tagView(category, 0));
        }
        view.add("tag", tags);
        view.add("createAt", thread.get("createAt"));
        view.addProperty("forumBoardThreadLikeCount", list(thread, "likes").size());
        view.addProperty("forumBoardThreadCommentCount",
                list(store.seed, "comments").stream().filter(c -> c.get("threadId").equals(thread.get("id"))).count());
        view.addProperty("isSupport", likeOf(thread, user) != null);
        if (thread.has("appId")) {
            for (JsonObject app : list(store.seed, "apps")) if (app.get("id").equals(thread.get("appId"))) view.add("app", store.appView(app));
        }
        view.add("type", thread.get("type"));
        return view;
    }

    /** The comment as CommentInfo reads it, with its thread and that thread's author. */
    private JsonObject commentView(JsonObject comment, JsonObject user) {
        JsonObject thread = thread(comment.get("threadId").getAsInt());
        JsonObject view = new JsonObject();
        view.add("id", comment.get("id"));
        view.add("user", publicUser(comment.get("userId").getAsLong()));
        view.add("content", comment.get("content").deepCopy());
        view.add("createAt", comment.get("createAt"));
        view.add("threadUser", publicUser(thread.get("userId").getAsLong()));
        view.add("forumBoardThread", threadView(thread, user));
        return view;
    }

    /** The board as ForumBoard reads it: its tags with thread counts, its forum, its counts and the user's follow. */
    private JsonObject boardView(JsonObject board, JsonObject user) {
        int id = board.get("id").getAsInt();
        List<JsonObject> threads = threads(thread -> thread.get("boardId").getAsInt() == id);
        JsonObject view = new JsonObject();
        view.add("id", board.get("id"));
        view.add("title", board.get("title"));
        view.add("icon", board.get("icon"));
        view.add("banner", board.get("banner"));
        view.addProperty("isAdmin", board.has("isAdmin") && board.get("isAdmin").getAsBoolean());
        view.addProperty("forumBoardThreadCount", threads.size());
        view.addProperty("forumBoardCommentCount", list(store.seed, "comments").stream()
                .filter(c -> threads.stream().anyMatch(t -> t.get("id").equals(c.get("threadId")))).count());
        JsonArray tags = new JsonArray();
        for (JsonObject tag : list(board, "tags")) tags.add(boardTagView(id, tag));
        view.add("forumBoardTag", tags);
        for (JsonObject forum : list(store.seed, "forums")) if (forum.get("id").equals(board.get("forumId"))) view.add("forum", forumView(forum));
        JsonArray followers = board.has("followers") ? board.getAsJsonArray("followers") : new JsonArray();
        view.addProperty("followByCount", followers.size());
        view.addProperty("isFollowed", user != null && followers.contains(user.get("id")));
        return view;
    }

    /** A board tag as ForumBoardTag reads it, with the count of the board's threads that carry it. */
    private JsonObject boardTagView(int boardId, JsonObject tag) {
        int count = threads(thread -> thread.get("boardId").getAsInt() == boardId
                && contains(thread.getAsJsonArray("tags"), tag.get("id").getAsInt())).size();
        JsonObject view = new JsonObject();
        view.add("id", tag.get("id"));
        view.add("tag", tagView(tag, count));
        view.addProperty("forumBoardThreadCount", count);
        view.addProperty("isAdmin", tag.has("isAdmin") && tag.get("isAdmin").getAsBoolean());
        return view;
    }

    private static JsonObject tagView(JsonObject tag, int count) {
        JsonObject view = new JsonObject();
        view.add("id", tag.get("id"));
        view.add("title", tag.get("title"));
        view.addProperty("forumBoardThreadCount", count);
        return view;
    }

    private static JsonObject forumView(JsonObject forum) {
        JsonObject view = forum.deepCopy();
        view.remove("forumBoard");
        return view;
    }

    /** What others see of a user (AwUserInfo): no password, session, device or mobile number. */
    JsonObject publicUser(long id) {
        for (JsonObject user : store.users) {
            if (user.get("id").getAsLong() != id) continue;
            JsonObject view = new JsonObject();
            for (String name : new String[] {"id", "nickname", "avatar", "sex", "isVisitor"}) {
                if (user.has(name)) view.add(name, user.get(name));
            }
            return view;
        }
        return null;
    }

    /** The titles of the thread's categories (the thread categories that tag/category lists). */
    private List<String> titlesOf(JsonObject thread) {
        List<String> titles = new ArrayList<>();
        for (JsonObject category : list(store.seed, "categories")) {
            if (contains(thread.getAsJsonArray("category"), category.get("id").getAsInt())) titles.add(category.get("title").getAsString());
        }
        return titles;
    }

    private JsonObject thread(int id) {
        for (JsonObject thread : list(store.seed, "threads")) if (thread.get("id").getAsInt() == id) return thread;
        throw new IllegalArgumentException("帖子不存在");
    }

    private JsonObject board(int id) {
        for (JsonObject board : list(store.seed, "boards")) if (board.get("id").getAsInt() == id) return board;
        throw new IllegalArgumentException("版块不存在");
    }

    private static JsonObject likeOf(JsonObject thread, JsonObject user) {
        for (JsonObject like : list(thread, "likes")) if (same(like, "userId", user)) return like;
        return null;
    }

    private static boolean same(JsonObject item, String name, JsonObject user) {
        return user != null && item.get(name).getAsLong() == user.get("id").getAsLong();
    }

    /** True when the request leaves this filter out, or the item's field has its value. */
    private static boolean matches(JsonObject params, String param, JsonObject item, String field) {
        return !params.has(param) || params.get(param).getAsLong() == item.get(field).getAsLong();
    }

    private static boolean contains(JsonArray ids, int id) {
        if (ids == null) return false;
        for (JsonElement element : ids) if (element.getAsInt() == id) return true;
        return false;
    }

    private static List<JsonObject> list(JsonObject holder, String name) {
        List<JsonObject> items = new ArrayList<>();
        JsonArray array = holder.getAsJsonArray(name);
        if (array != null) for (JsonElement element : array) items.add(element.getAsJsonObject());
        return items;
    }

    private static int nextId(List<JsonObject> items) {
        int id = 0;
        for (JsonObject item : items) id = Math.max(id, item.get("id").getAsInt());
        return id + 1;
    }

    private static int intOf(JsonObject params, String name) {
        JsonElement value = params.get(name);
        return value == null || value.isJsonNull() ? 0 : value.getAsInt();
    }

    static int page(JsonObject params) {
        return Math.max(1, intOf(params, "page"));
    }

    private static String now() {
        return Instant.now().truncatedTo(ChronoUnit.SECONDS).toString();
    }
}

/*
 * Stand-in for the SDK-only account paths of the backend, which can't be had: one-tap registration,
 * password change and reset (by an SMS code of Accounts), sign-out, and a game's sub-accounts (小号:
 * listed per user and app, added, logged into, and the roles reported on them). Works on Store's
 * users and sessions and on the seed's "subAccounts"; used by StubServer.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

final class SdkAccounts implements StubServer.Area {
    /** Sub-accounts a user may have in one app. */
    private static final int MAX_SUB_ACCOUNTS = 10;
    private final Store store;
    private final Accounts accounts;

    SdkAccounts(Store store, Accounts accounts) {
        this.store = store;
        this.accounts = accounts;
    }

    @Override
    public JsonElement route(String path, JsonObject params, Headers headers) {
        synchronized (store) {
            String session = headers.getFirst("session");
            switch (path) {
                case "user/register/username":
                    return register(store.user(session), Store.stringOf(params, "username"), Store.stringOf(params, "password"));
                case "user/password/reset/code":
                    return resetCode(Store.stringOf(params, "username"), Store.stringOf(params, "mobile"));
                case "user/password/edit":
                    return editPassword(store.user(session), params);
                case "user/signout":
                case "user/logout":
                    store.loggedIn(session);
                    store.endSession(session);
                    return JsonNull.INSTANCE;
                case "app/user/account":
                    return subAccounts(store.loggedIn(session), app(headers));
                case "app/user/account/add":
                    return addSubAccount(store.loggedIn(session), app(headers), Store.stringOf(params, "title"));
                case "app/user/account/login":
                    return loginSubAccount(store.loggedIn(session), params.get("id").getAsLong());
                case "app/user/account/role/submit":
                    return submitRole(store.loggedIn(session), params);
                default:
                    return null;
            }
        }
    }

    /**
     * user/register/username: the caller's visitor account (else a new account) gets the name and
     * password and counts as registered, in a new session. The name stays changeable (temporary).
     */
    private JsonObject register(JsonObject user, String username, String password) {
        if (username == null || !username.matches("[A-Za-z0-9_]{6,20}")) throw new IllegalArgumentException("用户名格式错误");
        checkPassword(password);
        if (accounts.find("username", username) != null) throw new IllegalArgumentException("用户名已存在");
        if (user == null || !user.get("isVisitor").getAsBoolean()) {
            user = new JsonObject();
            user.addProperty("id", store.newUserId());
            user.addProperty("nickname", "玩家" + user.get("id").getAsLong());
            user.addProperty("isBindMobile", false);
            store.users.add(user);
        }
        user.addProperty("username", username);
        user.addProperty("password", password);
        user.addProperty("isVisitor", false);
        user.addProperty("isTempUsername", true);
        if (!user.has("avatar")) user.addProperty("avatar", "");
        user.addProperty("registerAt", now());
        store.newSession(user);
        return Store.userView(user);
    }

    /** user/password/reset/code: a code sent to the number bound to the account of that name. */
    private JsonObject resetCode(String username, String mobile) {
        JsonObject user = accounts.find("username", username);
        if (user == null) throw new IllegalArgumentException("账号不存在");
        if (mobile == null || !mobile.equals(Store.stringOf(user, "mobile"))) throw new IllegalArgumentException("手机号与账号绑定的不一致");
        return accounts.sendCode(mobile, "reset");
    }

    /**
     * user/password/edit: the new password, confirmed, for the account of that name: type "password" by its
     * logged-in user with the old password, type "mobile" with the code sent to its bound number.
     */
    private JsonObject editPassword(JsonObject caller, JsonObject params) {
        String password = Store.stringOf(params, "newPassword");
        checkPassword(password);
        if (!password.equals(Store.stringOf(params, "confirmPassword"))) throw new IllegalArgumentException("两次输入的密码不一致");
        JsonObject user = accounts.find("username", Store.stringOf(params, "username"));
        if ("password".equals(Store.stringOf(params, "type"))) {
            if (user == null || user != caller) throw new Store.Failure(403, "请先登录");
            if (!user.get("password").getAsString().equals(Store.stringOf(params, "oldPassword"))) {
                throw new IllegalArgumentException("原密码错误");
            }
        } else {
            JsonObject code = params.getAsJsonObject("mobileCode");
            if (user == null || code == null || !String.valueOf(Store.stringOf(user, "mobile")).equals(Store.stringOf(code, "mobile"))) {
                throw new IllegalArgumentException("验证码错误");
            }
            accounts.checkCode(code, "reset");
        }
        user.addProperty("password", password);
        return Store.userView(user);
    }

    private static void checkPassword(String password) {
        if (password == null || !password.matches("\\S{6,20}")) throw new IllegalArgumentException("密码格式错误");
    }

    /** The app of the caller (its "app" header, the game's app id). */
    static long app(Headers headers) {
        String app = headers.getFirst("app");
        if (app == null || app.isEmpty()) throw new IllegalArgumentException("缺少应用信息");
        return Long.parseLong(app);
    }

    /** app/user/account: the user's sub-accounts in the app; the first visit to an app makes one. */
    private JsonArray subAccounts(JsonObject user, long app) {
        List<JsonObject> mine = mine(user, app);
        if (mine.isEmpty()) mine.add(newSubAccount(user, app, "小号1"));
        JsonArray list = new JsonArray();
        for (JsonObject account : mine) list.add(view(account));
        return list;
    }

    /** app/user/account/add: a new sub-account of that title (3 to 32 characters), ten at most. */
    private JsonObject addSubAccount(JsonObject user, long app, String title) {
        if (title == null || title.trim().length() < 3 || title.trim().length() > 32) {
            throw new IllegalArgumentException("小号名称格式错误");
        }
        if (mine(user, app).size() >= MAX_SUB_ACCOUNTS) throw new IllegalArgumentException("最多创建" + MAX_SUB_ACCOUNTS + "个小号");
        return view(newSubAccount(user, app, title.trim()));
    }

    /** app/user/account/login: the user's sub-account of that id gets a new session for the game. */
    private JsonObject loginSubAccount(JsonObject user, long id) {
        JsonObject account = owned(user, id);
        account.addProperty("session", UUID.randomUUID().toString().replace("-", ""));
        account.addProperty("lastLoginAt", now());
        JsonObject login = new JsonObject();
        login.add("session", account.get("session"));
        return login;
    }

    /** app/user/account/role/submit: the role (by server and role id) is kept on the user's sub-account. */
    private JsonObject submitRole(JsonObject user, JsonObject role) {
        JsonElement id = role.get("appUserAccountId");
        JsonObject account = owned(user, id == null ? 0 : id.getAsLong());
        if (Store.stringOf(role, "roleId") == null || Store.stringOf(role, "serverId") == null) {
            throw new IllegalArgumentException("角色信息不完整");
        }
        JsonArray roles = account.has("roles") ? account.getAsJsonArray("roles") : new JsonArray();
        for (int i = roles.size() - 1; i >= 0; i--) {
            JsonObject kept = roles.get(i).getAsJsonObject();
            if (kept.get("roleId").equals(role.get("roleId")) && kept.get("serverId").equals(role.get("serverId"))) roles.remove(i);
        }
        JsonObject kept = role.deepCopy();
        kept.remove("appUserAccountId");
        roles.add(kept);
        account.add("roles", roles);
        return view(account);
    }

    private JsonObject owned(JsonObject user, long id) {
        for (JsonElement element : all()) {
            JsonObject account = element.getAsJsonObject();
            if (account.get("id").getAsLong() == id && account.get("userId").equals(user.get("id"))) return account;
        }
        throw new IllegalArgumentException("小号不存在");
    }

    private List<JsonObject> mine(JsonObject user, long app) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement element : all()) {
            JsonObject account = element.getAsJsonObject();
            if (account.get("userId").equals(user.get("id")) && account.get("appId").getAsLong() == app) mine.add(account);
        }
        return mine;
    }

    private JsonObject newSubAccount(JsonObject user, long app, String title) {
        long id = 0;
        for (JsonElement element : all()) id = Math.max(id, element.getAsJsonObject().get("id").getAsLong());
        JsonObject account = new JsonObject();
        account.addProperty("id", id + 1);
        account.add("userId", user.get("id"));
        account.addProperty("appId", app);
        account.addProperty("title", title);
        account.addProperty("lastLoginAt", now());
        all().add(account);
        return account;
    }

    private JsonArray all() {
        return store.seed.getAsJsonArray("subAccounts");
    }

    /** The sub-account as SubAccount reads it: no session or owner. */
    private static JsonObject view(JsonObject account) {
        JsonObject view = account.deepCopy();
        view.remove("session");
        view.remove("userId");
        return view;
    }

    private static String now() {
        return Instant.now().truncatedTo(ChronoUnit.SECONDS).toString();
    }
}

/*
 * Stand-in for the account area of the app's and the SDK's backend, which can't be had: logins by
 * name and by phone with an SMS code, the user of a session, profile edits, real name, phone
 * binding, and file uploads (kept in memory and served back at the path the upload answers). Works
 * on Store's users and sessions; used by StubServer. No SMS is sent: the code made for a number is
 * kept for its owner to read (StubServer.smsCode).
 */
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;

import java.io.ByteArrayOutputStream;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

final class Accounts implements StubServer.Area {
    private final Store store;
    private final Random random = new Random();
    /** The SMS codes made, id = index + 1: {mobile, code, purpose ("login" or "bind"), used}. */
    private final List<JsonObject> codes = new ArrayList<>();
    /** Uploaded files by the path they are served at. */
    private final Map<String, byte[]> files = new HashMap<>();
    /** Parts of fragmented uploads still coming, by session and file name. */
    private final Map<String, ByteArrayOutputStream> fragments = new HashMap<>();

    Accounts(Store store) {
        this.store = store;
    }

    @Override
    public JsonElement route(String path, JsonObject params, Headers headers) {
        synchronized (store) {
            String session = headers.getFirst("session");
            switch (path) {
                case "user/login/username":
                    return loginByName(Store.stringOf(params, "username"), Store.stringOf(params, "password"));
                case "user/login/mobile/code":
                    return sendCode(Store.stringOf(params, "mobile"), "login");
                case "user/login/mobile":
                    return loginByMobile(params);
                case "user/me":
                    return Store.userView(me(session));
                case "user/me/edit":
                    return edit(store.loggedIn(session), params);
                case "user/me/identity/submit":
                    return identity(store.loggedIn(session), params);
                case "user/mobile/bind/code":
                    store.loggedIn(session);
                    return sendCode(Store.stringOf(params, "mobile"), "bind");
                case "user/mobile/bind":
                    return bind(store.loggedIn(session), params);
                case "upload":
                case "upload/fragment":
                    return upload(me(session), path, params);
                default:
                    return null;
            }
        }
    }

    /** The user of the session, a visitor too; else fails with 403, the clients' "log in" status. */
    private JsonObject me(String session) {
        JsonObject user = store.user(session);
        if (user == null) throw new Store.Failure(403, "请先登录");
        return user;
    }

    /** user/login/username: the user with that name and password, in a new session. */
    private JsonObject loginByName(String username, String password) {
        JsonObject user = find("username", username);
        if (user == null || !String.valueOf(password).equals(Store.stringOf(user, "password"))) {
            throw new IllegalArgumentException("用户名或密码错误");
        }
        store.newSession(user);
        return Store.userView(user);
    }

    JsonObject find(String field, String value) {
        for (JsonObject user : store.users) {
            if (value != null && value.equals(Store.stringOf(user, field))) return user;
        }
        return null;
    }

    /** Makes a 4-digit code for the number ("sends" it); answers its id and the number, not the code. */
    JsonObject sendCode(String mobile, String purpose) {
        if (mobile == null || !mobile.matches("1\\d{10}")) throw new IllegalArgumentException("手机号格式错误");
        JsonObject user = find("mobile", mobile);
        if (purpose.equals("login") && user == null) throw new IllegalArgumentException("该手机号未注册");
        if (purpose.equals("bind") && user != null) throw new IllegalArgumentException("该手机号已被绑定");
        JsonObject code = new JsonObject();
        code.addProperty("mobile", mobile);
        code.addProperty("code", String.format("%04d", random.nextInt(10000)));
        code.addProperty("purpose", purpose);
        codes.add(code);
        JsonObject checked = new JsonObject();
        checked.addProperty("id", codes.size());
        checked.addProperty("mobile", mobile);
        return checked;
    }

    /** The last code made for a number. */
    String smsCode(String mobile) {
        synchronized (store) {
            for (int i = codes.size() - 1; i >= 0; i--) {
                if (codes.get(i).get("mobile").getAsString().equals(mobile)) return codes.get(i).get("code").getAsString();
            }
            return null;
        }
    }

    /** Uses up the code of that id if it was made for this number and purpose and matches; else refuses. */
    void checkCode(JsonObject params, String purpose) {
        JsonElement id = params.get("id");
        int index = id == null || id.isJsonNull() ? -1 : id.getAsInt() - 1;
        JsonObject code = index >= 0 && index < codes.size() ? codes.get(index) : null;
        if (code == null || code.has("used") || !code.get("purpose").getAsString().equals(purpose)
                || !code.get("mobile").getAsString().equals(Store.stringOf(params, "mobile"))
                || !code.get("code").getAsString().equals(Store.stringOf(params, "code"))) {
            throw new IllegalArgumentException("验证码错误");
        }
        code.addProperty("used", true);
    }

    /** user/login/mobile: the user of the number, in a new session, for the right code. */
    private JsonObject loginByMobile(JsonObject params) {
        checkCode(params, "login");
        JsonObject user = find("mobile", Store.stringOf(params, "mobile"));
        store.newSession(user);
        return Store.userView(user);
    }

    /** user/mobile/bind: the number becomes the user's, for the right code. */
    private JsonObject bind(JsonObject user, JsonObject params) {
        checkCode(params, "bind");
        user.addProperty("mobile", Store.stringOf(params, "mobile"));
        user.addProperty("isBindMobile", true);
        return Store.userView(user);
    }

    /** user/me/edit: the fields given (nickname, username, avatar, sex, birthday) change. */
    private JsonObject edit(JsonObject user, JsonObject params) {
        String username = Store.stringOf(params, "username");
        if (username != null && !username.equals(Store.stringOf(user, "username"))) {
            if (find("username", username) != null) throw new IllegalArgumentException("用户名已存在");
            user.addProperty("isTempUsername", false);
        }
        for (String field : new String[] {"nickname", "username", "avatar", "sex", "birthday"}) {
            JsonElement value = params.get(field);
            if (value != null && !value.isJsonNull()) user.add(field, value);
        }
        return Store.userView(user);
    }

    /**
     * user/me/identity/submit: the real name and ID number are kept; the number's birth date tells an adult (4) from
     * a minor (3), as the clients read identityVerified. A number without a birth date is refused.
     */
    private JsonObject identity(JsonObject user, JsonObject params) {
        String number = String.valueOf(Store.stringOf(params, "identityNo"));
        LocalDate birth;
        try {
            birth = LocalDate.parse(number.length() == 15 ? "19" + number.substring(6, 12) : number.substring(6, 14),
                    DateTimeFormatter.BASIC_ISO_DATE);
        } catch (RuntimeException e) {
            throw new IllegalArgumentException("身份证号码错误");
        }
        int verified = birth.plusYears(18).isAfter(LocalDate.now()) ? 3 : 4;
        user.add("identityName", params.get("identityName"));
        user.add("identityNo", params.get("identityNo"));
        user.addProperty("identityVerified", verified);
        JsonObject result = new JsonObject();
        result.addProperty("identityVerified", verified);
        return result;
    }

    /**
     * upload: the file is kept and served at the path answered with its id. upload/fragment: part
     * index of count; the last one completes the file and gets the answer, the others none.
     */
    private JsonElement upload(JsonObject user, String path, JsonObject params) {
        JsonObject file = params.getAsJsonObject("file");
        if (file == null) throw new IllegalArgumentException("没有文件");
        String name = Store.stringOf(params, "name") != null ? Store.stringOf(params, "name") : Store.stringOf(file, "filename");
        byte[] content = Base64.getDecoder().decode(file.get("content").getAsString());
        if (path.equals("upload/fragment")) {
            String key = user.get("id") + "/" + name;
            ByteArrayOutputStream parts = params.get("index").getAsInt() == 0 ? new ByteArrayOutputStream() : fragments.get(key);
            if (parts == null) throw new IllegalArgumentException("分片缺失");
            parts.writeBytes(content);
            if (params.get("index").getAsInt() < params.get("count").getAsInt() - 1) {
                fragments.put(key, parts);
                return JsonNull.INSTANCE;
            }
            fragments.remove(key);
            content = parts.toByteArray();
        }
        String uri = "upload/" + (files.size() + 1) + "/" + name;
        files.put(uri, content);
        JsonObject result = new JsonObject();
        result.addProperty("id", files.size());
        result.addProperty("uri", uri);
        return result;
    }

    /** The path the upload of that id is served at, or null. */
    String uploaded(long id) {
        for (String path : files.keySet()) if (path.startsWith("upload/" + id + "/")) return path;
        return null;
    }

    /** The uploaded file served at a path, or null. */
    byte[] file(String path) {
        synchronized (store) {
            return files.get(path);
        }
    }
}

/*
 * Keeps the SDK's account state: a start record, a user record, the login session and the
 * game-side account. Each is held in a public static field and mirrored as JSON in the private
 * preferences file "sp_kw". Save methods set the field and write the JSON. Get methods return the
 * field if it is set, otherwise they decode the stored JSON. Remove methods clear both. login also
 * puts the session and user id into SDKData's common headers, and loginOut undoes all of it in one
 * sequence.
 */
package com.normevo.sdk.data;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.normevo.sdk.AiWanAccountInfo;
import com.normevo.sdk.mission.MissionTaskManager;
import com.normevo.sdk.tools.AWLog;
import com.normevo.sdk.tools.AppContext;
import com.google.gson.Gson;

public class AwUserManager {
    public static final String SIDE_ACCOUNT_INFO_KEY = "SF_SIDE_ACCOUNT";
    public static final String AW_USER_KEY = "SF_AW_USER";
    public static final String AW_SESSION_KEY = "SF_AW_SESSION";
    public static final String AW_START_KEY = "SF_AW_START";

    /**
     * start信息，内存缓存，同时持久化到SharedPreferences
     */
    public static AwStartInfo AW_START_INFO;
    /**
     * 用户信息
     */
    public static AwUserInfo AW_USER_INFO;
    /**
     * 登陆返回的session和user id
     */
    public static AwUserSession AW_USER_SESSION;
    /**
     * 游戏侧账号信息
     */
    public static AiWanAccountInfo SIDE_ACCOUNT_INFO;

    /**
     * Returns whatever getSideAccount returns, so it is never null; a fresh empty AiWanAccountInfo
     * comes back when nothing is stored.
     */
    public static AiWanAccountInfo getSDKUser() {
        return getSideAccount();
    }

    public static SharedPreferences getShareP() {
        return getShareP("sp_kw");
    }

    /**
     * Every key in this class goes through the no-arg overload into "sp_kw", so
     * AppContext.INSTANCE must already hold a Context before any read or write.
     */
    public static SharedPreferences getShareP(String fileName) {
        return AppContext.INSTANCE.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    /**
     * A new unconfigured Gson on each call, so JSON uses Gson's default field-name mapping.
     */
    public static Gson getGson() {
        return new Gson();
    }

    /**
     * Logged in means the loaded user record is not a visitor; the session saved by login is not
     * consulted here.
     */
    public static boolean isLogin() {
        AwUserInfo user = getUser();
        if (user == null) {
            //返回空表示没有登录
            return false;
        }
        //游客不算登录
        return !user.isVisitor();
    }

    /**
     * Headers are set before persisting so later requests carry them at once; user info and start
     * info are left untouched here.
     */
    public static void login(String session, long userId) {
        AWLog.d("awaccount", "login save session and user id, id= " + userId);
        SDKData.getCommonHeaders().put("session", session);
        SDKData.getCommonHeaders().put("user", userId);
        saveAwUserSession(new AwUserSession(userId, session));
    }

    public static void loginOut() {
        AWLog.d("awaccount", "loginOut remove all account info, include AwSession|UserInfo|SideAccount|MissionTaskManager");
        // Marks exit and clears mission state before any account data goes, then strips the two
        // headers that login added.
        SDKData.setExitFlag(true);
        MissionTaskManager.INSTANCE.clear();

        //清空公共header
        SDKData.getCommonHeaders().remove("session");
        SDKData.getCommonHeaders().remove("user");

        // The start record may embed a user; nulling it and re-saving keeps a later getAwStartInfo
        // from bringing that user back, and with the user now null saveAwStart skips
        // saveAwUserInfo.
        AwStartInfo startInfo = getAwStartInfo();
        if (startInfo.getUser() != null) {
            startInfo.setUser(null);
            saveAwStart(startInfo);
        }
        //清空session
        removeAwSession();
        //清空user info
        removeAwUserInfo();
        //清空side account
        removeSideAccount();
    }

    /**
     * A null argument clears only the field and leaves the stored JSON for getAwStartInfo to
     * decode; an embedded user is passed on to saveAwUserInfo, which can fire the change
     * broadcast.
     */
    public static void saveAwStart(AwStartInfo startInfo) {
        AWLog.d("awaccount", "save new start info " + startInfo);
        AW_START_INFO = startInfo;
        if (AW_START_INFO != null) {
            getShareP().edit().putString(AW_START_KEY, getGson().toJson(AW_START_INFO)).apply();
            if (startInfo.getUser() != null)
                saveAwUserInfo(startInfo.getUser());
        }
    }

    public static void removeAwSession() {
        AW_USER_SESSION = null;
        getShareP().edit().remove(AW_SESSION_KEY).apply();
    }

    /**
     * The decoded object is not assigned to the field, so each call decodes again until
     * saveAwStart fills it; missing, empty or unparsable JSON yields a new AwStartInfo, never
     * null.
     */
    public static AwStartInfo getAwStartInfo() {
        //获取缓存信息
        if (AW_START_INFO != null) {
            return AW_START_INFO;
        }
        String awStartInfoString = getShareP().getString(AW_START_KEY, null);
        if (!TextUtils.isEmpty(awStartInfoString)) {
            try {
                return getGson().fromJson(awStartInfoString, AwStartInfo.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //不存在时返回空对象
        return new AwStartInfo();
    }

    public static void saveAwUserInfo(AwUserInfo awUserInfo) {
        AWLog.d("awaccount", "save new user info " + awUserInfo);
        // This compares references. Passing the very object already cached sends nothing. Any
        // other object, including an equal copy or null, sends the broadcast with that object as
        // its extra.
        if (AW_USER_INFO == null || AW_USER_INFO != awUserInfo) {
            //user不同发送变更 保证两个人一样不收，或者一个为空发送
            LocalBroadcastManager.getInstance(AppContext.INSTANCE).sendBroadcast(new Intent("com.awsdk.broadcast.userinfo.change").putExtra("intent_userinfo", awUserInfo));
        }
        AW_USER_INFO = awUserInfo;
        // As in saveAwStart, null clears the field only; removeAwUserInfo is what deletes the
        // stored copy.
        if (AW_USER_INFO != null) {
            getShareP().edit().putString(AW_USER_KEY, getGson().toJson(awUserInfo)).apply();
        }
    }

    public static void saveAwUserSession(AwUserSession awUserSession) {
        AWLog.d("awaccount", "save new user info " + awUserSession);
        AW_USER_SESSION = awUserSession;
        if (AW_USER_SESSION != null) {
            getShareP().edit().putString(AW_SESSION_KEY, getGson().toJson(awUserSession)).apply();
        }
    }

    /**
     * Unlike the other getters this returns null when nothing usable is stored, so callers must
     * check it.
     */
    public static AwUserSession getAwUserSession() {
        //获取缓存信息
        if (AW_USER_SESSION != null) {
            return AW_USER_SESSION;
        }
        String awUserSessionString = getShareP().getString(AW_SESSION_KEY, null);
        if (!TextUtils.isEmpty(awUserSessionString)) {
            try {
                return getGson().fromJson(awUserSessionString, AwUserSession.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //返回空表示不存在
        return null;
    }

    /**
     * Clears silently, without the change broadcast that saveAwUserInfo sends.
     */
    public static void removeAwUserInfo() {
        AW_USER_INFO = null;
        getShareP().edit().remove(AW_USER_KEY).apply();
    }

    public static AwUserInfo getUser() {
        //获取缓存信息
        if (AW_USER_INFO != null) {
            return AW_USER_INFO;
        }
        String awUserInfoString = getShareP().getString(AW_USER_KEY, null);
        if (!TextUtils.isEmpty(awUserInfoString)) {
            try {
                return getGson().fromJson(awUserInfoString, AwUserInfo.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //不存在时返回空对象
        return new AwUserInfo();
    }

    public static void saveSideAccount(AiWanAccountInfo info) {
        AWLog.d("awaccount", "saveSideAccount " + info);
        SIDE_ACCOUNT_INFO = info;
        if (SIDE_ACCOUNT_INFO != null) {
            getShareP().edit().putString(SIDE_ACCOUNT_INFO_KEY, getGson().toJson(info)).apply();
        }
    }

    public static void removeSideAccount() {
        SIDE_ACCOUNT_INFO = null;
        getShareP().edit().remove(SIDE_ACCOUNT_INFO_KEY).apply();
    }

    /**
     * Same lookup as getUser: the cached field, else decoded JSON left uncached, else an empty
     * object.
     */
    public static AiWanAccountInfo getSideAccount() {
        //获取缓存信息
        if (SIDE_ACCOUNT_INFO != null) {
            return SIDE_ACCOUNT_INFO;
        }
        String infoString = getShareP().getString(SIDE_ACCOUNT_INFO_KEY, null);
        if (!TextUtils.isEmpty(infoString)) {
            try {
                return getGson().fromJson(infoString, AiWanAccountInfo.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //不存在时返回空对象
        return new AiWanAccountInfo();
    }
}

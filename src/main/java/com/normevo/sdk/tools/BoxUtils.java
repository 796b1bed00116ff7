/*
 * Hands control from the SDK to a separate game box app, either through the local StartBoxActivity
 * (startGameBox) or by launching the box package directly (goGameBox). Both pass an integer action
 * and a string map under KEY_ACTION and KEY_PARAMS. wrapParams fills that map with the logged-in
 * account's id and session, either its name plus secret code or its phone, the game id, and an
 * in-box marker. SDKData.inBox switches the target package to the host app itself and changes the
 * task flags used.
 */
package com.normevo.sdk.tools;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.normevo.account.AccountHistoryBean;
import com.normevo.sdk.data.AccountStore;
import com.normevo.sdk.data.AwUserManager;
import com.normevo.sdk.data.SDKData;
import com.normevo.sdk.view.StartBoxActivity;

import java.util.HashMap;
import java.util.List;

public class BoxUtils {
    /**
     * 进入游戏盒子之后的页面动作
     */
    public static final int ACTION_VIDEO_AD = 9;//视频广告
    public static final int ACTION_TASK_CENTER = 10;//打开任务
    public static final int ACTION_AWAKE_BOX = 13;//召唤游戏盒子
    public static final int ACTION_TASK_EVENT = 14;//任务事件触发

    //任务广播建值
    public static final String BROADCAST_TASK_EVENT = "broadcast_task_event";
    public static final String BROADCAST_TASK_EVENT_COUNT = "broadcast_task_event_count";

    public static final String BOX_PACKAGE_NAME = "com.normevo.box";
    public static final String BOX_INTENT_FILTER_ACTIVITY = "com.normevo.box.module.home.IntentFilterActivity";

    //SDK 参数
    public static final String KEY_ACTION = "sdk_key_action";
    public static final String KEY_PARAMS = "sdk_key_params";
    public static final String KEY_BROADCAST_ACTION = "sdk_key_broadcast_action";
    public static final String KEY_GAME_ID = "sdk_key_game_id";
    public static final String KEY_UID = "sdk_key_uid";
    public static final String KEY_UNAME = "sdk_key_uname";
    public static final String KEY_UPHONE = "sdk_key_uphone";
    public static final String KEY_USESSION = "sdk_key_usession";
    //查验码
    public static final String KEY_USECRET_CODE = "key_usecret_code";
    public static final String KEY_IN_BOX = "sdk_key_in_box";
    public static final String KEY_TASK_NAME = "sdk_key_task_name";
    public static final String KEY_TASK_EVENT = "sdk_key_task_event";

    //游戏盒子包名
    public static String getBoxPackageName() {
        // Inside the box, the box is the current app, so the app's own package is returned instead
        // of the fixed box package name.
        if (SDKData.inBox) {
            return AppContext.INSTANCE.getPackageName();
        }
        return BOX_PACKAGE_NAME;
    }

    public static boolean isInstallBox(Context context) {
        return SdkUtils.isInstall(context, BoxUtils.getBoxPackageName());
    }

    //进入游戏盒子必要逻辑
    public static void startGameBox(Context context, int action) {
        startGameBox(context, action, null);
    }

    //进入游戏盒子必要逻辑
    public static void startGameBox(Context context, int action, HashMap<String, String> params) {
        AWLog.d("BoxUtils", "startGameBox() called with: context = [" + context + "], action = [" + action + "], params = [" + params + "]");
        Intent intent = new Intent(context, StartBoxActivity.class);
        intent.putExtra(KEY_ACTION, action);
        // Params are filled before they are attached, so a null map passed in still arrives as a
        // populated map.
        params = wrapParams(context, params);
        intent.putExtra(KEY_PARAMS, params);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    /**
     * 包装一些用户数据
     */
    public static HashMap<String, String> wrapParams(Context context, HashMap<String, String> params) {
        // The caller's map is filled in place and the same instance is returned, so entries it
        // already held are kept unless a key below overwrites them.
        if (params == null) {
            params = new HashMap<>();
        }
        List<AccountStore.KwAccount> account = AccountStore.getInstance().getAccount();
        AWLog.d("BoxUtils", "AccountStore: " + account);
        // Account fields are added only when a user is logged in and a matching stored account
        // exists; otherwise only the game id and the in-box marker go in.
        if (AwUserManager.isLogin() && account != null && account.size() > 0) {
            AccountHistoryBean current = null;
            for (AccountStore.KwAccount accountHistoryBean : account) {
                // The first stored account whose user id matches the logged-in user is used; later
                // entries with the same id are ignored.
                if (accountHistoryBean.getUserId() == AwUserManager.getUser().getId()) {
                    current = accountHistoryBean;
                    break;
                }
            }

            if (current != null) {
                params.put(KEY_UID, String.valueOf(current.getUserId()));
                params.put(KEY_USESSION, current.getUserSession());
                // Account type "2" sends the stored user name under KEY_UNAME together with its
                // secret code; any other type sends the same user name under KEY_UPHONE instead.
                if ("2".equals(current.getAccountType())) {
                    params.put(KEY_UNAME, current.getUserName());
                    params.put(KEY_USECRET_CODE, current.getSecretCode());
                } else {
                    params.put(KEY_UPHONE, current.getUserName());
                }
            }
        }
        //参数
        params.put(KEY_GAME_ID, String.valueOf(SdkUtils.getAppId(context)));
        if (SDKData.inBox) {
            params.put(KEY_IN_BOX, "1");
        }
        return params;
    }

    /**
     * 进入专属游戏盒
     *
     * @param context       上下文
     * @param action        进入游戏盒的动作
     * @param params        传入游戏盒必要的参数集合
     * @param directBoxHome 跳到盒子首页
     */
    public static boolean goGameBox(Activity context, int action, HashMap<String, String> params, boolean directBoxHome) {
        AWLog.d("BoxUtils", "goGameBox() called with: activity = [" + context + "], action = [" + action + "], params = [" + params + "], compatible = [" + directBoxHome + "]");
        Intent jump;
        try {
            // The launcher route opens the box's home screen and attaches neither the action nor
            // the params.
            if (directBoxHome) {
                jump = context.getPackageManager()
                        .getLaunchIntentForPackage(getBoxPackageName());
            } else {
                jump = new Intent(Intent.ACTION_VIEW);
                jump.setComponent(new ComponentName(getBoxPackageName(),
                        BOX_INTENT_FILTER_ACTIVITY));
                jump.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                // Called from outside the box, the box starts in a new task that replaces any task
                // it already had; inside the box, the activity goes onto the current task.
                if (!SDKData.inBox) {
                    jump.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    jump.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                jump.putExtra(KEY_ACTION, action);
                jump.putExtra(KEY_PARAMS, params);
            }
            context.overridePendingTransition(0, 0);
            context.startActivity(jump);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when resolving or starting the target threw, for example when the box
        // package cannot be found; the exception is printed and the call reports false.
        return false;
    }


}

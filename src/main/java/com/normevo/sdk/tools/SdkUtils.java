/*
 * Static helpers for the host app. They read SDK settings from manifest meta-data, query the
 * package manager for label, icon and version, prepare the download directory and start APK
 * installs, and check installed or running packages and the current process. Each meta-data getter
 * fetches a fresh bundle through getMetaData, which falls back to an empty bundle so the getters'
 * defaults apply.
 */
package com.normevo.sdk.tools;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;

import androidx.core.content.FileProvider;

import com.normevo.sdk.BuildConfig;

import java.io.File;
import java.util.List;

public class SdkUtils {

    /**
     * 构建版本 true DEBUG, false RELEASE
     */
    public static boolean IS_DEBUG = BuildConfig.SDK_DEBUG;

    /**
     * Joins base and rel with exactly one '/'.
     */
    public static String buildPath(String base, String rel) {
        // Example: "a/" with "/b" drops one slash to give "a/b"; "a" with "b" inserts one; mixed
        // cases join as they are. A null argument throws.
        if (base.endsWith("/") && rel.startsWith("/")) {
            return base + rel.substring(1);
        }
        if (!base.endsWith("/") && !rel.startsWith("/")) {
            return base + "/" + rel;
        }
        return base + rel;
    }

    /**
     * The application's manifest meta-data, or an empty bundle when it has none.
     */
    private static Bundle getMetaData(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the manifest declares none, and that case falls through to the
            // empty bundle.
            if (info.metaData != null) {
                return info.metaData;
            }
        } catch (PackageManager.NameNotFoundException e) {
            AWLog.log(e);
        }
        return new Bundle();
    }

    /**
     * meta-data com.normevo.appid, 0 when missing. Numbers in meta-data may be parsed as int.
     */
    public static long getAppId(Context context) {
        // Example: the value 123 stored as an Integer becomes "123" and parses to 123L;
        // non-numeric text throws NumberFormatException.
        Object value = getMetaData(context).get(BuildConfig.AW_APP_ID_IDENTIFICATION);
        return value == null ? 0 : Long.parseLong(String.valueOf(value).trim());
    }

    /**
     * meta-data com.normevo.appkey, null when missing
     */
    public static String getAppKey(Context context) {
        // String.valueOf keeps a numeric value usable as a key, e.g. Integer 42 becomes "42".
        Object value = getMetaData(context).get(BuildConfig.AW_APP_KEY_IDENTIFICATION);
        return value == null ? null : String.valueOf(value);
    }

    public static int getSdkVersionCode(Context context) {
        // Bundle.getInt returns the build's version code when the key is absent or does not hold
        // an int.
        return getMetaData(context).getInt(BuildConfig.AW_APP_VERSION_CODE_IDENTIFICATION, BuildConfig.VERSION_CODE);
    }

    public static String getSdkVersionName(Context context) {
        // getString falls back to the build's version name when the key is absent or does not hold
        // a string.
        return getMetaData(context).getString(BuildConfig.AW_APP_VERSION_NAME_IDENTIFICATION, BuildConfig.VERSION_NAME);
    }

    public static String getAppLabel(Context context) {
        return String.valueOf(context.getPackageManager().getApplicationLabel(context.getApplicationInfo()));
    }

    public static Drawable getAppIcon(Context context) {
        return context.getPackageManager().getApplicationIcon(context.getApplicationInfo());
    }

    public static int getAppVersionCode(Context context) {
        try {
            // 0 signals that the app's own package could not be found.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * 下载目录, shared through the FileProvider authority package + ".download"
     */
    public static File getDownloadRoot(Context context) {
        // The result of mkdirs is ignored, and it also returns false when the directory already
        // exists, so callers get the File either way.
        File dir = new File(context.getFilesDir(), "download");
        dir.mkdirs();
        return dir;
    }

    public static int getOrientation(Activity activity) {
        return activity.getRequestedOrientation();
    }

    /**
     * 调起系统安装
     */
    public static void installApp(Context context, String apkPath) {
        File file = new File(apkPath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK is needed because the context may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".download", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    public static boolean isInstall(Context context, String pkg) {
        try {
            context.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Whether a process of the package is running, as far as this app may see.
     */
    public static boolean isAppAlive(String pkg) {
        // Uses the process Application, so no Context argument is needed.
        ActivityManager am = (ActivityManager) AppContext.INSTANCE.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                // Names must match exactly, so a package's secondary processes such as
                // "pkg:remote" do not count.
                if (info.processName.equals(pkg)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 小米8: its translucent dialog activities need their own variant
     */
    public static boolean isBadXiaomi8() {
        // The null check on MODEL keeps startsWith from throwing; any model that starts with "MI
        // 8", such as "MI 8 SE", matches.
        return "Xiaomi".equalsIgnoreCase(Build.MANUFACTURER) && Build.MODEL != null && Build.MODEL.startsWith("MI 8");
    }

    public static boolean isMainProcess(Context context) {
        String processName = null;
        // From Android P the name comes straight from Application; earlier it is found by matching
        // this pid among the running processes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        } else {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
            if (processes != null) {
                for (ActivityManager.RunningAppProcessInfo info : processes) {
                    // If no process matches, processName stays null and the method returns false.
                    if (info.pid == Process.myPid()) {
                        processName = info.processName;
                    }
                }
            }
        }
        // The main process carries exactly the package name, so a ":suffix" process returns false.
        return context.getPackageName().equals(processName);
    }
}

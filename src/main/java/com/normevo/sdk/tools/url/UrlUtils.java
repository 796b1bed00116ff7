/*
 * Builds request URLs by joining a relative path onto a base URL and sorts an app key into debug
 * or release by its prefix. Each base URL is read from the "funbox.server" system property, with a
 * built-in default when it is unset.
 */
package com.normevo.sdk.tools.url;

import android.content.Context;

import com.normevo.sdk.tools.SdkUtils;
import com.normevo.sdk.tools.StrUtils;

public class UrlUtils {

    public static final String APPKEY_PREFIX_TEST = "test";
    public static final String APPKEY_PREFIX_RELEASE = "0";

    public static String getImageUrl(String appendUrl) {
        return getRootUrl(getImageUrlBase(), appendUrl);
    }

    public static String getUnionUrl(String appendUrl) {
        return getRootUrl(getUnionUrlBase(), appendUrl);
    }

    /**
     * A value starting with "http" (so "https" as well) is returned unchanged, and anything else
     * goes through SdkUtils.buildPath. A null appendUrl throws NullPointerException at startsWith.
     */
    public static String getRootUrl(String baseUrl, String appendUrl) {
        if (appendUrl.startsWith("http")) {
            return appendUrl;
        } else {
            return SdkUtils.buildPath(baseUrl, appendUrl);
        }
    }

    public static boolean getUrlDebug(Context context) {
        String appKey = SdkUtils.getAppKey(context);
        return getUrlDebug(context, appKey);
    }

    /**
     * A key that StrUtils.isEmpty rejects gives false. Otherwise the key is debug unless it starts
     * with "0" and not with "test": "test1" gives true, "abc" gives true and "0abc" gives false.
     */
    public static boolean getUrlDebug(Context context, String appKey) {
        if (StrUtils.isEmpty(appKey)) {
            return false;
        } else {
            boolean isTestKey = appKey.startsWith(APPKEY_PREFIX_TEST);
            boolean isNotReleaseKey = !appKey.startsWith(APPKEY_PREFIX_RELEASE);
            return (isTestKey || isNotReleaseKey);
        }
    }

    public static String getBaseUrl() {
        return System.getProperty("funbox.server", "https://api.sdk-platform.example/");
    }

    public static String getImageUrlBase() {
        return System.getProperty("funbox.server", "https://api.sdk-platform.example/");
    }

    /**
     * All three bases read the same property, so setting it replaces the union default as well as
     * the API one.
     */
    public static String getUnionUrlBase() {
        return System.getProperty("funbox.server", "https://union.sdk-platform.example/");
    }
}

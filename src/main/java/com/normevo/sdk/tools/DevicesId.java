/*
 * Produces a device id once and caches it in the private "HbDeviceId" preferences under
 * "deviceId", so later getDeviceId calls return the stored value. Generation tries the hardware
 * serial, then the IMEI, then the Android ID, accepting each only if checkIdEffective passes, and
 * turns the chosen value into a name-based UUID. With no usable source it falls back to a random
 * uppercase UUID. Each hardware lookup catches its own exceptions and returns null on failure.
 */
package com.normevo.sdk.tools;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * @Description: 设备id
 */
public class DevicesId {

    public static final boolean DEBUG = false;

    public static final String SF_NAME = "deviceId";
    public static final String SF_ROOT_NAME = "HbDeviceId";

    public static final String TAG = "com.normevo.sdk.tools.DevicesId";


    public static boolean isHaveDevicesId(Context context) {
        // True once any value is stored under the key, even one that getDeviceId would treat as
        // missing.
        return getPrivateSf(context).getString(SF_NAME, null) != null;
    }

    /**
     * 获取设备ID
     *
     * @param context 上下文
     * @return 设备id
     */
    public static final String getDeviceId(Context context) {
        String devId;
        SharedPreferences sf = getPrivateSf(context);
        devId = sf.getString(SF_NAME, null);
        // A cached value is returned as is; an empty stored string counts as missing and is
        // regenerated.
        if (!TextUtils.isEmpty(devId)) {
            return devId;
        }
        devId = genDeviceId(context);
        // apply writes asynchronously, so the id is returned before the write reaches disk.
        sf.edit().putString(SF_NAME, devId).apply();
        return devId;
    }

    /**
     * 获取设备ID
     *
     * @param context 上下文
     * @return 设备id
     */
    public static final String getDevicesIdReplaceLine(Context context) {
        String devId = getDeviceId(context);
        // Removing the hyphens turns the 36-character UUID form into 32 characters.
        devId = devId.replaceAll("-", "");
        return devId;
    }

    public static String genDeviceId(Context context) {
        int sdkInt = Build.VERSION.SDK_INT;

        //获取serialnum
        String serialNum = getSerialNum(context);
        String devId = null;
        String androidId = getAndroidId(context);
        String imei = getImei(context);
        // The serial is used only on API 9 or later and only when it passes the checks; otherwise
        // the IMEI and then the Android ID, minus one excluded value, are tried in that order.
        if (sdkInt < 9 || !checkIdEffective(serialNum)) {
            if (checkIdEffective(imei)) {
                serialNum = imei;
            } else {
                if (checkIdEffective(androidId) && !androidId.contains("9774d56d682e549c")) {
                    serialNum = androidId;
                } else {
                    serialNum = null;
                }
            }
        }

        try {
            // nameUUIDFromBytes gives the same UUID for the same source string, so regenerating on
            // the same device yields the same id. When no source survived, serialNum is null, this
            // call throws, and devId stays null for the fallback below.
            devId = UUID.nameUUIDFromBytes(serialNum.getBytes("utf-8")).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (devId == null) {
            // On the getDeviceId path nothing is stored yet, so this creates a random uppercase
            // UUID and saves it under the same key.
            devId = getGenUUid(context);
        }

        return devId;
    }

    public static SharedPreferences getPrivateSf(Context context) {
        return context.getSharedPreferences(SF_ROOT_NAME, Context.MODE_PRIVATE);
    }

    public static String getGenUUid(Context context) {
        SharedPreferences privateSf = getPrivateSf(context);
        String data = privateSf.getString(SF_NAME, null);
        if (TextUtils.isEmpty(data)) {
            data = UUID.randomUUID().toString().toUpperCase();
            privateSf.edit().putString(SF_NAME, data).apply();
        }
        return data;
    }

    public static boolean checkIdEffective(String id) {
        if (TextUtils.isEmpty(id)) {
            return false;
        }
        if (id.length() < 5) {
            return false;
        }

        // The check ignores case, so "UNKNOWN" is rejected as well.
        if (id.toLowerCase().contains("unknown")) {
            return false;
        }

        // With accuracy 5 the threshold is 10/5 = 2, so the most frequent character must fill
        // fewer than half the positions.
        return sortResBool(id, 5);

    }

    private int numberOfContinuousAlphas(char[] chars) {
        // Returns the longest run of equal adjacent characters, or 0 when no run reaches 2:
        // "aabbb" gives 3 and "abc" gives 0.
        int maxNumOfContinuousAlphas = 0;
        int numOfContinuousAlphas = 1;
        for (int i = 0; i < chars.length; i++) {
            if (i + 1 < chars.length && chars[i] == chars[i + 1]) {
                numOfContinuousAlphas++;
            } else {
                if (numOfContinuousAlphas > maxNumOfContinuousAlphas
                        && numOfContinuousAlphas >= 2) {
                    maxNumOfContinuousAlphas = numOfContinuousAlphas;
                }
                numOfContinuousAlphas = 1;
            }
        }
        return maxNumOfContinuousAlphas;
    }

    /**
     * 获取IMEI
     *
     * @param context 上下文
     * @return id
     */
    public static String getImei(Context context) {
        String imei = null;
        try {
            TelephonyManager tm = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
            if (tm != null) {
                // Without phone-state permission this call throws a SecurityException, which the
                // catch turns into null.
                imei = tm.getDeviceId();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return imei;
    }


    /**
     * 获取安卓ID
     */
    public static String getAndroidId(Context context) {
        String aid = null;
        try {
            final String androidId = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            aid = androidId;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return aid;
    }

    /**
     * 获取wifi Mac 地址
     */
    @Deprecated
    public static String getWifiMac(Context context) {
        String macAddr = null;
        try {
            WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            if (wifi != null) {
                macAddr = wifi.getConnectionInfo().getMacAddress();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return macAddr;
    }

    @SuppressLint("HardwareIds")
    public static String getSerialNum(Context context) {
        String serial = null;
        try {
            // From API 26 Build.getSerial() is used, which can throw without permission; the catch
            // then leaves null.
            if (Build.VERSION.SDK_INT >= 26) {
                serial = Build.getSerial();
            } else {
                serial = Build.SERIAL;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return serial;
    }

    /**
     * 对字符串字符计数并排序
     *
     * @param imei
     * @param accuracy 精度
     * @return
     */
    public static boolean sortResBool(String imei, int accuracy) {
        Map<String, Integer> tree = new HashMap<>();
        if (TextUtils.isEmpty(imei)) {
            return false;
        }
        Integer max = 0;
        char[] tempChar = imei.toCharArray();
        for (int i = 0; i < tempChar.length; i++) {
            char chars = imei.charAt(i);
            String key = String.valueOf(chars);
            // Each distinct character is counted once, at its first occurrence, by scanning from
            // there to the end, which gives its total count.
            if (!tree.containsKey(key)) {
                Integer value = 0;
                for (int k = i; k < tempChar.length; k++) {
                    if (chars == tempChar[k]) {
                        value++;
                    }
                }
                if (max == 0) {
                    max = value;
                }
                if (max < value) {
                    max = value;
                }
                tree.put(key, value);
            }
        }
        // Example: "aaaaabcdef" has length 10 and max 5, and 10/5 = 2 is not above 2, so it fails;
        // "123456789012345" has max 2, and 7.5 > 2, so it passes.
        return ((float) tempChar.length / (float) max) > ((float) 10 / (float) accuracy);
    }

    /**
     * 对字符串字符计数并排序
     *
     * @param imei
     * @return
     */
    public static Map<String, Integer> sort(String imei) {
        Map<String, Integer> tree = new HashMap<>();
        if (TextUtils.isEmpty(imei)) {
            return tree;
        }

        char[] tempChar = imei.toCharArray();
        // Counts the same way as sortResBool but returns the count for each character instead of a
        // verdict; a null or empty input gives an empty map.
        for (int i = 0; i < tempChar.length; i++) {
            char chars = imei.charAt(i);
            String key = String.valueOf(chars);
            if (!tree.containsKey(key)) {
                Integer value = 0;
                for (int k = i; k < tempChar.length; k++) {
                    if (chars == tempChar[k]) {
                        value++;
                    }
                }
                tree.put(key, value);
            }
        }

        return tree;
    }

}

/*
 * Reads the app's distribution channel in two ways: through ChannelReaderUtil with a fallback of
 * "1", or from the name of an APK entry starting with "META-INF/kw_". The zip lookup splits that
 * name into channel id, sub-package id and package id. It caches the array in a static field, and
 * the three getters index that array, each with its own default.
 */
package com.normevo.sdk.tools.channel;

import android.content.Context;
import android.text.TextUtils;

import com.normevo.leon.channel.aiwan.helper.ChannelReaderUtil;

import java.io.IOException;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ChannelUtils {
    public static final String CHANNEL_DEF = "1";

    public static final String CHANNEL_PREFIX = "META-INF/kw_"; //apk渠道包的名字

    /**
     * Set only once a matching entry is found; a null result is not cached, so later calls scan
     * the APK again.
     */
    public static String[] mChannelInfo;//格式：channelId, subPackageId, packageId

    /**
     * Non-numeric ids such as "abc" fall back to 1.
     */
    public static int getChannelByVasDollyInt(Context context) {
        String channelId = getChannelByVasDolly(context);
        int result;
        try {
            result = Integer.parseInt(channelId);
        } catch (Exception e) {
            result = Integer.parseInt(CHANNEL_DEF);
        }
        return result;
    }

    public static String getChannelByVasDolly(Context context) {
        String channelId = ChannelReaderUtil.getChannel(context);
        // Treats both an empty result and the literal text "null" as missing.
        if (TextUtils.isEmpty(channelId) || channelId.equals("null"))
            channelId = CHANNEL_DEF;
        return channelId;
    }

    public static String[] getChannelByZipFileName(Context context) {
        if (mChannelInfo != null) {
            return mChannelInfo;
        }
        // sourceDir is the path of the installed base APK, opened here as a zip archive.
        String sourceDir = context.getApplicationInfo().sourceDir;
        String chsetStr = null;
        ZipFile zipfile = null;
        try {
            zipfile = new ZipFile(sourceDir);
            Enumeration<?> entries = zipfile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = (ZipEntry) entries.nextElement();
                String entryName = entry.getName();
                // Only the first matching entry in enumeration order is used.
                if (entryName.startsWith(CHANNEL_PREFIX)) {
                    chsetStr = entryName;
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (zipfile != null) {
                try {
                    zipfile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        if (chsetStr == null)
            return null;

        // Example: "META-INF/kw_12_3_45" splits into ["META-INF/kw","12","3","45"]; dropping index
        // 0 gives channel "12", sub-package "3", package "45".
        String[] strings = chsetStr.split("_");
        //channelId, sub_pack_id, pack_id
        if (strings.length >= 2) {
            mChannelInfo = Arrays.copyOfRange(strings, 1, strings.length);
        } else {
            mChannelInfo = new String[0];
        }
        return mChannelInfo;
    }

    public static String getChannel(Context context) {
        String[] channelInfo = getChannelByZipFileName(context);
        // Returns "DefaultChannel" when no entry was found or the name had no fields after the
        // prefix; the two id getters return "0" in the matching cases.
        if (channelInfo == null || channelInfo.length <= 0) {
            return "DefaultChannel";
        } else {
            return channelInfo[0];
        }
    }

    public static String getSubPackageId(Context context) {
        String[] channelInfo = getChannelByZipFileName(context);
        if (channelInfo == null || channelInfo.length <= 1) {
            return "0";
        } else {
            return channelInfo[1];
        }
    }

    //得到小包的package_id
    public static String getPackageId(Context context) {
        String[] channelInfo = ChannelUtils.getChannelByZipFileName(context);
        if (channelInfo == null || channelInfo.length <= 2) {
            return "0";
        } else {
            return channelInfo[2];
        }
    }
}

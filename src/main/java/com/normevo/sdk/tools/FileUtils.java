/*
 * Hashes a file's contents with MD5 by streaming them in 8 KB chunks, so a large file is never
 * held in memory whole; any failure is logged and returned as null.
 */
package com.normevo.sdk.tools;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

public class FileUtils {

    /**
     * @return 文件的 32 位小写 md5, 读取失败时为 null
     */
    public static String getFileMD5(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }
            // toHex turns the 16-byte digest into 32 hex characters.
            return StrUtils.toHex(digest.digest());
        } catch (Exception e) {
            AWLog.log(e);
            return null;
        }
    }
}

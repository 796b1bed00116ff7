/*
 * Null-safe emptiness and equality checks, plus MD5 digests written as lowercase hex by toHex,
 * which FileUtils also uses.
 */
package com.normevo.sdk.tools;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class StrUtils {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean equals(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * @return 32 位小写 md5
     */
    public static String md5Hash(String str) {
        try {
            // UTF-8 fixes which bytes are hashed; every JVM must provide MD5, so the catch is not
            // expected to run.
            return toHex(MessageDigest.getInstance("MD5").digest(str.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Example: byte 0xAB (-85) gives nibbles 0xA and 0xB and prints "ab"; the & 0xf masks
            // off the sign extension left by the shift.
            sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return sb.toString();
    }
}

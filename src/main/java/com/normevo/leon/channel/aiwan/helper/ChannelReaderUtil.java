/*
 * Finds the channel string stored inside the installed APK without unzipping it. getChannel opens
 * the package read-only and finds the zip end-of-central-directory record with findEocd. It then
 * tries readV2Channel on the signing block just before the central directory, and falls back to
 * readV1Channel on the zip comment only when that returns null. Every step reads raw little-endian
 * slices through read, and an IOException ends the lookup with null.
 */
package com.normevo.leon.channel.aiwan.helper;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;

/**
 * 读取写在安装包里的渠道号(VasDolly 方式):
 * V2 签名包写在 APK Signing Block 的 ID 为 CHANNEL_BLOCK_ID 的键值对里,
 * V1 签名包写在 zip 注释末尾(渠道内容 + 2字节长度 + V1_MAGIC)。
 * 没有渠道或读取失败时返回null。
 */
public class ChannelReaderUtil {

    public static final int CHANNEL_BLOCK_ID = 0x881155ff;
    public static final String V1_MAGIC = "ltlovezh";
    public static final String APK_SIG_BLOCK_MAGIC = "APK Sig Block 42";
    public static final int EOCD_MIN_SIZE = 22;
    public static final int EOCD_SIGNATURE = 0x06054b50;
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    public static String getChannel(Context context) {
        String sourceDir = context.getApplicationInfo().sourceDir;
        if (sourceDir == null || !new File(sourceDir).isFile()) {
            return null;
        }
        try (RandomAccessFile apk = new RandomAccessFile(sourceDir, "r")) {
            long eocdOffset = findEocd(apk);
            if (eocdOffset < 0) {
                return null;
            }
            String channel = readV2Channel(apk, eocdOffset);
            // A V2 channel wins when both forms are present.
            return channel != null ? channel : readV1Channel(apk, eocdOffset);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * End of central directory 记录的位置,注释最长 0xffff 字节
     */
    private static long findEocd(RandomAccessFile apk) throws IOException {
        long length = apk.length();
        if (length < EOCD_MIN_SIZE) {
            return -1;
        }
        // The comment is at most 65535 bytes and cannot exceed the file; for a 1000-byte file
        // maxComment is 978, so the tail covers the whole file.
        int maxComment = (int) Math.min(0xffff, length - EOCD_MIN_SIZE);
        ByteBuffer tail = read(apk, length - EOCD_MIN_SIZE - maxComment, EOCD_MIN_SIZE + maxComment);
        // Tries the record at the very end first; a candidate needs both the signature and a
        // stored comment length equal to its distance from the end, so a matching byte pattern
        // inside a comment is skipped unless the lengths agree.
        for (int comment = 0; comment <= maxComment; comment++) {
            int pos = maxComment - comment;
            if (tail.getInt(pos) == EOCD_SIGNATURE && (tail.getShort(pos + 20) & 0xffff) == comment) {
                return length - EOCD_MIN_SIZE - comment;
            }
        }
        return -1;
    }

    private static String readV2Channel(RandomAccessFile apk, long eocdOffset) throws IOException {
        // The central directory offset is the unsigned 32-bit value at EOCD byte 16; below 32
        // there is no room for a leading 8-byte size plus the 24-byte footer.
        long cdOffset = read(apk, eocdOffset + 16, 4).getInt() & 0xffffffffL;
        if (cdOffset < 32) {
            return null;
        }
        // 签名块末尾: size(8) + magic(16),紧挨着 central directory
        ByteBuffer footer = read(apk, cdOffset - 24, 24);
        if (!APK_SIG_BLOCK_MAGIC.equals(new String(footer.array(), 8, 16, UTF_8))) {
            return null;
        }
        long blockSize = footer.getLong(0);
        // The size field counts everything after the leading 8-byte size, footer included: with
        // cdOffset 5000 and blockSize 100, blockStart is 4892 and the pairs span 4900 to 4976,
        // where the footer begins.
        long blockStart = cdOffset - blockSize - 8;
        if (blockSize < 24 || blockStart < 0) {
            return null;
        }
        // 键值对区: 每项为 length(8) + id(4) + value(length-4)
        ByteBuffer pairs = read(apk, blockStart + 8, (int) (blockSize - 24));
        while (pairs.remaining() >= 12) {
            long pairLength = pairs.getLong();
            // pairLength covers the id and the value; a value under 4 or past the remaining bytes
            // marks a malformed block and ends with null.
            if (pairLength < 4 || pairLength > pairs.remaining()) {
                return null;
            }
            int id = pairs.getInt();
            int valueLength = (int) (pairLength - 4);
            if (id == CHANNEL_BLOCK_ID) {
                // pairs wraps a fresh array at offset 0, so its position is also the array index
                // of the value.
                return new String(pairs.array(), pairs.position(), valueLength, UTF_8);
            }
            // Skips the value to reach the next pair; the loop needs 12 bytes for a pair's length
            // and id.
            pairs.position(pairs.position() + valueLength);
        }
        return null;
    }

    private static String readV1Channel(RandomAccessFile apk, long eocdOffset) throws IOException {
        // The comment length is the unsigned 16-bit value at EOCD byte 20.
        int commentLength = read(apk, eocdOffset + 20, 2).getShort() & 0xffff;
        byte[] magic = V1_MAGIC.getBytes(UTF_8);
        if (commentLength < magic.length + 2) {
            return null;
        }
        ByteBuffer comment = read(apk, eocdOffset + EOCD_MIN_SIZE, commentLength);
        byte[] bytes = comment.array();
        if (!V1_MAGIC.equals(new String(bytes, commentLength - magic.length, magic.length, UTF_8))) {
            return null;
        }
        // With a 20-byte comment and an 8-byte magic, the magic fills bytes 12 to 19 and the
        // length bytes 10 to 11; a length of 10 gives channel bytes 0 to 9, while a length too
        // large makes channelStart negative and returns null.
        int channelLength = comment.getShort(commentLength - magic.length - 2) & 0xffff;
        int channelStart = commentLength - magic.length - 2 - channelLength;
        if (channelStart < 0) {
            return null;
        }
        return new String(bytes, channelStart, channelLength, UTF_8);
    }

    private static ByteBuffer read(RandomAccessFile apk, long offset, int size) throws IOException {
        byte[] bytes = new byte[size];
        apk.seek(offset);
        apk.readFully(bytes);
        // Zip and signing block fields are little-endian; readFully throws EOFException, an
        // IOException, when fewer bytes exist, and getChannel turns that into null.
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }
}

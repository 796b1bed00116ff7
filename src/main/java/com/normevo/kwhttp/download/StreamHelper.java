/*
 * Copies bytes from an input stream to an output stream through a buffer of the given size and
 * reports each chunk written to a SizeUpdater. It can stop after a byte limit or run to the end of
 * the stream; both versions flush the output but close neither stream.
 */
package com.normevo.kwhttp.download;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 流拷贝,每写入一段就通过 SizeUpdater 通知写入的字节数
 */
public class StreamHelper {

    /**
     * 最多拷贝 length 个字节,流提前结束时停止
     */
    public static void dumpStreamToStream(InputStream in, long length, OutputStream out, int bufSize,
                                          SizeUpdater updater) throws IOException {
        byte[] buffer = new byte[bufSize];
        long remain = length;
        while (remain > 0) {
            // Each read is capped by what remains, so the limit is never overshot: with length 10
            // and bufSize 4 the reads ask for 4, 4, then 2.
            int count = in.read(buffer, 0, (int) Math.min(bufSize, remain));
            if (count == -1) {
                break;
            }
            out.write(buffer, 0, count);
            remain -= count;
            // Called after each write with that chunk's size, so the running total of updates
            // equals the bytes copied; a length of zero or less copies nothing and only flushes.
            updater.updateSize(count);
        }
        out.flush();
    }

    /**
     * 拷贝到流结束
     */
    public static void dumpStreamToStream(InputStream in, OutputStream out, int bufSize,
                                          SizeUpdater updater) throws IOException {
        byte[] buffer = new byte[bufSize];
        int count;
        while ((count = in.read(buffer)) != -1) {
            out.write(buffer, 0, count);
            updater.updateSize(count);
        }
        out.flush();
    }

    public interface SizeUpdater {
        void updateSize(long append);
    }
}

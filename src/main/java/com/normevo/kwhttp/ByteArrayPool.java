/*
 * Reuses byte arrays. Two lists hold the same pooled buffers, one in return order for eviction and
 * one sorted by length for lookup, and both are changed together under the object's lock.
 * mCurrentSize is the total length of pooled buffers and never stays above mSizeLimit after a
 * return.
 */
package com.normevo.kwhttp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

/**
 * byte[] 缓存池:归还的 buffer 按大小保存,总大小超过 sizeLimit 时丢弃最久未用的。
 * getBuf 返回的 buffer 可能比请求的长度更长。
 */
public class ByteArrayPool {

    public static final Comparator<byte[]> BUF_COMPARATOR = new Comparator<byte[]>() {
        @Override
        public int compare(byte[] lhs, byte[] rhs) {
            return lhs.length - rhs.length;
        }
    };

    public final List<byte[]> mBuffersByLastUse = new LinkedList<>();
    public final List<byte[]> mBuffersBySize = new ArrayList<>(64);
    public final int mSizeLimit;
    public int mCurrentSize = 0;

    public ByteArrayPool(int sizeLimit) {
        mSizeLimit = sizeLimit;
    }

    /**
     * Returns the shortest pooled buffer at least len long, found by scanning the sorted list from
     * the front: with pooled lengths 512 and 4096, len 1000 gets the 4096 one. Otherwise it
     * returns a new array of exactly len, counted only once it is returned.
     */
    public synchronized byte[] getBuf(int len) {
        for (int i = 0; i < mBuffersBySize.size(); i++) {
            byte[] buf = mBuffersBySize.get(i);
            if (buf.length >= len) {
                mCurrentSize -= buf.length;
                mBuffersBySize.remove(i);
                mBuffersByLastUse.remove(buf);
                return buf;
            }
        }
        return new byte[len];
    }

    /**
     * null 和超过上限的 buffer 不会被缓存
     */
    public synchronized void returnBuf(byte[] buf) {
        if (buf == null || buf.length > mSizeLimit) {
            return;
        }
        mBuffersByLastUse.add(buf);
        // Insertion point that keeps mBuffersBySize sorted; a length not present comes back as
        // -(point)-1 and is decoded below.
        int pos = Collections.binarySearch(mBuffersBySize, buf, BUF_COMPARATOR);
        if (pos < 0) {
            pos = -pos - 1;
        }
        mBuffersBySize.add(pos, buf);
        mCurrentSize += buf.length;
        // Evicts the buffers returned longest ago until the total fits. With limit 1000, holding
        // 600 and returning 500 gives 1100, so the older 600 one is dropped, leaving 500.
        while (mCurrentSize > mSizeLimit) {
            byte[] oldest = mBuffersByLastUse.remove(0);
            mBuffersBySize.remove(oldest);
            mCurrentSize -= oldest.length;
        }
    }
}

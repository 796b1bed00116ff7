package com.normevo.kwhttp;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * A variation of {@link java.io.ByteArrayOutputStream} that uses a pool of byte[] buffers instead
 * of always allocating them fresh.
 */
public class PoolingByteArrayOutputStream extends ByteArrayOutputStream {

    /**
     * 缓冲池默认大小
     */
    public static final int DEFAULT_SIZE = 256;


    /**
     * byte内存池,用于byte[]的缓存池
     */
    public  final ByteArrayPool mPool;

    /**
     * Constructs a new {@code PoolingByteArrayOutputStream} with a default size of
     * {@link #DEFAULT_SIZE}. If more than {@code DEFAULT_SIZE} bytes are written to this instance,
     * the underlying {@code byte[]} will be expanded to the largest needed size.
     *
     * @param pool the {@link ByteArrayPool} this {@link PoolingByteArrayOutputStream} will use
     */
    public PoolingByteArrayOutputStream(final ByteArrayPool pool) {
        this(pool, DEFAULT_SIZE);
    }

    /**
     * Constructs a new {@code PoolingByteArrayOutputStream} present default size is {@code size}.
     * If more than {@code size} bytes are written to this instance,
     * the underlying {@code byte[]} will be expanded to the largest needed size.
     *
     * @param pool                the {@link ByteArrayPool} this {@link PoolingByteArrayOutputStream} will use
     * @param size                the initial size for the underlying {@code byte[]}.
     *                            Sizes below {@link #DEFAULT_SIZE} use {@link #DEFAULT_SIZE}.
     */
    public PoolingByteArrayOutputStream(final ByteArrayPool pool, int size) {
        this.mPool = pool;
        // The initial buffer is at least DEFAULT_SIZE. For example, a size of 100 requests 256
        // bytes from the pool.
        buf = pool.getBuf(Math.max(size, DEFAULT_SIZE));
    }

    @Override
    public void close() throws IOException {
        // The buffer goes back to the pool and the field is cleared, so the stream must not be
        // written after close.
        mPool.returnBuf(buf);
        buf = null;
        super.close();
    }

    @Override
    public void finalize() {
        // Returns the buffer to the pool when the stream is collected without being closed.
        mPool.returnBuf(buf);
    }

    /**
     * Ensures there is enough space in the buffer for the given number of additional bytes.
     */
    private void expand(int i) {
        /* Can the buffer handle @i more bytes, if not expand it */
        if (count + i <= buf.length) {
            return;
        }

        // Asks for twice the size needed, to make later growth rarer. With count 300 and a
        // 100-byte write, 800 bytes are requested. The old bytes are copied, then the old buffer
        // goes back to the pool.
        byte[] newbuf = mPool.getBuf((count + i) * 2);
        System.arraycopy(buf, 0, newbuf, 0, count);
        mPool.returnBuf(buf);
        buf = newbuf;
    }

    @Override
    public synchronized void write(byte[] buffer, int offset, int len) {
        // Growing first ensures the superclass write never allocates a buffer outside the pool.
        expand(len);
        super.write(buffer, offset, len);
    }

    @Override
    public synchronized void write(int oneByte) {
        expand(1);
        super.write(oneByte);
    }
}

/*
 * Sends a request through an IHttpConnection and turns the HTTP status into a response or an
 * exception, retrying some failures. Ordinary requests have the whole body read into a byte array
 * with pooled buffers and get a BasicResponse on 2xx. Downloads get a DownloadConnectionHandler
 * when the connection is an HttpConnection and get a DownloadResponse whose File is built from the
 * request's path. Both loops share mCurRetryCount and attemptRetry, and the counter is an instance
 * field reset at the start of each performRequest.
 */
package com.normevo.kwhttp;

import android.util.Log;

import com.normevo.kwhttp.download.DownloadConnectionHandler;
import com.normevo.kwhttp.download.DownloadRequest;
import com.normevo.kwhttp.download.DownloadResponse;
import com.normevo.kwhttp.error.AwRequestException;
import com.normevo.kwhttp.error.ClientErrorException;
import com.normevo.kwhttp.error.ServerErrorException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;

public class BasicConnection implements IBasicConnection {

    public int mCurRetryCount;
    public static final int DEFAULT_POOL_SIZE = 4096;
    /**
     * With 3, the first two retryable failures loop again and the third throws, so a request gets
     * at most 3 attempts.
     */
    public int mMaxRetryCount = 3;
    /**
     * This flag is false unless set, so 5xx responses fail at once by default.
     */
    public boolean mIsShouldRetryServerErrors;
    public final ByteArrayPool mPool;
    public IHttpConnection mHttpConnection;

    public BasicConnection(IHttpConnection httpConnection, ByteArrayPool pool) {
        this.mHttpConnection = httpConnection;
        if (pool == null) {
            // With no pool supplied, a new pool of DEFAULT_POOL_SIZE (4096) is created.
            this.mPool = new ByteArrayPool(DEFAULT_POOL_SIZE);
        } else {
            this.mPool = pool;
        }
    }

    public BasicConnection(IHttpConnection httpConnection) {
        this(httpConnection, null);
    }

    @Override
    public BasicResponse performRequest(Request request) throws AwRequestException {
        mCurRetryCount = 0;

        while (true) {
            try {

                HttpResponse httpResponse = mHttpConnection.performRequest(request);

                int statusCode = httpResponse.getStatusCode();

                InputStream is = httpResponse.getContent();
                byte[] responseBodyContent;
                // The body is read before the status is checked, so exceptions for error statuses
                // still carry the body.
                if (is != null) {
                    responseBodyContent = inputStreamToBytes(is, httpResponse.getContentLength());
                } else {
                    responseBodyContent = new byte[0];
                }

                // 401 and 403 are retried rather than failing at once. The last response is
                // attached to the exception when retries run out.
                if (statusCode == 401 || statusCode == 403) {
                    attemptRetry(new BasicResponse(statusCode, httpResponse.getHeaders(), responseBodyContent));
                } else if (statusCode >= 400 && statusCode <= 499) {
                    throw new ClientErrorException("资源异常", new BasicResponse(statusCode, httpResponse.getHeaders(), responseBodyContent));
                } else if (statusCode >= 500 && statusCode <= 599) {
                    if (isShouldRetryServerErrors()) {
                        attemptRetry(new BasicResponse(statusCode, httpResponse.getHeaders(), responseBodyContent));
                    } else {
                        throw new ServerErrorException("服务器异常", new BasicResponse(statusCode, httpResponse.getHeaders(), responseBodyContent));
                    }
                } else if (statusCode >= 200 && statusCode <= 299) {
                    return new BasicResponse(statusCode, httpResponse.getHeaders(), responseBodyContent);
                } else {
                    // Statuses outside 200–599 that the branches above skip, such as 1xx and 3xx,
                    // are reported as server errors.
                    throw new ServerErrorException("服务器异常", new BasicResponse(statusCode, httpResponse.getHeaders(), responseBodyContent));
                }
            } catch (IOException e) {
                e.printStackTrace();
                // Only socket timeouts are retried, and when retries run out the exception carries
                // no response. Any other IOException is wrapped and thrown at once.
                if (e instanceof SocketTimeoutException) {
                    attemptRetry(null);
                } else {
                    throw new ServerErrorException("请求网络超时", null, e);
                }
            }
        }
    }

    @Override
    public DownloadResponse performRequest(DownloadRequest request) throws AwRequestException {
        mCurRetryCount = 0;
        // The download handler is set only on HttpConnection. Other IHttpConnection
        // implementations are used as they are.
        if (mHttpConnection instanceof HttpConnection) {
            ((HttpConnection) mHttpConnection).setConnectionHandler(new DownloadConnectionHandler());
        }

        while (true) {
            try {
                // Only the status is used here, and no body is read into memory.
                int statusCode = mHttpConnection.performRequest(request).getStatusCode();

                if (statusCode == 401 || statusCode == 403) {
                    attemptRetry(null);
                } else if (statusCode >= 400 && statusCode <= 499) {
                    throw new ClientErrorException("资源异常", null);
                } else if (statusCode >= 500 && statusCode <= 599) {
                    if (isShouldRetryServerErrors()) {
                        attemptRetry(null);
                    } else {
                        throw new ServerErrorException("服务器异常", null);
                    }
                } else if (statusCode >= 200 && statusCode <= 299) {
                    return new DownloadResponse(statusCode, "success", new File(request.getFilePath()), null);
                } else {
                    throw new ServerErrorException("服务器异常", null);
                }
            } catch (IOException e) {
                if (e instanceof SocketTimeoutException) {
                    attemptRetry(null);
                } else {
                    throw new ServerErrorException("请求网络超时", null, e);
                }
            }

        }
    }

    private void attemptRetry(BasicResponse basicResponse) throws ServerErrorException {
        // The count is raised before the compare, so with max 3 the third call throws.
        mCurRetryCount++;
        if (mCurRetryCount >= mMaxRetryCount) {
            throw new ServerErrorException("服务器异常", basicResponse);
        }
    }

    /**
     * Reads the contents of the InputStream into a byte[].
     */
    private byte[] inputStreamToBytes(InputStream in, int contentLength) throws IOException, ServerErrorException {
        // The output stream is sized from the reported content length, and the input is copied in
        // 1024-byte chunks from a pooled buffer.
        PoolingByteArrayOutputStream bytes =
                new PoolingByteArrayOutputStream(mPool, contentLength);
        byte[] buffer = null;
        try {
            if (in == null) {
                throw new ServerErrorException("服务器异常");
            }
            buffer = mPool.getBuf(1024);
            int count;
            while ((count = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, count);
            }
            return bytes.toByteArray();
        } finally {
            // The finally block closes the input, returns the pooled buffer and closes the output
            // even when reading fails, and a close error on the input is only logged.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    Log.v("BasicConnection", "Error occurred when closing InputStream");
                }
            }
            mPool.returnBuf(buffer);
            bytes.close();
        }

    }

    public boolean isShouldRetryServerErrors() {
        return mIsShouldRetryServerErrors;
    }

    public void setIsShouldRetryServerErrors(boolean isShouldRetryServerErrors) {
        this.mIsShouldRetryServerErrors = isShouldRetryServerErrors;
    }
}

/*
 * Writes an HTTP response body to disk through a temporary file. prepareContent runs before the
 * connection connects. It checks the existing files and either deletes them, fails, or asks for
 * only the missing bytes by adding a Range header. handleContent then reads the response: a 200
 * starts the file from zero, while a 206 appends to it. It picks a decoder from the content
 * encoding, copies the data while reporting progress, renames the temporary file to the target
 * name and reports completion. The file fields and size counters are set in prepareContent and
 * used in handleContent, so the two calls must run in that order on the same instance.
 */
package com.normevo.kwhttp.download;

import com.normevo.kwhttp.IConnectionHandler;
import com.normevo.kwhttp.Request;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.Locale;
import java.util.zip.GZIPInputStream;

/**
 * 处理下载请求的连接，并把返回内容写入文件
 */
public class DownloadConnectionHandler implements IConnectionHandler {
    public static final String GZIP = "Gzip";
    public static final String DEFLATE = "Deflate";
    public static final String COMPRESS = "Compress";
    public static final String BYTES_SPACE = "bytes=";
    /**
     * This header name is used for the range request in prepareContent.
     */
    public static final String CONTENT_RANGE = "Range";

    /**
     * Stays -1 when no total is known, for example when a 206 carries an unparsable Content-Range
     * or a 200 has no Content-Length.
     */
    public long totalFileSize = -1; // 下载文件总大小
    /**
     * Starts at the temporary file's length when resuming, so progress after a resume includes the
     * bytes already on disk.
     */
    public long currentFileSize;

    public File targetFile;
    public File targetIncompleteFile;

    /**
     * Kept as fields so the finally block in handleContent can close whichever stream was opened.
     */
    public FileOutputStream fos = null;
    public InputStream ins = null;

    public void prepareContent(Request request, HttpURLConnection conn) throws IOException {
        if (!(request instanceof DownloadRequest)) {
            return;
        }
        DownloadRequest downloadRequest = (DownloadRequest) request;
        // The temporary path is the target path plus the suffix, e.g. "/data/a.apk" + ".tmp" gives
        // "/data/a.apk.tmp".
        targetFile = new File(downloadRequest.getFilePath());
        targetIncompleteFile = new File(downloadRequest.getFilePath() + downloadRequest.getImCompleteFileSuffix());

        /**
         * 如果想要的文件存在就要判断是从头开始下载还是直接完成该请求
         */
        if (targetFile.exists()) {
            // isNeedResume为true时删除该文件重新下载
            if (downloadRequest.isNeedResume()) {
                // With isNeedResume true the existing target is removed and the whole file is
                // fetched again.
                targetFile.delete();
            } else {
                // The path exists but is not a regular file, e.g. it is a directory.
                if (!targetFile.isFile()) {
                    throw new IOException("文件无法创建");
                }
                // If the server reports a length and the existing file is at least that long, an
                // exception is thrown instead of downloading again. The length is asked by a HEAD
                // of its own, as conn takes no Range header once it has connected.
                HttpURLConnection head = (HttpURLConnection) conn.getURL().openConnection();
                head.setRequestMethod("HEAD");
                long entityLength = head.getContentLength();
                head.disconnect();
                // Example: the server reports 5000 and the file holds 5000 bytes, so the method
                // throws; a 3000-byte file is renamed instead and the rest is fetched.
                if (entityLength != -1 && targetFile.length() >= entityLength) {
                    throw new IOException("file已经存在");
                }
                //否则就把目标文件改名成临时文件名，继续下载
                targetFile.renameTo(targetIncompleteFile);
            }
        }

        /**
         * 下面这个就是以上的需求可能性都不符合，那就按下载时的需求来继续下载
         */
        if (targetIncompleteFile.exists()) {
            // A directory at the temporary path cannot be appended to, so the method fails early.
            if (!targetIncompleteFile.isFile()) {
                throw new IOException("缓存文件无法创建");
            }
            if (downloadRequest.isNeedResume()) {
                // isNeedResume true discards partial data, so no Range header is sent and the
                // download starts from zero.
                targetIncompleteFile.delete();
            } else {
                currentFileSize = targetIncompleteFile.length();
                // Example: 1000 bytes on disk gives "Range: bytes=1000-". This must be set before
                // the connection connects.
                conn.setRequestProperty(CONTENT_RANGE, BYTES_SPACE + currentFileSize + "-");
            }
        }
    }

    public void handleContent(final Request request, HttpURLConnection conn) throws IOException {
        if (!(request instanceof DownloadRequest)) {
            return;
        }
        final DownloadRequest downloadRequest = (DownloadRequest) request;

        // Getting the input stream makes the connection connect, so no request header can be
        // changed after this point.
        InputStream ins = conn.getInputStream();
        int httpCode = conn.getResponseCode();
        String contentEncoding = conn.getContentEncoding();
        long length = conn.getContentLength();
        // A 200 means the server sent the whole body. The file is opened below without append, so
        // any partial data is overwritten.
        if (httpCode == HttpURLConnection.HTTP_OK) {
            // 返回码200，认为是没有断点续传功能
            totalFileSize = length;
            currentFileSize = 0;
        } else if (httpCode == HttpURLConnection.HTTP_PARTIAL) {
            // 返回码206，从Range头解析文件总大小
            String content = conn.getHeaderField("Content-Range");
            // Example: "bytes 1000-4999/5000" gives 5000. currentFileSize keeps the on-disk length
            // set in prepareContent.
            totalFileSize = parseLengthInContentRange(content);
        } else {
            // Any other status, such as 416, fails before the temporary file is opened.
            throw new IOException("E1");
        }
        // Opened in append mode for a 206 response so bytes from a range request land after those
        // already on disk.
        fos = new FileOutputStream(targetIncompleteFile, httpCode == HttpURLConnection.HTTP_PARTIAL);

        // The stream may already be decoding, in which case it is used as is rather than wrapped a
        // second time.
        if (ins instanceof GZIPInputStream || ins.getClass().getName().equals("java.util.zip.DeflaterInputStream")) {
            this.ins = ins;
        } else {
            if (contentEncoding != null) {
                contentEncoding = contentEncoding.trim().toLowerCase(Locale.ENGLISH);
                if (contentEncoding.equalsIgnoreCase(GZIP)) {
                    this.ins = new GZIPInputStream(ins);
                } else if (contentEncoding.equalsIgnoreCase(DEFLATE)) {
                    // InflaterInputStream is built through reflection, and any failure in that
                    // lookup is reported as IOException "E2".
                    try {
                        Class<?> paramTypes[] = {InputStream.class};
                        Class<?> dis = Class.forName("java.util.zip.InflaterInputStream");
                        java.lang.reflect.Constructor<?> con = dis.getConstructor(paramTypes);
                        Object argList[] = {ins};
                        this.ins = (InputStream) con.newInstance(argList);
                    } catch (Exception ex) {
                        throw new IOException("E2");
                    }
                } else if (contentEncoding.equalsIgnoreCase(COMPRESS)) {
                    // Encodings other than gzip, deflate and compress leave this.ins null, so the
                    // raw stream is copied unchanged.
                    throw new IOException("E3");
                }
            }
        }

        // With a known length and no decoder, exactly the reported length is copied. Otherwise the
        // copy runs until the stream ends.
        try {
            // A decoded stream is copied to its end, because Content-Length counts the encoded
            // bytes, not the decoded output.
            if (length >= 0 && this.ins == null) {
                // Stored in the field so the finally block closes the raw stream too.
                this.ins = ins;
                StreamHelper.dumpStreamToStream(ins, length, fos, 4096, new StreamHelper.SizeUpdater() {
                    @Override
                    public void updateSize(long append) {
                        // Each chunk's byte count is added to the running total, and onProgress
                        // then posts the new totals to the listener.
                        currentFileSize += append;
                        downloadRequest.onProgress(totalFileSize, currentFileSize);
                    }
                });
            } else {
                if (this.ins == null) {
                    this.ins = ins;
                }
                StreamHelper.dumpStreamToStream(this.ins, fos, 4096, new StreamHelper.SizeUpdater() {
                    @Override
                    public void updateSize(long append) {
                        currentFileSize += append;
                        downloadRequest.onProgress(totalFileSize, currentFileSize);
                    }
                });
            }

            // 临时文件改名为要下载的文件名
            targetIncompleteFile.renameTo(targetFile);

            downloadRequest.onCompleted(new DownloadResponse(httpCode, "success", targetFile, null));
        } finally {
            // Close failures are ignored, so any exception from the try block still reaches the
            // caller.
            if (fos != null) {
                try {
                    fos.close();
                    fos = null;
                } catch (Exception ex) {
                }
            }

            if (this.ins != null) {
                try {
                    this.ins.close();
                    this.ins = null;
                } catch (Exception ex) {
                }
            }
        }

    }

    /**
     * Returns the total after the slash in a Content-Range value. It returns -1 for null, a
     * missing "bytes" prefix, no slash, a trailing slash, an empty total, or a non-numeric total
     * such as "*". Example: " Bytes 0-99/100 " is trimmed and lowercased, and gives 100.
     */
    public static long parseLengthInContentRange(String contentRange) {
        if (contentRange == null) {
            return -1;
        }
        // A response's Content-Range reads "bytes 1000-4999/5000"; only the request's Range has "bytes=".
        String preFix = "bytes";
        contentRange = contentRange.trim().toLowerCase(Locale.ENGLISH);
        if (!contentRange.startsWith(preFix)) {
            return -1;
        }
        int pos = contentRange.indexOf("/");
        if (pos < 0 || pos == contentRange.length() - 1) {
            return -1;
        }
        String str = contentRange.substring(pos + 1).trim();
        if (str.length() == 0) {
            return -1;
        }
        long result;
        try {
            result = Long.parseLong(str);
        } catch (Exception ex) {
            return -1;
        }
        return result;
    }
}

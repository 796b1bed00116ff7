/*
 * Holds static helpers for writing request bodies and checking connectivity. addBodyParams writes
 * a multipart/form-data body: all text fields as one block, then each non-empty file part, then
 * the closing boundary through finishWrite, which flushes and closes the stream. addPutParams
 * writes raw file bytes back to back and also closes the stream. checkNetwork and getCurrentAPN
 * read the ConnectivityManager through the context of the shared AwHttpClient, so they depend on
 * AwHttpClient.init having run.
 */
package com.normevo.kwhttp;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;

public class AwHttpUtils {

    public static final String TAG = "AwHttpUtils";
    /**
     * Network types are checked in this order, and the first one found connected or connecting
     * decides the result.
     */
    public static final int[] NETWORKS_TO_CHECK = new int[]{
            ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI,
            ConnectivityManager.TYPE_WIMAX};
    /**
     * Multipart headers and part endings use CRLF line breaks.
     */
    public static final String END = "\r\n";

    /**
     * Entries with null data are skipped, and the rest are written with no separators between
     * them. The stream is flushed and closed even when nothing was written.
     */
    public static void addPutParams(Map<String, FilePair> params, OutputStream out) throws IOException {

        for (Map.Entry<String, FilePair> entry : params.entrySet()) {
            FilePair file = entry.getValue();
            if (file.mBinaryData == null) {
                continue;
            }
            out.write(file.mBinaryData);
        }
        out.flush();
        out.close();
    }

    /**
     * Joins each parameter as name=value and returns the pairs separated by the & character
     * (e.g., a=1&b=two). Names and values are not encoded.
     *
     * @param params the key-value pairs to append to the string.
     */
    public static String convertParamsToString(Map<String, String> params) {
        if (params == null) {
            return "";
        }

        // Example: {a=1, b=two} builds "a=1&b=two&", then the trailing "&" is removed. Pair order
        // follows the map's iteration order.
        StringBuilder encodedParams = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            encodedParams.append(entry.getKey());
            encodedParams.append('=');
            encodedParams.append(entry.getValue());
            encodedParams.append('&');
        }
        // This guard keeps an empty map from calling deleteCharAt(-1), so it yields "".
        if (encodedParams.length() != 0) {
            encodedParams.deleteCharAt(encodedParams.length() - 1);
        }
        return encodedParams.toString();
    }

    /*
     *参数写入
     */
    public static void addBodyParams(Map<String, ?> params, Map<String, FilePair> fileParams, OutputStream baos, String boundary) throws IOException {
        // isWrite records whether any part went out, so an empty form writes no closing boundary
        // and leaves the stream open.
        boolean isWrite = false;
        StringBuilder sb = new StringBuilder();
        /**
         * 填写post请求正文部分的键值对参数
         */
        if (params != null && params.size() > 0) {
            for (String key : params.keySet()) {
                // Null values are skipped, and all other values are written through
                // String.valueOf.
                if (params.get(key) != null) {
                    addFormField(sb, key, String.valueOf(params.get(key)), boundary);
                }
            }

        }
        if (sb.length() > 0) {
            isWrite = true;
            // The wrapper writes through to the same underlying stream, and the file parts and
            // closing boundary below are written through it.
            DataOutputStream dos = new DataOutputStream(baos);
            dos.write(sb.toString().getBytes());
            baos = dos;
        }

        /**
         * 填写post文件参数
         */
        if (fileParams != null && fileParams.size() > 0) {
            byte[] fileData;
            FilePair file;
            for (String key : fileParams.keySet()) {
                file = fileParams.get(key);
                fileData = file.mBinaryData;
                // Null or zero-length file data is skipped, so such a file adds no part.
                if (fileData != null && fileData.length >= 1) {
                    isWrite = true;
                    addFilePart(key, file.mFileName, fileData, boundary, baos);
                }
            }
        }
        if (isWrite) {
            finishWrite(baos, boundary);
        }
    }

    /**
     * Example with boundary B, name "a" and value "1": "--B\r\nContent-Disposition: form-data;
     * name=\"a\"\r\nContent-Type: text/plain; charset=UTF-8\r\n\r\n1\r\n".
     */
    public static void addFormField(StringBuilder sb, String name, String value, String boundary) {
        sb.append("--").append(boundary).append(END);
        sb.append("Content-Disposition: form-data; name=\"").append(name).append("\"").append(END);
        sb.append("Content-Type: text/plain; charset=").append("UTF-8").append(END);
        sb.append(END);
        sb.append(value).append(END);

    }

    /**
     * Writes the part headers, a blank line, the raw bytes, then CRLF, so the next boundary starts
     * on a fresh line.
     */
    public static void addFilePart(String key, String fileName, byte[] value, String boundary, OutputStream baos) throws IOException {
        StringBuilder sb = new StringBuilder();
        sb.append("--").append(boundary).append(END);
        sb.append("Content-Disposition: form-data; name=\"" + key + "\"; filename=\"" + fileName + "\"").append(END);
        sb.append("Content-Type: application/octet-stream").append(END);
        sb.append("Content-Transfer-Encoding: binary").append(END);
        sb.append(END);

        baos.write(sb.toString().getBytes());
        baos.write(value);
        baos.write(END.getBytes());
    }


    /**
     * 表单数据写入完毕: every part already ends in CRLF, so the closing boundary follows at once
     */
    public static void finishWrite(OutputStream os, String boundary) throws IOException {
        // With boundary B this writes "--B--\r\n", which marks the end of the body.
        os.write(("--" + boundary + "--").getBytes());
        os.write(END.getBytes());
        os.flush();
        os.close();
    }


    /**
     * 检测是否存在连接成功的网络
     *
     * @return 存在网络返回true
     */
    public static boolean checkNetwork() {
        // Returns true on the first checked type that is CONNECTED or CONNECTING. A missing
        // context, or any other Throwable, is caught and gives false. A null manager is logged,
        // and the call that follows throws, which also ends in false.
        boolean inNet = false;
        ConnectivityManager cm;
        try {
            cm = (ConnectivityManager) AwHttpClient.newInstance().getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm == null) {
                AwHttpLog.d(TAG, "checkNetwork cm == null");
            }
            for (int networkType : NETWORKS_TO_CHECK) {
                if (cm.getNetworkInfo(networkType) == null) {
                    AwHttpLog.d(TAG, "checkNetwork #id = " + networkType + " #net == null");
                } else if (cm.getNetworkInfo(networkType).getState() == NetworkInfo.State.CONNECTED
                        || cm.getNetworkInfo(networkType).getState() == NetworkInfo.State.CONNECTING) {
                    return true;
                }
            }
        } catch (Throwable t) {
            AwHttpLog.d(TAG, "checkNetwork Throwable:" + t.getMessage());
            return inNet;
        }
        return inNet;
    }

    /**
     * 获得当前apn
     *
     * @return 当前apn
     */
    public static String getCurrentAPN() {
        // Returns "" when there is no context or no active network. Otherwise it returns
        // getExtraInfo's value as it is. Any Throwable leaves "".
        String apn = "";
        try {
            if (AwHttpClient.newInstance().getContext() == null) {
                return apn;
            }
            ConnectivityManager cm = (ConnectivityManager) AwHttpClient.newInstance().getContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm.getActiveNetworkInfo();
            if (info == null) {
                return apn;
            }
            apn = info.getExtraInfo();
        } catch (Throwable ignored) {

        }
        return apn;
    }
}

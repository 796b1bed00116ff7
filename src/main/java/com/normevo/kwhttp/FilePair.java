/*
 * One file for a multipart upload: the name sent with the part and the bytes to send.
 */
package com.normevo.kwhttp;

/**
 * 上传文件:文件名及文件内容
 */
public class FilePair {
    public String mFileName;
    public byte[] mBinaryData;

    public FilePair(String fileName, byte[] data) {
        mFileName = fileName;
        mBinaryData = data;
    }
}

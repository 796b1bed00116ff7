package com.normevo.sdk.data;

/**
 * 上传文件的结果, uri is the server path of the file.
 */
public class UploadResult {
    public String uri;

    public String getUri() {
        return uri;
    }
}

/*
 * Specialises the common response for downloads, forwarding status, message, file and error and
 * passing null for the remaining slot.
 */
package com.normevo.kwhttp.download;

import com.normevo.kwhttp.CommonResponse;
import com.normevo.kwhttp.error.AwRequestException;

import java.io.File;

/**
 * 下载结果:result 为下载完成的文件,失败时为null且 error 有值
 */
public class DownloadResponse extends CommonResponse<File> {

    public DownloadResponse(int status, String msg, File result, AwRequestException error) {
        super(status, msg, result, null, error);
    }
}

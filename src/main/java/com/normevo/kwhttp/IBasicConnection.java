/*
 * Runs requests: one overload for ordinary requests that returns a BasicResponse and one for
 * downloads that returns a DownloadResponse; both signal failure with AwRequestException.
 */
package com.normevo.kwhttp;

import com.normevo.kwhttp.download.DownloadRequest;
import com.normevo.kwhttp.download.DownloadResponse;
import com.normevo.kwhttp.error.AwRequestException;

public interface IBasicConnection {
    BasicResponse performRequest(Request request) throws AwRequestException;

    DownloadResponse performRequest(DownloadRequest request) throws AwRequestException;
}

/*
 * Performs one Request and returns the raw HttpResponse, throwing IOException or
 * AwRequestException.
 */
package com.normevo.kwhttp;

import com.normevo.kwhttp.error.AwRequestException;

import java.io.IOException;

public interface IHttpConnection {
    HttpResponse performRequest(Request<?> request) throws IOException, AwRequestException;
}

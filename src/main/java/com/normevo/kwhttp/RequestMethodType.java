/*
 * HTTP verbs a request may use; HappyHttp sends GET fields as query parameters and sends a body
 * with the others.
 */
package com.normevo.kwhttp;

/**
 * HTTP请求方式,name() 即为请求动词
 */
public enum RequestMethodType {
    GET,
    POST,
    PUT
}

/*
 * States a request passes through; RequestQueue.cancelAll sets Canceled on the requests it
 * matches.
 */
package com.normevo.kwhttp;

/**
 * 请求的状态
 */
public enum RequestStatus {
    Started,
    Finished,
    Error,
    Canceled
}

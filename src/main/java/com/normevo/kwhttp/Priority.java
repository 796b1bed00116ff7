package com.normevo.kwhttp;

/**
 * 请求优先级,ordinal 越大越先执行(见 Request.compareTo)
 */
public enum Priority {
    LOW,
    NORMAL,
    HIGH,
    IMMEDIATE
}

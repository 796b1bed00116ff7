package com.normevo.sdk.statistics;

/**
 * Common base of the uploaded events.
 */
public class BaseEvent {
}

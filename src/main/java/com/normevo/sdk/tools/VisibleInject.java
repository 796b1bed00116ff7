package com.normevo.sdk.tools;

/**
 * Called by the base screens after initView. The SDK declares nothing for it to inject, so it
 * leaves the host as it is.
 */
public class VisibleInject {

    public static void injectVisible(Object host) {
    }
}

package com.normevo.sdk.tools;

import android.app.Application;

/**
 * The process Application, read by SDK code that has no Context at hand. It sets itself from the
 * running ActivityThread, so it needs no init call.
 */
public class AppContext {

    public static Application INSTANCE = currentApplication();

    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException("no current application", e);
        }
    }
}

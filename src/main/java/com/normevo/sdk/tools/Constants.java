/*
 * Builds the avatar cache path once, from the app cache directory, when the class loads.
 */
package com.normevo.sdk.tools;

public class Constants {

    /**
     * 头像缓存目录
     */
    public static final String AVATAR_PATH = AppContext.INSTANCE.getCacheDir() + "/avatar/";
}

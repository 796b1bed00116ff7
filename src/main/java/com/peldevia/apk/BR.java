package com.peldevia.apk;

/**
 * Ids of the bindable properties of this package (ApkExtendInfo, DownloadProgress), equal to the
 * app's com.normevo.funbox.BR ids of the same names, which the app's bindings filter on.
 */
public class BR {
  public static final int _all = 0;

  public static final int apkState = 1;

  public static final int downloadProgress = 4;

  public static final int downloaded = 5;

  public static final int downloadedBytesPerSecond = 6;

  public static final int downloadingState = 7;

  public static final int etaInMilliSeconds = 8;

  public static final int infoSource = 9;

  public static final int total = 18;
}

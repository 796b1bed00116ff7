/*
 * Integer ids for data-binding variables, one per variable name, numbered in alphabetical order
 * from 0 to 21.
 */
package com.normevo.funbox;

/**
 * Binding variable ids of the app: the ids the binding classes and com.normevo.box.DataBinderMapperImpl use.
 */
public class BR {
  /**
   * Id 0 is the data-binding value that signals a change to every bound variable at once.
   */
  public static final int _all = 0;

  public static final int apkState = 1;

  public static final int clickListener = 2;

  public static final int component = 3;

  public static final int downloadProgress = 4;

  public static final int downloaded = 5;

  public static final int downloadedBytesPerSecond = 6;

  public static final int downloadingState = 7;

  public static final int etaInMilliSeconds = 8;

  public static final int infoSource = 9;

  public static final int list = 10;

  public static final int loadMoreState = 11;

  public static final int onClickListener = 12;

  public static final int onFocusChangeListener = 13;

  public static final int onKeyListener = 14;

  public static final int position = 15;

  public static final int selectTag = 16;

  public static final int subViewClick = 17;

  public static final int total = 18;

  public static final int viewModel = 19;

  public static final int volume = 20;

  public static final int volumeSwitcher = 21;
}

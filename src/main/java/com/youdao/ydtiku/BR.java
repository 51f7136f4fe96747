package com.youdao.ydtiku;

/**
 * Data binding property ids of the question-bank module, in the order its mapper's BR lookup names
 * them; _all at 0.
 */
public class BR {
  public static final int _all = 0;

  public static final int typeProgress = 1;

  public static final int hasLines = 2;

  public static final int linesGuideShow = 3;

  public static final int isLive = 4;

  public static final int controllerVisible = 5;

  public static final int hasKeys = 6;

  public static final int land = 7;

  public static final int isFullScreenShow = 8;

  public static final int isShowSpeed = 9;

  public static final int fragment = 10;

  public static final int commentInput = 11;

  public static final int model = 12;
}

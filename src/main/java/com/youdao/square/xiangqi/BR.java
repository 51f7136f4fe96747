/*
 * The ids run consecutively from 0 to 33, 34 in all, with _all first and the rest in ASCII order
 * of name; each value must stay unique, or two variables become indistinguishable.
 */
package com.youdao.square.xiangqi;

/**
 * Ids for data binding variables in this module. Generated bindings call setVariable with these
 * numbers, so renumbering one requires regenerating every binding that uses it.
 */
public class BR {
  /**
   * _all stands for every variable at once, the id data binding uses when all properties of an
   * observable change together.
   */
  public static final int _all = 0;

  public static final int answer = 1;

  public static final int attachPlayerfragment = 2;

  public static final int chatRoomFragment = 3;

  public static final int choice = 4;

  public static final int commentInput = 5;

  public static final int controllerVisible = 6;

  public static final int correction = 7;

  public static final int course = 8;

  public static final int courseKey = 9;

  public static final int fragment = 10;

  public static final int grid = 11;

  public static final int hasKeys = 12;

  public static final int hasLines = 13;

  public static final int info = 14;

  public static final int isAnswerOpened = 15;

  public static final int isDownloading = 16;

  public static final int isFullScreenShow = 17;

  public static final int isLive = 18;

  public static final int isLock = 19;

  public static final int isShowSpeed = 20;

  public static final int land = 21;

  /**
   * land, landScape and landscape are three distinct variables; names are case-sensitive, so
   * landScape (22) and landscape (23) cannot be used in place of each other.
   */
  public static final int landScape = 22;

  public static final int landscape = 23;

  public static final int lesson = 24;

  public static final int linesGuideShow = 25;

  public static final int message = 26;

  public static final int model = 27;

  public static final int render = 28;

  public static final int state = 29;

  public static final int teacher = 30;

  public static final int type = 31;

  public static final int typeProgress = 32;

  public static final int voucher = 33;
}

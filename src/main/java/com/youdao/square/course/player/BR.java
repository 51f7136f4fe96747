/*
 * Gives each bindable name used by this module's layouts a fixed int id. Binding classes pass
 * these ids to setVariable and to property-change callbacks to say which variable or property
 * changed. The ids run from 0 to 37 in name order, with uppercase letters sorting before
 * lowercase.
 */
package com.youdao.square.course.player;

public class BR {
  /**
   * Id 0 is the catch-all: a change reported with it means any property of the source may have
   * changed, so every dependent expression is re-read.
   */
  public static final int _all = 0;

  public static final int activity = 1;

  public static final int answer = 2;

  public static final int attachPlayerfragment = 3;

  public static final int chatRoomFragment = 4;

  public static final int check_box = 5;

  public static final int choice = 6;

  public static final int commentInput = 7;

  public static final int controllerVisible = 8;

  public static final int correction = 9;

  public static final int course = 10;

  public static final int courseKey = 11;

  public static final int fragment = 12;

  public static final int grid = 13;

  public static final int hasKeys = 14;

  public static final int hasLines = 15;

  public static final int info = 16;

  public static final int isAnswerOpened = 17;

  public static final int isDownloading = 18;

  public static final int isFullScreenShow = 19;

  public static final int isLive = 20;

  public static final int isLock = 21;

  public static final int isPad = 22;

  public static final int isShowSpeed = 23;

  public static final int item = 24;

  public static final int land = 25;

  /**
   * Names that differ only by letter case get separate ids, so landScape (26) and landscape (27)
   * are two distinct variables, and land (25) is a third.
   */
  public static final int landScape = 26;

  public static final int landscape = 27;

  public static final int lesson = 28;

  public static final int linesGuideShow = 29;

  public static final int message = 30;

  public static final int model = 31;

  public static final int render = 32;

  public static final int state = 33;

  public static final int teacher = 34;

  public static final int type = 35;

  public static final int typeProgress = 36;

  public static final int voucher = 37;
}

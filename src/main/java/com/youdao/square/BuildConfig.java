package com.youdao.square;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final boolean DEBUG_TEST = false;

  public static final String APPLICATION_ID = "com.youdao.square";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 10601800;

  public static final String VERSION_NAME = "1.6.18";

  public static final String PACKAGE_TIME = "2025-04-14 15:56:47";

  public static final String PACKAGE_TYPE = "release";

  public static final String PACKAGE_BRANCH = "HEAD";
}

// Stand-in for the maker's cloud-API SDK (com.youdao.sdk, not fetched): the app key the app registers.
package com.youdao.sdk.app;

public class YouDaoApplication {
    public static String mAppKey;
}

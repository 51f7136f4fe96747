/*
 * The outcome event that QQCallbackActivity posts: one of the three static result codes plus the
 * platform it came from.
 */
package com.youdao.sharesdk.model;

public class ShareResult {

    public static int REUSLT_SUCCESS = 1;
    public static int REUSLT_CANCEL = 0;
    public static int REUSLT_FAIL = -1;

    public int result;
    public PlatformType platform;

    public ShareResult(int result, PlatformType platform) {
        this.result = result;
        this.platform = platform;
    }


}

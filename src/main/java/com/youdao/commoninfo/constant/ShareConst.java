/*
 * Distinct int codes from 0 to 6, one for each share platform, so that a share target can be
 * passed around as a plain int.
 */
package com.youdao.commoninfo.constant;

/**
 * 分享所需一些常量
 */
public class ShareConst {
    public static final int PLATFORM_QQ = 0;
    public static final int PLATFORM_QZONE = 1;
    public static final int PLATFORM_WEIXIN_TIMELIME = 2;
    public static final int PLATFORM_YIXIN = 3;
    public static final int PLATFORM_WEIXIN = 4;
    public static final int PLATFORM_SINA = 5;
    public static final int PLATFORM_SYSTEM = 6;
}

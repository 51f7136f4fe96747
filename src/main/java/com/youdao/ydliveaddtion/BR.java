package com.youdao.ydliveaddtion;

/**
 * Data-binding variable ids of this module's layouts; the values are those of the app's BR, so a
 * variable set through the app's mapper reaches the same binding slot.
 */
public class BR {
    public static final int _all = 0;
    public static final int type = 35;
    public static final int voucher = 37;
}

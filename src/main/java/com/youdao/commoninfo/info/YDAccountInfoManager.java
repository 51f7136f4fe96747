/*
 * Holds one process-wide account-info implementation that setYdAccountInfo supplies and
 * getInstance returns; getInstance gives null until one is set.
 */
package com.youdao.commoninfo.info;

import com.youdao.commoninfo.info.base.YDBaseAccountInfo;

/**
 * 有道账号信息(单例)
 */
public class YDAccountInfoManager {
    private static YDBaseAccountInfo ydBaseAccountInfo = null;
    public static YDBaseAccountInfo getInstance(){

        if (ydBaseAccountInfo != null){
            synchronized (ydBaseAccountInfo){
                return ydBaseAccountInfo;
            }
        }
        return null;
    }

    /**
     * Passing null clears the holder, and getInstance then returns null again.
     */
    public static void setYdAccountInfo(YDBaseAccountInfo ydBaseAccountInfo) {
        YDAccountInfoManager.ydBaseAccountInfo = ydBaseAccountInfo;
    }
}

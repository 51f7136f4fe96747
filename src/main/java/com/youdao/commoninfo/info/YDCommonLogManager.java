/*
 * Static holder for the app's LogInterface implementation; setYDLogInterface stores it, and
 * getInstance returns null until that call is made.
 */
package com.youdao.commoninfo.info;

import com.youdao.commoninfo.interfaces.LogInterface;

public class YDCommonLogManager {
    private static LogInterface mLogInterface;

    public static LogInterface getInstance(){
        synchronized (LogInterface.class) {
            return mLogInterface;
        }

    }

    public static void setYDLogInterface(LogInterface mLogInterface) {
        YDCommonLogManager.mLogInterface = mLogInterface;
    }
}

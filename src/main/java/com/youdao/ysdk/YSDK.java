/*
 * Holds process-wide SDK state: a Context set by init and a debug flag. getSDKContext and getDir
 * call check first, so they throw a RuntimeException until init has run. getDir returns a
 * youdao_sdk folder inside the app's files directory and creates it when it is absent.
 */
package com.youdao.ysdk;

import android.content.Context;

import java.io.File;

public class YSDK
{
    public static String DEFAULT_USER_AGENT = "youdao_dict_android";
    public static final String SDK_TAG = "youdao_sdk";

    private static volatile Context smContext;

    public static void init(Context context)
    {
        // Keeping the application context avoids holding an Activity in a static field.
        smContext = context.getApplicationContext();
    }

    private static void check()
    {
        if (smContext == null)
            throw new RuntimeException("YSDK must init first");
    }

    public static Context getSDKContext()
    {
        check();
        return smContext;
    }

    private static boolean smDebug;

    public static boolean isDebug()
    {
        return smDebug;
    }

    public static void setDebug(boolean smDebug)
    {
        YSDK.smDebug = smDebug;
    }

    public static File getDir()
    {
        check();
        File file = new File(smContext.getFilesDir(), SDK_TAG);
        if (!file.exists())
        {
            file.mkdirs();
        }
        return file;
    }
}

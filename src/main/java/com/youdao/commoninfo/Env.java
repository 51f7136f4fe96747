/*
 * Holds one process-wide Context and Agent in static fields, which other code reads through
 * agent() and context(). Each init overload replaces both, building a new Agent. initUnsafe
 * forwards to the current Agent and so needs an init call first. initContext swaps only the
 * Context, leaving the Agent built with the earlier one.
 */
package com.youdao.commoninfo;

import android.content.Context;

import com.youdao.commoninfo.interfaces.InitConfig;

public class Env {

    private static Context CONTEXT;

    private static Agent AGENT;

    public static void init(Context context, String productName, String pdt, String mkt, String vendor, String client) {
        CONTEXT = context;
        
        AGENT = new Agent(CONTEXT, productName, pdt, mkt, vendor, client);
    }

    public static void initUnsafe() {
        AGENT.initUnsafe();
    }

    public static void init(Context context, InitConfig initConfig) {
        CONTEXT = context;

        AGENT = new Agent(CONTEXT, initConfig.getProductName(), initConfig.getPdt(),
                initConfig.getMkt(), initConfig.getVendor(), initConfig.getClient());
    }

    /**
     * With null vendor and client, the Agent takes its vendor from preferences or the asset file,
     * and its client stays "android".
     */
    public static void init(Context context, String productName) {
        CONTEXT = context;
        AGENT = new Agent(CONTEXT, productName, null, null, null, null);
    }

    public static void initContext(Context context) {
        CONTEXT = context;
    }

    public static Agent agent() {
        return AGENT;
    }

    public static Context context() {
        return CONTEXT;
    }

}

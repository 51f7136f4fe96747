/*
 * Chooses which SharedPreferences backs a named store: the one returned by the ICustomerSp
 * registered through setCustomerSp wins when non-null, otherwise the app's private store of that
 * name is used. The hook is static, so it affects every later lookup in the process.
 */
package com.netease.httpdns.cache;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 缓存代理层
 */

public class SharedPreferenceProxy {



    private static final String CUSTOMER_SP = "customer_sp";
    private static ICustomerSp customerSP;

    /**
     * 设置自定义的ICustomerSp
     */
    public static void setCustomerSp(ICustomerSp customerSp){
        customerSP = customerSp;
    }

    public static SharedPreferences getSharedPreferences(Context context, String name) {
        // 判断当前用户是否设置过自定义的缓存
        if (customerSP != null) {
            SharedPreferences sharedPreferences = customerSP.getCustomerSP(name);
            if (sharedPreferences != null) {
                return sharedPreferences;
            }
        }

        return getFromLocalProcess(context,name);
    }

    private static SharedPreferences getFromLocalProcess(Context context, String name){
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private static final int MAP_INIT_COUNT = 6;
}

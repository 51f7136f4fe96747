package com.netease.httpdns.cache;

import android.content.SharedPreferences;

/**
 * Storage given by the app for the SDK's preference files; null uses the app-private file.
 */
public interface ICustomerSp {
    SharedPreferences getCustomerSP(String name);
}

package com.netease.urs.android.http;

/**
 * One request parameter.
 */
public interface NameValuePair {
    String getName();

    String getValue();
}

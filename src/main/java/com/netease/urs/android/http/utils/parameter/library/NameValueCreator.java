package com.netease.urs.android.http.utils.parameter.library;

import com.netease.urs.android.http.NameValuePair;

/**
 * Makes the pair objects of a parameter list.
 */
public interface NameValueCreator {
    NameValuePair create(String name, String value);
}

package com.netease.urs.android.http;

/**
 * One HTTP header.
 */
public interface Header {
    String getName();

    String getValue();
}

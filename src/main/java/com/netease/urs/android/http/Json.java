package com.netease.urs.android.http;

/**
 * A parameter object sent as a JSON body.
 */
public interface Json {
    String toJson();
}

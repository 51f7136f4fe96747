package com.netease.urs.android.http.utils.parameter.library;

/**
 * Turns a field value into JSON text.
 */
public interface JsonConverter {
    String toJson(Object src);
}

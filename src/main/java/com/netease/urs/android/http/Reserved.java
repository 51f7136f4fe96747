package com.netease.urs.android.http;

/**
 * Marks the HTTP library's types that must keep their names.
 */
public interface Reserved {
}

/*
 * The two methods a request can use; execute() passes name() as the method string.
 */
package com.netease.urs.android.http;

public enum HttpMethod {
    GET, POST
}

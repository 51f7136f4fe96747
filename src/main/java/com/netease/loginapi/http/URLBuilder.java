package com.netease.loginapi.http;

/**
 * Makes the full URL of an API path.
 */
public interface URLBuilder {
    String getURL(String url);

    String getHttpsURL(String url);
}

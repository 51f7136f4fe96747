package com.netease.loginapi.http;

import com.netease.urs.android.http.Header;

import java.util.List;

/**
 * Contract for objects that supply a list of HTTP headers.
 */
public interface RequestInfoProvider {
    List<Header> getHeaders();
}

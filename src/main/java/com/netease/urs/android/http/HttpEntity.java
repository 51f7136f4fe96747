/*
 * The body of a request: a non-null getContentType() becomes the Content-Type, and writeTo()
 * streams the bytes.
 */
package com.netease.urs.android.http;

import java.io.IOException;
import java.io.OutputStream;

/**
 * A request body.
 */
public interface HttpEntity {
    String getContentType();

    void writeTo(OutputStream out) throws IOException;
}

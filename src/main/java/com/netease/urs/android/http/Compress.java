package com.netease.urs.android.http;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Compresses a request body.
 */
public interface Compress {
    void compress(InputStream in, OutputStream out);
}

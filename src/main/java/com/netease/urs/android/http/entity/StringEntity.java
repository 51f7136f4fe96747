/*
 * A request body built from text. The constructor encodes the string into bytes once, and
 * writeTo() sends them either raw or through a Compress set with enableCompress(). The content
 * type is kept as given; when it is null, execute() sets no Content-Type.
 */
package com.netease.urs.android.http.entity;

import com.netease.urs.android.http.Compress;
import com.netease.urs.android.http.HttpEntity;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;

/**
 * A text body, optionally compressed on the way out.
 */
public class StringEntity implements HttpEntity {

    private final byte[] content;
    private final String contentType;
    private Compress compress;

    public StringEntity(String content, String charset, String contentType) throws UnsupportedEncodingException {
        // A null string gives an empty body and a null charset means utf-8, so "é" with utf-8 is
        // stored as two bytes.
        this.content = (content == null ? "" : content).getBytes(charset == null ? "utf-8" : charset);
        this.contentType = contentType;
    }

    public StringEntity enableCompress(Compress compress) {
        this.compress = compress;
        return this;
    }

    @Override
    public String getContentType() {
        return contentType;
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        // With a compressor set, the bytes are handed to it and it writes to the output stream;
        // the entity writes nothing itself.
        if (compress != null) {
            compress.compress(new ByteArrayInputStream(content), out);
        } else {
            out.write(content);
        }
    }
}

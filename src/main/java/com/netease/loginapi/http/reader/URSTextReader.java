/*
 * Reads the body as UTF-8 text and makes an instance of the builder's result class. That instance
 * parses its own lines, then goes through the same decode step as JSONReader: config,
 * accepted-code check and onResponseDecoded.
 */
package com.netease.loginapi.http.reader;

import com.netease.loginapi.expose.URSException;
import com.netease.loginapi.http.ResponseReader;
import com.netease.loginapi.http.comms.HttpCommsBuilder;
import com.netease.loginapi.library.URSTextResponse;
import com.netease.urs.android.http.HttpResponse;

import java.io.IOException;

/**
 * Reads a text response (code, message, description lines) into the builder's URSTextResponse
 * class.
 */
public class URSTextReader implements ResponseReader {

    @Override
    public Object read(HttpCommsBuilder<?, ?> builder, HttpResponse response) throws URSException {
        String text;
        try {
            text = response.getResponseAsString("utf-8");
        } catch (IOException e) {
            throw URSException.from(e);
        }
        URSTextResponse result;
        try {
            // Any failure to make the object ends as runtime error 1003. That covers a null result
            // class, no usable no-argument constructor, or a class that is not a URSTextResponse.
            result = (URSTextResponse) builder.getResultClass().getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            throw URSException.ofRuntime(1003, "Can not make " + builder.getResultClass());
        }
        result.parse(text);
        return JSONReader.ReaderSupport.decode(builder, result);
    }

    @Override
    public Object findBizError(HttpResponse response) throws URSException {
        return null;
    }
}

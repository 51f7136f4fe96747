package com.netease.loginapi.http;

import com.netease.loginapi.expose.URSException;
import com.netease.loginapi.http.comms.HttpCommsBuilder;
import com.netease.urs.android.http.HttpResponse;

/**
 * Turns a response into the result the builder wants.
 */
public interface ResponseReader {

    Object read(HttpCommsBuilder<?, ?> builder, HttpResponse response) throws URSException;

    /**
     * The server's business error in the response, or null.
     */
    Object findBizError(HttpResponse response) throws URSException;
}

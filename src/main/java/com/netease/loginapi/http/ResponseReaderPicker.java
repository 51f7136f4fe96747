package com.netease.loginapi.http;

import com.netease.loginapi.expose.Reserved;
import com.netease.loginapi.http.comms.HttpCommsBuilder;
import com.netease.urs.android.http.HttpResponse;

/**
 * Chooses a ResponseReader from the comms builder and the received HttpResponse.
 */
public interface ResponseReaderPicker extends Reserved{
    ResponseReader pick(HttpCommsBuilder builder, HttpResponse response);
}

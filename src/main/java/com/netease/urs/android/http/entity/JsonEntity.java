package com.netease.urs.android.http.entity;

import com.netease.urs.android.http.Json;

import java.io.UnsupportedEncodingException;

/**
 * A JSON body made from a Json parameter object.
 */
public class JsonEntity extends StringEntity {

    public JsonEntity(Json json) throws UnsupportedEncodingException {
        super(json == null ? "{}" : json.toJson(), "utf-8", "application/json; charset=utf-8");
    }
}

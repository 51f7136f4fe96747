/*
 * Immutable name/value pair of a request parameter list, set once in the constructor.
 */
package com.netease.urs.android.http.message;

import com.netease.urs.android.http.NameValuePair;

public class BasicNameValuePair implements NameValuePair {

    private final String name;
    private final String value;

    public BasicNameValuePair(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        // Gives "name=value" with no encoding, so "a b" and "c" print as "a b=c"; null parts print
        // as null.
        return name + "=" + value;
    }
}

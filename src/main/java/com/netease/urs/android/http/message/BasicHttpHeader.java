/*
 * Immutable HTTP header that compares names case-insensitively and values exactly. Any Header
 * implementation can be compared against it.
 */
package com.netease.urs.android.http.message;

import com.netease.urs.android.http.Header;

/**
 * A header; two headers are equal when name (ignoring case) and value are equal.
 */
public class BasicHttpHeader implements Header {

    private final String name;
    private final String value;

    public BasicHttpHeader(String name, String value) {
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
    public boolean equals(Object o) {
        if (!(o instanceof Header)) {
            return false;
        }
        Header other = (Header) o;
        // A null name never equals anything. A null value equals only another null value.
        return name != null && name.equalsIgnoreCase(other.getName())
                && (value == null ? other.getValue() == null : value.equals(other.getValue()));
    }

    @Override
    public int hashCode() {
        // The name is lower-cased so that headers which are equal by equalsIgnoreCase, such as
        // Content-Type and content-type, get the same hash.
        return (name == null ? 0 : name.toLowerCase().hashCode()) * 31 + (value == null ? 0 : value.hashCode());
    }

    @Override
    public String toString() {
        // Prints, for example, "Accept: text/html"; a null name or value prints as null.
        return name + ": " + value;
    }
}

package com.netease.urs.android.http.utils.parameter;

/**
 * A parameter object could not be turned into pairs.
 */
public class ParameterSerializeException extends Exception {
    public ParameterSerializeException(Throwable cause) {
        super(cause);
    }
}

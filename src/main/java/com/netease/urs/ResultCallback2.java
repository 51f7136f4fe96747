package com.netease.urs;

import com.netease.urs.err.URSException;

import java.lang.reflect.Type;

/**
 * Result of one request, on the main thread; getType() is the type the reply data is read into.
 */
public abstract class ResultCallback2<T> {

    private final Type type;

    public ResultCallback2(Type type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }

    public abstract void onSuccess(int code, T result);

    public abstract void onError(URSException e);
}

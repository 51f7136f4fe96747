package com.netease.android.extension.func;

/**
 * A call with two arguments and no result.
 */
public interface NFunc2<T1, T2> {
    void call(T1 t1, T2 t2);
}

package com.netease.android.extension.func;

/**
 * A call with no argument and no result.
 */
public interface NFunc0 {
    void call();
}

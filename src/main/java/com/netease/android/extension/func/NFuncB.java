package com.netease.android.extension.func;

/**
 * A call with one boolean argument and no result.
 */
public interface NFuncB {
    void call(boolean b);
}

/*
 * Declares one callback, event(), that returns a boolean to its caller.
 */
package com.youdao.square.neo.inter;

public interface EventInterceptor {
    boolean event();
}

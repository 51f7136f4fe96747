package com.netease.loginapi.expose;

/**
 * A response that can tell whether its content is complete.
 */
public interface Verifiable {
    boolean vertify();
}

package com.netease.urs;

/**
 * Start and stop of a module's work.
 */
public interface ModuleLifecycle {
    void start();

    void stop();
}

package com.netease.loginapi.expose;

/**
 * Progress shown while a request runs.
 */
public interface Progress {
    void onProgress();

    void onDone(boolean success);
}

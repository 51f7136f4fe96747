package com.netease.mobsec.device;

import com.netease.mobsec.xs.network.Result;

/**
 * Gets the result of a token request, on the main thread.
 */
public interface NECallback {
    void onResult(Result result);
}

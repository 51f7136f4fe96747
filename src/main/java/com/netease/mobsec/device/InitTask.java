/*
 * Runnable that calls DeviceIdFetcher.queryIdResult with the stored context and swallows any
 * exception, so run never throws.
 */
package com.netease.mobsec.device;

import android.content.Context;

public class InitTask implements Runnable {
    public final Context context;

    public InitTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        try {
            DeviceIdFetcher.queryIdResult(context);
        } catch (Exception ignored) {}
    }
}

// Stand-in for Huawei HMS (com.huawei.hms.support.api.client, not served): the status of an HMS call,
// with the page (PendingIntent or Intent) that would let the user resolve it, if there is one.
package com.huawei.hms.support.api.client;

import android.app.PendingIntent;
import android.content.Intent;

public class Status {
    public static final Status SUCCESS = new Status(0);

    private final int mStatusCode;
    private final String mStatusMessage;
    private final PendingIntent mResolution;
    private final Intent mResolutionIntent;

    public Status(int statusCode) {
        this(statusCode, null);
    }

    public Status(int statusCode, String statusMessage) {
        this(statusCode, statusMessage, null, null);
    }

    public Status(int statusCode, String statusMessage, PendingIntent resolution, Intent resolutionIntent) {
        mStatusCode = statusCode;
        mStatusMessage = statusMessage;
        mResolution = resolution;
        mResolutionIntent = resolutionIntent;
    }

    public int getStatusCode() {
        return mStatusCode;
    }

    public String getStatusMessage() {
        return mStatusMessage;
    }

    public PendingIntent getResolution() {
        return mResolution;
    }

    public Intent getResolutionIntent() {
        return mResolutionIntent;
    }

    public boolean hasResolution() {
        return mResolution != null || mResolutionIntent != null;
    }

    public boolean isSuccess() {
        return mStatusCode <= 0;
    }
}

// Stand-in for the NetEase IM (NIM) SDK, which can't be had: a plain stand-in of the service client.
package com.netease.nimlib.sdk.mixpush;

import android.content.Context;

import java.util.Map;

/** Handles the taps on notifications of the vendor push channels. */
public interface MixPushMessageHandler {
    /** true when the tap was handled; false lets the SDK open the app's launcher. */
    boolean onNotificationClicked(Context context, Map<String, String> payload);
}

package com.youdao.ydim.mixpush;

import android.content.Context;

import com.netease.nimlib.sdk.mixpush.MixPushMessageHandler;

import java.util.Map;

/**
 * Taps on IM notifications of the vendor push channels: the app has no screen of its own for them,
 * so the SDK opens the launcher.
 */
public class DemoMixPushMessageHandler implements MixPushMessageHandler {

    @Override
    public boolean onNotificationClicked(Context context, Map<String, String> payload) {
        return false;
    }
}

// Stand-in for the NetEase IM (NIM) SDK's vendor push, which can't be had: a push service, so a plain
// stand-in that keeps the handler and never receives a push.
package com.netease.nimlib.sdk.mixpush;

public class NIMPushClient {
    private static MixPushMessageHandler handler;

    private NIMPushClient() {
    }

    public static void registerMixPushMessageHandler(MixPushMessageHandler messageHandler) {
        handler = messageHandler;
    }
}

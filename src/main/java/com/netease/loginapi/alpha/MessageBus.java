/*
 * Holds a Handler on the main looper with itself as the callback. Registration is empty, and
 * handleMessage returns false, so the Handler falls back to its own handling.
 */
package com.netease.loginapi.alpha;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Message Bus
 */
public class MessageBus implements Handler.Callback {

    private Handler mHandler;

    public MessageBus() {
        mHandler = new Handler(Looper.getMainLooper(), this);
    }

    public void register(Object target) {

    }

    public void unregister(Object target) {

    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

}

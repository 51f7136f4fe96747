// Stand-in for the NetEase IM (NIM) SDK, which can't be had: a plain stand-in of the service client.
// Keeps the registered observers; deliverCustomNotification hands them a notification as the SDK
// would when one arrives (nothing arrives by itself here).
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.CustomNotification;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MsgServiceObserve {
    private final List<Observer<CustomNotification>> customNotificationObservers = new CopyOnWriteArrayList<>();

    public void observeCustomNotification(Observer<CustomNotification> observer, boolean register) {
        ObserverList.update(customNotificationObservers, observer, register);
    }

    public void deliverCustomNotification(CustomNotification notification) {
        ObserverList.deliver(customNotificationObservers, notification);
    }
}

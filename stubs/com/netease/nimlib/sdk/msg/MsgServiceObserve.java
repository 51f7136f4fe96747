// Stand-in for the NetEase IM (NIM) SDK, which can't be had: a plain stand-in of the service client.
// Keeps the registered observers; deliverCustomNotification / deliverReceiveMessage hand them a
// notification or new messages as the SDK would when they arrive (nothing arrives by itself here).
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MsgServiceObserve {
    private final List<Observer<CustomNotification>> customNotificationObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<List<IMMessage>>> receiveMessageObservers = new CopyOnWriteArrayList<>();

    public void observeCustomNotification(Observer<CustomNotification> observer, boolean register) {
        ObserverList.update(customNotificationObservers, observer, register);
    }

    public void deliverCustomNotification(CustomNotification notification) {
        ObserverList.deliver(customNotificationObservers, notification);
    }

    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        ObserverList.update(receiveMessageObservers, observer, register);
    }

    public void deliverReceiveMessage(List<IMMessage> messages) {
        ObserverList.deliver(receiveMessageObservers, messages);
    }
}

// Stand-in for the NetEase IM (NIM) SDK, which can't be had: a plain stand-in of the service client.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.Observer;

import java.util.List;

/** Register/unregister and delivery shared by the stand-in's observer services. */
public final class ObserverList {
    private ObserverList() {
    }

    public static <T> void update(List<Observer<T>> observers, Observer<T> observer, boolean register) {
        if (observer == null) {
            return;
        }
        if (register) {
            if (!observers.contains(observer)) {
                observers.add(observer);
            }
        } else {
            observers.remove(observer);
        }
    }

    public static <T> void deliver(List<Observer<T>> observers, T event) {
        for (Observer<T> observer : observers) {
            observer.onEvent(event);
        }
    }
}

/*
 * Ties the owner's EventBus subscription to a lifecycle, registering it on ON_CREATE and
 * unregistering it on ON_DESTROY.
 */
package com.youdao.square.base.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import org.greenrobot.eventbus.EventBus

class OnCreateLifecycleObserver<T> (
    private val eventBus: EventBus,
    private val owner: T
) : LifecycleObserver {
    @OnLifecycleEvent(value = Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        // Skipping an owner that is already registered avoids a second registration, which
        // EventBus rejects with an exception.
        if(eventBus.isRegistered(owner)) return
        eventBus.register(owner)
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        eventBus.unregister(owner)
    }
}

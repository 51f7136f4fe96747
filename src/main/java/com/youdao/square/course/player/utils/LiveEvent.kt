/*
 * Delivers each value at most once per observer: setValue arms every registered wrapper, then
 * MediatorLiveData dispatches, and a wrapper forwards only while armed, disarming itself. A late
 * observer therefore skips the stored value, unless it is the first observe after an unobserved
 * setValue in PreferFirstObserver mode.
 */
package com.youdao.square.course.player.utils

import androidx.collection.ArraySet
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 每个观察者对每次新值只回调一次的 MediatorLiveData；同一个观察者不会被重复注册。
 * */
class LiveEvent<T>(private val config: LiveEventConfig = LiveEventConfig.Normal) :
    MediatorLiveData<T>() {

    private val observers: ArraySet<ObserverWrapper<in T?>> = ArraySet()
    /**
     * Set only in PreferFirstObserver mode when setValue finds no observers; the next observe arms
     * its wrapper and clears this, so just one observer replays the value.
     */
    private var hasValueWithoutFirstObserver = false

    override fun observe(owner: LifecycleOwner, observer: Observer<in T?>) {
        // Identity match against the wrapped observers, so registering the same instance twice is
        // a no-op.
        val oldObserver = observers.find {
            observer === it.observer
        }
        if (oldObserver != null) {
            return
        }
        val wrapper = ObserverWrapper(observer)
        if (hasValueWithoutFirstObserver) {
            hasValueWithoutFirstObserver = false
            wrapper.newValue()
        }
        observers.add(wrapper)
        super.observe(owner, wrapper)
    }

    override fun observeForever(observer: Observer<in T?>) {
        val oldObserver = observers.find {
            observer === it.observer
        }
        if (oldObserver != null) {
            return
        }
        val wrapper = ObserverWrapper(observer)
        observers.add(wrapper)
        super.observeForever(wrapper)
    }

    override fun removeObserver(observer: Observer<in T?>) {
        // LiveData passes the wrapper itself here when a lifecycle owner is destroyed, so both the
        // wrapper and the original observer are accepted.
        if (observer is ObserverWrapper<*> && observers.remove(observer)) {
            super.removeObserver(observer)
            return
        }
        val iterator = observers.iterator()
        while (iterator.hasNext()) {
            val wrap = iterator.next()
            if (wrap.observer == observer) {
                iterator.remove()
                super.removeObserver(wrap)
                break
            }
        }
    }

    override fun setValue(value: T?) {
        if (config == LiveEventConfig.PreferFirstObserver && observers.isEmpty()) {
            hasValueWithoutFirstObserver = true
        }
        for (wrap in observers) {
            wrap.newValue()
        }
        super.setValue(value)
    }

    /**
     * Each registered observer receives null once.
     */
    fun call() {
        @Suppress("SetValue")
        value = null
    }

    private class ObserverWrapper<T>(val observer: Observer<in T?>) : Observer<T?> {
        private val pending = AtomicBoolean(false)
        override fun onChanged(t: T?) {
            // compareAndSet consumes the flag, so repeated dispatches of one value call through
            // only once.
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        }

        fun newValue() {
            pending.set(true)
        }
    }

}

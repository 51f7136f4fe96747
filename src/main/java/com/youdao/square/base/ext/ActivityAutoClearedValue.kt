/*
 * Backs an Activity property with a value that lasts only until that activity is destroyed. On
 * destroy, the observer passes any set value to onCleared and then clears it. A read before the
 * first set, or after destroy, throws IllegalStateException.
 */
package com.youdao.square.base.ext

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class ActivityAutoClearedValue<T : Any>(
    activity: AppCompatActivity, onCleared: ((T) -> Unit)? = null
) : ReadWriteProperty<AppCompatActivity, T> {
    private var _value: T? = null

    init {
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                // If nothing was set, the return skips both the callback and the reset.
                onCleared?.invoke(_value ?: return)
                _value = null
            }
        })
    }

    public override fun getValue(thisRef: AppCompatActivity, property: KProperty<*>): T {
        return _value
            ?: throw IllegalStateException("should never call auto-cleared-value get when it might not be available")
    }

    override fun setValue(thisRef: AppCompatActivity, property: KProperty<*>, value: T) {
        _value = value
    }

}

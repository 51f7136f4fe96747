/*
 * Holds a Fragment's value as a delegated property and drops it each time the fragment's view
 * lifecycle is destroyed. When the fragment is created, it watches every new view lifecycle owner
 * and gives each one a destroy observer that first hands the held value to onCleared, then sets it
 * to null.
 */
package com.youdao.square.base.ext

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class AutoClearedValue<T : Any>(val fragment: Fragment, val onCleared: ((T) -> Unit)? = null) : ReadWriteProperty<Fragment, T> {
    private var _value: T? = null

    init {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                fragment.viewLifecycleOwnerLiveData.observe(fragment) { viewLifecycleOwner ->
                    viewLifecycleOwner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
                        override fun onDestroy(owner: LifecycleOwner) {
                            onCleared?.let { notNullCallback ->
                                _value?.let { notNullCallback(it) }
                            }
                            _value = null
                        }
                    })
                }
            }
        })
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        // Reading before any value is set, or after the view is destroyed, throws
        // IllegalStateException.
        return _value ?: error("should never call auto-cleared-value get when it might not be available")
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        _value = value
    }
}

package com.youdao.square.business.activity

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/**
 * Wraps a function as a LiveData Observer so it can be added and removed by identity.
 */
internal class FriendListActivityObserverAdapterClosure<T>(private val function: Function1<T, Unit>) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(p0: T) = function.invoke(p0)

    /**
     * Two wrappers are equal when they delegate to the same function, so removing an observer
     * works with a fresh wrapper.
     */
    override fun equals(other: Any?): Boolean {
        return if (other !is Observer<*> || other !is FunctionAdapter) {
            false
        } else {
            getFunctionDelegate() == other.getFunctionDelegate()
        }
    }

    /**
     * Hash matches equals by using the delegate's hash.
     */
    override fun hashCode() = getFunctionDelegate().hashCode()
}

/*
 * Wraps a one-argument function as a LiveData observer that passes each changed value to it.
 * Equality and hash code follow the wrapped function, so two wrappers of one function count as the
 * same observer.
 */
package com.youdao.square.business.dialog

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class IncentiveDialogObserverAdapterClosure(private val function: Function1<Any?, Unit>) :
    Observer<Any?>,
    FunctionAdapter {
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
                other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate(): Function<*> = function
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(t: Any?) {
        return function.invoke(t)
    }
}

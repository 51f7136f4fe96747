/*
 * Wraps a Kotlin function as a lifecycle Observer and passes each changed value straight to it.
 * Equality and hash code come from the wrapped function, so two adapters around the same function
 * are equal, and so is any other Observer that is a FunctionAdapter over that function.
 */
package com.youdao.square.chess.activity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ChessHomeObserverAdapter(val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(t: Any?) {
        function.invoke(t)
    }

    override fun equals(other: Any?): Boolean {
        val thisFunctionDelegate = getFunctionDelegate()
        return if (other is Observer<*> && other is FunctionAdapter)
            thisFunctionDelegate == other.getFunctionDelegate()
        else
            false
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun getFunctionDelegate() = function
}

package com.youdao.square.chess.activity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ChessClockActivityObserverAdapterClosure(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(t: Any?) {
        function(t)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        // Equality uses the wrapped function, so an observer wrapping the same lambda counts as
        // equal when it is removed.
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    /**
     * Hash matches equals by using the same delegate.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}

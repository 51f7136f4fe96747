package com.youdao.square.course.player.fragment.aicourse.aivideo

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Wraps a lambda as an Observer; equality follows the wrapped function so the same lambda counts
 * as the same observer.
 */
internal class AiVideoFragmentObserverAdapterClosure<T>(private val function: (T) -> Unit) : Observer<T>,
    FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        // Two wrappers are equal only if both are FunctionAdapter observers around the same
        // delegate.
        return other is Observer<*> && other is FunctionAdapter && functionDelegate ==
                (other as FunctionAdapter).functionDelegate
    }

    /**
     * Kept consistent with equals by hashing the delegate.
     */
    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun onChanged(value: T) {
        function.invoke(value)
    }
}

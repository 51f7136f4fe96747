package com.youdao.square.business.activity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Wraps a Kotlin function as a LiveData Observer.
 */
internal class DailyChallengeActivityObserverAdapterClosure<T>(
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    // two adapters are equal when they wrap the same function
    override fun equals(other: Any?): Boolean {
        // Comparing by wrapped function lets removeObserver find an adapter built separately from
        // the same lambda.
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    /**
     * Hashes the delegate to stay consistent with equals.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(it: T) {
        function(it)
    }
}

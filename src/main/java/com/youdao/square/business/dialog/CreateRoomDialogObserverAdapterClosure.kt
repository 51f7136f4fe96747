package com.youdao.square.business.dialog

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Wraps a function as a LiveData Observer; equality follows the wrapped function, so the same
 * lambda wrapped twice compares as the same observer, e.g. for removal.
 */
internal class CreateRoomDialogObserverAdapterClosure(
    private val function: (Int?) -> Unit
) : Observer<Int?>, FunctionAdapter {
    override fun onChanged(value: Int?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}

/*
 * Adapts a function into a LiveData observer whose equality and hash follow that function, so
 * wrappers around one function compare equal.
 */
package com.youdao.square.business.fragment.rank

import androidx.lifecycle.Observer

class LastWeekRankFragmentObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        function.invoke(t)
    }

    override fun equals(other: Any?): Boolean {
        return other is LastWeekRankFragmentObserver && function == other.function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}

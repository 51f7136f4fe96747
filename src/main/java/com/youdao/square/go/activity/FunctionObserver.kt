/*
 * Wraps a lambda as a LiveData Observer whose equality and hash follow the lambda, so the same
 * lambda matches on removal.
 */
package com.youdao.square.go.activity

import androidx.lifecycle.Observer

internal class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        function.invoke(t)
    }

    override fun equals(other: Any?): Boolean =
        other is FunctionObserver && function == other.function

    override fun hashCode(): Int = function.hashCode()
}

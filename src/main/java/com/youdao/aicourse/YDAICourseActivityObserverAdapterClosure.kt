package com.youdao.aicourse

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * 把函数包装成 Observer，相同函数的包装视为相等
 */
internal class YDAICourseActivityObserverAdapterClosure(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    /**
     * Wrappers around the same function count as equal, so removing an observer with a fresh
     * wrapper still works.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) functionDelegate == other.functionDelegate else false
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * This must stay consistent with equals, so it hashes the same function.
     */
    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun onChanged(value: Any?) {
        function(value)
    }
}

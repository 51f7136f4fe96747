/*
 * Factory function object that returns a new LeftAdapter on each call.
 */
package com.youdao.square.go.activity

internal object LeftAdapterFactory : () -> LeftAdapter {
    override fun invoke(): LeftAdapter {
        return LeftAdapter()
    }
}

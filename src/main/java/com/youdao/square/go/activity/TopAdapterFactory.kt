/*
 * Factory function object that returns a new TopAdapter on each call.
 */
package com.youdao.square.go.activity

internal object TopAdapterFactory : () -> TopAdapter {
    override fun invoke(): TopAdapter {
        return TopAdapter()
    }
}

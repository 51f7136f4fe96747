/*
 * Factory function object that returns a new EndingGameAdapter on each call.
 */
package com.youdao.square.go.activity

internal object EndingGameAdapterFactory : () -> EndingGameAdapter {
    override fun invoke(): EndingGameAdapter {
        return EndingGameAdapter()
    }
}

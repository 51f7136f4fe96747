/*
 * Supplies one lazily created app-wide coroutine scope on IO threads, whose child jobs fail
 * independently.
 */
package com.youdao.square.base.ext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object AppScope {
    val coroutine: CoroutineScope by lazy {
        CoroutineScope(SupervisorJob() + Dispatchers.IO)
    }

}

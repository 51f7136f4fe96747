package com.youdao.square.base.utils

/**
 * Fun interface, so a lambda converts to it and callers invoke it as cb().
 */
fun interface Callback0 {
    operator fun invoke()
}

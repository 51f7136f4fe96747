package com.youdao.square.base.utils

/**
 * P1 is contravariant: a Callback1<Any> can serve where Callback1<String> is expected.
 */
fun interface Callback1<in P1> {
    operator fun invoke(p1: P1)
}

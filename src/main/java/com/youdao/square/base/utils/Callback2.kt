package com.youdao.square.base.utils

/**
 * Both parameters are contravariant, accepting callbacks typed for broader arguments.
 */
fun interface Callback2<in P1, in P2> {
    operator fun invoke(p1: P1, p2: P2)
}

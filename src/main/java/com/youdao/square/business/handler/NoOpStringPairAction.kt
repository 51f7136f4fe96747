/*
 * A callback that takes two strings and does nothing when invoked.
 */
package com.youdao.square.business.handler

internal object NoOpStringPairAction : (String, String) -> Unit{

    override fun invoke(p1: String, p2: String) {
    }
}

/*
 * A two-string callback that ignores both arguments, for callers needing a no-op.
 */
package com.youdao.square.business.net

object HomeSwissContestEmptyFunction : (String, String) -> Unit {
    override fun invoke(p1: String, p2: String) {
        // do nothing
    }
}

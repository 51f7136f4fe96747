/*
 * Receives onPullDown when a qualifying downward drag past the threshold ends.
 */
package com.youdao.keuirepos.layout

interface PullDownListener {
    fun onPullDown()
}

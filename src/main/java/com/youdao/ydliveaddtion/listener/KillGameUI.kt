/*
 * UI callbacks for a KillGame that starts at a URL and later ends.
 */
package com.youdao.ydliveaddtion.listener

interface KillGameUI {
    fun onKillGameStart(url: String)
    fun onKillGameEnd()
}

package com.youdao.ydchatroom.interfaces

/**
 * Told the URL of a link tapped in a chat or announcement text.
 */
fun interface OnLinkClickListener {
    fun onLinkClick(url: String)
}

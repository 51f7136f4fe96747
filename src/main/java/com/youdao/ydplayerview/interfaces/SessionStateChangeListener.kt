/*
 * Declares a callback that receives a session string with its old and new MediaSessionState.
 */
package com.youdao.ydplayerview.interfaces

import com.youdao.blitz.MediaSessionState

interface SessionStateChangeListener {
    fun OnSessionStateChanged(session: String, oldState: MediaSessionState, newState: MediaSessionState)
}

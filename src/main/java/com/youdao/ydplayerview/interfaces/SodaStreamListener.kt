/*
 * Declares callbacks for available alternate servers, added substreams, stream removal and
 * completed media channel initialization.
 */
package com.youdao.ydplayerview.interfaces

import com.youdao.blitz.StringVector

interface SodaStreamListener {
    fun OnAlternateServerAvailable(subStreams: StringVector)
    fun onStreamAdd(subStreams: StringVector)
    fun onStreamRemove()
    fun onMediaChannelInitComplete()
}

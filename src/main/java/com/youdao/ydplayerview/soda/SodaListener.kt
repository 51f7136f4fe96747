/*
 * Declares callbacks for added and removed substreams, loading view visibility and completed media
 * channel initialization.
 */
package com.youdao.ydplayerview.soda

import com.youdao.blitz.StringVector

interface SodaListener {
    fun onStreamAdd(subStreams: StringVector)
    fun onStreamRemove()
    fun showLoadingView(showLoadingView: Boolean, showBackground: Boolean)
    fun onMediaChannelInitComplete()
}

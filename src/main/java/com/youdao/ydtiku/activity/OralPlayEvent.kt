/*
 * Immutable event describing an audio start or stop for a url. The error and prepare listeners
 * default to null when omitted.
 */
package com.youdao.ydtiku.activity

import com.youdao.ydaudioplayer.AudioPlayer

data class OralPlayEvent(val isStart: Boolean, val url: String?, val isOrigin: Boolean,
                         val completeListener: AudioPlayer.OnMediaStopListener?,
                         val exceptionListener: AudioPlayer.OnErrorListener? = null,
                         val prepareListener: AudioPlayer.OnMediaPlayListener? = null)

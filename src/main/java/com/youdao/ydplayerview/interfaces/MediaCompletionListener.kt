/*
 * Sets the completed flag on the shared IJKSimpleAudioPlayer instance whenever an Android
 * MediaPlayer finishes playback.
 */
package com.youdao.ydplayerview.interfaces

import android.media.MediaPlayer

import com.youdao.ydplayerview.utils.IJKSimpleAudioPlayer

class MediaCompletionListener : MediaPlayer.OnCompletionListener{
    override fun onCompletion(mp: MediaPlayer?) {
        IJKSimpleAudioPlayer.getInstance().isPlayerCompleted = true
    }
}

/*
 * Declares one callback that receives a seek bar progress value and a play duration.
 */
package com.youdao.ydplayerview.interfaces

interface OnTrackOverCheckPushListener {

    fun OnTrackOverCheckPush(seekBarProgress: Int,
                             playDuration: Long)
}

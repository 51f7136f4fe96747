/*
 * Forwards recorder callbacks to a LiveRecordPresenter, calling its dealViewEnd whenever recording
 * reports an error.
 */
package com.youdao.ydchatroom.mvp.plugin

import com.zlw.main.recorderlib.recorder.RecordHelper
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener

class LiveRecordPresenterStartAudioRecordStateListenerClosure(private val presenter: LiveRecordPresenter) : RecordStateListener {
    override fun onStateChange(state: RecordHelper.RecordState) {}

    /**
     * The error message is not used, so every error triggers the same presenter call.
     */
    override fun onError(error: String) {
        presenter.dealViewEnd()
    }
}

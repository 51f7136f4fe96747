/*
 * Implements the iFlytek EvaluatorListener by writing each callback to Logcat under
 * XFEvaluationManager.TAG and taking no other action. XFEvaluationManager uses it as the default
 * value of its listener field.
 */
package com.youdao.ydtiku.manager

import android.os.Bundle
import com.iflytek.cloud.EvaluatorListener
import com.iflytek.cloud.EvaluatorResult
import com.iflytek.cloud.SpeechError
import com.youdao.tools.Logcat

class LoggingEvaluatorListener : EvaluatorListener {
    override fun onVolumeChanged(volume: Int, data: ByteArray?) {
        Logcat.d(XFEvaluationManager.TAG, "onVolumeChanged：$volume")
        Logcat.d(XFEvaluationManager.TAG, "onVolumeChanged：${data!!.size}")
    }

    override fun onResult(result: EvaluatorResult?, isLast: Boolean) {
        Logcat.d(XFEvaluationManager.TAG, "onResult：$result")
        Logcat.d(XFEvaluationManager.TAG, "onResult：${isLast}")
    }

    override fun onBeginOfSpeech() {
        Logcat.d(XFEvaluationManager.TAG, "onBeginOfSpeech")
    }

    /**
     * Events are ignored and nothing is logged for them.
     */
    override fun onEvent(eventType: Int, arg1: Int, arg2: Int, obj: Bundle?) = Unit
    override fun onEndOfSpeech() {
        Logcat.d(XFEvaluationManager.TAG, "onEndOfSpeech")
    }

    override fun onError(error: SpeechError?) {
        // A null error still logs, because toString() on a null reference yields "null".
        Logcat.d(XFEvaluationManager.TAG, "onError: ${error.toString()}")
    }
}

package com.youdao.ydchatroom.manager

import android.content.Context
import java.io.File

/**
 * Speech to text for voice answers. The app ships no recognition engine, so every request ends in
 * onError and the caller uploads the voice without text.
 */
class VoiceToTextManager private constructor() {

    interface VoiceTranslateListener {
        fun onTranslateSuccess(content: String?)

        fun onError(msg: String?)
    }

    fun startRecognize(file: File, listener: VoiceTranslateListener?) {
        listener?.onError("no speech recognizer")
    }

    companion object {
        private val instance = VoiceToTextManager()

        @JvmStatic
        fun init(context: Context) {
        }

        @JvmStatic
        fun getInstance(): VoiceToTextManager {
            return instance
        }
    }
}

package com.youdao.takephotoupload.manager

import android.content.Context
import android.hardware.Camera
import android.os.Handler
import android.os.Looper

/**
 * Keeps the preview sharp: asks the camera to focus again every two seconds until stopped.
 */
class AutoFocusManager(context: Context, private val camera: Camera) {

    private val handler = Handler(Looper.getMainLooper())
    private var running = false

    private val focusTask = object : Runnable {
        override fun run() {
            if (!running) return
            try {
                camera.autoFocus { _, _ ->
                    if (running) handler.postDelayed(this, FOCUS_INTERVAL)
                }
            } catch (e: RuntimeException) {
                // The camera may be busy or already released; try again later.
                handler.postDelayed(this, FOCUS_INTERVAL)
            }
        }
    }

    fun start() {
        running = true
        handler.post(focusTask)
    }

    fun stop() {
        running = false
        handler.removeCallbacks(focusTask)
        try {
            camera.cancelAutoFocus()
        } catch (e: RuntimeException) {
            // Released already.
        }
    }

    companion object {
        private const val FOCUS_INTERVAL = 2000L
    }
}

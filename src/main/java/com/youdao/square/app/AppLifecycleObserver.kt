/*
 * Ties the app's background music to a lifecycle owner. Start resumes it unless the web flag is
 * set, stop pauses it, and destroy stops it. Every other event is ignored.
 */
package com.youdao.square.app

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.youdao.square.common.utils.BackgroundMusic

class AppLifecycleObserver :
    LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                // 网页在播放背景音时不恢复应用自身的背景音
                if (!SquareApplication.webIsPlayingBgm) {
                    BackgroundMusic.getInstance().resumeBackgroundMusic()
                }
            }

            Lifecycle.Event.ON_STOP -> {
                // Pauses whatever the web flag says, so leaving the foreground always silences the
                // app's own music.
                BackgroundMusic.getInstance().pauseBackgroundMusic()
            }

            Lifecycle.Event.ON_DESTROY -> {
                BackgroundMusic.getInstance().stopBackgroundMusic()
            }

            else -> {
            }
        }
    }
}

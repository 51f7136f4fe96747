package com.youdao.square.common.utils

import android.media.MediaPlayer
import com.youdao.square.R
import com.youdao.square.base.utils.FlutterPreferenceUtil
import com.youdao.square.common.constant.Consts
import com.youdao.tools.Logcat

/**
 * The looping background music of the boards: one track per board (1 chess, 2 Go, 3 xiangqi). It
 * plays only while the user has it on (the "kSquareShouldNotPlayBGM" setting is off).
 */
class BackgroundMusic private constructor() {

    private var mPlayer: MediaPlayer? = null
    private var mPlayingChess = 0
    private var mOpenBgm = !FlutterPreferenceUtil.getBoolean("kSquareShouldNotPlayBGM", false)

    fun setOpenBgm(open: Boolean) {
        mOpenBgm = open
    }

    /**
     * Starts the track of the given board; the one already playing goes on, another one is
     * stopped first. A board without a track stops the music.
     */
    fun playBackgroundMusic(curChess: Int) {
        if (!mOpenBgm) return
        val track = when (curChess) {
            1 -> R.raw.bgm_chess
            2 -> R.raw.bgm_go
            3 -> R.raw.bgm_xiangqi
            else -> {
                stopBackgroundMusic()
                return
            }
        }
        if (mPlayer != null && mPlayingChess == curChess) {
            if (mPlayer?.isPlaying == false) mPlayer?.start()
            return
        }
        stopBackgroundMusic()
        val context = Consts.application ?: return
        mPlayer = try {
            MediaPlayer.create(context, track)
        } catch (e: Exception) {
            Logcat.e(TAG, "create player failed: ${e.message}")
            null
        }
        mPlayer?.let {
            it.isLooping = true
            it.start()
            mPlayingChess = curChess
        }
    }

    fun pauseBackgroundMusic() {
        if (mPlayer?.isPlaying == true) mPlayer?.pause()
    }

    fun resumeBackgroundMusic() {
        if (mOpenBgm && mPlayer != null && mPlayer?.isPlaying == false) mPlayer?.start()
    }

    fun stopBackgroundMusic() {
        mPlayer?.let {
            it.stop()
            it.release()
        }
        mPlayer = null
        mPlayingChess = 0
    }

    companion object {
        private const val TAG = "BackgroundMusic"

        @Volatile
        private var instance: BackgroundMusic? = null

        @JvmStatic
        fun getInstance(): BackgroundMusic =
            instance ?: synchronized(this) { instance ?: BackgroundMusic().also { instance = it } }
    }
}

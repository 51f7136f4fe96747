/*
 * Callback that ignores the YDAudioPlayer it receives. It hides livRight, calls showCoin with show
 * = 0, clears mIsShowingQuestion and resumes the player.
 */
package com.youdao.square.course.player.activity

import android.view.View
import com.youdao.square.course.player.databinding.ActivitySquareVideoBinding
import com.youdao.ydplayerview.audio.YDAudioPlayer

internal class VideoActivityShowAnswerResultViewClosure(
    private val binding: ActivitySquareVideoBinding,
    private val activity: VideoActivity,
) : (YDAudioPlayer) -> Unit {
    override fun invoke(p1: YDAudioPlayer) {
        binding.livRight.visibility = View.GONE
        activity.showCoin(binding, show = 0)
        // The flag is cleared before playerResume runs, so anything playerResume reads already
        // sees it false.
        activity.mIsShowingQuestion = false
        activity.playerResume()
    }
}

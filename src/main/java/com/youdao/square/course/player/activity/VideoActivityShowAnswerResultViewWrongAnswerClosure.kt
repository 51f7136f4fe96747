/*
 * When invoked, ignores the given YDAudioPlayer, hides the error view, calls showCoin with show =
 * 0, clears the activity's question-showing flag and then resumes playback.
 */
package com.youdao.square.course.player.activity

import android.view.View
import com.youdao.square.course.player.databinding.ActivitySquareVideoBinding
import com.youdao.ydplayerview.audio.YDAudioPlayer

internal class VideoActivityShowAnswerResultViewWrongAnswerClosure(
    private val binding: ActivitySquareVideoBinding,
    private val activity: VideoActivity,
) : (YDAudioPlayer) -> Unit {
    override fun invoke(p1: YDAudioPlayer) {
        binding.livError.visibility = View.GONE
        activity.showCoin(binding, show = 0)
        activity.mIsShowingQuestion = false
        activity.playerResume()
    }
}

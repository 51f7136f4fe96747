/*
 * Logs a "MoveProgressbar" event after a seek-bar drag, recording the direction and distance of
 * the jump from the player's position before the seek.
 */
package com.youdao.aicourse.mvp

import android.util.Pair

import com.youdao.aicourse.comp.AIMediaControlComp

import java.util.HashMap

class AIStudioPresenterOnQuizDataReadyClosure
(private val pointList: List<Pair<Long, Long>>,      // 长课的结束业务点中content 对象，只要开始、结束时间
 private val presenter: AIStudioPresenter) : AIMediaControlComp.OnTrackOverCheckPushListener {


    override fun OnTrackOverCheckPush(seekBarProgress: Int, playDuration: Long) {
        for (i in pointList.indices) {
        }
        val map = HashMap<String, String>()
        // Progress is in thousandths of the duration, so progress 250 on a 120000 duration gives
        // 30000.
        val now = seekBarProgress * playDuration / 1000
        val diffTime = now - presenter.playerView!!.getIjkVideoView().beforeSeek
        // A zero difference is logged as "back" with duration 0.
        if (diffTime > 0) {
            map["direction"] = "front"
            map["duration"] = diffTime.toString()
        } else {
            map["direction"] = "back"
            map["duration"] = (-diffTime).toString()
        }
        presenter.log("MoveProgressbar", map)
    }
}
